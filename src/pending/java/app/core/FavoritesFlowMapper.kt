/*
 * Adapts an upstream flow for three uses chosen by kind. Kinds 0 and 1 turn a favorites or live
 * favorites state into the record list for one user, keep only items whose isKids equals the flag,
 * and emit that list to a downstream collector. Any other kind, which the second constructor fixes
 * at 2, zaps the live player to each non-null emitted channel and then clears the OSD PIN input,
 * unless the flag is true. The untyped target and argument fields hold different objects per kind
 * and are cast back inside emit.
 */
package app.core

import com.torbevio.cbplayer.core.cache.FavoritesState
import com.torbevio.cbplayer.core.cache.LiveFavoritesState
import com.torbevio.cbplayer.core.cache.UserFavorites
import com.torbevio.cbplayer.core.cache.UserLiveFavorites
import com.torbevio.cbplayer.feature.player.live.LivePlayerViewModel
import com.torbevio.cbplayer.feature.player.osd.OsdViewModel
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow collector with three modes:
 * 0 maps favorites of a user to records, 1 maps live favorites of a user to records,
 * 2 zaps the live player to each emitted channel unless kids mode is enabled.
 */
class FavoritesFlowMapper : FlowCollector<Any?> {
    @JvmField val kind: Int
    @JvmField val target: Any?
    @JvmField val argument: Any?
    @JvmField val flag: Boolean

    /**
     * For kinds 0 and 1, target is the downstream collector, argument is the user id, and flag
     * selects kids items when true or non-kids items when false.
     */
    constructor(downstream: FlowCollector<Any?>, userId: String, isKidsProfile: Boolean, kind: Int) {
        this.kind = kind
        target = downstream
        argument = userId
        flag = isKidsProfile
    }

    constructor(kidsModeEnabled: Boolean, livePlayerViewModel: LivePlayerViewModel, osdViewModel: OsdViewModel) {
        kind = 2
        flag = kidsModeEnabled
        target = livePlayerViewModel
        argument = osdViewModel
    }

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val userId = argument as String
                val downstream = target as FlowCollector<Any?>
                // A user with no entry gets the default empty instance, so an empty list is still
                // emitted downstream rather than nothing.
                val records = (value as FavoritesState)
                    .getFavoritesByUserOrDefault(userId, UserFavorites.getDefaultInstance())
                    .itemsList
                    .filter { it.isKids == flag }
                    .map { it.toFavoriteRecord(userId) }
                downstream.emit(records)
            }
            1 -> {
                val downstream = target as FlowCollector<Any?>
                val records = (value as LiveFavoritesState)
                    .getFavoritesByUserOrDefault(argument as String, UserLiveFavorites.getDefaultInstance())
                    .itemsList
                    .filter { it.isKids == flag }
                    .map { item ->
                        LiveFavoriteRecord(
                            item.streamId,
                            item.title,
                            item.logoUrl.takeIf { it.isNotBlank() },
                            item.timestampMs,
                            argument as String,
                            item.isKids
                        )
                    }
                downstream.emit(records)
            }
            else -> {
                // A null channel does nothing, and neither does any channel while kids mode is on.
                // The PIN input is cleared only after a zap has been requested.
                val channel = value as LiveChannelContent?
                if (channel != null && !flag) {
                    (target as LivePlayerViewModel).zapToChannel(channel)
                    (argument as OsdViewModel).clearPinInput()
                }
            }
        }
    }
}
