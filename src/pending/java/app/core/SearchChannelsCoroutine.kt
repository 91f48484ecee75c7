/*
 * Scans the repository's cached all-channel list, first filling it through the live catalog store
 * when it is absent. The query and each channel name both pass through normalizeSearchText and
 * then a case-sensitive substring test, so any case folding comes from that normalization.
 */
package app.core

import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.cancellation.CancellationException
import kotlin.coroutines.coroutineContext

/**
 * Searches the cached live channels by normalized name and emits the matches,
 * one per channel number, as a single result.
 * A blank query emits an empty result instead of all channels.
 */
class SearchChannelsCoroutine(
    private val repository: XtreamContentRepository,
    private val searchTerm: String,
) {
    internal suspend fun collect(collector: FlowCollector<Result<List<XtreamChannel>>>) {
        val normalizedSearchTerm = repository.normalizeSearchText(searchTerm)
        if (normalizedSearchTerm.isBlank()) {
            collector.emit(Result.Success<List<XtreamChannel>>(emptyList()))
            return
        }

        try {
            // Make sure the all-channels cache is populated before searching.
            if (repository.getCachedLiveChannels().get(null) == null) {
                // Loading is emitted and only non-Success fetch results are forwarded; the match
                // list is built from the cache afterwards, so a failed fetch emits its Error and
                // then a Success with no matches.
                collector.emit(Result.Loading())
                repository.getLiveCatalogStore().fetchLiveChannels()
                    .collect { result ->
                        if (result !is Result.Success) {
                            collector.emit(result)
                        }
                    }
            }

            val allChannels = repository.getCachedLiveChannels().get(null) ?: emptyList()
            // distinctBy keeps the first channel in cache order for each number.
            val matches = allChannels.mapNotNull { channel ->
                coroutineContext.ensureActive()
                val normalizedChannelName = repository.normalizeSearchText(channel.getName())
                channel.takeIf {
                    normalizedChannelName.contains(
                        normalizedSearchTerm,
                        ignoreCase = false
                    )
                }
            }
                .distinctBy { it.getNum() }

            collector.emit(Result.Success<List<XtreamChannel>>(matches))
        } catch (exception: CancellationException) {
            throw exception
        } catch (exception: Exception) {
            exception.message
            // Only the prefixed message is reported; the throwable is not attached.
            collector.emit(
                Result.Error(
                    message = "Erro na busca: ${exception.message}",
                    throwable = null,
                ),
            )
        }
    }
}
