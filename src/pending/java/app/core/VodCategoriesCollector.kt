/*
 * Emits Loading, then collects the VOD catalog store's flow into a VodCategorySink built around
 * the same collector and repository.
 */
package app.core

class VodCategoriesCollector(private val repository: XtreamContentRepository) {
    suspend fun collect(collector: FlowCollector2) {
        collector.emit(Result.Loading<List<TvDto>>())

        val flow = repository.getVodCatalogStore().flow
        val sink = VodCategorySink(collector, repository)
        flow.collect(sink)
    }
}
