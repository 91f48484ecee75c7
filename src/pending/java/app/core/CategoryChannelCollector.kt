/*
 * Turns each cached catalog channel list into a result for a downstream collector: an empty list
 * emits a loading result, otherwise channels are converted, narrowed to one category when an id is
 * set, cached in the repository per category and emitted as success.
 */
package app.core

import com.torbevio.cbplayer.core.cache.XtreamCatalogChannel
import kotlinx.coroutines.flow.FlowCollector

private class CategoryChannelCollector(
    private val downstream: FlowCollector<Result<List<XtreamChannel>>>,
    private val categoryId: String?,
    private val repository: XtreamContentRepository,
) : FlowCollector<List<XtreamCatalogChannel>> {
    override suspend fun emit(value: List<XtreamCatalogChannel>) {
        if (value.isEmpty()) {
            downstream.emit(Result.Loading())
        } else {
            var channels = value.map { it.toXtreamChannel() }
            if (categoryId != null) {
                channels = channels.filter { it.categoryId == categoryId }
            }
            // Replaces the cache with a modified copy instead of mutating it in place; a null
            // category key holds the unfiltered list.
            repository._cachedLiveChannels = repository._cachedLiveChannels.toMutableMap().also { it[categoryId] = channels }
            downstream.emit(Result.Success(channels))
        }
    }
}
