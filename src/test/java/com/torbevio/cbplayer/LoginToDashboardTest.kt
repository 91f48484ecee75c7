/*
 * Opens MainActivity directly on the login route, sends the login's view model the three field
 * events and then a click, and waits for the dashboard. The events go to the view model rather
 * than to the screen's fields, and the click is held back until loading has finished. The 180 s
 * timeout covers the catalogue loading that lies between the login and the dashboard.
 */
package com.torbevio.cbplayer

import org.robolectric.annotation.experimental.LazyApplication
import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import app.core.LoginClicked
import app.core.PasswordChanged
import app.core.Screen
import app.core.ServerUrlChanged
import app.core.UsernameChanged
import com.torbevio.cbplayer.feature.login.LoginViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode

/**
 * From behind the challenge: the main screen opened on the login, as the splash opens it. A login
 * with an account of the IPTV stand-in goes through the catalogue loading to the dashboard.
 */
@LazyApplication(LazyApplication.LazyLoad.ON)
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], qualifiers = "w1280dp-h720dp-land-mdpi")
@LooperMode(LooperMode.Mode.PAUSED)
class LoginToDashboardTest {
    private lateinit var standIns: StandIns

    @Before
    fun startStandIns() {
        standIns = StandIns()
    }

    @After
    fun stopStandIns() = standIns.close()

    @Test
    fun aLoginLeadsToTheDashboard() {
        val intent = Intent(ApplicationProvider.getApplicationContext(), MainActivity::class.java)
            .putExtra(MainActivity.EXTRA_START_ROUTE, Screen.Login.route)
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        StartDriver.awaitRoute(main, Screen.Login.route)

        // The login destination's own view model (the one its screen shows).
        val entry = main.navController!!.currentBackStackEntry!!
        // ViewModelProvider on the back stack entry returns the instance the screen uses, so
        // events sent here reach what is drawn.
        val login = ViewModelProvider(entry)[LoginViewModel::class.java]
        login.onEvent(UsernameChanged("demo"))
        login.onEvent(PasswordChanged("demo123"))
        // Points the login at the IPTV server's local URL.
        login.onEvent(ServerUrlChanged(standIns.iptv.baseUrl()))
        StartDriver.idleUntil { !login.uiState.value.isLoading } // a click while it loads is dropped
        login.onEvent(LoginClicked)

        StartDriver.awaitRoute(main, Screen.Dashboard.route, timeoutMs = 180_000)
        // Checked again after the wait, so a route that was reached only briefly and then left
        // fails the test.
        assertEquals(Screen.Dashboard.route, StartDriver.currentRoute(main))
    }
}
