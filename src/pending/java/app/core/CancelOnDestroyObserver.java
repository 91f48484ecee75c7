/*
 * Ties a coroutine Job to a lifecycle: onDestroy cancels the job with no cause, and the other five
 * callbacks do nothing. The job is cancelled only if this observer is registered with a lifecycle
 * that reaches destroy. The StateHolderBase passed in is stored as owner.
 */
package app.core;

import kotlinx.coroutines.Job;
import androidx.lifecycle.LifecycleOwner;

public final class CancelOnDestroyObserver implements LifecycleCallbacks {
    public final Job job;
    public final StateHolderBase owner;

    public CancelOnDestroyObserver(StateHolderBase stateHolderBase, Job generatedStateScope) {
        owner = stateHolderBase;
        this.job = generatedStateScope;
    }

    @Override
    public final void onDestroy(LifecycleOwner owner) {
        job.cancel(null);
    }

    @Override
    public final void onCreate(LifecycleOwner owner) {
    }

    @Override
    public final void onPause(LifecycleOwner owner) {
    }

    @Override
    public final void onResume(LifecycleOwner owner) {
    }

    @Override
    public final void onStart(LifecycleOwner owner) {
    }

    @Override
    public final void onStop(LifecycleOwner owner) {
    }
}
