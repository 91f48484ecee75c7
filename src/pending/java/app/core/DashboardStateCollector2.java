/*
 * Flow collector that copies successful Result data into the dashboard view model's UI state. On
 * Result.Success the data list goes into a copy of the current DashboardUiState made by copyWith,
 * and that copy is written back to the view model's _uiState MutableStateFlow. Error, Loading and
 * any other result leave the state untouched, and every emission returns Unit.INSTANCE.
 */
package app.core;

import kotlinx.coroutines.flow.MutableStateFlow;

import com.torbevio.cbplayer.feature.dashboard.DashboardViewModel;

import java.util.Objects;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.Unit;

public final class DashboardStateCollector2 implements FlowCollector2 {
    public final DashboardViewModel viewModel;

    public DashboardStateCollector2(DashboardViewModel dashboardViewModel) {
        this.viewModel = dashboardViewModel;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        Result result = (Result) obj;
        if (result instanceof Result.Success) {
            List list = (List) ((Result.Success) result).getData();
            list.size();
            DashboardViewModel owner = viewModel;
            MutableStateFlow uiState = owner._uiState;
            // The new state is derived from the value read just above, and the list argument is
            // the only value from this emission that it carries.
            DashboardUiState updated = DashboardUiState.copyWith((DashboardUiState) ((MutableStateFlow) owner._uiState).getValue(), null, null, null, null, false, false, false, null,
                    null, null, null, null, null, list, null, null, null, false, null, null, null, null, 0, null, null,
                    null, null, null, 0, null, null, null, false, null, false, false, false, null, -8193, 511);
            MutableStateFlow holder = (MutableStateFlow) uiState;
            holder.setValue(updated);
        } else if (!(result instanceof Result.Error) && !(result instanceof Result.Loading)) {
            Objects.toString(result);
        }
        return Unit.INSTANCE;
    }
}
