/*
 * Collects result events into DashboardViewModel: a successful result's list is written into one
 * field of the dashboard UI state, while error, loading and any other results leave the state
 * alone. The write is a compare-and-set loop, so a concurrent change to another field between read
 * and write is kept.
 */
package app.core;

import kotlinx.coroutines.flow.MutableStateFlow;

import com.torbevio.cbplayer.feature.dashboard.DashboardViewModel;

import java.util.Objects;

import java.util.List;

import kotlin.coroutines.Continuation;

public final class DashboardStateCollector implements FlowCollector2 {
    public final DashboardViewModel viewModel;

    public DashboardStateCollector(DashboardViewModel dashboardViewModel) {
        this.viewModel = dashboardViewModel;
    }

    @Override // app.core.FlowCollector2
    public final Object emit(Object obj, Continuation continuation) {
        Result result = (Result) obj;
        if (result instanceof Result.Success) {
            List list = (List) ((Result.Success) result).getData();
            list.size();
            DashboardViewModel dashboardViewModel = this.viewModel;
            MutableStateFlow uiState = dashboardViewModel._uiState;
            DashboardUiState current;
            DashboardUiState newState;
            // compareAndSet fails if the state changed after getValue, and the loop then rereads
            // it and rebuilds the copy on the fresh value.
            do {
            current = (DashboardUiState) ((MutableStateFlow) dashboardViewModel._uiState).getValue();
            // Mask -2049 has every bit set except bit 11, so only the twelfth argument, list, is
            // applied; all other fields keep current's values, and 511 does the same for the
            // arguments past the thirty-second.
            newState = DashboardUiState.copy$default(
                    current, null, null, null, null,
                    false, false, false, null, null, null, null, list, null, null, null, null, null, false, null, null,
                    null, null, 0, null, null, null, null, null, 0, null, null, null, false, null, false, false, false,
                    null, -2049, 511);
            } while (!((MutableStateFlow) uiState).compareAndSet(current, newState));
        } else if (!(result instanceof Result.Error) && !(result instanceof Result.Loading)) {
            Objects.toString(result);
        }
        return UnitResult.INSTANCE;
    }
}
