/*
 * Carries a dispatcher and decoder counters so they can be handed to a thread as a Runnable. run
 * picks one of two static EventDispatcher methods by lambdaIndex and passes both values to it.
 */
package app.core;

import androidx.media3.exoplayer.DecoderCounters;
import androidx.media3.exoplayer.audio.AudioRendererEventListener;

public final class AudioEventRunnable implements Runnable {
    public final int lambdaIndex;
    public final AudioRendererEventListener.EventDispatcher dispatcher;
    public final DecoderCounters counters;

    public AudioEventRunnable(
        AudioRendererEventListener.EventDispatcher dispatcher,
        DecoderCounters counters,
        int lambdaIndex)
    {
        this.lambdaIndex = lambdaIndex;
        this.dispatcher = dispatcher;
        this.counters = counters;
    }

    @Override
    public void run() {
        switch (lambdaIndex) {
            case 0: AudioRendererEventListener.EventDispatcher.l(dispatcher, counters);
                break;
            // Any index other than 0, negative ones included, takes this branch.
            default: AudioRendererEventListener.EventDispatcher.I(dispatcher, counters);
                break;
        }
    }
}
