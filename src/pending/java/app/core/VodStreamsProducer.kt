/*
 * Emits the movies for one category into a flow collector. It sends Loading first, then either
 * Success with the list or Error. A null result from the repository's fallback call becomes a
 * localized no-server error, and other exceptions become a network error.
 */
package app.core

import com.cbplayer.wrplay.R
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.FlowCollector

class VodStreamsProducer(
    private val repository: XtreamRepository,
    private val config: XtreamConfig,
    private val categoryId: String
) {
    suspend fun produce(collector: FlowCollector<Result<List<StreamItem>>>) {
        collector.emit(Result.Loading())
        try {
            // Only the first element of the returned pair is used.
            val (movies, _) = repository.executeWithFallback(config, "getVodStreams", true) { api ->
                api.getVodStreams(categoryId)
            }
            if (movies != null) {
                collector.emit(Result.Success(movies))
            } else {
                collector.emit(Result.Error(repository.context.getString(R.string.no_server_available_movies), IllegalStateException("Erro ao carregar filmes: 404")))
            }
        } catch (e: Exception) {
            // Coroutine cancellation is rethrown so the collecting coroutine stops, instead of the
            // cancellation being emitted as an Error.
            if (e is CancellationException) throw e
            collector.emit(Result.Error("Erro de rede: ${e.message}", e))
        }
    }
}
