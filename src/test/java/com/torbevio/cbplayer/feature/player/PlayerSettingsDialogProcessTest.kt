package com.torbevio.cbplayer.feature.player

import org.robolectric.annotation.experimental.LazyApplication
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.media3.exoplayer.ExoPlayer
import app.core.AppTheme
import app.core.PlayerSettingsDialog
import com.torbevio.cbplayer.feature.BrowsingPanels.Companion.awaitUntil
import com.torbevio.cbplayer.feature.DrawnScreens
import com.torbevio.cbplayer.feature.login.XtreamTestPanels
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/**
 * The player's settings dialog as drawn (native graphics: a sandbox of its own, which cannot load
 * the native stand-in a second time, so a JVM of its own, as ScreensTest).
 */
@LazyApplication(LazyApplication.LazyLoad.ON)
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PlayerSettingsDialogProcessTest {
    // The app starts with the activity and asks the stand-ins for its branding.
    private val panels = XtreamTestPanels()

    @After
    fun tearDown() = panels.close()

    @Test
    fun theSettingsDialogIsWhiteOnDarkUnderTheLightTheme() {
        val screen = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val exoPlayer = ExoPlayer.Builder(screen).build()
        // The player's settings dialog under the app's light theme, as MainActivity draws its screens.
        screen.setContent { AppTheme(darkTheme = false) { PlayerSettingsDialog(exoPlayer) {} } }
        assertTrue(awaitUntil { "Idioma do áudio" in DrawnScreens.texts(screen) })
        // The dialog as drawn: its surface is dark and its white text shows on it.
        val view = ShadowDialog.getLatestDialog().window!!.decorView
        val picture = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888).also { view.draw(Canvas(it)) }
        val pixels = IntArray(picture.width * picture.height).also { picture.getPixels(it, 0, picture.width, 0, 0, picture.width, picture.height) }
            .filter { Color.alpha(it) == 255 }.map { Color.luminance(it) }
        assertTrue("dark surface: ${pixels.count { it < 0.1f }} of ${pixels.size}", pixels.count { it < 0.1f } > pixels.size * 0.8)
        assertTrue("white text", pixels.count { it > 0.9f } > 100)
        exoPlayer.release()
    }
}
