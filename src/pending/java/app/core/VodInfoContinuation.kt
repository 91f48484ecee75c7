/*
 * Cold flow that emits Loading, then one Success or Error for a VOD info request to the configured
 * server; the request runs only when the flow is collected.
 */
package app.core

import java.util.concurrent.CancellationException

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun getVodInfo(repository: XtreamRepository, config: XtreamConfig, vodId: Int): Flow<Result<VodInfoResponse>> = flow {
    emit(Result.Loading())

    try {
        val api = repository.apiFactory.create(config.serverUrl)
        val response = api.getVodInfo(config.username, config.password, "get_vod_info", vodId)

        if (response.isSuccessful) {
            val info = response.body()
            if (info != null) {
                emit(Result.Success(info))
            } else {
                emit(Result.Error("Informa\u00e7\u00f5es do filme n\u00e3o encontradas", null))
            }
        } else {
            // The repository turns the HTTP status code into both the message and the error.
            val code = response.code()
            val message = repository.errorMessageFor(code, "Erro ao carregar informa\u00e7\u00f5es do filme")
            val error = repository.errorFor(code)
            emit(Result.Error(message, error))
        }
    } catch (e: Exception) {
        // Cancellation is rethrown so the collecting coroutine stops instead of receiving a
        // network error.
        if (e is CancellationException) {
            throw e
        }
        emit(Result.Error("Erro de rede: ${e.message}", e))
    }
}
