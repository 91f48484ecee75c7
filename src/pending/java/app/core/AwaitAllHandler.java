/*
 * Completion handler attached to one deferred of an await-all group. A failure resumes the shared
 * continuation with that error, and the last normal completion resumes it with every deferred's
 * value in order.
 */
package app.core;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class AwaitAllHandler extends JobSupportNode {
    public static final AtomicReferenceFieldUpdater DISPOSER_UPDATER = AtomicReferenceFieldUpdater.newUpdater(AwaitAllHandler.class, Object.class, "_disposer");
    private volatile Object _disposer;
    public final AwaitGroup group;
    public final ResumableContinuation continuation;
    public DisposeHandle handle;

    public AwaitAllHandler(AwaitGroup awaitAll, ResumableContinuation cont) {
        this.group = awaitAll;
        this.continuation = cont;
    }

    @Override
    public final void onCancellation(Throwable cause) {
        ResumableContinuation cont = this.continuation;
        if (cause != null) {
            cont.getClass();
            // Only a non-null token from tryResume leads to completing the resume and disposing
            // the group's handlers; otherwise the handler returns without further action.
            ResumeToken token = cont.tryResume(null, new FailedResult(cause, false));
            if (token != null) {
                cont.completeResume(token);
                HandlerDisposer disposer = (HandlerDisposer) DISPOSER_UPDATER.get(this);
                if (disposer != null) {
                    disposer.disposeAll();
                    return;
                }
                return;
            }
            return;
        }
        AtomicIntegerFieldUpdater updater = AwaitGroup.PENDING_COUNT;
        AwaitGroup awaitAll = this.group;
        // The shared pending counter is decremented atomically, so only one handler sees zero and
        // builds the result; if the counter started at 3, the third normal completion does this.
        if (updater.decrementAndGet(awaitAll) == 0) {
            DeferredValue[] deferreds = awaitAll.deferreds;
            ArrayList destination = new ArrayList(deferreds.length);
            // Values are collected in the array's order, not in completion order.
            for (DeferredValue deferred : deferreds) {
                destination.add(deferred.completedValue());
            }
            cont.resumeWith(destination);
        }
    }

    @Override
    public final Object invoke(Object obj) {
        onCancellation((Throwable) obj);
        return r43.o;
    }
}
