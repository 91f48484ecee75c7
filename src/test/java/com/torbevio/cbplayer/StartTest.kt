package com.torbevio.cbplayer

import org.robolectric.annotation.experimental.LazyApplication
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import app.core.Screen
import com.torbevio.cbplayer.feature.splash.SplashActivity
import com.torbevio.cbplayer.feature.splash.SplashUiState
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode

/**
 * The start: the application from the manifest, then the launcher activity. The server challenge's
 * stand-in refuses, so the splash ends on its cooldown screen, with the challenge's message.
 */
@LazyApplication(LazyApplication.LazyLoad.ON)
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], qualifiers = "w1280dp-h720dp-land-mdpi")
@LooperMode(LooperMode.Mode.PAUSED)
class StartTest {
    private lateinit var standIns: StandIns

    @Before
    fun startStandIns() {
        standIns = StandIns()
    }

    @After
    fun stopStandIns() = standIns.close()

    @Test
    fun theRefusedChallengeEndsOnTheCooldown() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val state = StartDriver.awaitSplash(splash) {
            it !is SplashUiState.Loading && it !is SplashUiState.Ready && it !is SplashUiState.AppUpdateChecking
        }
        assertTrue("splash state $state", state is SplashUiState.LoginCooldown)
        assertTrue(!(state as SplashUiState.LoginCooldown).message.isNullOrBlank())
    }

    @Test
    fun theSplashOpensTheCatalogueLoadingOnItsRoute() {
        // The splash opens MainActivity on the route pattern, without forceRefresh; with no saved
        // account the loading goes on to the login.
        val intent = Intent(ApplicationProvider.getApplicationContext(), MainActivity::class.java)
            .putExtra(MainActivity.EXTRA_START_ROUTE, Screen.PostLoginLoading.route)
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        StartDriver.awaitRoute(main, Screen.Login.route)
    }
}
