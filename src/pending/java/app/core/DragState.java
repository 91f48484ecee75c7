/*
 * Adapts a DragController to the scroll and drag handler interfaces. state and anchor are assigned
 * from outside and must be set before either method runs.
 */
package app.core;

public final class DragState implements ScrollHandler, DragHandler {
    public FloatConverter anchor;
    public DragController state;

    @Override
    public final void dispatchDelta(float f) {
        DragController controller = state;
        controller.dispatch(anchor, controller.convertDelta(f), 1);
    }

    @Override
    public final Object runScroll(SuspendTask block, ContinuationHandle continuation) {
        MutationPriority mutatePriority;
        mutatePriority = MutationPriority.UserInput;
        LayoutDirection2 mutexState = state.mutex;
        SuspendTask task = new SuspendTask(this, block, null, 28);
        Object result = mutexState.mutate(mutatePriority, task, continuation);
        // A suspended result is passed back so the caller suspends too; any completed result is
        // reported as UnitValue.INSTANCE.
        return result == CoroutineStatus.COROUTINE_SUSPENDED ? result : UnitValue.INSTANCE;
    }
}
