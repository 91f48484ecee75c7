/*
 * Drives the app's start under Robolectric against the local panel, IPTV and image servers that
 * StandIns runs over a temporary copy of the panel data folder. Each test gets its own copy,
 * rewrites branding.json in it and closes StandIns afterwards, so no test edits the shared stubs
 * folder. The tests build SplashActivity or MainActivity, then poll through StartDriver until a
 * splash state or a navigation route is reached. The main looper is paused, so queued UI work runs
 * only when the looper is idled.
 */
package com.torbevio.cbplayer

import org.robolectric.annotation.experimental.LazyApplication
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import app.core.Screen
import com.torbevio.cbplayer.feature.splash.SplashActivity
import com.torbevio.cbplayer.feature.splash.SplashUiState
import org.junit.After
import app.core.AccountsStore
import app.core.AuthResult
import app.core.LoginRequest
import app.core.XtreamAuthRepository
import kotlinx.coroutines.runBlocking
import stubs.iptv.IptvPanelServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import java.nio.file.Files
import java.nio.file.Path
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode

/**
 * The start: the application from the manifest, then the launcher activity. The server challenge's
 * stand-in refuses, so after showing the panel's branding the splash ends on its cooldown screen,
 * with the challenge's message.
 */
@LazyApplication(LazyApplication.LazyLoad.ON)
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], qualifiers = "w1280dp-h720dp-land-mdpi")
@LooperMode(LooperMode.Mode.PAUSED)
class StartTest {
    /**
     * Created in startStandIns, after the copy, so its servers serve the copied files. Closed in
     * stopStandIns after every test.
     */
    private lateinit var standIns: StandIns
    /**
     * JUnit makes one instance per test method, so every test gets a fresh, empty directory of its
     * own.
     */
    private val panelData: Path = Files.createTempDirectory("panel")

    @Before
    fun startStandIns() {
        // The panel's branding with a logo (an image the TMDB stand-in serves); the panel reads
        // its data at each request.
        Path.of("stubs/data/panel").toFile().copyRecursively(panelData.toFile(), overwrite = true)
        // StandIns must start before branding.json is patched, because the logo URL needs the
        // image server's base URL.
        standIns = StandIns(panelData)
        val branding = panelData.resolve("branding.json").toFile()
        // The placeholder is an exact "logoUrl": "" entry. If the file does not contain it,
        // replace changes nothing and the logo assertion below fails.
        branding.writeText(branding.readText().replace("\"logoUrl\": \"\"", "\"logoUrl\": \"${standIns.tmdb.imageUrl()}w500/hospital-poster.png\""))
    }

    @After
    fun stopStandIns() = standIns.close()

    @Test
    fun theSplashShowsTheBrandingThenTheRefusedChallengeEndsOnTheCooldown() {
        // setup() runs the activity through create, start, resume and visible, so the splash
        // begins its work here.
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // Waiting only until the state leaves Loading catches Ready before the challenge's result
        // replaces it.
        val ready = StartDriver.awaitSplash(splash) { it !is SplashUiState.Loading }
        assertTrue("splash state $ready", ready is SplashUiState.Ready)
        // The expected URL is built from the same image server base and path that startStandIns
        // wrote into branding.json.
        assertEquals(standIns.tmdb.imageUrl() + "w500/hospital-poster.png", (ready as SplashUiState.Ready).logoUrl)
        assertEquals("Bem-vindo ao CB Player", ready.welcomeText)
        // The second wait skips both Loading and Ready, so it returns the state that the refused
        // challenge leads to.
        val state = StartDriver.awaitSplash(splash) { it !is SplashUiState.Loading && it !is SplashUiState.Ready }
        assertTrue("splash state $state", state is SplashUiState.ServerChallengeBlocked)
        assertTrue((state as SplashUiState.ServerChallengeBlocked).message.isNotBlank())
    }

    @Test
    fun theSplashOpensTheCatalogueLoadingOnItsRoute() {
        // The splash opens MainActivity on the route pattern, without forceRefresh; with no saved
        // account the loading goes on to the login.
        val intent = Intent(ApplicationProvider.getApplicationContext(), MainActivity::class.java)
            .putExtra(MainActivity.EXTRA_START_ROUTE, Screen.PostLoginLoading.route)
        // This test's app state is fresh and has no saved account, so the PostLoginLoading route
        // has to give way to Login.
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        StartDriver.awaitRoute(main, Screen.Login.route)
    }

    @Test
    fun theLoadingFallsBackToAnotherSavedAccount() {
        // Two accounts logged in as the login screen logs in (the device's MAC registers them with
        // the panel), the active one on a second IPTV server, the panel's, that then stops answering.
        val second = IptvPanelServer.start(Path.of("stubs/data/iptv"))
        val branding = panelData.resolve("branding.json").toFile()
        // Swaps the panel's IPTV URL placeholder for the second server's URL. No panel restart is
        // needed for the change to take effect.
        branding.writeText(branding.readText().replace("\${cbplayer.iptv.url}", second.baseUrl()))
        // The store and the auth repository come from the app's component, so the logins write the
        // same accounts that MainActivity later reads.
        val accounts = StartDriver.component().accountsStoreProvider.get() as AccountsStore
        val mac = ApplicationProvider.getApplicationContext<CBPlayerApplication>().macAddressUtil.getCanonicalMac()
        val auth = StartDriver.component().xtreamApiProvider.get() as XtreamAuthRepository
        runBlocking {
            // Both logins must return Success before the loading starts. Otherwise there would be
            // no second saved account to fall back to.
            assertTrue(auth.login(LoginRequest("demo", "demo123", mac), mac, standIns.iptv.baseUrl(), false) is AuthResult.Success)
            assertTrue(auth.login(LoginRequest("teste", "teste123", mac), mac, second.baseUrl(), false) is AuthResult.Success)
        }
        // Closed before MainActivity starts, so loading through the second server fails and the
        // loading has to try the other saved account.
        second.close()
        val intent = Intent(ApplicationProvider.getApplicationContext(), MainActivity::class.java)
            .putExtra(MainActivity.EXTRA_START_ROUTE, Screen.PostLoginLoading.route)
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        // The long timeout leaves room for the failed attempt on the closed server before the
        // fallback reaches the Dashboard.
        StartDriver.awaitRoute(main, Screen.Dashboard.route, timeoutMs = 120_000)
        // The fallback leaves demo active: its account is on the IPTV server that is still
        // running.
        assertEquals("demo", runBlocking { accounts.getActiveAccount()?.username })
    }
}
