/*
 * Keeps the saved state of a suspended SeriesLoader.F call and resumes it.
 */
package app.core;

import kotlin.coroutines.Continuation;

import app.core.ContinuationImpl2;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.input.pointer.AwaitPointerEventScope;

public final class SuspendStateMachine3 extends ContinuationImpl2 {
    public Object result;
    public int label;
    public LoadState state;
    public Function1 flowA;
    public Function1 flowB;
    public AwaitPointerEventScope stateA;
    public AwaitPointerEventScope stateB;

    public SuspendStateMachine3(Continuation continuation) {
        super(continuation);
    }

    @Override public Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit and keeps the low bits, so label 2 becomes -2147483646; F then gets
        // this object with its other arguments null or 0.
        this.label |= Integer.MIN_VALUE;
        return SeriesLoader.F(null, null, 0, null, this);
    }
}
