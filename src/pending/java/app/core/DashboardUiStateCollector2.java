/*
 * Flow collector that takes fetch results and, on success, writes the fetched list into the
 * dashboard view model's UI state. Error and loading results leave the state as it is. Each emit
 * finishes by returning Unit.
 */
package app.core;

import kotlinx.coroutines.flow.MutableStateFlow;

import com.torbevio.cbplayer.feature.dashboard.DashboardViewModel;

import java.util.Objects;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.Unit;

public final class DashboardUiStateCollector2 implements FlowCollector2 {
    public final DashboardViewModel viewModel;

    public DashboardUiStateCollector2(DashboardViewModel dashboardViewModel) {
        this.viewModel = dashboardViewModel;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        // Every emitted value must be a Result; anything else fails this cast.
        Result fetchResult = (Result) obj;
        if (fetchResult instanceof Result.Success) {
            List list = (List) ((Result.Success) fetchResult).getData();
            list.size();
            DashboardViewModel dashboardViewModel = this.viewModel;
            MutableStateFlow writer = dashboardViewModel._uiState;
            // Every argument except list is a placeholder that copy$default fills from the current
            // state, so only the list field changes.
            DashboardUiState copy$default = DashboardUiState.copy$default((DashboardUiState) ((MutableStateFlow) dashboardViewModel._uiState).getValue(), null, null, null, null, false, false, false, null, null, list, null, null, null, null, null, null, null, false, null, null, null, null, 0, null, null, null, null, null, 0, null, null, null, false, null, false, false, false, null, -513, 511);
            MutableStateFlow mutableUiState = (MutableStateFlow) writer;
            mutableUiState.getClass();
            // Setting the value publishes the copied state to everything collecting _uiState.
            mutableUiState.setValue(copy$default);
        } else if (!(fetchResult instanceof Result.Error) && !(fetchResult instanceof Result.Loading)) {
            Objects.toString(fetchResult);
        }
        return Unit.INSTANCE;
    }
}
