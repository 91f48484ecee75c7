/*
 * Wraps a DelegateContinuation for a waiter on Mutex2, and most calls pass straight to the
 * delegate. resume and tryResume also clear the mutex field reached through Mutex2.updater and
 * attach a ReleaseHandler bound to the mutex and this bridge.
 */
package app.core;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;

public final class FlowCollectorBridge implements ContinuationHandle, ResumableContinuation {
    public final Mutex2 mutex;
    public final DelegateContinuation delegate;

    public FlowCollectorBridge(Mutex2 mutex2, DelegateContinuation delegateContinuation) {
        this.mutex = mutex2;
        this.delegate = delegateContinuation;
    }

    @Override
    public final boolean cancel(Throwable th) {
        return this.delegate.cancel(th);
    }

    @Override
    public final void resume(Function1 action1, Object obj) {
        // Only Unit values are expected; any other type throws ClassCastException.
        Unit unit = (Unit) obj;
        // On this path the field is cleared before the delegate resumes, whatever the outcome.
        Mutex2.updater.set(this.mutex, null);
        this.delegate.resume(new ReleaseHandler(this.mutex, this, 0), unit);
    }

    @Override
    public final void completeResume(Object obj) {
        this.delegate.completeResume(obj);
    }

    @Override
    public final ResumeToken tryResume(Function1 action1, Object obj) {
        Unit unit = (Unit) obj;
        // The handler is built with flag 1, unlike the one in resume, which uses 0.
        ReleaseHandler releaseHandler = new ReleaseHandler(this.mutex, this, 1);
        ResumeToken resumeToken = this.delegate.tryResumeWithHandler(releaseHandler, unit);
        // The mutex field is cleared only when the delegate accepted the resume and returned a
        // token. On null the field keeps its value and null is returned.
        if (resumeToken != null) {
            Mutex2.updater.set(this.mutex, null);
        }
        return resumeToken;
    }

    @Override
    public final void invokeOnCancellation(CompletionState completionState, int i) {
        this.delegate.invokeOnCancellation(completionState, i);
    }

    @Override
    public final CoroutineContext getContext() {
        return this.delegate.context;
    }

    @Override
    public final void resumeWith(Object obj) {
        this.delegate.resumeWith(obj);
    }
}
