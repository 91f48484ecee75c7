/*
 * Fills in one cached movie record of the Xtream catalogue: stream id, name, category id, icon,
 * container extension, direct source, the added text and two ratings. Each setter calls
 * copyOnWrite before writing, so a message already returned by build() is not changed through this
 * builder. It then writes the field on the builder's instance and returns this for chaining.
 */
package app.core;

import com.google.protobuf.GeneratedMessageLite;
import com.torbevio.cbplayer.core.cache.XtreamCatalogMovie;

/**
 * Builder for one cached movie.
 */
public final class XtreamCatalogMovieBuilder extends GeneratedMessageLite.Builder<XtreamCatalogMovie, XtreamCatalogMovieBuilder> {
    /**
     * Starts from the default instance of the movie message, so any field that is not set stays at
     * its default.
     */
    public XtreamCatalogMovieBuilder(XtreamCatalogMovie defaultInstance) {
        super(defaultInstance);
    }

    public final XtreamCatalogMovieBuilder setAdded(String value) {
        copyOnWrite();
        ((XtreamCatalogMovie) instance).setAdded(value);
        return this;
    }

    public final XtreamCatalogMovieBuilder setCategoryId(String value) {
        copyOnWrite();
        ((XtreamCatalogMovie) instance).setCategoryId(value);
        return this;
    }

    public final XtreamCatalogMovieBuilder setContainerExtension(String value) {
        copyOnWrite();
        ((XtreamCatalogMovie) instance).setContainerExtension(value);
        return this;
    }

    public final XtreamCatalogMovieBuilder setDirectSource(String value) {
        copyOnWrite();
        ((XtreamCatalogMovie) instance).setDirectSource(value);
        return this;
    }

    public final XtreamCatalogMovieBuilder setName(String value) {
        copyOnWrite();
        ((XtreamCatalogMovie) instance).setName(value);
        return this;
    }

    public final XtreamCatalogMovieBuilder setRating(String value) {
        copyOnWrite();
        ((XtreamCatalogMovie) instance).setRating(value);
        return this;
    }

    /**
     * The movie carries two ratings: setRating keeps the text form and this one the numeric
     * double. The builder does not derive one from the other.
     */
    public final XtreamCatalogMovieBuilder setRating5Based(double value) {
        copyOnWrite();
        ((XtreamCatalogMovie) instance).setRating5Based(value);
        return this;
    }

    public final XtreamCatalogMovieBuilder setStreamIcon(String value) {
        copyOnWrite();
        ((XtreamCatalogMovie) instance).setStreamIcon(value);
        return this;
    }

    public final XtreamCatalogMovieBuilder setStreamId(int value) {
        copyOnWrite();
        ((XtreamCatalogMovie) instance).setStreamId(value);
        return this;
    }
}
