/*
 * Builds TmdbTrendingMatchedItem protobuf-lite messages one field at a time. Each setter calls
 * copyOnWrite and then forwards its value to the same-named setter on the message held in
 * instance. The GeneratedMessageLite.Builder base owns that instance and starts from the default
 * instance passed to the constructor. The setters return nothing, so calls cannot be chained.
 */
package app.core;

import com.torbevio.cbplayer.core.cache.TmdbTrendingMatchedItem;
import com.google.protobuf.GeneratedMessageLite;

/**
 * Builder for {@link TmdbTrendingMatchedItem} messages.
 */
public final class TmdbTrendingMatchedItemBuilder extends GeneratedMessageLite.Builder<TmdbTrendingMatchedItem, TmdbTrendingMatchedItemBuilder> implements ProtoMessageOrBuilder2 {

    public final void setTmdbId(int tmdbId) {
        // copyOnWrite has to run before the write: it gives the builder its own mutable copy when
        // the current instance has already been built, so a message returned earlier is not
        // changed by later setters.
        copyOnWrite();
        ((TmdbTrendingMatchedItem) instance).setTmdbId(tmdbId);
    }

    public final void setTitle(String title) {
        copyOnWrite();
        ((TmdbTrendingMatchedItem) instance).setTitle(title);
    }

    public final void setPosterUrl(String posterUrl) {
        copyOnWrite();
        ((TmdbTrendingMatchedItem) instance).setPosterUrl(posterUrl);
    }

    public final void setBackdropUrl(String backdropUrl) {
        copyOnWrite();
        ((TmdbTrendingMatchedItem) instance).setBackdropUrl(backdropUrl);
    }

    public final void setLogoUrl(String logoUrl) {
        copyOnWrite();
        ((TmdbTrendingMatchedItem) instance).setLogoUrl(logoUrl);
    }

    public final void setOverview(String overview) {
        copyOnWrite();
        ((TmdbTrendingMatchedItem) instance).setOverview(overview);
    }

    /**
     * The same copy-then-write pattern holds for the int, double and String setters alike; only
     * the forwarded type differs.
     */
    public final void setReleaseYear(int releaseYear) {
        copyOnWrite();
        ((TmdbTrendingMatchedItem) instance).setReleaseYear(releaseYear);
    }

    public final void setCertification(String certification) {
        copyOnWrite();
        ((TmdbTrendingMatchedItem) instance).setCertification(certification);
    }

    public final void setRating(double rating) {
        copyOnWrite();
        ((TmdbTrendingMatchedItem) instance).setRating(rating);
    }

    public final void setMediaType(String mediaType) {
        copyOnWrite();
        ((TmdbTrendingMatchedItem) instance).setMediaType(mediaType);
    }

    public final void setOriginalTitle(String originalTitle) {
        copyOnWrite();
        ((TmdbTrendingMatchedItem) instance).setOriginalTitle(originalTitle);
    }

    public final void setXtreamSeriesId(int xtreamSeriesId) {
        copyOnWrite();
        ((TmdbTrendingMatchedItem) instance).setXtreamSeriesId(xtreamSeriesId);
    }

    public final void setXtreamMovieStreamId(int xtreamMovieStreamId) {
        copyOnWrite();
        ((TmdbTrendingMatchedItem) instance).setXtreamMovieStreamId(xtreamMovieStreamId);
    }

    /**
     * The default instance seeds the base builder; because writes go through copyOnWrite, the
     * shared default itself is left untouched.
     */
    public TmdbTrendingMatchedItemBuilder(TmdbTrendingMatchedItem defaultInstance) {
        super(defaultInstance);
    }
}
