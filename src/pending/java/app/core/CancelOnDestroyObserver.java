package app.core;

/**
 * Cancels job when the lifecycle owner is destroyed, so work started for the state holder does not
 * outlive its screen.
 */
public final class CancelOnDestroyObserver implements LifecycleCallbacks {
    public final CoroutineJob job;
    public final StateHolderBase owner;

    public CancelOnDestroyObserver(StateHolderBase stateHolderBase, CoroutineJob generatedStateScope) {
        owner = stateHolderBase;
        this.job = generatedStateScope;
    }

    @Override
    public final void onDestroy(LifecycleHost owner) {
        // Passing null cancels without a specific cause; the other lifecycle events are left empty
        // on purpose.
        job.cancel(null);
    }

    @Override
    public final void onCreate(LifecycleHost owner) {
    }

    @Override
    public final void onPause(LifecycleHost owner) {
    }

    @Override
    public final void onResume(LifecycleHost owner) {
    }

    @Override
    public final void onStart(LifecycleHost owner) {
    }

    @Override
    public final void onStop(LifecycleHost owner) {
    }
}
