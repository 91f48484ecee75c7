/*
 * Abstract base that forwards both constructors to ContinuationImpl. Subclasses write the suspend
 * state machine in invokeSuspend.
 */
package app.core;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Kotlin's ContinuationImpl, the base of a suspend function's state machine.
 */
public abstract class ContinuationImpl2 extends ContinuationImpl {
    public ContinuationImpl2(Continuation<Object> completion) {
        super(completion);
    }

    /**
     * Takes an explicit context. The one-argument form uses completion's context instead.
     */
    public ContinuationImpl2(Continuation<Object> completion, CoroutineContext context) {
        super(completion, context);
    }
}
