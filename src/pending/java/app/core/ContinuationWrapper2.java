/*
 * When resumed, it stores the result, marks label and re-enters AccountsStore.load with itself.
 */
package app.core;

// Continuation state for the suspending AccountsStore.load call.
public final class ContinuationWrapper2 extends ContinuationImpl2 {
    public int label;
    public Object result;
    public final AccountsStore this$0;

    public ContinuationWrapper2(AccountsStore store, ContinuationImpl2 continuation) {
        super(continuation);
        this.this$0 = store;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // Sets the sign bit of label and keeps its other bits before handing this continuation
        // back to load.
        label |= Integer.MIN_VALUE;
        return this$0.load(this);
    }
}
