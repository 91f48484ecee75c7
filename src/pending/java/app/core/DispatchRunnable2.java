/*
 * Defers a video renderer event so it can run later as a Runnable, holding the dispatcher, an int
 * and a long. The two constructors differ only in parameter order, and that order picks the kind:
 * (int, long) selects one static EventDispatcher helper and (long, int) selects the other. run
 * reads the stored values and passes them to the chosen helper along with the dispatcher.
 */
package app.core;

import androidx.media3.exoplayer.video.VideoRendererEventListener;

public final class DispatchRunnable2 implements Runnable {
    /**
     * Set only by the constructors: 0 for the (count, timestamp) form and 1 for the (timestamp,
     * count) form; run treats any non-zero value as the second form.
     */
    public final int kind;
    public final VideoRendererEventListener.EventDispatcher dispatcher;
    public final int count;
    public final long timestamp;

    public DispatchRunnable2(VideoRendererEventListener.EventDispatcher eventDispatcher, int count, long timestamp) {
        this.kind = 0;
        this.dispatcher = eventDispatcher;
        this.count = count;
        this.timestamp = timestamp;
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 0:
                int count = this.count;
                long timestamp = this.timestamp;
                VideoRendererEventListener.EventDispatcher.l(this.dispatcher, count, timestamp);
                return;
            default:
                long timestamp2 = this.timestamp;
                int count2 = this.count;
                VideoRendererEventListener.EventDispatcher.c(this.dispatcher, count2, timestamp2);
                return;
        }
    }

    public DispatchRunnable2(VideoRendererEventListener.EventDispatcher eventDispatcher, long timestamp, int count) {
        this.kind = 1;
        this.dispatcher = eventDispatcher;
        this.timestamp = timestamp;
        this.count = count;
    }
}
