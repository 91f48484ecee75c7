/*
 * Persists favourites per user key inside one DataStore-backed FavoritesState, where each key maps
 * to a UserFavorites record holding the item list, cached movie and series JSON, refused
 * migrations and a backup timestamp. Every write goes through dataStore.updateData, reads the
 * snapshot it is given and returns a rebuilt state, so concurrent writes are applied one after
 * another. Reads take dataStore.data.first() or map over dataStore.data. addFavorite and
 * removeFavorite announce the affected user key on favoritesChangedFlow after their write
 * completes. The account-search methods split keys of the form user@mac@server to find favourites
 * left under an older device, server or user name.
 */
package com.torbevio.cbplayer.core.favorites

import app.core.LiveFavoritesRepository
import app.core.XtreamMovie
import app.core.XtreamSeries
import app.core.toCacheItem
import app.core.toFavoriteItem

import androidx.datastore.core.DataStore

import com.torbevio.cbplayer.core.cache.FavoritesState
import com.torbevio.cbplayer.core.cache.UserFavorites
import com.google.gson.Gson

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext

import javax.inject.Inject
import javax.inject.Singleton

/**
 * Repository to manage favorites using the local DataStore.
 * Also handles caching full stream objects for offline viewing.
 */
@Singleton
class FavoritesRepository @Inject constructor(
    private val dataStore: DataStore<FavoritesState>,
    private val liveFavoritesRepository: LiveFavoritesRepository
) {

    companion object {
        private const val TAG = "FavoritesRepository"
    }

    private val gson = Gson()

    /**
     * Zero replay and no buffer, so a collector that subscribes after a change never sees it, and
     * an emit with no subscribers is simply dropped.
     */
    private val _favoritesChangedFlow = MutableSharedFlow<String>(0)
    val favoritesChangedFlow: SharedFlow<String> = _favoritesChangedFlow.asSharedFlow()

    /**
     * Add an item to favorites. Optionally caches the full content object for offline use.
     */
    suspend fun addFavorite(
        item: FavoriteItem,
        xtreamMovie: XtreamMovie? = null,
        xtreamSeries: XtreamSeries? = null
    ) {
        // An unknown user key starts from the default, empty UserFavorites, so the first favourite
        // creates the user's entry.
        dataStore.updateData { current ->
            val userFavs = current.getFavoritesByUserOrDefault(item.userKey, UserFavorites.getDefaultInstance())

            // Check if already exists
            val exists = userFavs.itemsList.any {
                // Duplicate check matches isKids too, so the same stream and type can be added once
                // for kids and once for adults under one user key.
                it.streamId == item.streamId && it.typeValue == item.type.value && it.isKids == item.isKids
            }
            // Returning the unchanged state keeps duplicates out of the list, yet the change is
            // still emitted below.
            if (exists) return@updateData current

            // Only the list entry is built from item; the full movie or series goes into a
            // separate map keyed by streamId.
            val newFavItem = item.toCacheItem()

            // Build updated UserFavorites with the new item
            val updatedUserFavs = userFavs.toBuilder()
                .addItems(newFavItem)
                .apply {
                    // Cache the full content object if provided
                    if (xtreamMovie != null) {
                        // Stored as Gson JSON text; getCachedMovie parses it back, and a later add
                        // for the same streamId replaces it only if the item was not already
                        // present.
                        putCachedMovies(item.streamId, gson.toJson(xtreamMovie))
                    }
                    if (xtreamSeries != null) {
                        putCachedSeries(item.streamId, gson.toJson(xtreamSeries))
                    }
                }
                .build()

            // putFavoritesByUser replaces the whole record for this key, so the rebuilt copy must
            // carry every field of userFavs, which toBuilder does.
            current.toBuilder()
                .putFavoritesByUser(item.userKey, updatedUserFavs)
                .build()
        }

        // Read back what was persisted
        val debugSnapshot = dataStore.data.first()
        val debugUserFavs = debugSnapshot.getFavoritesByUserOrDefault(item.userKey, UserFavorites.getDefaultInstance())
        getAllFavorites(item.userKey)
        // Notify observers that favorites changed for this user
        _favoritesChangedFlow.emit(item.userKey)
    }

    /**
     * Removal matches streamId, type and isKids together, so removing the adult entry of a title
     * leaves its kids entry in place.
     */
    suspend fun removeFavorite(streamId: Int, type: FavoriteType, userKey: String, isKids: Boolean = false) {
        dataStore.updateData { current ->
            val userFavs = current.getFavoritesByUserOrDefault(userKey, UserFavorites.getDefaultInstance())

            // Keeps every item except the exact match; when nothing matches, the list is unchanged
            // but the state is still rebuilt.
            val newList = userFavs.itemsList.filter {
                !(it.streamId == streamId && it.typeValue == type.value && it.isKids == isKids)
            }

            // Both cache maps lose the entry keyed by streamId, whatever the type or isKids value.
            val updatedUserFavs = userFavs.toBuilder()
                .clearItems()
                .addAllItems(newList)
                .removeCachedMovies(streamId)
                .removeCachedSeries(streamId)
                .build()

            current.toBuilder()
                .putFavoritesByUser(userKey, updatedUserFavs)
                .build()
        }
        // Notify observers that favorites changed for this user
        _favoritesChangedFlow.emit(userKey)
    }

    /**
     * Get cached XtreamMovie object (if available).
     * Returns null if not cached.
     */
    suspend fun getCachedMovie(userKey: String, streamId: Int): XtreamMovie? {
        val profile = dataStore.data.first()
        val userFavs = profile.getFavoritesByUserOrDefault(userKey, UserFavorites.getDefaultInstance())
        // A missing key yields the empty default, which the blank check turns into null.
        val json = userFavs.getCachedMoviesJsonOrDefault(streamId, "")
        if (json.isBlank()) return null
        // Unparseable JSON is also reported as null rather than thrown, so callers treat it like a
        // missing cache.
        return try {
            val movie: XtreamMovie = gson.fromJson(json, XtreamMovie::class.java)
            movie
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Get cached XtreamSeries object (if available).
     * Returns null if not cached.
     */
    suspend fun getCachedSeries(userKey: String, seriesId: Int): XtreamSeries? {
        val profile = dataStore.data.first()
        val userFavs = profile.getFavoritesByUserOrDefault(userKey, UserFavorites.getDefaultInstance())
        // seriesId is the key under which addFavorite stored the series, its streamId.
        val json = userFavs.getCachedSeriesJsonOrDefault(seriesId, "")
        if (json.isBlank()) return null
        return try {
            val series: XtreamSeries = gson.fromJson(json, XtreamSeries::class.java)
            series
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Stream of favorites for a specific user.
     * Returns list of (streamId, type) pairs.
     */
    fun observeFavorites(userKey: String, isKids: Boolean = false): Flow<List<Pair<Int, FavoriteType>>> {
        // Emits again on every change to the stored state, including changes made for other user
        // keys, each time filtered down to this user and isKids value.
        val flow = dataStore.data.map { profile ->
            val userFavs = profile.getFavoritesByUserOrDefault(userKey, UserFavorites.getDefaultInstance())
            userFavs.itemsList
                .filter { it.isKids == isKids }
                .map { it.streamId to FavoriteType.fromValue(it.typeValue) }
        }
        return flow
    }

    /**
     * Carrega os favoritos gravados (o DataStore lê o arquivo e os mantém em memória), para que as
     * telas seguintes os leiam sem esperar pelo disco.
     */
    suspend fun hydrateFromDatabase() {
        withContext(Dispatchers.IO) { dataStore.data.first() }
    }

    suspend fun getFavorites(userKey: String, isKids: Boolean = false): List<FavoriteItem> {
        // A single snapshot read, so the list does not track later changes; use observeFavorites
        // for that.
        val profile = dataStore.data.first()
        val userFavs = profile.getFavoritesByUserOrDefault(userKey, UserFavorites.getDefaultInstance())
        val managedList = userFavs.itemsList.filter { it.isKids == isKids }
        return managedList.map { it.toFavoriteItem(userKey) }
    }

    /**
     * Unlike getFavorites, returns both kids and adult items.
     */
    suspend fun getAllFavorites(userKey: String): List<FavoriteItem> {
        val profile = dataStore.data.first()
        val userFavs = profile.getFavoritesByUserOrDefault(userKey, UserFavorites.getDefaultInstance())
        return userFavs.itemsList.map { it.toFavoriteItem(userKey) }
    }

    /**
     * Goes through the FavoriteItem conversion and the isKids filter, then matches id and type;
     * with isKids false, kids entries never count.
     */
    suspend fun isFavorite(streamId: Int, type: FavoriteType, userKey: String, isKids: Boolean = false): Boolean {
        val list = getFavorites(userKey, isKids)
        return list.any { it.streamId == streamId && it.type == type }
    }

    suspend fun clearFavorites(userKey: String) {
        // Replacing the record with the default instance drops the items and also the cached JSON,
        // refused migrations and backup timestamp of that key; nothing is emitted on
        // favoritesChangedFlow.
        dataStore.updateData { current ->
            val emptyUserFavs = UserFavorites.getDefaultInstance()
            current.toBuilder()
                .putFavoritesByUser(userKey, emptyUserFavs)
                .build()
        }
    }

    suspend fun rekeyMac(legacyMac: String, canonicalMac: String) {
        dataStore.updateData { current ->
            val usersMap = current.favoritesByUserMap
            // Iteration runs over the map of the original snapshot while changes go to the
            // builder, so moved keys are not visited again.
            val build = current.toBuilder()
            var changed = false
            usersMap.forEach { (userKey, userFav) ->
                if (userKey == "__global__") return@forEach
                val parts = userKey.split("@")
                // Keys with fewer than three parts (no MAC or no server) are left as they are.
                if (parts.size >= 3 && parts[1].equals(legacyMac, ignoreCase = true)) {
                    val user = parts[0]
                    // server may contain @, so join the rest
                    val server = parts.subList(2, parts.size).joinToString("@")
                    val newKey = listOf(user, canonicalMac, server).joinToString("@")
                    // When canonicalMac equals the stored MAC in the same case, the key is already
                    // canonical and is skipped.
                    if (newKey != userKey) {
                        // Only move if destination missing or empty
                        val existing = usersMap[newKey]
                        // An empty or absent destination is overwritten with the whole legacy
                        // record, including its caches and refusals.
                        if (existing == null || existing.itemsCount == 0) {
                            build.putFavoritesByUser(newKey, userFav)
                            build.removeFavoritesByUser(userKey)
                            changed = true
                        } else {
                            // Prefer merge: add unique entries from legacy into canonical
                            val existingSet = existing.itemsList.map { it.streamId to it.typeValue }.toSet()
                            // Uniqueness here is streamId and type only, ignoring isKids, so a
                            // legacy kids entry is dropped when the canonical list holds the adult
                            // one; only items are merged, not cached JSON.
                            val additions = userFav.itemsList.filterNot { it.streamId to it.typeValue in existingSet }
                            // When every legacy item already exists, the legacy key is kept rather
                            // than removed.
                            if (additions.isNotEmpty()) {
                                build.putFavoritesByUser(newKey, existing.toBuilder().addAllItems(additions).build())
                                build.removeFavoritesByUser(userKey)
                                changed = true
                            }
                        }
                    }
                }
            }
            // Returning current when nothing moved hands DataStore the same state it supplied.
            if (changed) build.build() else current
        }
    }

    /**
     * Search user's favorites that match the same user and MAC address
     * but a different server URL. Returns the first found with item count > 0.
     */
    suspend fun findDnsChangeAccount(
        currentMacAddress: String,
        currentServerUrl: String,
        currentUsername: String
    ): OldAccountInfo? {
        val state = dataStore.data.first()
        // Returns the first match in map iteration order; "__global__" has one part after
        // splitting and so never matches.
        for ((key, userFav) in state.favoritesByUserMap) {
            val itemCount = userFav.itemsCount
            if (itemCount == 0) continue
            val parts = key.split("@")
            if (parts.size >= 3) {
                val oldUser = parts[0]
                val oldMac = parts[1]
                val oldServer = parts.subList(2, parts.size).joinToString("@")
                val userMatches = oldUser == currentUsername
                // MAC and server comparisons here are case-sensitive, unlike rekeyMac.
                val macSame = oldMac == currentMacAddress
                val serverSame = oldServer == currentServerUrl
                if (userMatches && macSame && !serverSame) {
                    // Include the favorites held by the live favorites repository too
                    val dbFavorites = liveFavoritesRepository.getFavorites(key)
                    // For example, 4 stored items plus 3 returned by liveFavoritesRepository for
                    // the same key give a favoritesCount of 7.
                    val totalCount = itemCount + dbFavorites.size
                    return OldAccountInfo(oldUser, key, totalCount)
                }
            }
        }
        return null
    }

    suspend fun findFavoritesFromOtherDevices(
        currentMacAddress: String,
        currentServerUrl: String,
        currentUsername: String
    ): OldAccountInfo? {
        val state = dataStore.data.first()
        val candidates = mutableListOf<OldAccountInfo>()
        for ((key, userFav) in state.favoritesByUserMap) {
            val count = userFav.itemsCount
            if (count == 0) continue
            val parts = key.split("@")
            if (parts.size >= 3) {
                val oldUser = parts[0]
                val oldMac = parts[1]
                // drop(2) rebuilds a server that itself contains "@", as subList does elsewhere.
                val oldServer = parts.drop(2).joinToString("@")
                val userMatches = oldUser == currentUsername
                val serverMatches = oldServer == currentServerUrl
                val deviceDifferent = oldMac != currentMacAddress
                if (userMatches && serverMatches && deviceDifferent) {
                    candidates.add(OldAccountInfo(oldUser, key, userFav.itemsCount))
                }
            }
        }
        // Picks the candidate with the most items; on a tie, maxByOrNull keeps the first seen.
        return if (candidates.isEmpty()) null else candidates.maxByOrNull { it.favoritesCount }
    }

    suspend fun findOldAccountsWithFavorites(
        currentMacAddress: String,
        currentServerUrl: String,
        currentUsername: String
    ): List<OldAccountInfo> = withContext(Dispatchers.IO) {
        val state = dataStore.data.first()
        val accounts = mutableListOf<OldAccountInfo>()

        for ((key, userFav) in state.favoritesByUserMap) {
            if (key == "__global__") continue
            // A prefix test, so with currentUsername "ana" the key "anabel@m@srv" passes, and the
            // later check keeps it because "anabel" differs from "ana".
            if (!key.startsWith(currentUsername)) continue

            val parts = key.split("@")
            if (parts.size >= 3) {
                val oldUser = parts[0]
                val oldServer = parts.subList(2, parts.size).joinToString("@")
                val serverMatches = oldServer == currentServerUrl
                val userIsDifferent = oldUser != currentUsername
                // The MAC part is ignored, so matches can come from any device as long as the
                // server is equal.
                if (serverMatches && userIsDifferent && userFav.itemsCount > 0) {
                    accounts.add(OldAccountInfo(oldUser, key, userFav.itemsCount))
                }
            }
        }

        accounts
    }

    suspend fun hasMigrationBeenRefused(currentUserKey: String, oldUserKey: String): Boolean {
        val profile = dataStore.data.first()
        val userFavs = profile.getFavoritesByUserOrDefault(currentUserKey, UserFavorites.getDefaultInstance())
        // Refusals are recorded on the current user's record, holding old keys as plain strings.
        return userFavs.refusedMigrationsList.contains(oldUserKey)
    }

    suspend fun saveMigrationRefusal(currentUserKey: String, oldUserKey: String) {
        dataStore.updateData { current ->
            val userFavs = current.getFavoritesByUserOrDefault(currentUserKey, UserFavorites.getDefaultInstance())
            // Adding only when absent keeps the refusal list free of duplicates, so repeated calls
            // change nothing.
            if (!userFavs.refusedMigrationsList.contains(oldUserKey)) {
                val updatedUserFavs = userFavs.toBuilder()
                    .addRefusedMigrations(oldUserKey)
                    .build()
                current.toBuilder()
                    .putFavoritesByUser(currentUserKey, updatedUserFavs)
                    .build()
            } else {
                current
            }
        }
    }

    /**
     * Get the last backup timestamp for the user's favorites.
     */
    suspend fun getLastBackupTimestamp(userKey: String): Long {
        val profile = dataStore.data.first()
        val userFavs = profile.getFavoritesByUserOrDefault(userKey, UserFavorites.getDefaultInstance())
        // A user with no record gets the protobuf default of 0, meaning no backup has been
        // recorded.
        return userFavs.lastBackupTimestamp
    }

    /**
     * Update the last backup timestamp for the user's favorites.
     */
    suspend fun updateLastBackupTimestamp(userKey: String, timestamp: Long) {
        // Creates the user's record if missing, with no items, so a backup timestamp can exist
        // before any favourite.
        dataStore.updateData { current ->
            val userFavs = current.getFavoritesByUserOrDefault(userKey, UserFavorites.getDefaultInstance())
            val updatedUserFavs = userFavs.toBuilder()
                .setLastBackupTimestamp(timestamp)
                .build()
            current.toBuilder()
                .putFavoritesByUser(userKey, updatedUserFavs)
                .build()
        }
    }

    // ── Shortcuts of the movies, series and details screens ──

    /** Adds [movie] (with its cached copy) to the favourites of [userKey]. */
    suspend fun add(movie: XtreamMovie, userKey: String, isKids: Boolean = false) {
        // The movie's streamId becomes the favourite id and its full object is cached for
        // getCachedMovie.
        addFavorite(
            FavoriteItem(movie.streamId, FavoriteType.MOVIE, movie.name, movie.stream_icon, userKey = userKey, isKids = isKids),
            xtreamMovie = movie
        )
    }

    /** Removes [movie] from the favourites of [userKey] when it is one, else adds it. */
    suspend fun toggle(movie: XtreamMovie, userKey: String, isKids: Boolean = false) {
        // The check and the write are two separate DataStore calls, so the state can change
        // between them.
        if (isFavorite(movie.streamId, FavoriteType.MOVIE, userKey, isKids)) {
            removeFavorite(movie.streamId, FavoriteType.MOVIE, userKey, isKids)
        } else {
            add(movie, userKey, isKids)
        }
    }

    /** Makes [series] a favourite of [userKey] ([favorite] true) or removes it. */
    suspend fun setFavorite(series: XtreamSeries, favorite: Boolean, userKey: String, isKids: Boolean = false) {
        if (favorite) {
            // Series favourites use seriesId as the stored streamId, matching what getCachedSeries
            // looks up.
            addFavorite(
                FavoriteItem(series.seriesId, FavoriteType.SERIES, series.name, series.cover, userKey = userKey, isKids = isKids),
                xtreamSeries = series
            )
        } else {
            removeFavorite(series.seriesId, FavoriteType.SERIES, userKey, isKids)
        }
    }

    /**
     * Details content ([app.core.TrendingContent]): a series when its media type is "tv", else a
     * movie; its id is the Xtream stream or series id when known, else its TMDB id.
     */
    private fun favoriteKeyOf(content: app.core.TrendingContent): Pair<Int, FavoriteType> =
        when (val xc = content.xtreamContent) {
            is XtreamMovie -> xc.streamId to FavoriteType.MOVIE
            is XtreamSeries -> xc.seriesId to FavoriteType.SERIES
            else -> content.tmdbId to if (content.mediaType == "tv") FavoriteType.SERIES else FavoriteType.MOVIE
        }

    /**
     * Checks only adult entries, since the isKids default of false applies.
     */
    suspend fun isFavorite(userKey: String, content: app.core.TrendingContent): Boolean {
        // Without Xtream content the tmdbId is stored in the same id field used for Xtream ids, so
        // a TMDB id and an Xtream id with the same number and type are the same favourite.
        val (id, type) = favoriteKeyOf(content)
        return isFavorite(id, type, userKey)
    }

    suspend fun add(userKey: String, content: app.core.TrendingContent) {
        val (id, type) = favoriteKeyOf(content)
        // At most one of the two casts is non-null, so only the matching cache map is written.
        addFavorite(
            FavoriteItem(id, type, content.title, content.posterUrl, content.logoUrl, userKey = userKey),
            xtreamMovie = content.xtreamContent as? XtreamMovie,
            xtreamSeries = content.xtreamContent as? XtreamSeries
        )
    }

    suspend fun remove(userKey: String, content: app.core.TrendingContent) {
        val (id, type) = favoriteKeyOf(content)
        // Removes only the entry with isKids false, along with any cached JSON under that id.
        removeFavorite(id, type, userKey)
    }
}
