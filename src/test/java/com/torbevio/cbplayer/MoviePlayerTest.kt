/*
 * Drives one movie journey through MainActivity. StandIns serves the catalogue and media,
 * StartDriver logs in and saves a playback entry for the active account, and the test then goes to
 * Movies, opens a title's details and presses a play button. openPlayer joins those steps and
 * returns the PlayerViewModel owned by the player's back-stack entry, whose uiState the test
 * polls. The first movie resumes from the saved 61 s with no prompt. The second is played after
 * the media file is swapped, and its audio track is switched through the settings menu;
 * audioLanguage reads the result from ExoPlayer's selected tracks.
 */
package com.torbevio.cbplayer

import org.robolectric.annotation.experimental.LazyApplication
import androidx.lifecycle.ViewModelProvider
import androidx.media3.common.C
import androidx.media3.exoplayer.ExoPlayer
import app.core.Screen
import com.torbevio.cbplayer.core.cache.PlaybackEntry
import com.torbevio.cbplayer.feature.player.PlayerViewModel
import com.torbevio.cbplayer.feature.player.TestMedia
import org.junit.After
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowChoreographer

/**
 * The movie player inside the app's activity, reached as a user reaches it: the movies of a
 * category, a movie's details and their play buttons, with the IPTV stand-in's catalogue and media
 * made here. The resume from the details, and the player's settings control.
 */
@LazyApplication(LazyApplication.LazyLoad.ON)
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], qualifiers = "w1280dp-h720dp-land-mdpi")
@LooperMode(LooperMode.Mode.PAUSED)
class MoviePlayerTest {
    /**
     * Created fresh in startStandIns and closed in stopStandIns, so every test gets its own ports
     * and system properties.
     */
    private lateinit var standIns: StandIns
    private lateinit var main: MainActivity

    @Before
    fun startStandIns() {
        standIns = StandIns()
        // Paused, the frames run in idleUntil (a spinner would keep setup() running frames).
        ShadowChoreographer.setPaused(true)
    }

    @After
    fun stopStandIns() = standIns.close()

    @Test
    fun continueResumesUnaskedAndTheSettingsChooseTheAudioTrack() {
        // Chosen before the app opens; the second movie below replaces it with another file before
        // its player starts.
        standIns.iptv.setMediaFile(TestMedia.wav(65))
        main = StartDriver.loginToDashboard(standIns)
        // Must come after the login: history looks up the active account with a non-null
        // assertion, so before a login it would throw.
        StartDriver.history {
            saveEntry(
                it,
                PlaybackEntry.newBuilder().setContentKey("movie:501").setContentId(501).setMediaType("movie")
                    .setTitle("Resgate na Montanha").setPositionMs(61_000L).setDurationMs(65_000L).build(),
            )
        }
        main.runOnUiThread { main.navController!!.navigate(Screen.Movies.route) }
        click("Ação")

        // "Continuar" on the details: the movie goes on where it was left, and is not asked again
        // once the player destination has cleared the start values it took.
        val resumed = openPlayer("Resgate na Montanha (2021)", "Continuar")
        // Passes once playback has begun and the position has reached the saved 61_000 ms of the
        // entry's 65_000 ms.
        StartDriver.idleUntil(what = { "the resumed movie: ${resumed.uiState.value}" }) {
            resumed.uiState.value.hasStartedPlayback && resumed.uiState.value.player!!.currentPosition >= 61_000L
        }
        // The prompt is checked only after these extra frames, so a prompt that appeared late
        // would still fail the assertion below.
        StartDriver.settle()
        assertNull(resumed.uiState.value.resumePrompt)
        assertTrue(resumed.uiState.value.player!!.currentPosition >= 61_000L)

        // Back to the movies; another one, with two audio tracks: the settings control switches them.
        standIns.iptv.setMediaFile(TestMedia.mkv(30))
        // Two back presses, one leaving the player and one leaving the details, each followed by
        // 60 frames so its transition ends before the route is checked.
        repeat(2) { main.runOnUiThread { main.onBackPressedDispatcher.onBackPressed() }; StartDriver.settle(60) }
        StartDriver.awaitRoute(main, Screen.Movies.route)
        val vm = openPlayer("Perseguição Final", "Assistir")
        StartDriver.idleUntil(what = { "the movie playing: ${vm.uiState.value}" }) { vm.uiState.value.hasStartedPlayback }
        val exoPlayer = vm.uiState.value.player!!
        // Whichever of en and pt plays now, the other becomes the target, so the test holds for
        // either initial selection.
        val other = if (audioLanguage(exoPlayer) == "en") "pt" else "en"
        click("Configurações")
        click("Idioma do áudio")
        // The trailing " · " narrows the substring match to the track entry beginning with that
        // code, rather than any other label that merely contains "en" or "pt".
        click("$other · ")
        // Polls the ExoPlayer instance itself, so the switch must reach the player's track
        // selection and not only the menu.
        StartDriver.idleUntil(what = { "audio in $other" }) { audioLanguage(exoPlayer) == other }
    }

    /** Opens the movie [title] and clicks [button] on its details; the player's view model. */
    private fun openPlayer(title: String, button: String): PlayerViewModel {
        click(title)
        StartDriver.awaitRoute(main, Screen.ContentDetails.route)
        StartDriver.settle() // the movies' categories ("Continuar assistindo") fade out first
        click(button)
        StartDriver.awaitRoute(main, Screen.Player.route)
        StartDriver.settle(10)
        // The player destination's own view model (the one its screen made).
        return ViewModelProvider(main.navController!!.currentBackStackEntry!!)[PlayerViewModel::class.java]
    }

    /**
     * Keeps the selected audio groups and returns the language of the first selected track in
     * them. The result is null when no audio is selected or the format carries no language, and
     * null never matches the target above.
     */
    private fun audioLanguage(player: ExoPlayer): String? = player.currentTracks.groups
        .filter { it.type == C.TRACK_TYPE_AUDIO && it.isSelected }
        .flatMap { group -> (0 until group.length).filter(group::isTrackSelected).map { group.getTrackFormat(it).language } }
        .firstOrNull()

    private fun click(text: String) = StartDriver.click(main, text)
}
