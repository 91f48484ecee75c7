package com.torbevio.cbplayer

import org.robolectric.annotation.experimental.LazyApplication
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.semantics.SemanticsNode
import androidx.lifecycle.ViewModelProvider
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.media3.ui.PlayerView
import app.core.Screen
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
 * The movie player's controls inside the app's activity, reached as a user reaches them (a movie of
 * a category, its details, its play button), with the IPTV stand-in's catalogue and media made here:
 * the screen mode, the seek bar, the controls hiding, the end of a title and the error panel. One
 * start per JVM (see MoviePlayerTest).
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
        ShadowChoreographer.setPaused(true)
    }

    @After
    fun stopStandIns() = standIns.close()

    @Test
    fun theControlsSeekAndChangeTheScreenModeAndTheEndOffersWatchingAgain() {
        standIns.iptv.setMediaFile(TestMedia.wav(40))
        main = StartDriver.loginToDashboard(standIns)
        main.runOnUiThread { main.navController!!.navigate(Screen.Movies.route) }
        click("Ação")
        click("Perseguição Final")
        StartDriver.awaitRoute(main, Screen.ContentDetails.route)
        click("Assistir")
        StartDriver.awaitRoute(main, Screen.Player.route)
        StartDriver.settle(10)
        val vm = ViewModelProvider(main.navController!!.currentBackStackEntry!!)[PlayerViewModel::class.java]
        StartDriver.idleUntil(what = { "the movie playing: ${vm.uiState.value}" }) { vm.uiState.value.isPlaying }
        val exoPlayer = vm.uiState.value.player!!
        // Held still while its controls are tried (this host plays faster than the clock).
        exoPlayer.pause()
        // The top bar: back, the title and the screen mode, whose press goes on to the next mode.
        awaitText("Voltar")
        click("Modo de tela")
        awaitText("Preencher")
        assertEquals(AspectRatioFrameLayout.RESIZE_MODE_FILL, playerView().resizeMode)
        // The seek bar has the focus: the D-pad's right moves the title on 10 s a press.
        val before = exoPlayer.currentPosition
        press(KeyEvent.KEYCODE_DPAD_RIGHT)
        press(KeyEvent.KEYCODE_DPAD_RIGHT)
        assertTrue(exoPlayer.currentPosition >= before + 20_000L)
        // Left alone, the controls hide; a key brings them back.
        StartDriver.idleUntil(what = { "the controls hidden" }) { "Modo de tela" !in texts() }
        press(KeyEvent.KEYCODE_DPAD_CENTER)
        awaitText("Modo de tela")
        // At its end (autoplay is off) the title offers to be watched again, and plays again.
        exoPlayer.play()
        click("Assistir novamente")
        StartDriver.idleUntil(what = { "the movie again: ${vm.uiState.value}" }) {
            vm.uiState.value.isPlaying && !vm.uiState.value.hasEnded && "Assistir novamente" !in texts()
        }

        // A decoder error (this host's decoders decode PCM without fail, so the player's listener
        // is handed one): the error panel names the codec and the way out.
        val listener = PlayerViewModel::class.java.getDeclaredField("playerListener").apply { isAccessible = true }.get(vm) as Player.Listener
        main.runOnUiThread {
            listener.onPlayerError(
                PlaybackException("Decoder init failed: video/hevc, [3840, 2160, 60.0]", null, PlaybackException.ERROR_CODE_DECODER_INIT_FAILED),
            )
        }
        awaitText("Erro de reprodução")
        awaitText("Codec não suportado: HEVC (H.265) - 3840x2160")
        awaitText("Tente abrir em um player externo.")
    }

    private fun playerView(): PlayerView {
        fun find(view: View): PlayerView? = when (view) {
            is PlayerView -> view
            is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
            else -> null
        }
        return find(main.window.decorView)!!
    }

    /** A key press (down and up) as the D-pad sends it to the activity's window. */
    private fun press(keyCode: Int) {
        main.runOnUiThread {
            main.window.decorView.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, keyCode))
            main.window.decorView.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, keyCode))
        }
        StartDriver.settle(5)
    }

    private fun awaitText(text: String, timeoutMs: Long = 60_000) =
        StartDriver.idleUntil(timeoutMs, what = { "\"$text\" on ${StartDriver.currentRoute(main)}: ${texts()}" }) { texts().any { it.contains(text) } }

    private fun texts(): List<String> = StartDriver.labels(main)

    /** Waits for the element whose text or description holds [text], and clicks it. */
    private fun click(text: String) {
        StartDriver.awaitLabel(main, text)
        StartDriver.click(main, text)
    }

    private fun nodes(): List<SemanticsNode> = StartDriver.nodes(main)
}
