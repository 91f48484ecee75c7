/*
 * Runs one of eight small suspend jobs chosen by variant, using two untyped slots, a flag and a
 * stream id that the constructors fill in. Each branch casts first, second and p1 to the types it
 * expects, so a constructor and variant that don't match fail with ClassCastException when
 * invoked. The branches edit live favourites, run delayed or repeated actions, load items, collect
 * OSD state, supply the player and load featured content.
 */
package app.core

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ProduceStateScope
import androidx.compose.runtime.withFrameNanos
import androidx.media3.exoplayer.ExoPlayer
import com.cbplayer.wrplay.R
import com.torbevio.cbplayer.core.cache.LiveFavoriteItem
import com.torbevio.cbplayer.core.cache.LiveFavoritesState
import com.torbevio.cbplayer.core.cache.UserLiveFavorites
import com.torbevio.cbplayer.feature.player.PlayerViewModel
import com.torbevio.cbplayer.feature.player.live.LivePlayerViewModel
import com.torbevio.cbplayer.feature.player.osd.OsdViewModel
import com.torbevio.cbplayer.feature.postloginloading.PostLoginLoadingViewModel
import kotlinx.coroutines.delay

// Several small suspend blocks sharing one class; the variant selects which block runs.
class ActionCoroutine2 private constructor(
    private val variant: Int,
    private val first: Any?,
    private val second: Any?,
    private val flag: Boolean,
    private val streamId: Int
) : suspend (Any?) -> Any? {

    /**
     * Only this constructor reaches variants 1 and 6 and the featured-content branch, which
     * handles any variant outside 0 to 6.
     */
    constructor(variant: Int, first: Any?, second: Any?, flag: Boolean) : this(variant, first, second, flag, 0)

    constructor(loader: ItemLoader, target: ObjectHolder, flag: Boolean) : this(2, loader, target, flag, 0)

    constructor(viewModel: PlayerViewModel, flag: Boolean) : this(5, null, viewModel, flag, 0)

    constructor(osd: OsdViewModel, hasBottomUi: Boolean, livePlayer: LivePlayerViewModel) :
            this(4, osd, livePlayer, hasBottomUi, 0)

    /**
     * For variant 0, second holds the user key and flag is the kids flag compared against each
     * favourite.
     */
    constructor(userKey: String, streamId: Int, isKids: Boolean) : this(0, null, userKey, isKids, streamId)

    constructor(flag: Boolean, action: Action) : this(3, null, action, flag, 0)

    /**
     * Only variant 0 returns a real value, the rebuilt LiveFavoritesState, and only variants 0 and
     * 5 read p1.
     */
    override suspend fun invoke(p1: Any?): Any? {
        return when (variant) {
            0 -> {
                // Removes the favourite that matches the stream id and kids flag for this user
                val state = p1 as LiveFavoritesState
                val userKey = second as String
                // A user with no entry gets the default instance, so the result still stores an
                // empty list under that key.
                val favorites = state.getFavoritesByUserOrDefault(userKey, UserLiveFavorites.getDefaultInstance())
                val items: Iterable<LiveFavoriteItem> = favorites.itemsList
                val remaining = ArrayList<LiveFavoriteItem>()
                for (item in items) {
                    // Every match is dropped, not just the first one: with items (5,false),
                    // (5,true) and (7,false), streamId 5 and flag false, remaining is (5,true),
                    // (7,false).
                    if (item.streamId == streamId && item.isKids == flag) {
                        continue
                    }
                    remaining.add(item)
                }
                val favoritesBuilder = favorites.toBuilder()
                favoritesBuilder.clearItems()
                favoritesBuilder.addAllItems(remaining)
                val stateBuilder = state.toBuilder()
                stateBuilder.putFavoritesByUser(userKey, favoritesBuilder.build())
                stateBuilder.build()
            }

            1 -> {
                // Skips both the wait and the action when flag is false or the list in first is
                // empty.
                if (!flag || (first as List<*>).isEmpty()) {
                    return Unit
                }
                delay(100L)
                // Exceptions from the action are swallowed, so the coroutine still completes with
                // Unit.
                try {
                    (second as Action).perform()
                } catch (e: Exception) {
                }
                Unit
            }

            2 -> {
                val loader = first as ItemLoader
                val target = (second as ObjectHolder).value as LoadTarget
                loader.load(target, flag)
                Unit
            }

            3 -> {
                val action = second as Action
                if (!flag) {
                    return Unit
                }
                try {
                    action.perform()
                } catch (e: Throwable) {
                }
                // Retry once more after the next frame
                withFrameNanos { }
                try {
                    action.perform()
                } catch (e: Throwable) {
                }
                Unit
            }

            4 -> {
                val osd = first as OsdViewModel
                val uiState = osd.uiState
                // Suspends for as long as the OSD state flow is being collected, and passes the
                // flag to the collector as hasBottomUi.
                uiState.collect(OsdStateCollector(flag, second as LivePlayerViewModel, osd))
            }

            5 -> {
                @Suppress("UNCHECKED_CAST")
                val scope = p1 as ProduceStateScope<ExoPlayer?>
                // The flag picks which player playerManager returns, and that player becomes the
                // ProduceStateScope value.
                val player = (second as PlayerViewModel).playerManager.getPlayer(flag)
                System.identityHashCode(player)
                scope.value = player
                Unit
            }

            6 -> {
                @Suppress("UNCHECKED_CAST")
                val visible = first as MutableState<Boolean>
                // Acts only when flag is set and the state is already visible; after 3000 ms both
                // states are set to false, and cancelling during the delay leaves them unchanged.
                if (flag && visible.value) {
                    delay(3000L)
                    visible.value = false
                    @Suppress("UNCHECKED_CAST")
                    setStateFlag(second as MutableState<Boolean>, false)
                }
                Unit
            }

            else -> {
                val viewModel = first as PostLoginLoadingViewModel
                val loaded = second as FlagHolder
                // When flag is true the featured content is refreshed; when false it is cleared
                // and then loaded. Either result is stored in the holder.
                if (flag) {
                    loaded.value = viewModel.repository.refreshFeaturedContent()
                } else {
                    viewModel.repository.clearFeaturedContent()
                    loaded.value = viewModel.repository.loadFeaturedContent()
                }
                // On failure the loading state ends with an error message before the failure
                // handler is notified.
                if (!loaded.value) {
                    val uiState = viewModel.uiState
                    val failedState = viewModel.uiState.value.copy(
                        isLoading = false,
                        errorMessage = viewModel.context.getString(R.string.postlogin_error_featured_content)
                    )
                    uiState.value = failedState
                    viewModel.failureHandler.onFailure()
                }
                Unit
            }
        }
    }
}
