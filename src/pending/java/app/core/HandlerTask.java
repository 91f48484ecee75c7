/*
 * Runnable that hands the stored handler and argument to one of two static
 * BackgroundThreadStateHandler methods. `kind` 0 calls O, and any other value calls l. Both
 * references are fixed at construction, so the task can be posted and run later without capturing
 * more state.
 */
package app.core;

import androidx.media3.common.util.BackgroundThreadStateHandler;

public final class HandlerTask implements Runnable {
    public final int kind;
    public final BackgroundThreadStateHandler handler;
    public final Object argument;

    public HandlerTask(BackgroundThreadStateHandler handler, Object obj, int kind) {
        this.kind = kind;
        this.handler = handler;
        this.argument = obj;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                BackgroundThreadStateHandler.O(this.handler, this.argument);
                return;
            default:
                BackgroundThreadStateHandler.l(this.handler, this.argument);
                return;
        }
    }
}
