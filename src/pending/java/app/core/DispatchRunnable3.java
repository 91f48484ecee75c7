/*
 * Runnable that holds an AudioRendererEventListener.EventDispatcher and an exception and, when
 * run, hands both to one of two static methods on the dispatcher class.
 */
package app.core;

import androidx.media3.exoplayer.audio.AudioRendererEventListener;

public final class DispatchRunnable3 implements Runnable {

    public final int kind;
    public final AudioRendererEventListener.EventDispatcher dispatcher;
    public final Exception exception;

    public DispatchRunnable3(AudioRendererEventListener.EventDispatcher eventDispatcher, Exception exc, int i) {
        kind = i;
        dispatcher = eventDispatcher;
        exception = exc;
    }

    @Override
    public final void run() {
        // kind 0 calls d; any other value calls h.
        switch (kind) {
            case 0:
                AudioRendererEventListener.EventDispatcher.d(dispatcher, exception);
                break;
            default:
                AudioRendererEventListener.EventDispatcher.h(dispatcher, exception);
                break;
        }
    }
}
