package app.core

import com.torbevio.cbplayer.feature.player.live.LivePlayerViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Uma tentativa do retry de streaming ao vivo.
 *
 * Delays com backoff exponencial:
 *   - Normal: inicia em 1000ms, dobrando a cada tentativa até 16000ms (cap).
 *   - Fast retry: 500ms FIXO, sem backoff.
 *   - Slow backoff: inicia em 2000ms, dobra até 8000ms (cap).
 *
 * A tentativa é descartada se o usuário trocar de canal durante a espera.
 */
internal fun LivePlayerViewModel.retryAttempt(
    attempt: Int,
    fastRetry: Boolean,
    slowBackoff: Boolean,
    streamUrl: String,
    channel: StreamItem,
): suspend CoroutineScope.() -> Unit = retry@{
    val newAttempt = attempt + 1
    val delayMs: Long = if (fastRetry) {
        500L
    } else {
        val baseDelay = if (slowBackoff) 2000L else 1000L
        val maxDelay = if (slowBackoff) 8000L else 16000L
        // Normal backoff: attempt 0 waits 1000 ms, attempt 3 waits 8000 ms, attempt 4 and later
        // are capped at 16000 ms. Slow backoff reaches its 8000 ms cap at attempt 2.
        minOf(baseDelay * (1 shl attempt), maxDelay)
    }
    retryReporter.reportRetry(newAttempt, streamUrl)

    // isRetrying and isDeadHostRetry are always opposites, so the UI shows exactly one retry mode
    // during the wait.
    _uiState.value = _uiState.value.copy(
        isRetrying = !slowBackoff,
        isDeadHostRetry = slowBackoff,
        isLoading = true,
        error = null,
        retryAttempt = newAttempt,
    )
    delay(delayMs)

    // Se o usuário zapear durante o delay, essa retentativa pertence ao canal
    // antigo e deve ser descartada.
    if (_uiState.value.currentChannel?.streamId != channel.streamId) return@retry

    val config = xtreamContentRepository.loadAccountConfig()
    if (config != null) {
        // Releases this stream's connection before playChannel opens a new one, so the old one is
        // not still held.
        connectionManager.releaseConnection(config, channel.streamId)
    }

    // Busca o canal atualizado (pode ter nova URL).
    val refreshed = refreshChannel(channel)
    // refreshChannel suspends, so the user may have switched channels meanwhile; check again
    // before playing.
    if (_uiState.value.currentChannel?.streamId != channel.streamId) return@retry

    playChannel(refreshed, true)

    if (slowBackoff) {
        finishSlowRetry()
    } else {
        finishRetry()
    }
}
