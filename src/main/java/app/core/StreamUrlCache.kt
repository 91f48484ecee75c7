/*
 * Keeps built playback addresses in three separate maps keyed by numeric id, so a movie and a live
 * channel with the same id keep their own addresses. ConcurrentHashMap lets different threads read
 * and store addresses without extra locking. getCachedUrl looks only at the movie and live maps,
 * never at episodes. Entries stay until refresh or clear removes them.
 */
package app.core

import java.util.concurrent.ConcurrentHashMap

/** Playback addresses already built for movies, episodes and live channels, by id. */
class StreamUrlCache {
    private val movieUrls = ConcurrentHashMap<Int, String>()
    private val episodeUrls = ConcurrentHashMap<Int, String>()
    private val liveUrls = ConcurrentHashMap<Int, String>()

    fun getStreamUrl(streamId: Int): String? = movieUrls[streamId]

    fun putStreamUrl(streamId: Int, url: String) {
        movieUrls[streamId] = url
    }

    fun getSeriesUrl(episodeId: Int): String? = episodeUrls[episodeId]

    fun putSeriesUrl(episodeId: Int, url: String) {
        episodeUrls[episodeId] = url
    }

    fun getLiveUrl(streamId: Int): String? = liveUrls[streamId]

    fun putLiveUrl(streamId: Int, url: String) {
        liveUrls[streamId] = url
    }

    /** Any address cached for [contentId]: movie first, then live channel. */
    fun getCachedUrl(contentId: Int): String? = movieUrls[contentId] ?: liveUrls[contentId]

    /** Forgets the addresses of [contentId] and [episodeId], so the next lookup builds them anew. */
    fun refresh(contentId: Int, episodeId: Int) {
        // Removing an id that was never stored does nothing, so refresh works whether or not an
        // address was cached.
        movieUrls.remove(contentId)
        liveUrls.remove(contentId)
        episodeUrls.remove(episodeId)
    }

    fun clear() {
        movieUrls.clear()
        episodeUrls.clear()
        liveUrls.clear()
    }
}
