/*
 * Holds the suspended state of CollectorAdapter.emit between resumptions. Saved values sit in L$0
 * and L$1, the resume point in label and the last result in result.
 */
package app.core;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuation6 extends ContinuationImpl {
    public Object L$0;
    public CollectorAdapter L$1;
    public int label;
    public Object result;
    public final CollectorAdapter this$0;

    public EmitContinuation6(CollectorAdapter adapter, Continuation continuation) {
        super(continuation);
        this.this$0 = adapter;
    }

    @Override // app.core.ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit on label marks a resume, so emit continues from this saved state and not
        // from the null value passed here.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
