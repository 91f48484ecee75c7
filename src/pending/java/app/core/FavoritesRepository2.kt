package app.core

import com.torbevio.cbplayer.core.cache.LiveFavoriteItem
import com.torbevio.cbplayer.core.cache.LiveFavoritesState
import com.torbevio.cbplayer.core.cache.UserLiveFavorites

class FavoritesRepository2(val source: SuspendingDataSource) {
    /**
     * Change notifications carry the username whose favorites were written, so observers can react
     * per user.
     */
    val favoritesFlow = ChipScreen.k(0, 6)
    val favoritesStore = FavoritesStore(favoritesFlow)

    suspend fun isFavorite(streamId: Int, username: String, isKids: Boolean): Boolean {
        val favorites = getFavoritesByKids(username, isKids)
        return favorites.any { it.streamId == streamId }
    }

    suspend fun getFavorites(username: String): List<FavoriteEntry> {
        // The stored state is read on each call; a user with no entry gets the default instance,
        // so the result is empty rather than null.
        val store = ObjectsUtil.awaitTask(source.data) as LiveFavoritesState
        val favorites = store.getFavoritesByUserOrDefault(username, UserLiveFavorites.getDefaultInstance())
        // Capacity falls back to 10 when the size helper has nothing better to offer; it only
        // presizes the list.
        val items = CollectionUtils2.sizeOrDefault(favorites.getItemsList(), 10)
        val result = ArrayList<FavoriteEntry>(items)

        for (item in favorites.getItemsList()) {
            result.add(
                FavoriteEntry(
                    streamId = item.streamId,
                    title = item.title,
                    logoUrl = if (StringUtils.isNullOrEmpty(item.logoUrl)) null else item.logoUrl,
                    timestampMs = item.timestampMs,
                    username = username,
                    isKids = item.isKids
                )
            )
        }

        return result
    }

    /**
     * Live view over the same stored data, limited to one user and one kids/adult mode.
     */
    fun observeFavorites(username: String, isKids: Boolean): FavoritesObserver {
        return FavoritesObserver(source.data, username, isKids, 1)
    }

    suspend fun setFavorite(streamId: Int, username: String, isKids: Boolean) {
        // Notify only after the write has been awaited, so listeners never re-read stale data.
        source.fetch(TimeoutCollector(username, streamId, isKids, null))
        favoritesFlow.emit(username)
    }

    /**
     * Favorites are kept per user with both modes mixed; this keeps only items whose kids flag
     * matches.
     */
    suspend fun getFavoritesByKids(username: String, isKids: Boolean): List<FavoriteEntry> {
        val store = ObjectsUtil.awaitTask(source.data) as LiveFavoritesState
        val favorites = store.getFavoritesByUserOrDefault(username, UserLiveFavorites.getDefaultInstance())

        val filtered = ArrayList<LiveFavoriteItem>()
        for (item in favorites.getItemsList()) {
            if (item.isKids == isKids) {
                filtered.add(item)
            }
        }

        val result = ArrayList<FavoriteEntry>(CollectionUtils2.sizeOrDefault(filtered, 10))

        for (item in filtered) {
            result.add(
                FavoriteEntry(
                    streamId = item.streamId,
                    title = item.title,
                    logoUrl = if (StringUtils.isNullOrEmpty(item.logoUrl)) null else item.logoUrl,
                    timestampMs = item.timestampMs,
                    username = username,
                    isKids = item.isKids
                )
            )
        }

        return result
    }

    /**
     * Reuses the entry's username for the notification, so the entry must carry the owner it was
     * loaded for.
     */
    suspend fun refreshFavorite(entry: FavoriteEntry) {
        source.fetch(ViewModelActionLambda(entry, null, 8))
        favoritesFlow.emit(entry.username)
    }
}
