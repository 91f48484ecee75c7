/*
 * Logs a playback error to the live player view model's diagnostics, always with the error's code
 * and true as the last argument. A warmupRequestLength of 0 logs the exception's own message, and
 * any other value logs a fixed three-attempt message instead.
 */
package app.core

import androidx.media3.common.PlaybackException
import com.torbevio.cbplayer.feature.player.live.LivePlayerViewModel
import kotlinx.coroutines.CoroutineScope

class PlayerErrorReporter(
    private val viewModel: LivePlayerViewModel,
    private val error: PlaybackException,
    private val warmupRequestLength: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(p1: CoroutineScope) {
        when (warmupRequestLength) {
            0 -> {
                val errorDiagnostics = viewModel.diagnostics
                var errorMessage = error.message
                // A null message is logged as Unknown error.
                if (errorMessage == null) errorMessage = "Unknown error"
                val codeError = error.errorCode
                errorDiagnostics.logError(errorMessage, codeError, true)
            }

            else -> {
                val localDiagnostics = viewModel.diagnostics
                val localCode = error.errorCode
                localDiagnostics.logError("UnrecognizedInputFormatException after 3 attempts", localCode, true)
            }
        }
    }
}
