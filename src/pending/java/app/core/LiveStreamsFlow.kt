/*
 * Emits Loading, then either the live streams the repository loads for config or an Error;
 * cancellation is rethrown rather than emitted.
 */
package app.core

import com.cbplayer.wrplay.R
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Result<List<XtreamItem>>>.liveStreamsFlow(
    repo: app.core.XtreamRepository,
    config: XtreamConfig,
    categoryId: String
) {
    emit(Result.Loading())
    try {
        // The lambda builds the request from baseUrl: category "12" gives
        // "…&action=get_live_streams&category_id=12", and an empty id leaves out the filter.
        val response = repo.loadCategories(config, "getLiveStreams", true, { baseUrl ->
            var url = "$baseUrl&action=get_live_streams"
            if (categoryId.isNotEmpty()) {
                url += "&category_id=$categoryId"
            }
            url
        })
        if (response.data != null) {
            emit(Result.Success(response.data))
        } else {
            emit(Result.Error(repo.getContext().getString(R.string.no_server_available_channels), IllegalStateException("Erro ao carregar canais: 404")))
        }
    } catch (e: Exception) {
        if (e is CancellationException) throw e
        emit(Result.Error("Erro de rede: ${e.message}", e))
    }
}
