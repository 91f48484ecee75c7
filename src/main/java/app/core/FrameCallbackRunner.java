/*
 * Choreographer frame callback that runs its stored Runnable when a frame arrives and ignores the
 * frame time.
 */
package app.core;

import android.view.Choreographer;

/**
 * Wraps a {@link Runnable} as a {@link Choreographer.FrameCallback}.
 */
public final class FrameCallbackRunner implements Choreographer.FrameCallback {
    public final Runnable action;
    public final int kind;

    public FrameCallbackRunner(int i, Runnable runnable) {
        this.kind = i;
        this.action = runnable;
    }

    @Override
    public final void doFrame(long j) {
        // Both branches run the action, so kind does not change behaviour.
        switch (this.kind) {
            case 0:
                this.action.run();
                return;
            default:
                this.action.run();
                return;
        }
    }
}
