/*
 * Copies each Result emitted for the series list into the SeriesViewModel's UI state, in every
 * branch reading the current state value first and publishing a SeriesUiState copy. Success stores
 * the items, filtered by the state's filter keys when filtering is on; Error stores
 * EmptyDomains.INSTANCE in that same slot together with the error message; Loading sets one
 * boolean to true. Any other Result leaves the state untouched.
 */
package app.core;

import com.torbevio.cbplayer.feature.series.SeriesViewModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;

import kotlin.coroutines.Continuation;
import kotlin.Unit;

public final class SeriesStateCollector implements FlowCollector2 {
    public final SeriesViewModel viewModel;

    public SeriesStateCollector(SeriesViewModel seriesViewModel) {
        this.viewModel = seriesViewModel;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        Result result = (Result) value;
        boolean isSuccess = result instanceof Result.Success;
        SeriesViewModel seriesViewModel = this.viewModel;
        if (isSuccess) {
            SeriesUiState state = (SeriesUiState) ((FlowStateImpl) SeriesViewModel.accessUiState(seriesViewModel)).getValue();
            boolean filterActive = state.filterActive;
            Set filterKeys = state.filterKeys;
            List list;
            // Filtering applies only when it is active and the key set is non-empty; an active
            // filter with no keys keeps every item.
            if (filterActive && !((Collection) filterKeys).isEmpty()) {
                Iterable items = (Iterable) ((Result.Success) result).getData();
                ArrayList filtered = new ArrayList<>();
                list = filtered;
                for (Object item : items) {
                    // Keeps items whose filter key is in the set, in their original order; with
                    // keys {a} and item keys a, b, a, two items remain.
                    if (filterKeys.contains(((SeriesItem) item).getFilterKey())) {
                        filtered.add(item);
                    }
                }
            } else {
                list = (List) ((Result.Success) result).getData();
            }
            ((List) ((Result.Success) result).getData()).size();
            list.size();
            MutableFlowState uiState = SeriesViewModel.accessUiState(seriesViewModel);
            // The chosen list goes in the slot that Error fills with EmptyDomains.INSTANCE;
            // Loading uses a different final int and sets a boolean instead.
            SeriesUiState newState = SeriesUiState.copy(state, null, null, false, null, null, null, null, false, false, 0, 0, null, null, null,
                    false, false, false, null, null, false, null, null, false, null, list, false, null, null, null,
                    false, false, null, -117440513);
            ((FlowStateImpl) uiState).updateState(null, newState);
        } else if (result instanceof Result.Error) {
            Result.Error error = (Result.Error) result;
            MutableFlowState uiState = SeriesViewModel.accessUiState(seriesViewModel);
            SeriesUiState state = (SeriesUiState) ((FlowStateImpl) SeriesViewModel.accessUiState(seriesViewModel)).getValue();
            String message = error.getMessage();
            SeriesUiState newState = SeriesUiState.copy(state, null, null, false, null, null, null, null, false, false, 0, 0, null, null, null,
                    false, false, false, null, null, false, null, null, false, null, EmptyDomains.INSTANCE, false, message, null, null, false,
                    false, null, -117440513);
            ((FlowStateImpl) uiState).updateState(null, newState);
        } else if (result instanceof Result.Loading) {
            MutableFlowState uiState = SeriesViewModel.accessUiState(seriesViewModel);
            // Passes null in the list slot and true in the boolean slot just after it.
            SeriesUiState newState = SeriesUiState.copy((SeriesUiState) ((FlowStateImpl) SeriesViewModel.accessUiState(seriesViewModel)).getValue(), null, null, false, null, null, null, null,
                    false, false, 0, 0, null, null, null, false, false, false, null, null, false, null, null, false,
                    null, null, true, null, null, null, false, false, null, -100663297);
            ((FlowStateImpl) uiState).updateState(null, newState);
        }
        // Emission finishes without suspending, returning Unit for every Result.
        return Unit.INSTANCE;
    }
}
