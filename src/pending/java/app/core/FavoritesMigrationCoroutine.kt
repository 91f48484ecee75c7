/*
 * Coroutine helpers for the dashboard, live TV and player screens. They move or merge favorites
 * between user keys and report the result through the dashboard UI state. They also rebuild one
 * user's favorites proto, check a live stream's favorite status against the repository, poll an
 * ExoPlayer's position and duration into Compose state, and turn a pending add-item event into a
 * remove or clear event. The class holds no state of its own; each function works only on the view
 * models, stores and state holders passed to it.
 */
package app.core

import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.media3.common.C
import androidx.media3.exoplayer.ExoPlayer
import com.cbplayer.wrplay.R
import com.torbevio.cbplayer.core.cache.FavoriteItem
import com.torbevio.cbplayer.core.cache.FavoritesState
import com.torbevio.cbplayer.core.cache.UserFavorites
import com.torbevio.cbplayer.core.favorites.FavoriteType
import com.torbevio.cbplayer.core.favorites.FavoritesHelper
import com.torbevio.cbplayer.core.favorites.OldAccountInfo
import com.torbevio.cbplayer.feature.dashboard.DashboardViewModel
import com.torbevio.cbplayer.feature.livetv.LiveTVViewModel
import com.torbevio.cbplayer.feature.player.live.LivePlayerViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.withContext

class FavoritesMigrationCoroutine {
    suspend fun migrateFavorites(
        viewModel: DashboardViewModel,
        info: OldAccountInfo,
        merge: Boolean
    ) {
        try {
            // Clears the pending migration first, so it is dropped even when no current account
            // exists and the function returns early.
            viewModel._uiState.value = viewModel._uiState.value.copy(
                pendingMigration = null
            )

            val currentAccount = viewModel.accountsStore.currentAccount()
                ?: return

            val currentUserKey = FavoritesHelper.generateUserKey(currentAccount)

            // Merge combines the source key's favorites into the current key and then refreshes
            // movies; otherwise favorites are migrated and then reloaded. The refresh and reload
            // both run on Dispatchers.Default.
            if (merge) {
                viewModel.migrationService.mergeFavoritesFromOtherDevice(
                    fromUserKey = info.userKey,
                    toUserKey = currentUserKey,
                )
                withContext(Dispatchers.Default) {
                    viewModel.refreshMovies(currentUserKey)
                }
            } else {
                viewModel.migrationService.migrateFavorites(
                    fromUserKey = info.userKey,
                    toUserKey = currentUserKey
                )
                withContext(Dispatchers.Default) {
                    viewModel.reloadFavorites(currentUserKey)
                }
            }

            // Runs only after either path succeeds, storing the pair of current key and source
            // key; an exception skips it.
            viewModel.favoritesRepository.saveMigrationRefusal(
                userKey = currentUserKey,
                fromUserKey = info.userKey
            )

            viewModel._uiState.value = viewModel._uiState.value.copy(
                showMigrationDialog = false,
                showMergeDialog = false,
                pendingMigration = null
            )
        } catch (e: Exception) {
            // Any exception becomes an error message built from its message, and pendingMigration
            // is cleared, but the dialog flags are left unchanged.
            viewModel._uiState.value = viewModel._uiState.value.copy(
                errorMessage = viewModel.context.getString(R.string.dashboard_error_migrate_favorites, e.message),
                pendingMigration = null
            )
        }
    }

    fun updateFavorites(
        favorites: FavoritesState,
        userKey: String,
        streamId: Int,
        type: FavoriteType,
        isKids: Boolean
    ): FavoritesState {
        val userFavorites = favorites.getFavoritesByUserOrDefault(
            userKey,
            UserFavorites.getDefaultInstance()
        )
        val allItems = userFavorites.itemsList

        // Removes an existing entry with the same stream, type and kids flag, so the new item
        // replaces it. For example, re-adding stream 42 as MOVIE for kids leaves one such entry
        // with a fresh timestamp, while entries that differ only in isKids are kept.
        val updatedItems = allItems.filterNot {
            it.streamId == streamId && it.type == type.toProto() && it.isKids == isKids
        }

        val updatedBuilder = userFavorites.toBuilder().apply {
            clearItems()
            addAllItems(updatedItems)
            addItems(
                FavoriteItem.newBuilder()
                    .setStreamId(streamId)
                    .setTypeValue(type.value)
                    .setTimestampMs(System.currentTimeMillis())
                    .setUserKey(userKey)
                    .setIsKids(isKids)
                    .build()
            )
            // Movie and series ids are also added to their own lists; any other type gets only the
            // item entry.
            when (type) {
                FavoriteType.MOVIE -> addMovie(streamId)
                FavoriteType.SERIES -> addSeries(streamId)
                else -> {}
            }
        }

        // Builds a new state with this user's entry replaced under userKey; the input
        // FavoritesState itself is not changed.
        return favorites.toBuilder()
            .put(userKey, updatedBuilder.build())
            .build()
    }

    /**
     * Returns without change when the player UI state has no stream. Otherwise the stream's status
     * is looked up by stream id, user key and the stored kids-mode setting.
     */
    suspend fun refreshFavorite(viewModel: LivePlayerViewModel) {
        val current = viewModel.uiStateFlow().value.player ?: return
        val userKey = viewModel.currentUserKey()
        val kids = viewModel.playerSettingsStore().load().kidsModeEnabled
        val isFav = viewModel.liveFavoritesRepository().isFavorite(current.streamId, userKey, kids)
        if (isFav) {
            viewModel.liveFavoritesRepository().setFavorite(
                streamId = current.streamId,
                userKey = userKey,
                kids = kids
            )
        } else {
            viewModel.liveFavoritesRepository().favoritesFlow(
                LiveFavoriteEntity(
                    current.streamId,
                    current.name,
                    current.streamIcon,
                    userKey = userKey,
                    isKids = kids
                )
            )
        }
    }

    /**
     * Same lookup as refreshFavorite but for the given channel, taking kids mode from the live TV
     * UI state instead of the settings store.
     */
    suspend fun refreshChannelFavorite(viewModel: LiveTVViewModel, channel: app.core.StreamItem) {
        val userKey = viewModel.currentUserKey()
        val kids = viewModel.uiStateFlow().value.kidsModeEnabled
        val isFav = viewModel.liveFavoritesRepository().isFavorite(channel.streamId, userKey, kids)
        if (isFav) {
            viewModel.liveFavoritesRepository().setFavorite(
                streamId = channel.streamId,
                userKey = userKey,
                kids = kids
            )
        } else {
            viewModel.liveFavoritesRepository().favoritesFlow(
                LiveFavoriteEntity(
                    channel.streamId,
                    channel.name,
                    channel.streamIcon,
                    userKey = userKey,
                    isKids = kids
                )
            )
        }
    }

    suspend fun pollPlayback(
        isPlaying: Boolean,
        player: ExoPlayer,
        position: MutableLongState,
        duration: MutableLongState
    ) {
        // When playing, this loops until the calling coroutine is cancelled, updating both values
        // every 500 ms.
        if (!isPlaying) return
        while (true) {
            // Negative positions are clamped to 0.
            position.longValue = player.currentPosition.coerceAtLeast(0L)
            val d = player.duration
            // An unknown or non-positive duration is written as 0.
            duration.longValue = if (d == C.TIME_UNSET || d <= 0) {
                0L
            } else {
                d
            }
            delay(500)
        }
    }

    suspend fun clearAddItemEvent(
        state: MutableState<AddItemEvent?>,
        remove: Boolean,
        handler: MutableSharedFlow<ItemEvent>?
    ) {
        // With no pending event nothing is emitted. The event is emitted before the state is
        // cleared, and a null handler still clears the state.
        val event = state.value ?: return
        val eventToDelete: ItemEvent = if (remove) RemoveItemEvent(event) else ClearItemsEvent(event)
        handler?.emit(eventToDelete)
        state.value = null
    }
}
