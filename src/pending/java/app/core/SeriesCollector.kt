/*
 * Handles series-info load results. On success it stores the series in result and maps each
 * episode's numeric id to seriesId in the repository's stream URL cache. On error it stores the
 * message, and loading states are ignored.
 */
package app.core

internal class SeriesCollector<T>(
    private val result: AppHolder<Any?>,
    private val errorMsg: AppHolder<Any?>,
    private val repository: XtreamContentRepository,
    private val seriesId: Int,
) : FlowCollector2 {

    override suspend fun emit(value: Any?) {
        // Any emitted value that is not a Result fails with a ClassCastException.
        collectSeries(value as Result<*>)
    }

    suspend fun collectSeries(
        value: Result<*>,
    ): Any? {
        when (value) {
            is Result.Loading -> {}
            is Result.Success -> {
                (value.getData() as XtreamSeriesInfo?)?.getEpisodes()?.values?.let { CollectionUtils2.flatten(it) }?.size
                result.value = value.getData()
                val series = value.getData() as XtreamSeriesInfo?
                val episodes =
                    series?.getEpisodes()?.values?.let { CollectionUtils2.flatten(it) } ?: emptyList()
                for (episode in episodes) {
                    // Episode ids that do not parse as numbers are skipped, and parsed ids are
                    // narrowed with toInt() before caching.
                    val number = LongParser.toNumberOrNull(episode.getId()) ?: continue
                    val intValue = number.toInt()
                    val cache = repository.streamUrlCache
                    cache.put(intValue, seriesId)
                }
            }
            is Result.Error -> errorMsg.value = value.getMessage()
        }
        return Unit
    }
}
