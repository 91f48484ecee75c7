/*
 * Applies each emitted Result, which carries a list of TvDto items, to the dashboard view model's
 * UI state flow. On Success it stores the list in a copy of the current state and, when the list
 * has items, loads channels for the first item's category. On Error it stores the message in a
 * copy of the state. Loading changes nothing.
 */
package app.core;

import kotlinx.coroutines.flow.MutableStateFlow;

import com.torbevio.cbplayer.feature.dashboard.DashboardViewModel;

import java.util.Objects;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.Unit;

public final class DashboardUiStateCollector implements FlowCollector2 {
    public final DashboardViewModel viewModel;

    public DashboardUiStateCollector(DashboardViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        Result result = (Result) value;
        boolean z = result instanceof Result.Success;
        DashboardViewModel dashboardViewModel = this.viewModel;
        if (z) {
            // The Success payload is cast to a raw List, and its items are later read as TvDto.
            List list = (List) ((Result.Success) result).getData();
            list.size();
            MutableStateFlow uiState = dashboardViewModel._uiState;
            // The new state is a copy built from the flow's current value, with the list passed
            // in; the flow is then set to that copy.
            DashboardUiState newState = DashboardUiState.copy$default((DashboardUiState) ((MutableStateFlow) dashboardViewModel._uiState).getValue(), null, null, null, null, false, false, false, null,
                    list, null, null, null, null, null, null, null, null, false, null, null, null, null, 0, null, null,
                    null, null, null, 0, null, null, null, false, null, false, false, false, null, -321, 511);
            uiState.setValue(newState);
            // This check keeps first from being called on an empty list, so no channel load starts
            // when there are no items.
            if (!list.isEmpty()) {
                TvDto firstCategory = (TvDto) CollectionUtils.first(list);
                dashboardViewModel.loadChannelsForCategory(firstCategory.getCategoryId());
            }
        } else if (result instanceof Result.Error) {
            Result.Error error = (Result.Error) result;
            MutableStateFlow uiState = dashboardViewModel._uiState;
            // On Error only a copy carrying the error message is stored, and no channel load
            // follows.
            DashboardUiState newState = DashboardUiState.copy$default((DashboardUiState) ((MutableStateFlow) dashboardViewModel._uiState).getValue(), null, null, null, null, false, false, false, error.getMessage(),
                    null, null, null, null, null, null, null, null, null, false, null, null, null, null, 0, null, null,
                    null, null, null, 0, null, null, null, false, null, false, false, false, null, -193, 511);
            uiState.setValue(newState);
        } else if (!(result instanceof Result.Loading)) {
            Objects.toString(result);
        }
        // Returns Unit without suspending, for every kind of result.
        return Unit.INSTANCE;
    }
}
