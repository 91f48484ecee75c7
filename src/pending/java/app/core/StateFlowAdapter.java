/*
 * Presents a MutableStateFlow through the app's state-value and flow interfaces. Reads of the
 * current value and collection both go straight to the wrapped flow.
 */
package app.core;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.FlowCollector;

import kotlin.coroutines.Continuation;

/**
 * Exposes a MutableStateFlow as a state flow.
 */
public final class StateFlowAdapter implements StateValue2, ContentFlow, IndexedSource {
    public final MutableStateFlow source;

    public StateFlowAdapter(MutableStateFlow mutableUiState) {
        this.source = mutableUiState;
    }

    @Override
    public final ContentFlow fuse(ContextChain context, int capacity, int overflow) {
        // Fusion returns this adapter unchanged when capacity is 0, 1 or -2 and overflow is 2; any
        // other combination goes to the default fusing path.
        return (capacity >= 0 && capacity < 2 || capacity == -2) && overflow == 2 ? this : StateValue.fuseDefault(this, context, capacity, overflow);
    }

    @Override
    public final Object getValue() {
        return this.source.getValue();
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        // The wrapped call's return value is ignored and the suspension marker is returned, since
        // collecting a state flow does not complete normally.
        this.source.collect(collector, continuation);
        return SuspensionState.COROUTINE_SUSPENDED;
    }
}
