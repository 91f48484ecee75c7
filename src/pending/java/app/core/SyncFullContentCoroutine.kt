/*
 * Runs the live, movie and series catalog syncs concurrently in the caller's scope and returns
 * their results as a triple in that order. Await rethrows a failed sync's exception, so the triple
 * is produced only when all three syncs complete.
 */
package app.core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

class SyncFullContentCoroutine(
    private val flags: ContentFilter,
    private val sync: XtreamCatalogSyncManager,
    private val config: XtreamConfig
) {
    suspend fun run(scope: CoroutineScope): Triple<Any?, Any?, Any?> {
        val liveChannelsDeferred = scope.async {
            flags.xtreamContentRepository.syncLiveCatalog(
                onProgress = { _ -> sync.onProgress },
                sync = sync
            )
        }

        val moviesDeferred = scope.async {
            flags.xtreamContentRepository.syncMovieCatalog(
                onProgress = { _ -> sync.onProgress },
                sync = sync
            )
        }

        val seriesDeferred = scope.async {
            flags.xtreamContentRepository.syncSeriesCatalog(
                onProgress = { _ -> sync.onProgress },
                sync = sync
            )
        }

        // Awaiting the results one at a time does not serialise the work, because all three syncs
        // were already started above.
        val liveChannelsResult = liveChannelsDeferred.await()
        val moviesResult = moviesDeferred.await()
        val seriesResult = seriesDeferred.await()
        return Triple(liveChannelsResult, moviesResult, seriesResult)
    }
}
