/*
 * Emits Loading first, then collects the live catalog store's flow into a CategoryChannelCollector
 * given the same collector, category id and repository.
 */
package app.core

class LiveStreamsFlow2(
    private val repository: XtreamContentRepository,
    private val categoryId: String
) {
    suspend fun run(collector: FlowCollector2<Result>) {
        collector.emit(Result.Loading())
        repository.getLiveCatalogStore().flow.collect(
            CategoryChannelCollector(
                collector = collector,
                categoryId = categoryId,
                repository = repository
            )
        )
    }
}
