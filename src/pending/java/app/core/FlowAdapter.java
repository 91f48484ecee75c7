/*
 * Flow collector that passes each emitted PainterState to AsyncPainter.updateState and returns
 * Unit right away.
 */
package app.core;

import kotlin.coroutines.Continuation;

public final class FlowAdapter implements FlowCollector2, StateProvider {

    public final AsyncPainter subject;

    public FlowAdapter(AsyncPainter subject) {
        this.subject = subject;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        PainterState state = (PainterState) obj;
        this.subject.updateState(state);
        return UnitValue.INSTANCE;
    }

    @Override
    public final boolean equals(Object obj) {
        // Equal only to objects that are both FlowCollector2 and StateProvider and whose getState
        // result equals this one's; getState wraps the painter in a new CallableAdapter on each
        // call.
        return (obj instanceof FlowCollector2) && (obj instanceof StateProvider) && getState().equals(((StateProvider) obj).getState());
    }

    @Override
    public final int hashCode() {
        return getState().hashCode();
    }

    @Override
    public final kotlin.Function getState() {
        return new CallableAdapter(subject);
    }
}
