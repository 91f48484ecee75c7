/*
 * Edits the per-user favourites map of the cache message. put replaces any entry stored under the
 * same key, and removing a key that is absent leaves the map unchanged.
 */
package app.core;

import com.google.protobuf.GeneratedMessageLite;
import com.torbevio.cbplayer.core.cache.LiveFavoritesState;
import com.torbevio.cbplayer.core.cache.UserLiveFavorites;

/**
 * Builder for the live-channel favourites of every user, keyed by user key.
 */
public final class LiveFavoritesStateBuilder extends GeneratedMessageLite.Builder<LiveFavoritesState, LiveFavoritesStateBuilder> {
    public LiveFavoritesStateBuilder(LiveFavoritesState defaultInstance) {
        super(defaultInstance);
    }


    public final LiveFavoritesStateBuilder putFavoritesByUser(String key, UserLiveFavorites value) {
        // copyOnWrite runs first, so a previously built message keeps its own map.
        copyOnWrite();
        ((LiveFavoritesState) instance).getMutableFavoritesByUserMap().put(key, value);
        return this;
    }

    public final LiveFavoritesStateBuilder removeFavoritesByUser(String key) {
        copyOnWrite();
        ((LiveFavoritesState) instance).getMutableFavoritesByUserMap().remove(key);
        return this;
    }
}
