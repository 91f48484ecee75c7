/*
 * Logs in through BrowsingPanels, opens MainActivity directly on the dashboard route, then blocks
 * the app through NativeApiBridge and takes the activity through pause and resume. Order matters:
 * the block is set while the dashboard is settled and before the pause, so only the resume can
 * reveal it in time. The final checks read the label's semantics bounds and compare their centre
 * with the decor view's size.
 */
package com.torbevio.cbplayer

import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import app.core.NativeApiBridge
import app.core.Screen
import com.torbevio.cbplayer.feature.BrowsingPanels
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import org.robolectric.annotation.experimental.LazyApplication

/**
 * The dashboard's security check when it is shown and resumed: a block of the native library
 * reaches the user as soon as the dashboard comes back. The block lasts for the life of the
 * process, so this class runs in a JVM of its own (*ProcessTest).
 */
@LazyApplication(LazyApplication.LazyLoad.ON)
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], qualifiers = "w1280dp-h720dp-land-mdpi")
@LooperMode(LooperMode.Mode.PAUSED)
class DashboardSecurityProcessTest {
    @Test
    fun aBlockReachesTheUserWhenTheDashboardResumes() = BrowsingPanels().use { panels ->
        panels.login()
        val intent = Intent(ApplicationProvider.getApplicationContext(), MainActivity::class.java)
            .putExtra(MainActivity.EXTRA_START_ROUTE, Screen.Dashboard.route)
        val controller = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        val main = controller.get()
        StartDriver.awaitRoute(main, Screen.Dashboard.route)
        StartDriver.settle()

        NativeApiBridge.blockApp("Licença do painel bloqueada.")
        controller.pause()
        StartDriver.settle(10)
        controller.resume()
        // Well before the dashboard's 30 s poll would see it.
        StartDriver.awaitRoute(main, Screen.SecurityBlocked.route, timeoutMs = 5_000)
        // Its message is drawn centred in the window, as the splash draws the same screen.
        StartDriver.awaitLabel(main, "Acesso bloqueado")
        StartDriver.settle()
        val window = main.window.decorView
        val message = StartDriver.node(main, "Acesso bloqueado")!!.boundsInWindow
        // The horizontal centre must lie within 1 px of the window's middle.
        assertEquals(window.width / 2f, message.center.x, 1f)
        // The vertical check is looser: for a window 720 px high the centre must be less than 120
        // px from 360.
        assertTrue("message at $message", kotlin.math.abs(message.center.y - window.height / 2f) < window.height / 6f)
    }
}
