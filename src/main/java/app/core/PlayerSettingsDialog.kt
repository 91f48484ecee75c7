/*
 * Shows the player settings as a dialog over an ExoPlayer and turns each pick straight into new
 * player parameters. PlayerSettingsDialog reads the player's current tracks and splits them into
 * AudioTrackInfo entries and raw text groups. It hands these, the speed list and two remembered
 * states (shown tab and speed) to PlayerSettingsContent. The screen functions draw their lists
 * through SettingsList and SettingsOption, write trackSelectionParameters on the player, and then
 * call onBack.
 */
package app.core

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.AlertDialogDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.media3.common.C
import androidx.media3.common.TrackSelectionOverride
import androidx.media3.common.Tracks
import androidx.media3.exoplayer.ExoPlayer
import com.cbplayer.wrplay.R
import com.torbevio.cbplayer.core.ui.components.FocusCard

/*
 * The screens of the player settings dialog (PlayerSettingsDialog.kt of the app; the dialog's
 * content, PlayerSettingsContent, switches between them by DialogTab). Each list screen ends with a
 * back row; picking an entry applies it to the player and goes back to the main screen.
 */

/** The speeds the speed screen offers. */
private val playbackSpeeds = listOf(0.5f, 0.75f, 1f, 1.25f, 1.5f, 2f)

/**
 * The player settings dialog over [exoPlayer]: its content is the app's PlayerSettingsContent, on
 * the dialog surface of the app's PlayerSettingsDialogSurface (400 to 600 wide, at most 520 high).
 * The track lists are read from the player each time the shown screen changes.
 */
@Composable
fun PlayerSettingsDialog(exoPlayer: ExoPlayer, onDismiss: () -> Unit) {
    val selectedTab = remember { mutableStateOf(DialogTab.MAIN) }
    // The remember block reads playbackParameters only on first composition, so a speed changed
    // elsewhere while the dialog is open does not update this state.
    val playbackSpeed = remember { mutableStateOf(exoPlayer.playbackParameters.speed) }
    // The dialog's white text sits on the dark surface of the app's dark theme, whatever the
    // activity's theme.
    Dialog(onDismissRequest = onDismiss) { AppTheme(darkTheme = true) {
        // The width range keeps the dialog between 400 and 600 dp whatever its content, and the
        // 520 dp height cap is what makes long track lists scroll inside SettingsList.
        Surface(
            modifier = Modifier.widthIn(400.dp, 600.dp).heightIn(max = 520.dp),
            shape = RoundedCornerShape(16.dp),
            color = AlertDialogDefaults.containerColor,
        ) {
            // These are plain reads of the player, not observed state, so they repeat only when
            // this content recomposes; a track change on its own does not refresh the lists.
            val groups = exoPlayer.currentTracks.groups
            // flatMapIndexed numbers every group, not only audio ones, so groupIndex is the
            // position in currentTracks.groups that selectTrack looks up; groups [video, audio
            // with 2 tracks, text] give entries for group 1, tracks 0 and 1.
            val audioTracks = groups.flatMapIndexed { groupIndex, group ->
                if (group.type != C.TRACK_TYPE_AUDIO) emptyList() else (0 until group.length).map { index ->
                    val format = group.getTrackFormat(index)
                    // The codec is the MIME subtype (audio/mp4a-latm gives mp4a-latm). A channel
                    // count of 6 gives 6ch, while 0 or a negative count gives null, so the label
                    // leaves it out.
                    AudioTrackInfo(
                        groupIndex, format.language, format.sampleMimeType?.substringAfter('/'),
                        format.channelCount.takeIf { it > 0 }?.let { "${it}ch" }, group.isTrackSelected(index), index,
                    )
                }
            }
            val subtitleTracks = groups.filter { it.type == C.TRACK_TYPE_TEXT }
            // PlayerSettingsContent is a composable lambda object invoked with the current
            // composer, so its screens compose inside this Surface; arguments go dismiss callback,
            // audio entries, player, text groups, speeds, shown tab, speed state.
            PlayerSettingsContent(ZeroArgFunction { onDismiss() }, audioTracks, exoPlayer, subtitleTracks, playbackSpeeds, selectedTab, playbackSpeed)
                .invoke(ComposeScope.INSTANCE, currentComposer, 0)
        }
    } }
}

/** Main screen: one entry per sub-screen and the close button. */
@Composable
fun mainSettingsScreen(onAudio: () -> Unit, onSubtitles: () -> Unit, onSpeed: () -> Unit, onDismiss: () -> Unit) {
    Column(modifier = Modifier.padding(20.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        SettingsTitle(stringResource(R.string.settings_title))
        SettingsOption(stringResource(R.string.settings_player_audio_lang), false, onClick = onAudio)
        SettingsOption(stringResource(R.string.settings_player_subtitles), false, onClick = onSubtitles)
        SettingsOption(stringResource(R.string.player_settings_speed), false, onClick = onSpeed)
        Button(onClick = onDismiss, modifier = Modifier.align(Alignment.End)) {
            Text(stringResource(R.string.common_close))
        }
    }
}

/** Audio tracks ([AudioTrackInfo]); a pick overrides the audio selection with that track. */
@Composable
fun audioSettingsScreen(audioTracks: List<*>, exoPlayer: ExoPlayer, onBack: () -> Unit) {
    // The list is typed List<*>, so anything that is not an AudioTrackInfo is dropped; with no
    // audio tracks only the title and the back row appear.
    val tracks = audioTracks.filterIsInstance<AudioTrackInfo>()
    SettingsList(stringResource(R.string.settings_player_audio_lang), onBack) {
        // Labels join the non-null parts with a dot, and a missing language falls back to the
        // 1-based track number: track 0 with codec opus and 2ch reads 1 · opus · 2ch.
        items(tracks) { track ->
            val label = listOfNotNull(track.language ?: "${track.trackIndex + 1}", track.codec, track.channels)
                .joinToString(" · ")
            SettingsOption(label, track.isSelected) {
                selectTrack(exoPlayer, C.TRACK_TYPE_AUDIO, track.groupIndex, track.trackIndex)
                onBack()
            }
        }
    }
}

/** Subtitle tracks (text track groups of the player) and "none", which turns text tracks off. */
@Composable
fun subtitleSettingsScreen(subtitleTracks: List<*>, exoPlayer: ExoPlayer, onBack: () -> Unit) {
    val groups = subtitleTracks.filterIsInstance<Tracks.Group>()
    // This is read once per composition. While text is disabled, None is marked and no track is,
    // even one the player still reports as selected.
    val textOff = exoPlayer.trackSelectionParameters.disabledTrackTypes.contains(C.TRACK_TYPE_TEXT)
    SettingsList(stringResource(R.string.settings_player_subtitles), onBack) {
        item {
            SettingsOption(stringResource(R.string.common_none), textOff) {
                exoPlayer.trackSelectionParameters = exoPlayer.trackSelectionParameters.buildUpon()
                    .clearOverridesOfType(C.TRACK_TYPE_TEXT)
                    .setTrackTypeDisabled(C.TRACK_TYPE_TEXT, true)
                    .build()
                onBack()
            }
        }
        // Each text group adds its own items, indexed inside that group, so two groups whose
        // tracks have no label or language both show 1, 2 and so on.
        groups.forEach { group ->
            items(group.length) { index ->
                val format = group.getTrackFormat(index)
                val label = format.label ?: format.language ?: "${index + 1}"
                SettingsOption(label, !textOff && group.isTrackSelected(index)) {
                    // Text is re-enabled in the same parameter set, because a None pick leaves the
                    // type disabled and an override alone would not bring subtitles back;
                    // setOverrideForType replaces any earlier text override.
                    exoPlayer.trackSelectionParameters = exoPlayer.trackSelectionParameters.buildUpon()
                        .setTrackTypeDisabled(C.TRACK_TYPE_TEXT, false)
                        .setOverrideForType(TrackSelectionOverride(group.mediaTrackGroup, index))
                        .build()
                    onBack()
                }
            }
        }
    }
}

/** Playback speeds as "1.5x"; the current one is marked. */
@Composable
fun speedSettingsScreen(speedOptions: List<*>, currentSpeed: Float, onSpeedSelected: (Float) -> Unit, onBack: () -> Unit) {
    // Any Number is accepted and turned into a Float, so 1 and 1.0 both become 1.0f and show as
    // 1.0x.
    val speeds = speedOptions.filterIsInstance<Number>().map { it.toFloat() }
    SettingsList(stringResource(R.string.player_settings_speed), onBack) {
        // The mark needs an exact Float match: a current speed of 1.25f marks the 1.25x row, while
        // a speed not in the list marks none.
        items(speeds) { speed ->
            SettingsOption("${speed}x", speed == currentSpeed) {
                onSpeedSelected(speed)
                onBack()
            }
        }
    }
}

/** Overrides the selection of one track type with track [trackIndex] of group [groupIndex]. */
private fun selectTrack(player: ExoPlayer, type: Int, groupIndex: Int, trackIndex: Int) {
    // Groups are read again at click time. If the tracks changed since the screen was built and
    // the group index no longer exists, nothing changes, though the caller still goes back.
    val group = player.currentTracks.groups.getOrNull(groupIndex) ?: return
    if (trackIndex !in 0 until group.length) return
    // The type is enabled again in case it was disabled, and the new override replaces any earlier
    // override of that type.
    player.trackSelectionParameters = player.trackSelectionParameters.buildUpon()
        .setTrackTypeDisabled(type, false)
        .setOverrideForType(TrackSelectionOverride(group.mediaTrackGroup, trackIndex))
        .build()
}

@Composable
private fun SettingsTitle(title: String) {
    Text(title, color = Color.White, fontSize = 20.sp, fontWeight = FontWeight.Bold, modifier = Modifier.padding(bottom = 8.dp))
}

@Composable
private fun SettingsList(title: String, onBack: () -> Unit, content: androidx.compose.foundation.lazy.LazyListScope.() -> Unit) {
    Column(modifier = Modifier.padding(20.dp)) {
        SettingsTitle(title)
        // weight with fill false lets the list be only as tall as its rows but shrink under the
        // dialog's height cap, which leaves room for the back row.
        LazyColumn(modifier = Modifier.weight(1f, fill = false), verticalArrangement = Arrangement.spacedBy(6.dp)) {
            content()
        }
        // The back row sits outside the LazyColumn, so it stays visible however far the list
        // scrolls.
        SettingsOption(stringResource(R.string.common_back), false, Modifier.padding(top = 8.dp), onBack)
    }
}

@Composable
private fun SettingsOption(label: String, selected: Boolean, modifier: Modifier = Modifier, onClick: () -> Unit) {
    FocusCard(onClick = onClick, selected = selected, modifier = modifier.fillMaxWidth()) {
        Row(modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp), verticalAlignment = Alignment.CenterVertically) {
            Text(label, color = Color.White, fontSize = 16.sp, modifier = Modifier.weight(1f))
            if (selected) Icon(Icons.Filled.Check, contentDescription = null, tint = AccentPrimary, modifier = Modifier.size(20.dp))
        }
    }
}
