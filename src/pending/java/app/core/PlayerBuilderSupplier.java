/*
 * Returns an object built from the stored LoadControl, chosen by kind. Kind 0 calls
 * DefaultPreloadManager.Builder.l, 1 calls ExoPlayer.Builder.c, and any other value calls
 * ExoPlayer.Builder.t. The call is made anew on every get.
 */
package app.core;

import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.LoadControl;
import androidx.media3.exoplayer.source.preload.DefaultPreloadManager;

public final class PlayerBuilderSupplier implements ValueProvider {

    public final int kind;

    public PlayerBuilderSupplier(LoadControl loadControl, int kind) {
        this.kind = kind;
        this.loadControl = loadControl;
    }

    public final LoadControl loadControl;

    @Override
    public final Object get() {
        switch (kind) {
            case 0 :
                return DefaultPreloadManager.Builder.l(loadControl);
            case 1 :
                return ExoPlayer.Builder.c(loadControl);
            default :
                return ExoPlayer.Builder.t(loadControl);
        }
    }
}
