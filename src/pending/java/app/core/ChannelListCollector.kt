/*
 * Collects cached catalog channels. An empty list sends Loading downstream. A non-empty list is
 * mapped to domain channels and stored both in the repository's per-category cache and in
 * allChannels, with nothing emitted downstream.
 */
package app.core

import com.torbevio.cbplayer.core.cache.XtreamCatalogChannel
import kotlinx.coroutines.flow.FlowCollector

internal class ChannelListCollector<T>(
    private val downstream: FlowCollector<T>,
    private val repository: XtreamContentRepository,
    private val allChannels: AppHolder<List<Channel>?>
) : FlowCollector<List<XtreamCatalogChannel>> {

    override suspend fun emit(value: List<XtreamCatalogChannel>) {
        if (value.isEmpty()) {
            // Cache vazio: emitir Loading
            @Suppress("UNCHECKED_CAST")
            downstream.emit(Result.Loading<List<Channel>>() as T)
            // Returning here leaves the existing cache and allChannels unchanged.
            return
        }

        val channels = value.map { it.toDomain() }
        // Guarda a lista completa (chave null) no cache por categoria
        repository.channelsByCategory = LinkedHashMap(repository.channelsByCategory).apply {
            put(null, channels)
        }
        allChannels.value = channels
    }
}
