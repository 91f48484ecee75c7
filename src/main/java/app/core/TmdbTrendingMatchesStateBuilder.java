/*
 * Protobuf-lite builder for the cached trending state. Each method first calls copyOnWrite, which
 * gives the builder its own mutable copy whenever the current instance may already have been
 * returned by build(), so messages built earlier keep their values. It then forwards to the
 * message's own mutator and returns this, so calls chain, e.g.
 * builder.setAccountId(id).setLocale(locale).addAllTrendingMovies(items). Values are taken as
 * given, with no range or format check.
 */
package app.core;

import com.google.protobuf.GeneratedMessageLite;
import com.torbevio.cbplayer.core.cache.TmdbTrendingMatchedItem;
import com.torbevio.cbplayer.core.cache.TmdbTrendingMatchesState;

/**
 * Builder for the TMDB trending rows matched against the catalogue of one account.
 */
public final class TmdbTrendingMatchesStateBuilder extends GeneratedMessageLite.Builder<TmdbTrendingMatchesState, TmdbTrendingMatchesStateBuilder> {
    /**
     * The superclass keeps this default instance as the starting point for the builder's working
     * copy, so a new builder reads every field at its default.
     */
    public TmdbTrendingMatchesStateBuilder(TmdbTrendingMatchesState defaultInstance) {
        super(defaultInstance);
    }

    /**
     * The all, movies and series lists are filled separately; nothing here derives one list from
     * another.
     */
    public final TmdbTrendingMatchesStateBuilder addAllTrendingAll(Iterable<? extends TmdbTrendingMatchedItem> values) {
        copyOnWrite();
        ((TmdbTrendingMatchesState) instance).addAllTrendingAll(values);
        return this;
    }

    public final TmdbTrendingMatchesStateBuilder addAllTrendingMovies(Iterable<? extends TmdbTrendingMatchedItem> values) {
        copyOnWrite();
        ((TmdbTrendingMatchesState) instance).addAllTrendingMovies(values);
        return this;
    }

    public final TmdbTrendingMatchesStateBuilder addAllTrendingSeries(Iterable<? extends TmdbTrendingMatchedItem> values) {
        copyOnWrite();
        ((TmdbTrendingMatchesState) instance).addAllTrendingSeries(values);
        return this;
    }

    public final TmdbTrendingMatchesStateBuilder setAccountId(String value) {
        copyOnWrite();
        ((TmdbTrendingMatchesState) instance).setAccountId(value);
        return this;
    }

    public final TmdbTrendingMatchesStateBuilder setLastFullSyncAtMs(long value) {
        copyOnWrite();
        ((TmdbTrendingMatchesState) instance).setLastFullSyncAtMs(value);
        return this;
    }

    public final TmdbTrendingMatchesStateBuilder setLocale(String value) {
        copyOnWrite();
        ((TmdbTrendingMatchesState) instance).setLocale(value);
        return this;
    }

    public final TmdbTrendingMatchesStateBuilder setServerUrl(String value) {
        copyOnWrite();
        ((TmdbTrendingMatchesState) instance).setServerUrl(value);
        return this;
    }

    public final TmdbTrendingMatchesStateBuilder setUpdatedAtMs(long value) {
        copyOnWrite();
        ((TmdbTrendingMatchesState) instance).setUpdatedAtMs(value);
        return this;
    }
}
