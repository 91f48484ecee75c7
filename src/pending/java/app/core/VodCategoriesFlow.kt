/*
 * Emits Loading, then exactly one Success or Error for the VOD categories fetched through
 * repository.fetchWithServerFallback; any non-cancellation exception becomes a network Error.
 */
package app.core

import com.cbplayer.wrplay.R
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.FlowCollector

// Body of the flow returned by XtreamRepository.getVodCategories.
internal class VodCategoriesFlow(
    private val repository: app.core.XtreamRepository,
    private val config: app.core.XtreamConfig,
) {
    suspend fun FlowCollector<app.core.Result<*>>.collectCategories() {
        // Mostra loading
        emit(app.core.Result.Loading())

        try {
            // Only the first component is kept; a null value is reported below as an Error with a
            // 404 throwable.
            val (categories, _) = repository.fetchWithServerFallback(
                config,
                "getVodCategories",
                false,
            ) { api, baseUrl ->
                api.getVodCategories(baseUrl)
            }
            if (categories != null) {
                // Sucesso
                emit(app.core.Result.Success(categories))
            } else {
                emit(
                    app.core.Result.Error(
                        message = repository.context.getString(R.string.no_server_available_vod),
                        throwable = IllegalStateException("Erro ao carregar categorias de filmes: 404"),
                    ),
                )
            }
        } catch (e: Exception) {
            // Rethrowing cancellation lets the collecting coroutine stop instead of emitting an
            // Error after it was cancelled.
            if (e is CancellationException) throw e
            emit(
                app.core.Result.Error(
                    message = "Erro de rede: ${e.message}",
                    throwable = e,
                ),
            )
        }
    }
}
