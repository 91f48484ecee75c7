/*
 * Starts playback for a PlayerViewModel once a non-null ExoPlayer is attached. It takes the first
 * matching branch and returns: an external launch request with a resolved stream URL, then a
 * resume prompt from stored history, then playback from the requested position. Each branch writes
 * its result into _uiState.
 */
package app.core

import androidx.media3.exoplayer.ExoPlayer
import com.torbevio.cbplayer.feature.player.PlayerViewModel

suspend fun PlayerViewModel.startPlayerWith(
    exoPlayer: ExoPlayer?,
    content: TmdbItem,
    startPositionMs: Long,
    playWhenReady: Boolean
) {
    // A null player makes the whole call a no-op.
    if (exoPlayer == null) return
    attachPlayer(exoPlayer)
    startPlayback(content, startPositionMs, playWhenReady)
}

private suspend fun PlayerViewModel.startPlayback(
    content: TmdbItem,
    startPositionMs: Long,
    playWhenReady: Boolean
) {
    loadStoredServerUrl()
    if (canPlayContent()) {
        // A null or blank URL falls through to in-app playback.
        resolveStreamUrl(content)?.takeIf { it.isNotBlank() }?.let { streamUrl ->
            _uiState.value = _uiState.value.copy(
                externalLaunch = ExternalLaunchRequest(
                    streamUrl = streamUrl,
                    title = content.titleValue,
                    launchId = accountName
                )
            )
            return
        }
    }
    val resolvedAccount = resolveAccountName()
    setAccountName(resolvedAccount)
    if (!resolvedAccount.isNullOrBlank()) {
        try {
            playbackHistoryStore.touchAccount(resolvedAccount, System.currentTimeMillis())
        } catch (e: Exception) {
            // Recording the account is best effort; playback goes on without it.
        }
    }
    // A negative start is clamped, so -5000 becomes 0.
    val safeStart = startPositionMs.coerceAtLeast(0L)
    setResumeStartPositionMs(safeStart)
    setPlayWhenReady(playWhenReady)
    setLastContent(content)
    val contentKey = buildContentKey(content, null)
    setContentKey(contentKey)
    // Preview mode, live content, or a missing account or key skips the resume check.
    if (!isPreviewMode() && !resolvedAccount.isNullOrBlank() && !contentKey.isNullOrBlank() && content.mediaTypeValue != "live") {
        val entry = playbackHistoryStore.getEntry(resolvedAccount, contentKey)
        // Example: an unfinished entry at 90 000 of 3 600 000 ms prompts unless suppressed; at 45
        // 000 ms it does not, being under 60 seconds.
        val shouldPromptResume = entry != null &&
            !entry.getCompleted() &&
            entry.getPositionMs() > 60_000L &&
            entry.getDurationMs() > 0L &&
            !isResumePromptSuppressed(entry.getPositionMs(), entry.getDurationMs())
        if (shouldPromptResume) {
            markResumePromptShown(content)
            _uiState.value = _uiState.value.copy(
                resumePrompt = ResumePrompt(
                    mediaKey = contentKey,
                    positionMs = entry.getPositionMs(),
                    durationMs = entry.getDurationMs()
                )
            )
            setStreamUrl(contentKey)
            return
        }
    }
    // This runs without a prompt and starts from the clamped value stored above.
    saveJob?.cancel()
    _uiState.value = _uiState.value.copy(resumePrompt = null)
    startPlaybackFromPosition(content, resumeStartPositionMs)
}
