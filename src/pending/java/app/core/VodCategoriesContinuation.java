/*
 * Continuation state for a suspending ValueEmitter.emit call: on resumption it stores the result,
 * sets the label's sign bit, and re-enters emit with null and itself.
 */
package app.core;

import kotlin.coroutines.Continuation;

public final class VodCategoriesContinuation extends ContinuationImpl2 {
    public int label;
    public Object result;
    public final ValueEmitter this$0;

    public VodCategoriesContinuation(ValueEmitter emitter, Continuation continuation) {
        super(continuation);
        this.this$0 = emitter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
