/*
 * Edits a UserFavorites message through protobuf lite's copy-on-write builder. Every mutator first
 * calls copyOnWrite, then changes the working instance, and returns the builder so calls chain.
 * The movie and series detail caches are int-keyed maps of text, edited through the mutable map
 * views. The short-named put methods all funnel into putCachedMoviesJson or putCachedSeriesJson.
 * Lookups read the working instance without copying it.
 */
package app.core;

import com.google.protobuf.GeneratedMessageLite;
import com.torbevio.cbplayer.core.cache.FavoriteItem;
import com.torbevio.cbplayer.core.cache.UserFavorites;

/**
 * Builder for one user's favourites: the items, the cached movie and series details (JSON by stream id), refused migrations and the last backup time.
 */
public final class UserFavoritesBuilder extends GeneratedMessageLite.Builder<UserFavorites, UserFavoritesBuilder> {
    public UserFavoritesBuilder(UserFavorites defaultInstance) {
        super(defaultInstance);
    }

    public final UserFavoritesBuilder addAllItems(java.lang.Iterable<? extends com.torbevio.cbplayer.core.cache.FavoriteItem> values) {
        // copyOnWrite must come before any change, so that a message already returned by build is
        // not altered by later edits to this builder.
        copyOnWrite();
        ((UserFavorites) instance).addAllItems(values);
        return this;
    }

    public final UserFavoritesBuilder addRefusedMigrations(java.lang.String value) {
        copyOnWrite();
        ((UserFavorites) instance).addRefusedMigrations(value);
        return this;
    }

    public final UserFavoritesBuilder clearItems() {
        copyOnWrite();
        ((UserFavorites) instance).clearItems();
        return this;
    }

    public final UserFavoritesBuilder setLastBackupTimestamp(long value) {
        copyOnWrite();
        ((UserFavorites) instance).setLastBackupTimestamp(value);
        return this;
    }

    public final UserFavoritesBuilder addItems(FavoriteItem value) {
        // A single item goes through addAllItems as a one-element list, so it is appended after
        // the items already present.
        return addAllItems(java.util.Collections.singletonList(value));
    }

    /**
     * Storing under a key that is already present replaces its text, so a key holds at most one
     * text.
     */
    public final UserFavoritesBuilder putCachedMoviesJson(int key, String value) {
        copyOnWrite();
        ((UserFavorites) instance).getMutableCachedMoviesJsonMap().put(key, value);
        return this;
    }

    public final UserFavoritesBuilder putCachedMovies(int key, String value) {
        return putCachedMoviesJson(key, value);
    }

    /**
     * Removing an absent key leaves the map as it was, but copyOnWrite still runs first.
     */
    public final UserFavoritesBuilder removeCachedMovies(int key) {
        copyOnWrite();
        ((UserFavorites) instance).getMutableCachedMoviesJsonMap().remove(key);
        return this;
    }

    /**
     * Reads the working instance directly, so a lookup makes no copy.
     */
    public final boolean containsCachedMoviesJson(int key) {
        return ((UserFavorites) instance).containsCachedMoviesJson(key);
    }

    public final UserFavoritesBuilder putCachedSeriesJson(int key, String value) {
        copyOnWrite();
        ((UserFavorites) instance).getMutableCachedSeriesJsonMap().put(key, value);
        return this;
    }

    public final UserFavoritesBuilder putCachedSeries(int key, String value) {
        return putCachedSeriesJson(key, value);
    }

    public final UserFavoritesBuilder removeCachedSeries(int key) {
        copyOnWrite();
        ((UserFavorites) instance).getMutableCachedSeriesJsonMap().remove(key);
        return this;
    }

    public final boolean containsCachedSeriesJson(int key) {
        return ((UserFavorites) instance).containsCachedSeriesJson(key);
    }

    /**
     * putMovieJson and putCachedMovies differ from putCachedMoviesJson only in name.
     */
    public final UserFavoritesBuilder putMovieJson(int key, String value) {
        return putCachedMoviesJson(key, value);
    }

    public final UserFavoritesBuilder putSeriesJson(int key, String value) {
        return putCachedSeriesJson(key, value);
    }
}
