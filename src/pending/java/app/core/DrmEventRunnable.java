/*
 * Runnable that delivers one DRM session event to a listener through a
 * DrmSessionEventListener.EventDispatcher, so the call can be queued and run later. The
 * dispatcher, the listener and the choice of call are fixed at construction.
 */
package app.core;

import androidx.media3.exoplayer.drm.DrmSessionEventListener;

public final class DrmEventRunnable implements Runnable {
    /**
     * Chooses the dispatcher's static method: 0 calls a, 1 calls o, and any other value calls O.
     * Each gets the stored dispatcher and listener.
     */
    public final int methodId;
    public final DrmSessionEventListener.EventDispatcher dispatcher;
    public final DrmSessionEventListener listener;

    public DrmEventRunnable(DrmSessionEventListener.EventDispatcher eventDispatcher, DrmSessionEventListener drmSessionEventListener, int i) {
        this.methodId = i;
        this.dispatcher = eventDispatcher;
        this.listener = drmSessionEventListener;
    }

    @Override
    public final void run() {
        int i = this.methodId;
        DrmSessionEventListener.EventDispatcher eventDispatcher = this.dispatcher;
        DrmSessionEventListener drmSessionEventListener = this.listener;
        switch (i) {
            case 0:
                DrmSessionEventListener.EventDispatcher.a(eventDispatcher, drmSessionEventListener);
                break;
            case 1:
                DrmSessionEventListener.EventDispatcher.o(eventDispatcher, drmSessionEventListener);
                break;
            default:
                DrmSessionEventListener.EventDispatcher.O(eventDispatcher, drmSessionEventListener);
                break;
        }
    }
}
