package app.core

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal fun XtreamContentRepository.getShortEpg(streamId: Int, limit: Int): Flow<FetchResult<Any?>> = flow {
    // Collectors always see Loading first, even when no account config exists.
    emit(FetchResult.Loading())
    val config = loadAccountConfig()
    if (config != null) {
        xtreamRepository.getShortEpg(config, streamId, limit).collect { emit(it) }
    } else {
        // A missing config becomes an Error result instead of an exception.
        emit(FetchResult.Error("Configuração não disponível", null))
    }
}
