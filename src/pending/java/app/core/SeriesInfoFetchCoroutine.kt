/*
 * Wraps the Xtream get_series_info call in a cold flow that emits Loading first, then a Success or
 * an Error.
 */
package app.core

import java.util.concurrent.CancellationException

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun XtreamRepository.getSeriesInfo(config: XtreamConfig, seriesId: Int): Flow<Result<XtreamSeriesInfo>> = flow {
    emit(Result.Loading())
    try {
        val response = xtreamServiceFactory.create(config.baseUrl)
            .getSeriesInfo(config.username, config.password, "get_series_info", seriesId)
        if (response.isSuccessful) {
            val body = response.body()
            if (body != null) emit(Result.Success(body))
            else emit(Result.Error("Informações da série não encontradas", null))
        } else {
            // Non-2xx responses keep the status code: describeHttpError builds the message and
            // httpError the attached cause.
            emit(Result.Error(describeHttpError(response.code(), "Erro ao carregar informações da série"), httpError(response.code())))
        }
    } catch (e: Exception) {
        // Rethrows cancellation so a collector stopping the flow is not reported as a network
        // error.
        if (e is CancellationException) throw e
        emit(Result.Error("Erro de rede: ${e.message}", e))
    }
}
