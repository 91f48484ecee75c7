package app.core;

import androidx.media3.exoplayer.source.MediaSource;

public final class ExoPlayerSupplier implements ValueProvider {
    public final int variant;
    public final MediaSource.Factory mediaSourceFactory;

    public ExoPlayerSupplier(MediaSource.Factory mediaSourceFactory, int variant) {
        this.variant = variant;
        this.mediaSourceFactory = mediaSourceFactory;
    }

    /**
     * The variant fixed at construction names the ExoPlayer.Builder constructor this supplier
     * stands for; each of them supplies the media source factory it was given.
     */
    @Override
    public final Object get() {
        return switch (variant) {
            case 0 -> mediaSourceFactory;
            case 1 -> mediaSourceFactory;
            case 2 -> mediaSourceFactory;
            default -> mediaSourceFactory;
        };
    }
}
