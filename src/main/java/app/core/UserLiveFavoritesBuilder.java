/*
 * Edits a UserLiveFavorites message with protobuf lite's builder. Each mutator calls copyOnWrite
 * before touching the working instance and returns the builder, so calls chain and messages built
 * earlier stay untouched.
 */
package app.core;

import com.google.protobuf.GeneratedMessageLite;
import com.torbevio.cbplayer.core.cache.LiveFavoriteItem;
import com.torbevio.cbplayer.core.cache.UserLiveFavorites;

/**
 * Builder for one user's live-channel favourites and the last backup time.
 */
public final class UserLiveFavoritesBuilder extends GeneratedMessageLite.Builder<UserLiveFavorites, UserLiveFavoritesBuilder> {
    public UserLiveFavoritesBuilder(UserLiveFavorites defaultInstance) {
        super(defaultInstance);
    }

    public final UserLiveFavoritesBuilder addAllItems(java.lang.Iterable<? extends com.torbevio.cbplayer.core.cache.LiveFavoriteItem> values) {
        copyOnWrite();
        ((UserLiveFavorites) instance).addAllItems(values);
        return this;
    }

    public final UserLiveFavoritesBuilder clearItems() {
        copyOnWrite();
        ((UserLiveFavorites) instance).clearItems();
        return this;
    }

    public final UserLiveFavoritesBuilder setLastBackupTimestamp(long value) {
        copyOnWrite();
        ((UserLiveFavorites) instance).setLastBackupTimestamp(value);
        return this;
    }

    /**
     * One item is sent through addAllItems as a singleton list, so adding one item and adding many
     * share the same path.
     */
    public final UserLiveFavoritesBuilder addItems(LiveFavoriteItem value) {
        return addAllItems(java.util.Collections.singletonList(value));
    }
}
