/*
 * Emits Loading, then reads the stored configuration. If one exists, the series info flow for
 * seriesId is passed to SeriesInfoCollector; if not, an Error with no exception is emitted.
 */
package app.core

import kotlinx.coroutines.flow.FlowCollector

/**
 * Fetch series info
 */
internal class SeriesInfoLambda(
    private val this0: XtreamContentRepository,
    private val seriesId: Int
) : suspend (FlowCollector<Result<Any?>>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Result<Any?>>) {
        collector.emit(Result.Loading())
        val config = this0.getLiveCatalogStore()
        if (config != null) {
            this0.xtreamRepository.getSeriesInfo(config, seriesId)
                .collect(SeriesInfoCollector(collector, this0, seriesId))
        } else {
            collector.emit(Result.Error("Configura\u00e7\u00e3o Xtream n\u00e3o encontrada", null))
        }
    }
}
