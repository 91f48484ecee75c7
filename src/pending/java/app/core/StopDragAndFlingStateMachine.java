/*
 * Continuation frame for ScrollableNode.stopDragAndFling that keeps its scope and node across
 * suspensions. Resuming records the result and re-enters stopDragAndFling with this frame.
 */
package app.core;

import kotlinx.coroutines.CoroutineScope;

public final class StopDragAndFlingStateMachine extends ContinuationImpl2 {
    public CoroutineScope savedScope;
    public ScrollableNode savedNode;
    public Object result;
    public final ScrollableNode node;
    public int label;

    public StopDragAndFlingStateMachine(final ScrollableNode scrollableNode, final ContinuationImpl2 continuation) {
        super(continuation);
        this.node = scrollableNode;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // The sign bit is set and the low bits of label, which give the resume point, are kept.
        this.label |= Integer.MIN_VALUE;
        return ScrollableNode.stopDragAndFling(this.node, null, this);
    }
}
