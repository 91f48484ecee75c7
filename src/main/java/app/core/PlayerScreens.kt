/*
 * Builds the movie and live player screens in Compose on top of their view models. Each screen
 * collects its view model's uiState, draws the ExoPlayer picture through VideoSurface, and picks
 * one overlay by a fixed order of states. The movie screen keeps control visibility, seek focus
 * and screen mode in remembered state, and a counter of key presses restarts the timer that hides
 * the controls. The live screen splits its keys between LivePlayerViewModel and OsdViewModel, and
 * a zap flag makes only key- or click-driven OSD moves change the channel on air. BackgroundPause
 * ties both screens to the host lifecycle, and formatPlaybackTime formats the times that the
 * prompts and bars show.
 */
@file:JvmName("PlayerScreen")

package app.core

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.material.icons.filled.Category
import androidx.compose.material.icons.filled.LiveTv
import androidx.compose.ui.input.pointer.pointerInput
import androidx.media3.common.C
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.AspectRatio
import androidx.compose.material.icons.filled.SkipNext
import androidx.compose.material.icons.filled.SkipPrevious
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.text.style.TextOverflow
import androidx.media3.ui.AspectRatioFrameLayout
import kotlinx.coroutines.delay
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material.icons.filled.Star
import androidx.compose.material.icons.filled.StarBorder
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import com.cbplayer.wrplay.R
import com.torbevio.cbplayer.feature.player.PlayerViewModel
import com.torbevio.cbplayer.feature.player.live.LivePlayerViewModel
import com.torbevio.cbplayer.feature.player.osd.OsdViewModel

// The two player destinations of the navigation graph. Only their inner parts (overlays, dialogs,
// prompts) remain in the tree, so the screens are written here around the view models: the video
// surface, loading and error states, the resume prompt, the next episode and the live OSD.

/**
 * Movie and episode player: starts [content] at [startPositionMs] (from the beginning when
 * [startOver]), pauses in the background, and stops the player on the way back.
 */
@Composable
fun PlayerScreen(
    content: PlayableContent,
    startPositionMs: Long,
    startOver: Boolean,
    onBack: () -> Unit,
    onHome: () -> Unit,
    viewModel: PlayerViewModel?,
    modifier: Modifier?,
) {
    // A view model passed in is used as it is; only without one is it obtained through Hilt, from
    // the nearest ViewModelStoreOwner.
    val vm = viewModel ?: hiltViewModel<PlayerViewModel>()
    val state by vm.uiState.collectAsState()
    // A start position or a start over skips the resume prompt; otherwise a saved position is offered.
    // Keyed on the title alone: the player destination clears the start values once they are taken
    // (PlayerBackstackContent), and that must not start the title again from 0.
    LaunchedEffect(content) {
        // With startOver the position passed is 0 whatever startPositionMs holds; for example,
        // startOver true with 90_000 still starts at 0.
        vm.startPlaybackAt(content, if (startOver) 0L else startPositionMs, startOver)
    }
    // The settings dialog flag lives only as long as this composition, so coming back to the
    // screen shows the dialog closed.
    val showSettings = remember { mutableStateOf(false) }
    // The settings' external player takes the stream and the screen is left; a failed launch says so.
    val context = LocalContext.current
    // Set only when an external launch reports failure; it keeps the screen up behind the failure
    // dialog instead of leaving.
    val launchFailed = remember { mutableStateOf(false) }
    LaunchedEffect(state.externalLaunchRequest) {
        // A null request means there is nothing to launch; the effect runs again only when the
        // request value changes.
        val request = state.externalLaunchRequest ?: return@LaunchedEffect
        val launched = request.launch(context, state.externalPlayerPackage)
        // The request is cleared whether or not the launch worked, so a later pass of this effect
        // does not launch the same stream again.
        vm.clearExternalLaunchRequest()
        if (launched) onBack() else launchFailed.value = true
    }
    if (launchFailed.value) {
        // Dismissing and OK both clear the flag, but only OK also leaves the screen.
        AlertDialog(
            onDismissRequest = { launchFailed.value = false },
            text = { Text(stringResource(R.string.extplayer_launch_failed)) },
            confirmButton = { TextButton(onClick = { launchFailed.value = false; onBack() }) { Text(stringResource(R.string.common_ok)) } },
        )
    }
    // The player view model pauses when the host activity pauses and resumes with it.
    BackgroundPause(onPause = vm::pauseForBackground, onResume = vm::resumeFromBackground)
    // Stops playback however the screen leaves composition (back, onHome or a navigation pop), and
    // also when a different view model instance arrives.
    DisposableEffect(vm) { onDispose { vm.stopPlayback() } }
    BackHandler {
        // Stopping before onBack ends playback before the destination changes, rather than waiting
        // for the onDispose above.
        vm.stopPlayback()
        onBack()
    }
    // The controls over the title (as in VideoPlayerContent): a key or a tap shows them,
    // they hide after a while; the seek bar takes the D-pad's left and right.
    val isControlsVisible = remember { mutableStateOf(true) }
    // True while the seek row holds focus; it only drives the row's highlight.
    val isSeeking = remember { mutableStateOf(false) }
    val seekFocusRequester = remember { FocusRequester() }
    val rootFocus = remember { FocusRequester() }
    // A counter rather than a flag: each key press changes it, which restarts the hide timer below
    // even while the controls are already up.
    val interactions = remember { mutableStateOf(0) }
    // Each entry into the screen starts in FIT mode; the top bar cycles it and VideoSurface
    // applies its resizeMode.
    val screenMode = remember { mutableStateOf(ScreenMode.FIT) }
    val showScreenModes = remember { mutableStateOf(false) }
    // Runs again whenever visibility flips or the counter moves. While the controls are up it
    // waits 5 s and hides them. While they are hidden it moves focus to the root Box, because the
    // seek row that held focus has left the tree and keys must still reach the preview handler.
    LaunchedEffect(isControlsVisible.value, interactions.value) {
        if (!isControlsVisible.value) {
            rootFocus.requestFocus()
            return@LaunchedEffect
        }
        delay(CONTROLS_HIDE_MS)
        isControlsVisible.value = false
    }
    // onPreviewKeyEvent runs before any focused child sees the key, so it sees every key down even
    // while the seek row has focus. The Box is focusable so that it can hold focus while the
    // controls are hidden, and a tap with no indication flips the controls.
    Box(
        (modifier ?: Modifier).fillMaxSize().background(Color.Black)
            .onPreviewKeyEvent { event ->
                if (event.type != KeyEventType.KeyDown || event.key == Key.Back) return@onPreviewKeyEvent false
                // Back and key-ups have already returned false, so Back reaches BackHandler
                // untouched. Every other key down counts as activity, whether the controls are up
                // or not.
                interactions.value++
                // Hidden, the first key only brings the controls back.
                if (isControlsVisible.value) return@onPreviewKeyEvent false
                // Returning true consumes the key; for example, a Right press while hidden brings
                // the controls back without seeking.
                isControlsVisible.value = true
                true
            }
            .focusRequester(rootFocus)
            .focusable()
            .clickable(remember { MutableInteractionSource() }, null) { isControlsVisible.value = !isControlsVisible.value },
    ) {
        // No surface is drawn until the view model has a player; a screen mode change re-applies
        // its resizeMode to the same view.
        state.player?.let { VideoSurface(it, screenMode.value.resizeMode) }
        val error = state.errorMessage
        val resume = state.resumePrompt
        val next = state.nextEpisodePrompt
        // The resume prompt's countdown, as ViewModelTask2.countdown keeps it:
        // 10 down to 1 a second apart, then 0 (the view model resumes by itself after 10 s).
        val countdown = remember(resume) { mutableStateOf(10) }
        // Because remember is keyed on resume, each new prompt starts at 10. This effect is keyed
        // the same way, so it is cancelled if the prompt is answered or replaced mid-count.
        // Traced: 10 at the start, 1 after 9 s, 0 after 10 s.
        LaunchedEffect(resume) {
            if (resume == null) return@LaunchedEffect
            for (seconds in 10 downTo 1) {
                countdown.value = seconds
                delay(1000L)
            }
            countdown.value = 0
        }
        // The codec label is read only by the error branch; when it is null or blank, that message
        // gets no notes.
        val codec = state.unsupportedCodecLabel
        // Branches are tried in order and only the first true one draws. An error therefore hides
        // a pending resume or next-episode prompt, and the spinner shows only when no message is
        // up.
        when {
            // The error content: its title, the error, and for a decoder error the
            // codec that failed with the hint to try an external player.
            error != null -> PlayerMessage(
                Modifier.align(Alignment.Center), error, stringResource(R.string.retry), vm::retryPlayback,
                stringResource(R.string.common_back), onBack,
                title = stringResource(R.string.playback_error_title),
                notes = if (codec.isNullOrBlank()) emptyList() else
                    listOf(stringResource(R.string.codec_not_supported, codec), stringResource(R.string.codec_hint)),
            )
            // Continue resumes from the saved position, restart goes through reloadContent, and
            // the note's number is the countdown above.
            resume != null -> PlayerMessage(
                Modifier.align(Alignment.Center),
                stringResource(R.string.resume_stopped_at, formatPlaybackTime(resume.positionMs), formatPlaybackTime(resume.durationMs)),
                stringResource(R.string.continue_button), vm::resumeWithSavedPosition,
                stringResource(R.string.restart_button), vm::reloadContent,
                notes = listOf(stringResource(R.string.resume_auto_continue, countdown.value)),
            )
            // The next episode's prompt; its second action dismisses it and the title plays on.
            next != null -> PlayerMessage(
                Modifier.align(Alignment.BottomEnd), next.nextEpisode.title ?: content.title,
                stringResource(R.string.continue_button), vm::playNextFromSidebar,
                stringResource(R.string.common_back), vm::clearErrorState,
            )
            // Watch again plays the item now playing, which may differ from content after a move
            // to another episode, from 0 as a start over.
            state.hasEnded -> PlayerMessage(
                Modifier.align(Alignment.Center), content.title,
                stringResource(R.string.watch_again_button), { vm.startPlaybackAt(state.playingContent ?: content, 0L, true) },
                stringResource(R.string.common_back), onHome,
            )
            // Loading and buffering share one spinner, drawn only when no message above applies.
            state.isLoading || state.isBuffering ->
                CircularProgressIndicator(Modifier.align(Alignment.Center), color = Color.White)
        }
        // The settings control opens the player settings dialog: audio and subtitle tracks, speed.
        val player = state.player
        // The controls need a player and no error or resume prompt. The settings button below
        // ignores the visibility flag, so it stays reachable while the bars are hidden.
        if (player != null && error == null && resume == null) {
            // Once playback has ended the bars are left out, so they do not cover the watch-again
            // message.
            if (isControlsVisible.value && !state.hasEnded) {
                // The bars name the item now playing, falling back to the title the screen was
                // opened with.
                val playing = state.playingContent ?: content
                // The second line is the episode's title only when the playing item is an
                // XtreamEpisode; for anything else it is null and no subtitle line is drawn.
                PlayerTopBar(
                    Modifier.align(Alignment.TopStart), playing.title, (playing.xtreamContent as? XtreamEpisode)?.title,
                    { vm.stopPlayback(); onBack() }, screenMode, showScreenModes,
                )
                // Previous and next appear only for an XtreamEpisode; the seek row takes focus
                // every time the bar enters composition.
                PlayerBottomBar(
                    Modifier.align(Alignment.BottomCenter), player, playing.xtreamContent is XtreamEpisode,
                    seekFocusRequester, isSeeking, vm::playPrevious, vm::playNext,
                )
            }
            IconButton(onClick = { showSettings.value = true }, modifier = Modifier.align(Alignment.TopEnd).padding(16.dp)) {
                Icon(Icons.Filled.Settings, contentDescription = stringResource(R.string.settings_title), tint = Color.White)
            }
            // The dialog works on the same player instance, and closing it only lowers the flag.
            if (showSettings.value) PlayerSettingsDialog(player) { showSettings.value = false }
        }
    }
}

/** How long the player's controls stay up after the last key or tap. */
private const val CONTROLS_HIDE_MS = 5_000L

/**
 * The top bar of the player (as in VideoPlayerContentLayout): back, the title and its
 * subtitle, and the screen mode selector, whose press goes to the next mode and shows its name.
 */
@Composable
private fun PlayerTopBar(
    modifier: Modifier,
    title: String,
    subtitle: String?,
    onBack: () -> Unit,
    screenMode: androidx.compose.runtime.MutableState<ScreenMode>,
    showScreenModes: androidx.compose.runtime.MutableState<Boolean>,
) {
    // Keyed on both values, so each press (which also changes the mode) restarts the 2 s timer.
    // For example, two presses 1.5 s apart keep the label up until 2 s after the second.
    LaunchedEffect(showScreenModes.value, screenMode.value) {
        if (showScreenModes.value) {
            delay(2_000L)
            showScreenModes.value = false
        }
    }
    // The gradient Box and the Row are built from the same modifier and so share its alignment;
    // the Box is emitted first and lies under the Row.
    Box(modifier.fillMaxWidth().height(100.dp).background(Brush.verticalGradient(listOf(Color.Black.copy(alpha = 0.7f), Color.Transparent))))
    // The end padding leaves the settings control its corner.
    Row(modifier.fillMaxWidth().padding(16.dp).padding(end = 48.dp), verticalAlignment = Alignment.CenterVertically) {
        IconButton(onClick = onBack) {
            Icon(Icons.AutoMirrored.Filled.ArrowBack, stringResource(R.string.common_back), Modifier.size(24.dp), tint = Color.White)
        }
        Spacer(Modifier.width(12.dp))
        // Weight 1f gives the titles all the width left over, which pushes the mode selector to
        // the row's end.
        Column(Modifier.weight(1f)) {
            Text(title, color = Color.White, fontSize = 16.sp, fontWeight = FontWeight.Bold, maxLines = 2, overflow = TextOverflow.Ellipsis)
            // A null or blank subtitle draws no second line at all, rather than an empty one.
            if (!subtitle.isNullOrBlank()) Text(subtitle, color = Color.White.copy(alpha = 0.8f), fontSize = 12.sp, maxLines = 2)
        }
        Row(
            Modifier.clip(RoundedCornerShape(24.dp)).clickable {
                // next() moves to the following mode; setting showScreenModes brings the label
                // back even if it was already hiding.
                screenMode.value = screenMode.value.next()
                showScreenModes.value = true
            }.padding(horizontal = 16.dp, vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(Icons.Filled.AspectRatio, stringResource(R.string.screen_mode_label), Modifier.size(24.dp), tint = Color.White)
            // The label slides in and out with the flag that the effect above clears after 2 s.
            AnimatedVisibility(showScreenModes.value) {
                Text(screenMode.value.label, Modifier.padding(start = 8.dp), color = Color.White, fontSize = 14.sp)
            }
        }
    }
}

/**
 * The player's bottom bar: the previous and next episode for an episode, and the seek bar, which
 * the D-pad's left and right move 10 s back or on (PlayerViewBinding's seek, a position in ms).
 */
@Composable
private fun PlayerBottomBar(
    modifier: Modifier,
    player: ExoPlayer,
    isEpisode: Boolean,
    seekFocusRequester: FocusRequester,
    isSeeking: androidx.compose.runtime.MutableState<Boolean>,
    onPrevious: () -> Unit,
    onNext: () -> Unit,
) {
    // Seeded from the player so that the first frame shows the current time rather than 0:00.
    val position = remember { mutableStateOf(player.currentPosition) }
    // Shown, the seek bar takes the focus, so the D-pad moves it at once.
    LaunchedEffect(Unit) { seekFocusRequester.requestFocus() }
    // Polls twice a second. The loop ends only when the bar leaves composition, which cancels the
    // coroutine, or when the player changes and the effect restarts.
    LaunchedEffect(player) {
        while (true) {
            position.value = player.currentPosition
            delay(500L)
        }
    }
    // media3 reports an unknown duration as C.TIME_UNSET, a negative value, so any duration that
    // is not positive becomes 0; the bar then shows 0:00 and an empty track.
    val duration = player.duration.takeIf { it > 0L } ?: 0L
    Column(modifier.fillMaxWidth().background(Brush.verticalGradient(listOf(Color.Transparent, Color.Black.copy(alpha = 0.7f)))).padding(24.dp)) {
        if (isEpisode) {
            Row {
                IconButton(onClick = onPrevious) {
                    Icon(Icons.Filled.SkipPrevious, stringResource(R.string.previous_episode), tint = Color.White)
                }
                IconButton(onClick = onNext) {
                    Icon(Icons.Filled.SkipNext, stringResource(R.string.next_episode), tint = Color.White)
                }
            }
        }
        // The whole row is the seek control: it takes the bar's focus requester and highlights
        // while focused.
        Row(
            Modifier.fillMaxWidth()
                .focusRequester(seekFocusRequester)
                .onFocusChanged { isSeeking.value = it.isFocused }
                .onKeyEvent { event ->
                    val step = when (event.key) {
                        // Any key other than left or right returns false before the type check, so
                        // up and down still move focus out of the row.
                        Key.DirectionLeft -> -SEEK_STEP_MS
                        Key.DirectionRight -> SEEK_STEP_MS
                        else -> return@onKeyEvent false
                    }
                    // Only key down seeks; the matching key up is consumed by the true below all
                    // the same, so no sideways focus move follows it.
                    if (event.type == KeyEventType.KeyDown) {
                        // With an unknown duration the upper bound is Long.MAX_VALUE, so only 0
                        // limits the target. For example, Left at 5_000 gives -5_000, which is
                        // clamped to 0; Right at 3_595_000 of 3_600_000 gives 3_605_000, which is
                        // clamped to 3_600_000.
                        val target = (player.currentPosition + step).coerceIn(0L, duration.takeIf { it > 0L } ?: Long.MAX_VALUE)
                        // PlayerViewBinding with kind 2 is invoked with the target in ms, the same
                        // call the live controls' onSeek makes.
                        PlayerViewBinding(player, 2).invoke(target)
                        // Writing the target at once moves the time and the bar without waiting
                        // for the next poll, which then replaces it with the player's own
                        // position.
                        position.value = target
                    }
                    true
                }
                .focusable()
                .background(if (isSeeking.value) Color.White.copy(alpha = 0.15f) else Color.Transparent, RoundedCornerShape(8.dp))
                .padding(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(formatPlaybackTime(position.value), color = Color.White, fontSize = 13.sp)
            // Progress is the position over the duration; for example, 90_000 of 3_600_000 draws
            // 0.025, and coerceIn keeps a position past the end at a full bar.
            LinearProgressIndicator(
                progress = { if (duration > 0L) (position.value.toFloat() / duration).coerceIn(0f, 1f) else 0f },
                modifier = Modifier.weight(1f).padding(horizontal = 12.dp),
                color = AccentPrimary,
            )
            Text(formatPlaybackTime(duration), color = Color.White, fontSize = 13.sp)
        }
    }
}

/** How far one press of the D-pad's left or right moves the seek bar. */
private const val SEEK_STEP_MS = 10_000L

/**
 * Live player: plays [channel] through [vm]; up and down change the channel through the OSD, the
 * centre key opens the OSD (its list, and the chosen channel's programme on air and the next ones)
 * or switches its list, and back closes the OSD before leaving. The star by the channel's name (by
 * the touch controls' back button while they are up) adds it to the favourites or takes it out. A
 * tap on the picture shows or hides the touch controls ([LiveControls]); while the player retries
 * it says "Reconectando…".
 */
@Composable
fun LivePlayerScreen(
    channel: StreamItem,
    onBack: () -> Unit,
    vm: LivePlayerViewModel,
    osdViewModel: OsdViewModel,
) {
    val state by vm.uiState.collectAsState()
    val osd by osdViewModel.uiState.collectAsState()
    // The OSD follows the channel on air; after a key press, the channel it settles on goes on air.
    val zapRequested = remember { mutableStateOf(false) }
    // Only the channel on air drives this effect. It is keyed on streamId, so a new state object
    // for the same channel does not select it again.
    LaunchedEffect(state.currentChannel?.streamId) { state.currentChannel?.let(osdViewModel::selectChannel) }
    // This effect also fires when the effect above moves the OSD, but the flag is false then, so
    // syncing the OSD to the channel on air never zaps back.
    LaunchedEffect(osd.currentChannel?.streamId) {
        val picked = osd.currentChannel ?: return@LaunchedEffect
        if (!zapRequested.value) return@LaunchedEffect
        // The flag is cleared before the zap, so one armed key or click leads to at most one
        // channel change.
        zapRequested.value = false
        // Reads uiState.value rather than state because this coroutine runs after the composition
        // that captured state. An OSD that settles on the channel already on air changes nothing.
        if (picked.streamId != vm.uiState.value.currentChannel?.streamId) vm.changeChannel(picked)
    }
    // The live view model is told when the host pauses and resumes, through its own host
    // callbacks.
    BackgroundPause(onPause = vm::onHostPaused, onResume = vm::onHostResumed)
    BackHandler {
        // With the OSD up, back goes to osdViewModel.stopPlayback and the screen stays; only with
        // the OSD hidden does back leave through onBack.
        if (osd.isVisible) osdViewModel.stopPlayback() else onBack()
    }
    val focus = remember { FocusRequester() }
    // Focus is taken on entry so that the D-pad reaches the Box's key handler without a tap first.
    LaunchedEffect(Unit) { focus.requestFocus() }
    // The overlay's touch controls (LiveContentOverlay): up at the start, a tap on the picture shows
    // or hides them.
    val controls = remember { mutableStateOf(true) }
    // Starts in FIT mode on each entry; LiveControls cycles it and VideoSurface applies it.
    val screenMode = remember { mutableStateOf(ScreenMode.FIT) }
    // A tap anywhere on the picture flips the touch controls. Keys come to onKeyEvent only after a
    // focused child has passed them up, and key-ups are ignored.
    Box(
        Modifier.fillMaxSize().background(Color.Black).pointerInput(Unit) { detectTapGestures { controls.value = !controls.value } }
            .focusRequester(focus).focusable().onKeyEvent { event ->
            if (event.type != KeyEventType.KeyDown) return@onKeyEvent false
            // Up and down move the selection in the list while the OSD is up and step the channel
            // through the OSD otherwise. Centre and Enter switch the list's view or open the OSD.
            when (event.key) {
                Key.DirectionUp -> if (osd.isVisible) osdViewModel.previousItem() else osdViewModel.previousChannel()
                Key.DirectionDown -> if (osd.isVisible) osdViewModel.nextItem() else osdViewModel.nextChannel()
                Key.DirectionCenter, Key.Enter ->
                    if (osd.isVisible) osdViewModel.toggleViewMode() else osdViewModel.onPlayerTapped()
                else -> return@onKeyEvent false
            }
            // Every handled key arms the zap, so the next change of the OSD's channel, whatever
            // causes it, goes on air.
            zapRequested.value = true
            true
        },
    ) {
        state.player?.let { VideoSurface(it, screenMode.value.resizeMode) }
        val error = state.errorMessage
        // Only a fatal error shows the message. A non-fatal one falls through to the reconnecting
        // or spinner branch, so at most one of the three is drawn.
        if (error != null && state.isFatal) {
            PlayerMessage(
                Modifier.align(Alignment.Center), error, stringResource(R.string.retry), vm::retry,
                stringResource(R.string.common_back), onBack,
            )
        } else if (state.isRetrying || state.isReconnecting) {
            // Retrying and reconnecting share this spinner with its text, which takes precedence
            // over the plain loading spinner.
            Column(Modifier.align(Alignment.Center), horizontalAlignment = Alignment.CenterHorizontally) {
                CircularProgressIndicator(color = Color.White)
                Text(stringResource(R.string.reconnecting), color = Color.White, modifier = Modifier.padding(top = 12.dp))
            }
        } else if (state.isLoading || state.isBuffering) {
            CircularProgressIndicator(Modifier.align(Alignment.Center), color = Color.White)
        }
        // Until the view model reports a channel, the one passed in names the overlay and decides
        // the favourite star.
        val onAir = state.currentChannel ?: channel
        val player = state.player
        // The touch controls give way to the OSD and need a player; the same flag also moves the
        // star block below.
        val controlsUp = controls.value && !osd.isVisible && player != null
        if (controlsUp) {
            // Dismissing the touch controls only lowers the flag, so the next tap on the picture
            // brings them back.
            LiveControls(player, onAir, state.streamUrl, state.currentProgram, screenMode, vm, onBack, osdViewModel::onPlayerTapped) { controls.value = false }
        }
        if (osd.isVisible) {
            // A channel click arms the zap before selecting, so the OSD effect above puts it on
            // air; a category click goes to the OSD view model only.
            OsdList(osd, Modifier.align(Alignment.CenterStart), osdViewModel::toggleViewMode, osdViewModel::onCategoryClick) { picked ->
                zapRequested.value = true
                osdViewModel.selectChannel(picked)
            }
            // The guide appears only in navigation mode 1, offset 336 dp, which is the list's 320
            // dp width plus 16 dp.
            if (osd.navigationMode == 1) OsdGuide(osd, Modifier.align(Alignment.CenterStart).padding(start = 336.dp))
        }
        if (osd.showPinPrompt) {
            // The prompt shows the OSD's PIN error and hands the typed PIN to submitPin; its back
            // button goes to clearError.
            PinPrompt(Modifier.align(Alignment.Center), osd.pinError, osdViewModel::submitPin, osdViewModel::clearError)
        }
        // A channel counts as a favourite when the cache's "FAVORITOS" list holds its streamId; a
        // missing list reads as empty, so the channel is not a favourite.
        val favorite = osd.allChannelsCache["FAVORITOS"].orEmpty().any { it.streamId == onAir.streamId }
        // While the touch controls are up, their bottom panel shows the name and the programme (and a
        // catch-up programme's seek bar): the star alone sits in their top bar, right of their back
        // button (the bar's 16 dp padding, the 48 dp button, 8 dp spacing).
        Column(if (controlsUp) Modifier.align(Alignment.TopStart).padding(start = 72.dp, top = 16.dp) else Modifier.align(Alignment.BottomStart).padding(24.dp)) {
            // With the controls up this row holds only the star in the top bar; without them it
            // pairs the name with the star at the bottom.
            Row(verticalAlignment = Alignment.CenterVertically) {
                if (!controlsUp) Text(onAir.name, color = Color.White)
                // The live overlay's favourite button: adds the channel on air or takes it out.
                IconButton(onClick = vm::toggleFavorite) {
                    // Icon, label and tint all follow the cache lookup above, so the star changes
                    // only when the favourites list in the cache changes, not on the click itself.
                    Icon(
                        if (favorite) Icons.Filled.Star else Icons.Filled.StarBorder,
                        stringResource(if (favorite) R.string.remove_from_favorites_cd else R.string.add_to_favorites_cd),
                        Modifier.size(16.dp),
                        tint = if (favorite) AccentPrimary else Color.White,
                    )
                }
            }
            // The programme line appears only without the touch controls, and only when the view
            // model has a programme.
            if (!controlsUp) state.currentProgram?.let { Text(it, color = Color.White.copy(alpha = 0.8f)) }
        }
    }
}

/**
 * The OSD's list: the categories, or the channels of the open category, with the selection marked;
 * a category opens (a locked one asks for its PIN), a channel goes on air.
 */
@Composable
private fun OsdList(
    osd: OsdUiState,
    modifier: Modifier,
    onToggleView: () -> Unit,
    onCategoryClick: (HeaderState) -> Unit,
    onChannelClick: (StreamItem) -> Unit,
) {
    // Navigation mode 2 lists allCategories; any other mode lists the channels cached for
    // currentCategoryId, which is empty when none are cached.
    val categories = osd.navigationMode == 2
    val channels = osd.allChannelsCache[osd.currentCategoryId].orEmpty()
    // Names keep the order of their source list, so an index below maps straight back into
    // allCategories or channels.
    val names = if (categories) osd.allCategories.map { it.name } else channels.map { it.name }
    // The marked row follows the selection index kept for the list being shown.
    val selected = if (categories) osd.selectedCategoryIndex else osd.selectedChannelIndex
    LazyColumn(modifier.width(320.dp).fillMaxHeight().background(Color.Black.copy(alpha = 0.7f))) {
        // The list's head: back to the channels from the categories, or to the categories.
        item {
            // The head row's icon and label show the view that a click on it switches to.
            Row(Modifier.clickable(onClick = onToggleView).padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
                Icon(
                    if (categories) Icons.Filled.LiveTv else Icons.Filled.Category,
                    stringResource(if (categories) R.string.osd_back_to_channels else R.string.osd_view_categories),
                    tint = Color.White,
                )
                Text(stringResource(if (categories) R.string.settings_catalog_channels else R.string.common_categories), color = Color.White, modifier = Modifier.padding(start = 8.dp))
            }
        }
        // The head item sits outside itemsIndexed, so index counts from the first name and
        // compares directly with selected.
        itemsIndexed(names) { index, name ->
            Text(
                name,
                color = if (index == selected) Color.Yellow else Color.White,
                modifier = Modifier
                    .clickable { if (categories) onCategoryClick(osd.allCategories[index]) else onChannelClick(channels[index]) }
                    .padding(horizontal = 16.dp, vertical = 8.dp),
            )
        }
    }
}

/** The guide of the OSD's chosen channel: the programme on air, then the next ones. */
@Composable
private fun OsdGuide(osd: OsdUiState, modifier: Modifier) {
    val now = osd.currentProgram
    Column(modifier.width(320.dp).background(Color.Black.copy(alpha = 0.7f)).padding(16.dp)) {
        // Loading wins over a missing programme, so the unavailable text shows only after loading
        // has ended.
        when {
            osd.isEpgLoading -> Text(stringResource(R.string.loading_schedule), color = Color.White.copy(alpha = 0.7f))
            now == null -> Text(stringResource(R.string.epg_unavailable), color = Color.White.copy(alpha = 0.7f))
            else -> {
                Text(stringResource(R.string.live_badge), color = Color.Red, fontSize = 10.sp, fontWeight = FontWeight.Bold)
                Text(now.decodedTitle.orEmpty(), color = Color.White, fontSize = 15.sp, fontWeight = FontWeight.Bold)
                // Each time keeps the first 5 of its last 8 characters; for example, a time ending
                // in 20:30:00 shows 20:30, and a string shorter than 8 is cut to its first 5.
                Text("${now.startTime.takeLast(8).take(5)} - ${now.endTime.takeLast(8).take(5)}", color = Color.White.copy(alpha = 0.6f), fontSize = 12.sp)
                // Each upcoming programme gets its start time in a fixed 50 dp column and its
                // title beside it.
                osd.upcomingPrograms.forEach { next ->
                    Row(Modifier.padding(top = 8.dp)) {
                        Text(next.startTime.takeLast(8).take(5), Modifier.width(50.dp), color = Color.White.copy(alpha = 0.7f), fontSize = 12.sp)
                        Text(next.decodedTitle.orEmpty(), color = Color.White, fontSize = 13.sp)
                    }
                }
            }
        }
    }
}

/** The PIN prompt of a locked category: the PIN is checked by the OSD, which opens the category. */
@Composable
private fun PinPrompt(modifier: Modifier, error: String?, onSubmit: (String) -> Unit, onDismiss: () -> Unit) {
    // The typed PIN lives only in this prompt and starts empty each time the prompt enters
    // composition. Submitting does not clear it, so a wrong PIN stays in the field under its
    // error.
    val pin = remember { mutableStateOf("") }
    Column(modifier.background(Color.Black.copy(alpha = 0.9f)).padding(24.dp)) {
        Text(stringResource(R.string.osd_pin_title), color = Color.White)
        Text(stringResource(R.string.osd_pin_message), color = Color.White.copy(alpha = 0.8f))
        // The field masks its input and asks for the numeric password keyboard.
        OutlinedTextField(
            value = pin.value,
            onValueChange = { pin.value = it },
            placeholder = { Text(stringResource(R.string.pin_placeholder)) },
            visualTransformation = PasswordVisualTransformation(),
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword),
            singleLine = true,
        )
        // Any error text from the OSD shows in red under the field.
        error?.let { Text(it, color = Color.Red) }
        Row(Modifier.padding(top = 16.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // Whatever has been typed, empty included, is passed on as it is; the check is left to
            // onSubmit.
            Button(onClick = { onSubmit(pin.value) }) { Text(stringResource(R.string.continue_button)) }
            OutlinedButton(onClick = onDismiss) { Text(stringResource(R.string.common_back), color = Color.White) }
        }
    }
}

/** The player's picture, drawn by a media3 PlayerView without its own controls, in [resizeMode]. */
@Composable
private fun VideoSurface(player: ExoPlayer, resizeMode: Int = AspectRatioFrameLayout.RESIZE_MODE_FIT) {
    // The factory (kind 0) builds the PlayerView once per AndroidView. The update (kind 1) runs
    // after it and again on recomposition and then sets resizeMode, so a screen mode change
    // reaches the existing view without rebuilding it. The casts are unchecked because
    // PlayerViewBinding is used through function types.
    @Suppress("UNCHECKED_CAST")
    AndroidView(
        factory = PlayerViewBinding(player, 0) as (android.content.Context) -> PlayerView,
        modifier = Modifier.fillMaxSize(),
        update = { view -> (PlayerViewBinding(player, 1) as (PlayerView) -> Unit)(view); view.resizeMode = resizeMode },
    )
}

/**
 * The live overlay's touch controls, drawn by the app's LiveContentOverlay: back to the channels,
 * the OSD's list, the screen mode, the quality (the same channel in SD, HD or FHD), the subtitles,
 * the seek bar of a catch-up programme, and the programme on air as its description.
 */
@Composable
private fun LiveControls(
    player: ExoPlayer,
    channel: StreamItem,
    streamUrl: String?,
    program: String?,
    screenMode: androidx.compose.runtime.MutableState<ScreenMode>,
    vm: LivePlayerViewModel,
    onBack: () -> Unit,
    onOpenList: () -> Unit,
    onDismiss: () -> Unit,
) {
    // Eight focus requesters go to the overlay by index: 0 back, 1 screen mode, 2 list, 3 seek
    // bar, 4 FHD, 5 HD, 6 SD, 7 subtitle toggle.
    val focus = remember { List(8) { FocusRequester() } }
    // Seven focus flags, in a different order from the requesters: 0 back, 1 list, 2 screen mode,
    // 3 SD, 4 HD, 5 FHD, 6 subtitle toggle.
    val focused = remember { List(7) { mutableStateOf(false) } }
    val showModeLabel = remember { mutableStateOf(false) }
    // The toggle starts from the player's own parameters, so it shows on whenever text tracks are
    // not disabled.
    val subtitles = remember { mutableStateOf(!player.trackSelectionParameters.disabledTrackTypes.contains(C.TRACK_TYPE_TEXT)) }
    val position = remember { mutableStateOf(0L) }
    val duration = remember { mutableStateOf(0L) }
    // Polls once a second, with negative durations such as C.TIME_UNSET clamped to 0.
    LaunchedEffect(player) {
        while (true) {
            position.value = player.currentPosition
            duration.value = player.duration.coerceAtLeast(0L)
            delay(1000)
        }
    }
    // The overlay reads its text from this item. It is built afresh on each composition from the
    // channel's id and name and the programme, with rating 0.0 and mediaType "live".
    val item = TmdbItem(channel.streamId, channel.name, null, program, null, null, releaseYear = null, rating = 0.0, mediaType = "live")
    // The stream counts as catch-up only when its URL contains "/timeshift/", so a null URL is not
    // catch-up, and the quality defaults to "SD" when the name yields none. The subtitle toggle
    // flips its flag first and then disables the text track type while the flag is off, keeping
    // flag and player in step.
    LiveContentOverlay(
        onInteraction = {}, onBack = onBack, backFocus = focus[0],
        isCatchup = streamUrl?.contains("/timeshift/") == true,
        screenModeFocus = focus[1], secondaryFocus = focus[2], seekBarFocus = focus[3],
        selectedQuality = vm.parseChannelQuality(channel.name).second ?: "SD",
        fhdFocus = focus[4], hdFocus = focus[5], sdFocus = focus[6], backFocused = focused[0],
        onSecondaryClick = onOpenList,
        onScreenModeClick = { screenMode.value = screenMode.value.next(); showModeLabel.value = true },
        secondaryFocused = focused[1], screenModeFocused = focused[2], showScreenModeLabel = showModeLabel.value,
        screenMode = screenMode.value, durationMs = duration.value, item = item, toggleFocus = focus[7],
        onToggleClick = {
            subtitles.value = !subtitles.value
            player.trackSelectionParameters = player.trackSelectionParameters.buildUpon().setTrackTypeDisabled(C.TRACK_TYPE_TEXT, !subtitles.value).build()
        },
        onDismiss = onDismiss, sdFocused = focused[3], onQualitySelected = vm::switchQuality,
        hdFocused = focused[4], fhdFocused = focused[5], toggleFocused = focused[6], isToggleActive = subtitles.value,
        positionMs = position.value,
        onSeek = { PlayerViewBinding(player, 2).invoke(it) },
    )
}

/** A message with two actions, e.g. an error with retry and back; a [title] above, [notes] below. */
@Composable
private fun PlayerMessage(
    modifier: Modifier,
    message: String,
    primaryLabel: String,
    onPrimary: () -> Unit,
    secondaryLabel: String,
    onSecondary: () -> Unit,
    title: String? = null,
    notes: List<String> = emptyList(),
) {
    // Padding before the background leaves a clear 24 dp margin outside the dark panel; the second
    // padding pads 20 dp inside it.
    Column(modifier.padding(24.dp).background(Color.Black.copy(alpha = 0.8f)).padding(20.dp)) {
        title?.let { Text(it, color = Color.White, fontSize = 18.sp, fontWeight = FontWeight.Bold) }
        Text(message, color = Color.White)
        // Notes are dimmer and smaller than the message and appear in the order given.
        notes.forEach { Text(it, color = Color.White.copy(alpha = 0.7f), fontSize = 13.sp) }
        Row(Modifier.padding(top = 16.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            Button(onClick = onPrimary) { Text(primaryLabel) }
            OutlinedButton(onClick = onSecondary) { Text(secondaryLabel, color = Color.White) }
        }
    }
}

/** Calls [onPause] and [onResume] as the hosting activity goes to the background and back. */
@Composable
private fun BackgroundPause(onPause: () -> Unit, onResume: () -> Unit) {
    val owner = LocalLifecycleOwner.current
    // Keyed on the owner, so a new owner gets a new observer. Removing it on dispose keeps a
    // screen that has been left from pausing or resuming the player.
    DisposableEffect(owner) {
        val observer = LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_PAUSE -> onPause()
                Lifecycle.Event.ON_RESUME -> onResume()
                else -> Unit
            }
        }
        // Adding an observer replays the events up to the owner's current state, so a host that is
        // already resumed calls onResume once right away.
        owner.lifecycle.addObserver(observer)
        onDispose { owner.lifecycle.removeObserver(observer) }
    }
}

/** A playback position as h:mm:ss, or m:ss under an hour (the player prompts and overlays). */
internal fun formatPlaybackTime(ms: Long): String {
    // Integer division drops any fraction of a second. For example, 3_725_999 ms gives 3725 s, so
    // h is 1, m is 2 and s is 5, which formats as 1:02:05; 65_000 gives 1:05.
    val total = ms / 1000
    val h = total / 3600
    val m = total % 3600 / 60
    val s = total % 60
    return if (h > 0) "%d:%02d:%02d".format(h, m, s) else "%d:%02d".format(m, s)
}

/** The Int held by a `mutableStateOf` counter, as the compiled Compose bodies read it. */
fun readIntState(state: androidx.compose.runtime.MutableState<Int>): Int = state.value

/** Stores [value] in a `mutableStateOf` counter, as the compiled Compose bodies write it. */
fun setIntState(value: Int, state: androidx.compose.runtime.MutableState<Int>) {
    // The write goes through snapshot state, so composables that read this counter recompose.
    state.value = value
}
