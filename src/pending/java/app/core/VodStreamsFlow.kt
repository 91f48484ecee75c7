/*
 * Emits a loading result first. It then collects the VOD catalog streams into a
 * MovieCategoryCollector bound to the category and the downstream collector.
 */
package app.core

internal class VodStreamsFlow(
    private val repository: XtreamContentRepository,
    private val categoryId: String,
) {
    suspend fun invoke(collector: FlowCollector2<Result<Any?>>) {
        collector.emit(Result.Loading())
        repository.vodCatalogStore.streams.collect(MovieCategoryCollector(collector, categoryId, repository))
    }
}
