/*
 * Two PlayerViewModel helpers: one restarts content at position zero, and the other sets a
 * localized error message when content is not playable.
 */
package app.core

import com.cbplayer.wrplay.R
import com.torbevio.cbplayer.feature.player.PlayerViewModel

suspend fun PlayerViewModel.playFromStart(content: TmdbItem) {
    startPlaybackFromPosition(content, 0L)
}

suspend fun PlayerViewModel.checkPlayable(content: TmdbItem) {
    if (!isPlayable(content)) {
        _uiState.value = _uiState.value.copy(errorMessage = context.getString(R.string.unsupported_format_or_invalid_stream))
    }
}
