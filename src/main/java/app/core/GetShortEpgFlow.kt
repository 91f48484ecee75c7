/*
 * Emits Loading, then forwards every result of the short EPG request when account config loads,
 * otherwise a single error.
 */
package app.core

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal fun XtreamContentRepository.getShortEpg(streamId: Int, limit: Int): Flow<Result<Any?>> = flow {
    emit(Result.Loading())
    val config = loadAccountConfig()
    if (config != null) {
        xtreamRepository.getShortEpg(config, streamId, limit).collect { emit(it) }
    } else {
        // No request is made without config, so collectors see only Loading followed by this
        // error.
        emit(Result.Error("Configuração não disponível", null))
    }
}
