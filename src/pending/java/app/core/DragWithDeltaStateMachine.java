/*
 * Continuation frame for ScrollableNode.dragWithDelta. Its saved fields keep the node, scope,
 * event and span between suspensions, and resuming re-enters dragWithDelta with this frame.
 */
package app.core;

import kotlinx.coroutines.CoroutineScope;

public final class DragWithDeltaStateMachine extends ContinuationImpl2 {
    public final ScrollableNode node;
    public ScrollableNode savedNode;
    public CoroutineScope savedScope;
    public InsertEvent savedEvent;
    public TimeSpan savedSpan;
    public Object result;
    public int label;

    public DragWithDeltaStateMachine(ScrollableNode scrollableNode, ContinuationImpl2 continuation) {
        super(continuation);
        this.node = scrollableNode;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit while keeping the low bits of label, which hold the resume point.
        this.label |= Integer.MIN_VALUE;
        return ScrollableNode.dragWithDelta(this.node, null, null, this);
    }
}
