/*
 * Matches every Xtream item concurrently, with one async MatchContentCoroutine per item in the
 * caller's scope, against the same trending list. awaitAll keeps the input order and fails if any
 * job fails. Unmatched items come back as null and are dropped.
 */
package app.core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

class MatchedContentCoroutine(
    private val items: List<XtreamItem>,
    private val cacheClearer: TmdbRepository,
    private val movies: List<TmdbItem>,
    private val apiKey: String
) {
    suspend operator fun invoke(scope: CoroutineScope): List<TmdbItem> {
        val deferredList = items.map { item ->
            scope.async {
                MatchContentCoroutine(cacheClearer, item, movies, apiKey).invoke()
            }
        }
        return deferredList.awaitAll().filterNotNull()
    }
}
