/*
 * Supplies one media3 component per call to get, chosen by kind from static factory methods on
 * AudioFocusManager, DefaultPreloadManager.Builder and ExoPlayer.Builder, each given the stored
 * context. Kinds 0 through 7 pick one method each, and any other kind falls through to the
 * remaining ExoPlayer.Builder method.
 */
package app.core;

import android.content.Context;

import androidx.media3.common.audio.AudioFocusManager;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.source.preload.DefaultPreloadManager;

public final class PlayerComponentFactory implements ValueProvider {
    public final int kind;
    public final Context context;

    public PlayerComponentFactory(Context context, int n) {
        this.kind = n;
        this.context = context;
    }

    @Override
    public final Object get() {
        // Nothing is cached here: each get call invokes the selected factory again and returns
        // whatever it gives.
        switch (this.kind) {
            case 0: {
                return AudioFocusManager.O(this.context);
            }
            case 1: {
                return DefaultPreloadManager.Builder.o(this.context);
            }
            case 2: {
                return DefaultPreloadManager.Builder.I(this.context);
            }
            case 3: {
                return ExoPlayer.Builder.O(this.context);
            }
            case 4: {
                return ExoPlayer.Builder.a(this.context);
            }
            case 5: {
                return ExoPlayer.Builder.I(this.context);
            }
            case 6: {
                return ExoPlayer.Builder.s(this.context);
            }
            case 7: {
                return ExoPlayer.Builder.h(this.context);
            }
        }
        return ExoPlayer.Builder.g(this.context);
    }
}
