/*
 * Stores live favourite channels per user key in a DataStore of LiveFavoritesState, where each key
 * maps to a UserLiveFavorites list and each item carries a kids flag. Reads either take the
 * current snapshot with first() or map the data flow into FavoriteEntry lists, and both turn an
 * empty logo string into null. Writes go through updateData with pure state-transform helpers.
 * After setFavorite, refreshFavorite and removeFavorite write, they emit the user key on
 * favoritesFlow so collectors of favoritesStore learn which user changed. Within a user, a
 * favourite is identified by stream id plus kids flag, and new or refreshed items go to the front.
 */
package app.core

import com.torbevio.cbplayer.core.cache.LiveFavoriteItem
import com.torbevio.cbplayer.core.cache.LiveFavoritesState
import com.torbevio.cbplayer.core.cache.UserLiveFavorites
import androidx.datastore.core.DataStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

class FavoritesRepository2(val source: DataStore<LiveFavoritesState>) {
    /**
     * There is no replay, so a username emitted while nobody collects is lost; up to 6 values
     * buffer before emit suspends on a slow collector.
     */
    val favoritesFlow = MutableSharedFlow<String>(replay = 0, extraBufferCapacity = 6)
    val favoritesStore = favoritesFlow.asSharedFlow()

    /**
     * Reads a fresh snapshot on each call; an unknown user gives false because the default
     * instance has no items.
     */
    suspend fun isFavorite(streamId: Int, username: String, isKids: Boolean): Boolean {
        val favorites = getFavoritesByKids(username, isKids)
        return favorites.any { it.streamId == streamId }
    }

    /**
     * Returns items of both modes in stored order, unlike getFavoritesByKids.
     */
    suspend fun getFavorites(username: String): List<FavoriteEntry> {
        val store = source.data.first() as LiveFavoritesState
        val favorites = store.getFavoritesByUserOrDefault(username, UserLiveFavorites.getDefaultInstance())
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
     * Unlike the suspend getters, this flow emits again on every DataStore change, including
     * changes that only touch other users' keys.
     */
    fun observeFavorites(username: String, isKids: Boolean): Flow<List<FavoriteEntry>> {
        return source.data.map { state -> entriesOf(state, username, isKids) }
    }

    /**
     * Stream ids of the user's (non-kids) favourite channels, emitted again after every change.
     */
    fun getFavoriteSet(username: String): Flow<Set<Int>> =
        observeFavorites(username, false).map { entries -> entries.map { it.streamId }.toSet() }

    /**
     * Toggles the favourite; the emit runs only after updateData has finished writing.
     */
    suspend fun setFavorite(streamId: Int, username: String, isKids: Boolean) {
        source.updateData { state -> toggled(state, username, streamId, isKids) }
        favoritesFlow.emit(username)
    }

    /**
     * Filters by mode first, so the result's initial capacity follows the filtered count.
     */
    suspend fun getFavoritesByKids(username: String, isKids: Boolean): List<FavoriteEntry> {
        val store = source.data.first() as LiveFavoritesState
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
     * This is an upsert: it replaces any item with the same stream id and mode, and the new item
     * goes first, so a refresh also moves the favourite to the front.
     */
    suspend fun refreshFavorite(entry: FavoriteEntry) {
        source.updateData { state -> withEntry(state, entry) }
        favoritesFlow.emit(entry.username)
    }

    /**
     * Add [entry] (or replace the user's favourite of the same channel and mode) at the front.
     */
    suspend fun addFavorite(entry: FavoriteEntry) = refreshFavorite(entry)

    /**
     * Removing an absent pair still rewrites the entry and emits; for an unknown user it stores an
     * empty list under that key.
     */
    suspend fun removeFavorite(streamId: Int, username: String, isKids: Boolean) {
        source.updateData { state ->
            val user = state.getFavoritesByUserOrDefault(username, UserLiveFavorites.getDefaultInstance())
            val remaining = user.itemsList.filterNot { it.streamId == streamId && it.isKids == isKids }
            state.toBuilder()
                .putFavoritesByUser(username, user.toBuilder().clearItems().addAllItems(remaining).build())
                .build()
        }
        favoritesFlow.emit(username)
    }

    suspend fun getAllFavorites(username: String): List<FavoriteEntry> = getFavorites(username)

    /**
     * Moves the live favourites kept under user keys with [legacyMac] to the same keys with
     * [canonicalMac]. Items the target key already holds (same channel and mode) win; the later
     * backup time is kept; the legacy key's entry stays as it is.
     */
    suspend fun rekeyMac(legacyMac: String, canonicalMac: String) {
        source.updateData { state ->
            val builder = state.toBuilder()
            var changed = false
            for ((key, legacy) in state.favoritesByUserMap) {
                // Keys read "username@mac@serverUrl" (FavoritesHelper.rekeyMacInUserKey rewrites them
                // the same way); other keys and other MACs are left alone.
                val parts = key.split("@")
                if (parts.size < 3 || !parts[1].equals(legacyMac, ignoreCase = true)) continue
                val newKey = "${parts[0]}@$canonicalMac@${parts.drop(2).joinToString("@")}"
                val target = state.getFavoritesByUserOrDefault(newKey, UserLiveFavorites.getDefaultInstance())
                // Seeded with the target's pairs; add returns false for a pair already seen, so
                // target items win and only the first duplicate within the legacy list survives.
                val seen = target.itemsList.map { it.streamId to it.isKids }.toMutableSet()
                // Moved items get their userKey rewritten to the new key and are appended after
                // the target's own items.
                val moved = legacy.itemsList.map { it.toBuilder().setUserKey(newKey).build() }
                    .filter { seen.add(it.streamId to it.isKids) }
                builder.putFavoritesByUser(
                    newKey,
                    target.toBuilder().clearItems().addAllItems(target.itemsList + moved)
                        .setLastBackupTimestamp(maxOf(target.lastBackupTimestamp, legacy.lastBackupTimestamp))
                        .build()
                )
                changed = true
            }
            // Returning the unchanged instance when no key matched leaves the stored data equal,
            // so DataStore has nothing new to write.
            if (changed) builder.build() else state
        }
    }

    /**
     * Uses the same mapping as the suspend getters, with ifEmpty standing in for
     * StringUtils.isNullOrEmpty.
     */
    private fun entriesOf(state: LiveFavoritesState, username: String, isKids: Boolean): List<FavoriteEntry> =
        state.getFavoritesByUserOrDefault(username, UserLiveFavorites.getDefaultInstance()).itemsList
            .filter { it.isKids == isKids }
            .map { item ->
                FavoriteEntry(
                    streamId = item.streamId,
                    title = item.title,
                    logoUrl = item.logoUrl.ifEmpty { null },
                    timestampMs = item.timestampMs,
                    username = username,
                    isKids = item.isKids
                )
            }

    /**
     * A favourite channel of [username] in that mode is removed; otherwise it is added (with no
     * title or logo until the entry is refreshed).
     */
    private fun toggled(state: LiveFavoritesState, username: String, streamId: Int, isKids: Boolean): LiveFavoritesState {
        val user = state.getFavoritesByUserOrDefault(username, UserLiveFavorites.getDefaultInstance())
        val exists = user.itemsList.any { it.streamId == streamId && it.isKids == isKids }
        // Example: items [(5,false),(7,true)] toggled with 7,true give [(5,false)]; toggled with
        // 7,false they give [(7,false),(5,false),(7,true)].
        val items = if (exists) {
            user.itemsList.filterNot { it.streamId == streamId && it.isKids == isKids }
        } else {
            listOf(
                LiveFavoriteItem.newBuilder()
                    .setStreamId(streamId)
                    .setUserKey(username)
                    .setIsKids(isKids)
                    .setTimestampMs(System.currentTimeMillis())
                    .build()
            ) + user.itemsList
        }
        return state.toBuilder()
            .putFavoritesByUser(username, user.toBuilder().clearItems().addAllItems(items).build())
            .build()
    }

    /**
     * A null logo is stored as an empty string, which the readers map back to null.
     */
    private fun withEntry(state: LiveFavoritesState, entry: FavoriteEntry): LiveFavoritesState {
        val user = state.getFavoritesByUserOrDefault(entry.username, UserLiveFavorites.getDefaultInstance())
        val item = LiveFavoriteItem.newBuilder()
            .setStreamId(entry.streamId)
            .setTitle(entry.title)
            .setLogoUrl(entry.logoUrl.orEmpty())
            .setTimestampMs(entry.timestampMs)
            .setUserKey(entry.username)
            .setIsKids(entry.isKids)
            .build()
        // All other items keep their relative order behind the new one.
        val others = user.itemsList.filterNot { it.streamId == entry.streamId && it.isKids == entry.isKids }
        return state.toBuilder()
            .putFavoritesByUser(entry.username, user.toBuilder().clearItems().addAllItems(listOf(item) + others).build())
            .build()
    }
}

/**
 * The live favourites repository under the name the favourites and live TV screens use.
 */
typealias LiveFavoritesRepository = FavoritesRepository2
