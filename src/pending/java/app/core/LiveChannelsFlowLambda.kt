package app.core

import kotlinx.coroutines.flow.FlowCollector

/**
 * Emite o estado de carregamento e depois os canais ao vivo da categoria.
 */
class LiveChannelsFlowLambda(
    private val repository: XtreamContentRepository,
    private val categoryId: String
) : suspend (FlowCollector<Any?>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Any?>) {
        // Loading is emitted before the fetch starts, so collectors see it first.
        collector.emit(Result.Loading<Any?>())
        val liveStreams = repository.getLiveStreams(categoryId)
        // Each result from getLiveStreams is mapped and re-emitted to the same collector.
        liveStreams.collect(ResultMappingCollector(collector, repository))
    }
}
