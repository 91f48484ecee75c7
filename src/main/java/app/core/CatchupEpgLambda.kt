/*
 * Wraps one catchup-EPG request in a cold flow that emits Loading and then a Success or an Error.
 * The result depends on the HTTP outcome or on any exception thrown while creating the service or
 * calling it.
 */
package app.core

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Fetch catchup EPG for a channel
 * Uses get_simple_data_table endpoint
 */
fun XtreamRepository.getCatchupEpg(
    config: XtreamConfig,
    streamId: Int
): Flow<Result<Map<String, List<EpgProgram>>>> = flow {
    emit(Result.Loading())
    try {
        val api = getXtreamServiceFactory().create(config.baseUrl)
        val response = api.getSimpleDataTable(config.username, config.password, "get_simple_data_table", streamId)

        if (response.isSuccessful) {
            // A successful response with an empty body becomes an empty map rather than an error.
            emit(Result.Success(response.body() ?: emptyMap()))
        } else {
            val code = response.code()
            val message = XtreamRepository.describeHttpError(code, "Erro ao carregar programas gravados")
            emit(Result.Error(message, XtreamRepository.httpError(code)))
        }
    } catch (e: Exception) {
        // Cancellation is rethrown so the collecting coroutine stops normally instead of receiving
        // it as a network error.
        if (e is CancellationException) throw e
        val message = "Erro de rede: ${e.message}"
        emit(Result.Error(message, e))
    }
}
