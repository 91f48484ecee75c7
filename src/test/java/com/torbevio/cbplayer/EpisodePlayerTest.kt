/*
 * Plays a series' episodes in MainActivity with a 150 s WAV served by the IPTV server, driving the
 * whole flow by on-screen labels through StartDriver. The history is written and cleared directly
 * through StartDriver.history, with keys shaped like the player's, so the episode rows and the
 * player's resume logic can be checked against known positions. Time is controlled by hand: the
 * choreographer is paused from the start, the main looper is stepped, and the playback looper is
 * held while the system clock jumps, so the next episode's prompt appears without playback
 * reaching the end. The helpers wrap StartDriver calls against main, which is set once the login
 * has reached the dashboard.
 */
package com.torbevio.cbplayer

import org.robolectric.annotation.experimental.LazyApplication
import android.os.Looper
import android.view.KeyEvent
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.ViewModelProvider
import app.core.PlayerSettingsStore
import app.core.Screen
import com.torbevio.cbplayer.core.cache.PlaybackEntry
import com.torbevio.cbplayer.feature.player.PlayerViewModel
import com.torbevio.cbplayer.feature.player.TestMedia
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

/**
 * The episodes of a series and their player inside the app's activity, reached as a user reaches
 * them (the series of a category, its details, its episodes), with the IPTV stand-in's catalogue and
 * media made here: the rows follow the history, a watched episode plays from its start, the
 * player goes to the previous and next episode, and the next episode's prompt can be dismissed. One
 * start per JVM (see MoviePlayerTest).
 */
@LazyApplication(LazyApplication.LazyLoad.ON)
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], qualifiers = "w1280dp-h720dp-land-mdpi")
@LooperMode(LooperMode.Mode.PAUSED)
class EpisodePlayerTest {
    private lateinit var standIns: StandIns
    private lateinit var main: MainActivity

    @Before
    fun startStandIns() {
        standIns = StandIns()
        // Paused before any activity is built, so frames come only as the looper's clock is
        // advanced.
        ShadowChoreographer.setPaused(true)
    }

    @After
    fun stopStandIns() = standIns.close()

    @Test
    fun theEpisodeRowsFollowTheHistoryAndThePlayerGoesToTheOtherEpisodes() {
        // 150 s of audio, the length the history entries below are written against.
        standIns.iptv.setMediaFile(TestMedia.wav(150))
        main = StartDriver.loginToDashboard(standIns)
        // The series matched on TMDB: its history keys carry the TMDB id.
        forget("tv:9101:S01E01", "tv:9101:S01E02")
        main.runOnUiThread { main.navController!!.navigate(Screen.Series.route) }
        click("Drama")
        click("Hospital Central")
        StartDriver.awaitRoute(main, Screen.ContentDetails.route)
        click("Episódios")
        StartDriver.awaitRoute(main, Screen.EpisodeSelection.route)
        awaitText("Hospital Central - S01E02")
        // While the episodes are shown, the history gets the first episode left at 20 s and the
        // second watched to its end (at its full length), as the player saves them: the rows follow.
        remember(episode(1, 20_000L, completed = false), episode(2, 150_000L, completed = true))
        // 20 s of 150 s is about 0.133, which falls inside the 0.12 to 0.15 window.
        StartDriver.idleUntil(what = { "the first episode's progress: ${progressBars()}" }) { progressBars().any { it in 0.12f..0.15f } }
        awaitText("Assistido")
        // The first resumes where it was left, unasked; the watched one plays from its start.
        var vm = playEpisode("Hospital Central - S01E01")
        assertNull(vm.uiState.value.resumePrompt)
        // >= rather than ==, because playback may already have moved past 20 s when this is
        // checked.
        assertTrue(vm.uiState.value.player!!.currentPosition >= 20_000L)
        backToEpisodes()
        // (Handed its saved end, it would end at once and never play.)
        vm = playEpisode("Hospital Central - S01E02")
        // Read by reflection: 0 means the completed episode was handed no resume position.
        assertEquals(0L, PlayerViewModel::class.java.getDeclaredField("resumePositionMs").apply { isAccessible = true }.get(vm))
        // The bottom bar's previous and next episode.
        showControls()
        click("Episódio anterior")
        StartDriver.idleUntil(what = { "the previous episode: ${vm.uiState.value}" }) { playing(vm, "S01E01") }
        // With autoplay on, the last minute of an episode that has a next one offers it; "Voltar" (the
        // prompt's, drawn before the top bar's) dismisses it for good and the episode stays. Here the
        // player renders its data at once: once it plays 50 s before the end (the clock is stepped by
        // 1 ms, it renders every 10 ms) its thread is held over the view model's 5 s check.
        StartDriver.await { (StartDriver.component().playerSettingsStoreProvider.get() as PlayerSettingsStore).update { setAutoplayNextEpisode(true) } }
        val exoPlayer = vm.uiState.value.player!!
        StartDriver.idleUntil(what = { "S01E01 playing: ${vm.uiState.value}" }) {
            // The URI names the first episode's stream, the 90001 that also prefixes its resume
            // key.
            exoPlayer.isPlaying && exoPlayer.currentMediaItem?.localConfiguration?.uri.toString().endsWith("/90001.mp4")
        }
        // With 150 s of media this lands at 100 s, inside the last minute in which the prompt is
        // offered.
        exoPlayer.seekTo(exoPlayer.duration - 50_000L)
        val end = System.currentTimeMillis() + 60_000
        // Steps the main looper 1 ms at a time, with real sleeps, until the player plays again
        // after the seek, giving up after 60 s of wall time.
        while (!exoPlayer.isPlaying && System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1)); Thread.sleep(10) }
        // Holding the playback looper keeps the position from moving while the clock jumps.
        val playback = shadowOf(exoPlayer.playbackLooper).apply { pause() }
        // Five seconds on the clock, the span of the view model's check, without playback
        // advancing.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(5))
        StartDriver.idleUntil(what = { "the next episode's prompt: ${vm.uiState.value}" }) { vm.uiState.value.nextEpisodePrompt != null }
        // Paused so the episode cannot run on while the prompt is handled.
        exoPlayer.pause()
        awaitText("Hospital Central - S01E02")
        awaitText("Continuar")
        click("Voltar")
        StartDriver.settle(300)
        // The prompt's state and its "Continuar" button are both gone, and the first episode is
        // still the one playing.
        assertTrue("${vm.uiState.value}", vm.uiState.value.nextEpisodePrompt == null && "Continuar" !in texts() && playing(vm, "S01E01"))
        assertEquals(Screen.Player.route, StartDriver.currentRoute(main))
        // Paused and back at the start, the player has its thread again.
        exoPlayer.seekTo(0L)
        playback.unPause()
        showControls()
        click("Próximo episódio")
        StartDriver.idleUntil(what = { "the next episode: ${vm.uiState.value}" }) { playing(vm, "S01E02") }
        backToEpisodes()
    }

    /** A history entry of episode [number] of the first season, [positionMs] of its 150 s. */
    private fun episode(number: Int, positionMs: Long, completed: Boolean): PlaybackEntry =
        PlaybackEntry.newBuilder().setContentKey("tv:9101:S01E0$number").setContentId(9101).setMediaType("tv")
            .setTitle("Hospital Central").setPositionMs(positionMs).setDurationMs(150_000L).setCompleted(completed)
            .setResumeKey("9000$number|S01E0$number").build()

    /**
     * Writes each entry under the current user, in the same history the rows read.
     */
    private fun remember(vararg entries: PlaybackEntry) = StartDriver.history { user -> entries.forEach { saveEntry(user, it) } }

    /**
     * Either flag counts, since short media may already have stopped; the title's suffix tells
     * which episode it is.
     */
    private fun playing(vm: PlayerViewModel, episode: String) =
        (vm.uiState.value.hasStartedPlayback || vm.uiState.value.isPlaying) && vm.uiState.value.playingContent?.title?.endsWith(episode) == true

    /** Shows the player's controls (a key brings them back once they have hidden). */
    private fun showControls() {
        // "Modo de tela" is read here as the sign that the controls are on screen; only when it is
        // missing is a key pressed.
        if (!texts().contains("Modo de tela")) {
            press(KeyEvent.KEYCODE_DPAD_UP)
            awaitText("Modo de tela")
        }
    }

    /** Back from the player to the episodes, once the player's screen has left. */
    private fun backToEpisodes() {
        main.runOnUiThread { main.onBackPressedDispatcher.onBackPressed() }
        StartDriver.awaitRoute(main, Screen.EpisodeSelection.route)
        // The route changes before the player's screen has gone, so the wait goes on until
        // "Configurações" is no longer drawn, to keep later clicks off the player's leftover
        // controls.
        StartDriver.idleUntil(what = { "the player gone: ${texts()}" }) { !texts().contains("Configurações") }
    }

    /** Takes [keys] out of the account's history (it outlives a test's app). */
    private fun forget(vararg keys: String) = StartDriver.history { user -> keys.forEach { removeEntry(user, it) } }

    /** Clicks the episode row [title] and waits for it to play; the player's view model. */
    private fun playEpisode(title: String): PlayerViewModel {
        click(title)
        StartDriver.awaitRoute(main, Screen.Player.route)
        StartDriver.settle(10)
        // Scoped to the player's back stack entry, so this is the same view model its screen uses.
        val vm = ViewModelProvider(main.navController!!.currentBackStackEntry!!)[PlayerViewModel::class.java]
        // Started: under Robolectric the media plays faster than the clock and may have ended already.
        StartDriver.idleUntil(what = { "$title playing: ${vm.uiState.value}" }) { vm.uiState.value.isPlaying || vm.uiState.value.hasStartedPlayback }
        return vm
    }

    /** The drawn progress bars, as fractions. */
    private fun progressBars(): List<Float> = StartDriver.nodes(main).mapNotNull { n ->
        n.config.getOrNull(SemanticsProperties.ProgressBarRangeInfo)?.let { it.current / it.range.endInclusive }
    }

    private fun press(keyCode: Int) = StartDriver.press(main, keyCode)

    private fun awaitText(text: String) = StartDriver.awaitLabel(main, text)

    private fun texts(): List<String> = StartDriver.labels(main)

    private fun click(text: String) = StartDriver.click(main, text)
}
