/*
 * Adapts five kinds of scheduler to the Executor interface: kind picks how execute hands the
 * runnable on, and target must be an object of the type that branch casts to. Kinds 0 to 3 post
 * straight to a background handler, handler wrapper, Android Handler or player.
 */
package app.core;

import android.os.Handler;
import android.view.Choreographer;

import androidx.media3.common.SimpleBasePlayer;
import androidx.media3.common.util.BackgroundThreadStateHandler;
import androidx.media3.common.util.HandlerWrapper;

import java.util.concurrent.Executor;

public final class ExecutorAdapter implements Executor {
    public final int kind;
    public final Object target;

    public ExecutorAdapter(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void execute(Runnable runnable) {
        switch (this.kind) {
            case 0:
                ((BackgroundThreadStateHandler) this.target).runInBackground(runnable);
                break;
            case 1:
                ((HandlerWrapper) this.target).post(runnable);
                break;
            case 2:
                ((Handler) this.target).post(runnable);
                break;
            case 3:
                SimpleBasePlayer.q((SimpleBasePlayer) this.target, runnable);
                break;
            // Every kind other than 0 to 3 lands here, so the runnable runs from the next
            // Choreographer frame callback, wrapped first.
            default:
                ((Choreographer) this.target).postFrameCallback(new RunnableWrapper(1, runnable));
                break;
        }
    }
}
