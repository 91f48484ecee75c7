/*
 * Builds the stored favourites state, a map from user key to that user's favourites. Each put or
 * remove copies the message first, then edits its mutable map. Putting an existing key replaces
 * that user's whole list, and removing a missing key changes nothing.
 */
package app.core;

import com.google.protobuf.GeneratedMessageLite;
import com.torbevio.cbplayer.core.cache.FavoritesState;
import com.torbevio.cbplayer.core.cache.UserFavorites;

/**
 * Builder for the favourites of every user, keyed by user key.
 */
public final class FavoritesStateBuilder extends GeneratedMessageLite.Builder<FavoritesState, FavoritesStateBuilder> {
    public FavoritesStateBuilder(FavoritesState defaultInstance) {
        super(defaultInstance);
    }


    public final FavoritesStateBuilder putFavoritesByUser(String key, UserFavorites value) {
        copyOnWrite();
        ((FavoritesState) instance).getMutableFavoritesByUserMap().put(key, value);
        return this;
    }

    public final FavoritesStateBuilder removeFavoritesByUser(String key) {
        copyOnWrite();
        ((FavoritesState) instance).getMutableFavoritesByUserMap().remove(key);
        return this;
    }

    /**
     * Alias of putFavoritesByUser, with the same rule that a duplicate key replaces the old value.
     */
    public final FavoritesStateBuilder putFavorites(String key, UserFavorites value) {
        return putFavoritesByUser(key, value);
    }
}
