package app.core;

import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.source.MediaSource;

public final class ExoPlayerSupplier implements ValueProvider {
    public final int variant;
    public final MediaSource.Factory mediaSourceFactory;

    public ExoPlayerSupplier(MediaSource.Factory mediaSourceFactory, int variant) {
        this.variant = variant;
        this.mediaSourceFactory = mediaSourceFactory;
    }

    /**
     * The variant fixed at construction picks the builder call; any value other than 0, 1 or 2
     * takes the last branch.
     */
    @Override
    public final Object get() {
        return switch (variant) {
            case 0 -> ExoPlayer.Builder.f(mediaSourceFactory);
            case 1 -> ExoPlayer.Builder.m(mediaSourceFactory);
            case 2 -> ExoPlayer.Builder.l(mediaSourceFactory);
            default -> ExoPlayer.Builder.d(mediaSourceFactory);
        };
    }
}
