package app.core;

import com.torbevio.cbplayer.feature.dashboard.DashboardViewModel;

import j$.util.Objects;

import java.util.List;

import kotlin.coroutines.Continuation;

/**
 * Copies a successful fetch's list into the dashboard UI state. Every other result leaves the
 * state unchanged.
 */
public final class DashboardUiStateCollector2 implements FlowCollector2 {
    public final DashboardViewModel viewModel;

    public DashboardUiStateCollector2(DashboardViewModel dashboardViewModel) {
        this.viewModel = dashboardViewModel;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        FetchResult fetchResult = (FetchResult) obj;
        if (fetchResult instanceof FetchResult.Success) {
            // Success data must be a List here, or the cast throws.
            List list = (List) ((FetchResult.Success) fetchResult).getData();
            list.size();
            DashboardViewModel dashboardViewModel = this.viewModel;
            StateWriter writer = dashboardViewModel._uiState;
            // The two trailing mask arguments decide which fields keep their old values. Moving
            // the list argument to another position means changing the masks with it.
            DashboardUiState copy$default = DashboardUiState.copy$default((DashboardUiState) ((MutableUiState) dashboardViewModel._uiState).getValue(), null, null, null, null, false, false, false, null, null, list, null, null, null, null, null, null, null, false, null, null, null, null, 0, null, null, null, null, null, 0, null, null, null, false, null, false, false, false, null, -513, 511);
            MutableUiState mutableUiState = (MutableUiState) writer;
            mutableUiState.getClass();
            mutableUiState.set(null, copy$default);
        } else if (!(fetchResult instanceof FetchResult.Error) && !(fetchResult instanceof FetchResult.Loading)) {
            Objects.toString(fetchResult);
        }
        return Unit.INSTANCE;
    }
}
