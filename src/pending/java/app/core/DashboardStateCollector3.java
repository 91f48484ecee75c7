/*
 * Flow collector that maps each emitted result onto the dashboard view model's UI state. Success
 * replaces the category list and, when it is non-empty, starts loading series for the first
 * category. Error records the message; Loading and any other result leave the state unchanged.
 * Each update reads the current state and writes a modified copy back to the same
 * MutableStateFlow.
 */
package app.core;

import kotlinx.coroutines.flow.MutableStateFlow;

import com.torbevio.cbplayer.feature.dashboard.DashboardViewModel;

import java.util.Objects;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.Unit;

/**
 * Collects category results into the dashboard UI state.
 */
public final class DashboardStateCollector3 implements FlowCollector2 {
    public final DashboardViewModel viewModel;

    public DashboardStateCollector3(DashboardViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public Object emit(Object value, Continuation continuation) {
        Result result = (Result) value;
        if (result instanceof Result.Success) {
            List categories = (List) ((Result.Success) result).getData();
            categories.size();
            MutableStateFlow uiState = this.viewModel._uiState;
            DashboardUiState currentState = (DashboardUiState) ((MutableStateFlow) this.viewModel._uiState).getValue();
            ((MutableStateFlow) uiState).setValue(DashboardUiState.copy$default(currentState, null, null, null, null, false, false, false, null, null, null, null, null, categories, null, null, null, null, false, null, null, null, null, 0, null, null, null, null, null, 0, null, null, null, false, null, false, false, false, null, -4161, 511));
            // The state is published before the series load starts, so observers see the
            // categories first. An empty list is still stored but loads nothing.
            if (!categories.isEmpty()) {
                DashboardViewModel viewModel = this.viewModel;
                // The first element must be a TvDto, since its id selects the category.
                viewModel.loadSeriesForCategory(((TvDto) CollectionUtils.first(categories)).getId());
            }
        }
        else if (result instanceof Result.Error) {
            MutableStateFlow uiState = this.viewModel._uiState;
            DashboardUiState currentState = (DashboardUiState) ((MutableStateFlow) this.viewModel._uiState).getValue();
            // The error message is carried into the copied state.
            String message = ((Result.Error) result).getMessage();
            ((MutableStateFlow) uiState).setValue(DashboardUiState.copy$default(currentState, null, null, null, null, false, false, false, message, null, null, null, null, null, null, null, null, null, false, null, null, null, null, 0, null, null, null, null, null, 0, null, null, null, false, null, false, false, false, null, -193, 511));
        }
        else if (!(result instanceof Result.Loading)) {
            Objects.toString(result);
        }
        return Unit.INSTANCE;
    }
}
