/*
 * Opens the app's own MainActivity on the dashboard, navigates to the settings' panel layout
 * dialog, and checks the drawn dialog's colours under the light theme. Native graphics and a
 * paused looper let StartDriver capture real pixels after settling frames. The panels are used in
 * a use block so they close when the test ends.
 */
package com.torbevio.cbplayer.feature.settings

import android.content.Intent
import android.graphics.Color
import androidx.test.core.app.ApplicationProvider
import app.core.Screen
import com.torbevio.cbplayer.MainActivity
import com.torbevio.cbplayer.StartDriver
import com.torbevio.cbplayer.feature.BrowsingPanels
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode
import org.robolectric.annotation.experimental.LazyApplication

/**
 * The settings' choice dialogs as drawn in the app's activity (native graphics: a JVM of its own,
 * as PlayerSettingsDialogProcessTest).
 */
@LazyApplication(LazyApplication.LazyLoad.ON)
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], qualifiers = "w1280dp-h720dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
class SettingsDialogsProcessTest {
    @Test
    fun theLayoutDialogIsWhiteOnDarkUnderTheLightTheme() = BrowsingPanels().use { panels ->
        panels.login()
        // Starts MainActivity directly on the dashboard route, skipping any start flow.
        val intent = Intent(ApplicationProvider.getApplicationContext(), MainActivity::class.java)
            .putExtra(MainActivity.EXTRA_START_ROUTE, Screen.Dashboard.route)
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        StartDriver.awaitRoute(main, Screen.Dashboard.route)
        // The dashboard's settings button, the app section, its layout choice.
        StartDriver.click(main, "Configurações")
        StartDriver.awaitRoute(main, Screen.Settings.route)
        StartDriver.click(main, "Aplicativo")
        StartDriver.click(main, "Layout do painel")
        StartDriver.awaitLabel(main, "cinematic")
        // Runs a fixed number of frames so the dialog is fully drawn before its pixels are read.
        StartDriver.settle(10)
        // The dialog as drawn: its surface is dark and its white rows and button show on it.
        val picture = StartDriver.assertLatestDialogWhiteOnDark()
        // Its "Fechar" button, in the bottom fifth below the rows, is white too.
        val button = IntArray(picture.width * picture.height / 5).also { picture.getPixels(it, 0, picture.width, 0, picture.height * 4 / 5, picture.width, picture.height / 5) }
        // More than 20 fully opaque pixels with a luminance above 0.9 count as the white button
        // label.
        assertTrue("white button", button.count { Color.alpha(it) == 255 && Color.luminance(it) > 0.9f } > 20)
    }
}
