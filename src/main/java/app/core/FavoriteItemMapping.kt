package app.core

import com.torbevio.cbplayer.core.favorites.FavoriteItem
import com.torbevio.cbplayer.core.favorites.FavoriteType

/**
 * The favourite as stored in the favourites DataStore.
 */
fun FavoriteItem.toCacheItem(): com.torbevio.cbplayer.core.cache.FavoriteItem =
    com.torbevio.cbplayer.core.cache.FavoriteItem.newBuilder()
        .setStreamId(streamId)
        .setTypeValue(type.value)
        .setTitle(title)
        .setPosterUrl(posterUrl.orEmpty())
        .setLogoUrl(logoUrl.orEmpty())
        .setTimestampMs(timestamp)
        .setUserKey(userKey)
        .setIsKids(isKids)
        .build()

/**
 * A stored favourite of the user [userKey]; empty image addresses read as none.
 */
fun com.torbevio.cbplayer.core.cache.FavoriteItem.toFavoriteItem(userKey: String): FavoriteItem =
    FavoriteItem(
        streamId = streamId,
        type = FavoriteType.fromValue(typeValue),
        title = title,
        posterUrl = posterUrl.ifEmpty { null },
        logoUrl = logoUrl.ifEmpty { null },
        timestamp = timestampMs,
        userKey = userKey,
        isKids = isKids
    )
