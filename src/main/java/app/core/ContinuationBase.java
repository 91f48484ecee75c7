/*
 * Abstract base that only passes its constructor arguments to Kotlin's ContinuationImpl.
 * Subclasses supply the state machine's invokeSuspend.
 */
package app.core;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Kotlin's ContinuationImpl (the base of suspend state machines and suspend lambdas) under the
 * name the compiled-shape continuations extend.
 */
public abstract class ContinuationBase extends ContinuationImpl {
    public ContinuationBase(Continuation completion) {
        super(completion);
    }

    /**
     * Use this form when the continuation needs a context other than completion's. The
     * one-argument form takes completion's context.
     */
    public ContinuationBase(Continuation completion, CoroutineContext context) {
        super(completion, context);
    }
}
