/*
 * Holds the suspended state of BufferedChannelFlow.collectTo and re-enters that method when the
 * coroutine resumes.
 */
package app.core;

public final class CollectContinuation3 extends ContinuationImpl2 {
    public Object result;
    public int label;
    public SendScope collector;
    public final BufferedChannelFlow owner;
    public CollectContinuation3(BufferedChannelFlow bufferedChannelFlow, ContinuationImpl2 continuationImpl2) {
        super(continuationImpl2);
        owner = bufferedChannelFlow;
    }

    @Override // app.core.ContinuationImpl2
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // Setting the sign bit marks a resumption, so collectTo reuses this object rather than
        // making a new one.
        label |= Integer.MIN_VALUE;
        return owner.collectTo(null, this);
    }
}
