/*
 * Compose content for two player overlays: a resume prompt and the surface of the settings dialog.
 * ResumePromptContent shows a title, an optional subtitle, the saved position against the total
 * duration and an auto-continue countdown read from shared MutableState. It ends with a start-over
 * and resume button pair whose focus the passed FocusRequesters link left and right, and both
 * clicks go to PlayerViewModel. PlayerSettingsDialogSurface only sizes and shapes a surface and
 * hands every argument unchanged to PlayerSettingsDialogContent.
 */
package app.core

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialogDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.media3.exoplayer.ExoPlayer
import com.cbplayer.wrplay.R
import com.torbevio.cbplayer.feature.player.PlayerViewModel

// Resume prompt shown by the player screen: title, optional subtitle, saved position and two action buttons.
@Composable
internal fun ResumePromptContent(
    title: String,
    subtitle: String?,
    resumePoint: ResumePoint,
    countdown: MutableState<Int>,
    startOverFocusRequester: FocusRequester,
    resumeFocusRequester: FocusRequester,
    viewModel: PlayerViewModel
) {
    // A fixed 20dp padding surrounds a top-to-bottom stack whose gaps come from the spacers below.
    Column(modifier = Modifier.fillMaxWidth().padding(20.dp)) {
        // Titles longer than two lines end in an ellipsis.
        Text(
            text = title,
            color = Color.White,
            fontWeight = FontWeight.Bold,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = MaterialTheme.typography.titleLarge
        )
        // A null, empty or whitespace-only subtitle skips both the text and its 6dp spacer, so no
        // extra gap is left.
        if (!subtitle.isNullOrBlank()) {
            Spacer(modifier = Modifier.height(6.dp))
            Text(
                text = subtitle,
                color = Color.White.copy(alpha = 0.8f),
                fontWeight = FontWeight.Medium,
                style = MaterialTheme.typography.bodyMedium
            )
        }
        Spacer(modifier = Modifier.height(8.dp))
        // Both times go through formatPlaybackTime into the resume_stopped_at format string,
        // position first, then duration.
        Text(
            text = stringResource(
                R.string.resume_stopped_at,
                formatPlaybackTime(resumePoint.positionMs),
                formatPlaybackTime(resumePoint.durationMs)
            ),
            color = Color.White.copy(alpha = 0.85f),
            style = MaterialTheme.typography.bodyMedium
        )
        Spacer(modifier = Modifier.height(8.dp))
        // Reading countdown.value here means each change to the shared state recomposes this line
        // with the new number.
        Text(
            text = stringResource(R.string.resume_auto_continue, countdown.value),
            color = Color.White.copy(alpha = 0.7f),
            style = MaterialTheme.typography.bodySmall
        )
        Spacer(modifier = Modifier.height(16.dp))
        // The buttons sit left-aligned and vertically centred, 8dp apart.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A remembered per-button focus flag drives a 2dp white border; when the button is
            // unfocused, the border is 0dp and transparent.
            val startOverFocused = remember { mutableStateOf(false) }
            // Key events go to ResumePromptKeys.startOverButton, and moving right sends focus to
            // the resume button through resumeFocusRequester.
            OutlinedButton(
                onClick = { viewModel.restartFromBeginning() },
                modifier = Modifier
                    .focusRequester(startOverFocusRequester)
                    .focusProperties { right = resumeFocusRequester }
                    .onKeyEvent(ResumePromptKeys.startOverButton)
                    .onFocusChanged { startOverFocused.value = it.isFocused }
                    .border(
                        if (startOverFocused.value) 2.dp else 0.dp,
                        if (startOverFocused.value) Color.White else Color.Transparent,
                        RoundedCornerShape(12.dp)
                    ),
                colors = ButtonDefaults.outlinedButtonColors(contentColor = Color.White.copy(alpha = 0.9f)),
                content = ResumePromptLabels.startOver
            )
            Spacer(modifier = Modifier.width(8.dp))
            val resumeFocused = remember { mutableStateOf(false) }
            // The resume button mirrors the start-over button: moving left returns focus to it,
            // and its key events go to ResumePromptKeys.resumeButton. It is filled with the
            // primary colour, and its 12dp shape matches the corners of the focus border.
            Button(
                onClick = { viewModel.resumePlayback() },
                modifier = Modifier
                    .focusRequester(resumeFocusRequester)
                    .focusProperties { left = startOverFocusRequester }
                    .onKeyEvent(ResumePromptKeys.resumeButton)
                    .onFocusChanged { resumeFocused.value = it.isFocused }
                    .border(
                        if (resumeFocused.value) 2.dp else 0.dp,
                        if (resumeFocused.value) Color.White else Color.Transparent,
                        RoundedCornerShape(12.dp)
                    ),
                shape = RoundedCornerShape(12.dp),
                colors = ButtonDefaults.buttonColors(
                    containerColor = MaterialTheme.colorScheme.primary,
                    contentColor = Color.White
                ),
                content = ResumePromptLabels.resume
            )
        }
    }
}

// Dialog surface of the player settings dialog.
@Composable
internal fun PlayerSettingsDialogSurface(
    onDismiss: () -> Unit,
    audioTracks: List<*>,
    player: ExoPlayer,
    subtitleTracks: List<*>,
    videoTracks: List<*>,
    selectedTab: MutableState<*>,
    focusedItem: MutableState<*>
) {
    // Width is held between 400dp and 600dp and height is capped at 520dp; the container colour
    // follows the Material 3 alert dialog default.
    Surface(
        modifier = Modifier.widthIn(400.dp, 600.dp).heightIn(max = 520.dp),
        shape = RoundedCornerShape(16.dp),
        color = AlertDialogDefaults.containerColor
    ) {
        // Arguments are passed on in the same order; the track lists and state holders are
        // star-projected here, so this function reads nothing from them itself.
        PlayerSettingsDialogContent(
            onDismiss,
            audioTracks,
            player,
            subtitleTracks,
            videoTracks,
            selectedTab,
            focusedItem
        )
    }
}
