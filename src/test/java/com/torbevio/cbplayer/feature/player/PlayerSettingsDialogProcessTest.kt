/*
 * Draws the player's settings dialog in a real activity with native graphics, over a real
 * ExoPlayer and under the app's light theme. It waits for one of the dialog's labels to appear,
 * then has StartDriver check the colours of the newest dialog.
 */
package com.torbevio.cbplayer.feature.player

import org.robolectric.annotation.experimental.LazyApplication
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.media3.exoplayer.ExoPlayer
import app.core.AppTheme
import app.core.PlayerSettingsDialog
import com.torbevio.cbplayer.StartDriver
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
        // The activity is built and set up first, since both the player and the content need its
        // context.
        val screen = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val exoPlayer = ExoPlayer.Builder(screen).build()
        // The player's settings dialog under the app's light theme, as MainActivity draws its screens.
        screen.setContent { AppTheme(darkTheme = false) { PlayerSettingsDialog(exoPlayer) {} } }
        // Polls the drawn texts, since the dialog appears only once composition has run.
        assertTrue(awaitUntil { "Idioma do áudio" in DrawnScreens.texts(screen) })
        // The dialog as drawn: its surface is dark and its white text shows on it.
        StartDriver.assertLatestDialogWhiteOnDark()
        // Releases the player built for this test.
        exoPlayer.release()
    }
}
