/*
 * Holds no state of its own: both methods go to the shared XtreamSessionStore object, so
 * clearCache empties that store's cache for every user of it, not just for one player.
 */
package app.core

/**
 * The live player's access to XtreamSessionStore: resolves a channel's stream address for the
 * account and format, and drops the resolved addresses when the player goes away.
 */
class StreamUrlResolver {
    fun resolve(credentials: XtreamConfig, streamId: Int, fallbackUrl: String?, format: StreamFormat): ResolveResult =
        XtreamSessionStore.resolve(credentials, streamId, fallbackUrl, format)

    fun clearCache() {
        XtreamSessionStore.cache.clear()
    }
}
