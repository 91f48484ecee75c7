/*
 * Saved frame for a suspended LoadStateMachine.resume call; the L$, I$ and label fields keep its
 * locals and resume point between suspensions.
 */
package app.core;

public final class LoadStateContinuation extends ContinuationImpl2 {
    public LoadSession L$0;
    public LoadTarget L$1;
    public LoadRequest L$2;
    public Object L$3;
    public LoadCallback L$4;
    public LoadResult L$5;
    public int I$0;
    public Object result;
    public int label;
    public LoadStateMachine L$6;
    public final LoadStateMachine this$0;

    public LoadStateContinuation(LoadStateMachine loadStateMachine, ContinuationImpl2 continuationImpl2) {
        super(continuationImpl2);
        this.this$0 = loadStateMachine;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit of label is set before resume is re-entered with every other argument null,
        // which marks the call as a resumption so its state comes from these fields.
        this.label |= Integer.MIN_VALUE;
        return LoadStateMachine.resume(this.this$0, null, null, null, null, null, null, this);
    }
}
