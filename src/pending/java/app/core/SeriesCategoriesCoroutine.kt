/*
 * Emits Loading, then suspends while the series catalog store's flow is collected through a
 * SeriesCategoriesCollector that is given the same downstream collector.
 */
package app.core

import kotlinx.coroutines.flow.FlowCollector

class SeriesCategoriesCoroutine(
        private val xtreamContentRepository: XtreamContentRepository
) {
    suspend fun run(flow: FlowCollector<Result<List<XtreamSeries>>>) {
        flow.emit(Result.Loading())
        val collector = SeriesCategoriesCollector(flow, xtreamContentRepository)
        xtreamContentRepository.seriesCatalogStore.getFlow().collect(collector)
    }
}
