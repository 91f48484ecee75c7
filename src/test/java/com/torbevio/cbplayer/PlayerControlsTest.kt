/*
 * Exercises the movie player's controls in one long test. After StartDriver logs in against
 * StandIns and a 61 s history entry is saved, the dashboard's "Assista agora" opens the player,
 * whose resume prompt counts down and then seeks by itself. The test then takes the ExoPlayer from
 * the PlayerViewModel's state and tries, in order, the screen-mode button, D-pad seeking, the
 * controls hiding, the replay offer at the end, and an error panel reached by calling the view
 * model's private listener. The private helpers find the PlayerView in the window and wrap
 * StartDriver's key, label and click helpers.
 */
package com.torbevio.cbplayer

import org.robolectric.annotation.experimental.LazyApplication
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.media3.ui.PlayerView
import app.core.Screen
import com.torbevio.cbplayer.core.cache.PlaybackEntry
import com.torbevio.cbplayer.feature.player.PlayerViewModel
import com.torbevio.cbplayer.feature.player.TestMedia
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowChoreographer

/**
 * The movie player's controls inside the app's activity, reached as a user reaches them (the
 * dashboard's highlighted movie, its "Assista agora"), with the IPTV stand-in's catalogue and media
 * made here: the resume prompt's countdown, the screen mode, the seek bar, the controls hiding, the
 * end of a title and the error panel. One start per JVM (see MoviePlayerTest).
 */
@LazyApplication(LazyApplication.LazyLoad.ON)
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], qualifiers = "w1280dp-h720dp-land-mdpi")
@LooperMode(LooperMode.Mode.PAUSED)
class PlayerControlsTest {
    private lateinit var standIns: StandIns
    private lateinit var main: MainActivity

    @Before
    fun startStandIns() {
        standIns = StandIns()
        // Paused before the activity is built, so frames advance only inside StartDriver's idle
        // and settle loops.
        ShadowChoreographer.setPaused(true)
    }

    @After
    fun stopStandIns() = standIns.close()

    @Test
    fun theControlsSeekAndChangeTheScreenModeAndTheEndOffersWatchingAgain() {
        standIns.iptv.setMediaFile(TestMedia.wav(600))
        main = StartDriver.loginToDashboard(standIns)
        // The movie was left at 1:01 of 10:00. The dashboard's highlighted movie (the first trending
        // title the catalogue has) starts from 0 with "Assista agora" (its details would pass 1:01):
        // the player offers the saved position, counts down and goes on there by itself.
        StartDriver.history {
            saveEntry(it, PlaybackEntry.newBuilder().setContentKey("movie:501").setContentId(501).setMediaType("movie")
                .setTitle("Resgate na Montanha").setPositionMs(61_000L).setDurationMs(600_000L).build())
        }
        // Waits for the trending row, so the highlighted movie and its button exist before the
        // click.
        awaitText("Em alta")
        click("Assista agora")
        StartDriver.awaitRoute(main, Screen.Player.route)
        // 1:01 and 10:00 are the saved 61_000 ms and 600_000 ms written as m:ss.
        awaitText("Você parou em 1:01 de 10:00")
        awaitText("Continuando em 10 s…")
        // Seeing 10 s and then 9 s shows that the countdown ticks as the looper advances, not just
        // that the label is drawn.
        awaitText("Continuando em 9 s…")
        val vm = ViewModelProvider(main.navController!!.currentBackStackEntry!!)[PlayerViewModel::class.java]
        StartDriver.idleUntil(what = { "the movie resumed: ${vm.uiState.value}" }) {
            vm.uiState.value.resumePrompt == null && vm.uiState.value.isPlaying && vm.uiState.value.player!!.currentPosition >= 61_000L
        }
        // Reads the private field by reflection: the view model must hold exactly the saved 61_000
        // ms as its resume point.
        assertEquals(61_000L, PlayerViewModel::class.java.getDeclaredField("resumePositionMs").apply { isAccessible = true }.get(vm))
        val exoPlayer = vm.uiState.value.player!!
        // Held still while its controls are tried, back at the saved position (this host plays
        // faster than the clock: it may be near the end by now).
        exoPlayer.pause()
        exoPlayer.seekTo(61_000L)
        // The controls hid while the prompt was shown: a key brings them back.
        press(KeyEvent.KEYCODE_DPAD_CENTER)
        // The top bar: back, the title and the screen mode, whose press goes on to the next mode.
        awaitText("Voltar")
        // One press moves the mode on to "Preencher", which PlayerView reports as
        // RESIZE_MODE_FILL.
        click("Modo de tela")
        awaitText("Preencher")
        assertEquals(AspectRatioFrameLayout.RESIZE_MODE_FILL, playerView().resizeMode)
        // The seek bar has the focus: the D-pad's right moves the title on 10 s a press.
        val before = exoPlayer.currentPosition
        press(KeyEvent.KEYCODE_DPAD_RIGHT)
        press(KeyEvent.KEYCODE_DPAD_RIGHT)
        // The player is paused, so only the seeks move it: from 61_000 the two presses must reach
        // at least 81_000. The message shows before, after and the duration.
        assertTrue("$before -> ${exoPlayer.currentPosition} of ${exoPlayer.duration}", exoPlayer.currentPosition >= before + 20_000L)
        // Left alone, the controls hide; a key brings them back.
        StartDriver.idleUntil(what = { "the controls hidden" }) { "Modo de tela" !in texts() }
        press(KeyEvent.KEYCODE_DPAD_CENTER)
        awaitText("Modo de tela")
        // At its end (autoplay is off) the title offers to be watched again, and plays again.
        exoPlayer.play()
        click("Assistir novamente")
        StartDriver.idleUntil(what = { "the movie again: ${vm.uiState.value}" }) {
            // All three must hold together: playing, not at its end, and the replay offer gone
            // from the screen.
            vm.uiState.value.isPlaying && !vm.uiState.value.hasEnded && "Assistir novamente" !in texts()
        }

        // A decoder error (this host's decoders decode PCM without fail, so the player's listener
        // is handed one, the player stopped so that no later state of it, its end or a ready
        // state, takes the error away): the error panel names the codec and the way out.
        exoPlayer.stop()
        // The field is private, so reflection fetches the listener instance the view model built;
        // the cast throws if its type is not Player.Listener.
        val listener = PlayerViewModel::class.java.getDeclaredField("playerListener").apply { isAccessible = true }.get(vm) as Player.Listener
        main.runOnUiThread {
            // Called on the UI thread, as the player would call it. The panel must turn the codec
            // and size in the message into "HEVC (H.265) - 3840x2160".
            listener.onPlayerError(
                PlaybackException("Decoder init failed: video/hevc, [3840, 2160, 60.0]", null, PlaybackException.ERROR_CODE_DECODER_INIT_FAILED),
            )
        }
        awaitText("Erro de reprodução")
        awaitText("Codec não suportado: HEVC (H.265) - 3840x2160")
        awaitText("Tente abrir em um player externo.")
        StartDriver.history { removeEntry(it, "movie:501") } // (history outlives the app in a test)
    }

    private fun playerView(): PlayerView {
        // Depth-first search from a view for the first PlayerView, descending into every child of
        // each ViewGroup.
        fun find(view: View): PlayerView? = when (view) {
            is PlayerView -> view
            is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
            else -> null
        }
        // The non-null assertion fails the test when no PlayerView is attached to the window.
        return find(main.window.decorView)!!
    }

    /**
     * Each press also runs five frames, so its effect is drawn before the next assertion.
     */
    private fun press(keyCode: Int) = StartDriver.press(main, keyCode)

    private fun awaitText(text: String) = StartDriver.awaitLabel(main, text)

    private fun texts(): List<String> = StartDriver.labels(main)

    private fun click(text: String) = StartDriver.click(main, text)
}
