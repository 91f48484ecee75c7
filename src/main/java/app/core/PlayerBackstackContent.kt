/*
 * Composes the player screen for the chosen content and then resets the start position and the
 * night mode flag. PlayerScreen receives the values read in this composition; its back action pops
 * the back stack and its other action navigates to the dashboard route. The reset runs in a
 * LaunchedEffect after composition, so the player has already been handed the values it resets.
 */
package app.core

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController

/**
 * Player destination: shows the player for the selected content, if any, and restarts
 * its effect whenever the content, the position or the flag changes.
 */
@Composable
internal fun PlayerBackstackContent(
    selectedContentState: MutableState<TrendingContent?>,
    playbackPositionMsState: MutableState<Long>,
    nightModeState: MutableState<Boolean>,
    navigator: NavHostController
) {
    // The effect below sits inside this null check, so it is dropped while no content is selected
    // and starts again once content is chosen.
    val selectedContent = selectedContentState.value
    if (selectedContent != null) {
        val positionMs = playbackPositionMsState.value
        val nightMode = nightModeState.value
        PlayerScreen(
            selectedContent,
            positionMs,
            nightMode,
            { navigator.popBackStack() },
            { navigator.navigate(Screen.Dashboard.route) },
            null,
            null
        )

        // The keys are the values read on this pass, so a change to the position or the flag stops
        // the running sync and starts a new one with fresh values.
        LaunchedEffect(selectedContent, positionMs, nightMode) {
            // Writing 0 and false changes the effect's keys, so the effect restarts once more and
            // writes the same values again; after that the keys stay put.
            syncPlaybackState(playbackPositionMsState, nightModeState)
        }
    }
}

/**
 * Once the player has taken its start values, the position goes back to 0 and the flag is
 * cleared together, so the next title opened starts plain.
 */
private fun syncPlaybackState(playbackPositionMsState: MutableState<Long>, nightModeState: MutableState<Boolean>) {
    playbackPositionMsState.value = 0L
    nightModeState.value = false
}
