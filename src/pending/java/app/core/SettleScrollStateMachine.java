/*
 * Continuation frame for ScrollableNode.settleScroll that holds its scope, node and delay duration
 * across suspensions. Resuming records the result and re-enters settleScroll with this frame.
 */
package app.core;

import kotlinx.coroutines.CoroutineScope;

public final class SettleScrollStateMachine extends ContinuationImpl2 {
    public CoroutineScope savedScope;
    public ScrollableNode savedNode;
    public DelayDuration savedDuration;
    public Object result;
    public final ScrollableNode node;
    public int label;

    public SettleScrollStateMachine(final ScrollableNode scrollableNode, final ContinuationImpl2 continuation) {
        super(continuation);
        this.node = scrollableNode;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // Only the sign bit is added; the low bits of label still mark the resume point.
        this.label |= Integer.MIN_VALUE;
        return ScrollableNode.settleScroll(this.node, null, null, this);
    }
}
