/*
 * Emits Loading, then fetches the series categories through doRequest and emits either Success
 * with the list or Error. Any other exception becomes a network Error. CancellationException is
 * rethrown instead, so the collecting coroutine can still be cancelled.
 */
package app.core

import com.cbplayer.wrplay.R
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.FlowCollector

/**
 * Fetch series categories
 */
internal class SeriesCategoriesLambda(
    private val config: XtreamConfig,
    private val this0: XtreamRepository
) : suspend (FlowCollector<Result<Any?>>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Result<Any?>>) {
        collector.emit(Result.Loading())
        try {
            val listResult = this0.doRequest(
                config,
                "getSeriesCategories",
                false,
                XtreamRequestLambda(3, null)
            )
            // A null data field is reported as no server available, together with a 404-labelled
            // exception.
            val list = listResult.data as List<*>?
            if (list != null) {
                list.size
                collector.emit(Result.Success(list))
            } else {
                collector.emit(
                    Result.Error(
                        this0.context.getString(R.string.no_server_available_series),
                        IllegalStateException("Erro ao carregar categorias de s\u00e9ries: 404")
                    )
                )
            }
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            collector.emit(Result.Error("Erro de rede: ${e.message}", e))
        }
    }
}
