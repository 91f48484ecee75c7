/*
 * Starts the real app under Robolectric and records where it lands, with no assertions: each run
 * prints the state or route it reached and the path of a saved picture. startStandIns builds a
 * temporary copy of the panel data with its own app_update.json, and StandIns serves that copy
 * until stopStandIns closes it. goOnBehindTheChallenge chains the splash, the update check, the
 * intent the splash starts and the MainActivity built from that intent; the two tests that use it
 * then wait on a route. isSettled and isNavigation are the predicates handed to
 * StartDriver.awaitSplash to tell the splash's interim states from its final ones.
 */
package com.torbevio.cbplayer

import org.robolectric.annotation.experimental.LazyApplication
import androidx.lifecycle.viewModelScope
import app.core.AccountsStore
import com.torbevio.cbplayer.feature.splash.SplashActivity
import com.torbevio.cbplayer.feature.splash.SplashUiState
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import java.nio.file.Files
import java.nio.file.Path
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode

/**
 * The app's start, as Android starts it, in Robolectric (README: "Start the app"). Each run starts
 * the stand-ins, lets Robolectric create the application the manifest names, with the manifest's
 * content providers (StartRunner), launches the launcher activity (SplashActivity), saves a picture
 * of the screen reached in target/start/ and prints where the app went.
 *
 * - [start]: the splash shows the branding, runs the server challenge, which the stand-in refuses,
 *   and stays on its cooldown screen.
 * - [behindTheChallenge]: the same start, then the app goes on as it does after a released
 *   challenge (the update check, then the login decision): with no account it reaches the login.
 * - [behindTheChallengeWithSavedAccount]: as above with two saved accounts of the IPTV panel: the
 *   saved account logs in, the catalogue loads and the app reaches the dashboard.
 *
 * Not a test of the build (its name keeps it out of `mvn test`): run each start in a JVM of its
 * own, e.g. `mvn -B test -Dtest='AppStartRun#behindTheChallenge'` (in one JVM, a second start's
 * screens get no frames after the first start's).
 */
@LazyApplication(LazyApplication.LazyLoad.ON)
@RunWith(StartRunner::class)
@Config(sdk = [35], qualifiers = "w1280dp-h720dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
class AppStartRun {
    private lateinit var standIns: StandIns

    @Before
    fun startStandIns() {
        // The panel stand-in's data offers version 3.4 to this version-3.3 app, which would stop the
        // start on the update screen; these runs follow the start behind an update check that
        // finds no newer version.
        val panelData = Files.createTempDirectory("panel")
        // Copied so that the edit below only touches this run's temporary directory and never the
        // shared data.
        Path.of("stubs/data/panel").toFile().copyRecursively(panelData.toFile(), overwrite = true)
        // A version code of 33 equals the app's own, so the check finds nothing newer and nothing
        // mandatory.
        panelData.resolve("app_update.json").toFile().writeText(
            """{"latestVersionCode": 33, "latestVersionName": "3.3", "mandatory": false, "apkUrl": "", "changelog": ""}"""
        )
        standIns = StandIns(panelData)
    }

    @After
    fun stopStandIns() = standIns.close()

    @Test
    fun start() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // Returns the first state past Loading and Ready, which on this start is the screen of the
        // refused challenge.
        val state = StartDriver.awaitSplash(splash) { it.isSettled() }
        val picture = StartDriver.savePicture(splash, "start")
        println("The app went to: SplashActivity, $state (picture: $picture)")
    }

    @Test
    fun behindTheChallenge() {
        val main = goOnBehindTheChallenge()
        StartDriver.awaitRoute(main, app.core.Screen.Login.route)
        // Lets the destination finish drawing before the picture is taken.
        StartDriver.settle()
        val picture = StartDriver.savePicture(main, "behind-the-challenge")
        println("The app went to: MainActivity, route ${StartDriver.currentRoute(main)} (picture: $picture)")
    }

    @Test
    fun behindTheChallengeWithSavedAccount() {
        // Cast from the provider's type to reach saveAccount.
        val accounts = StartDriver.component().accountsStoreProvider.get() as AccountsStore
        val server = standIns.iptv.baseUrl()
        runBlocking {
            // The last one saved is the active account; the other is the alternate the splash
            // tries on its own server when the active one finds no server in the branding.
            accounts.saveAccount("demo", "demo123", "", server, "Servidor principal", 0L, 0L)
            accounts.saveAccount("teste", "teste123", "", server, "Servidor principal", 0L, 0L)
        }
        val main = goOnBehindTheChallenge()
        // 180 s leaves room for the saved account's login and the catalogue load that comes before
        // the dashboard.
        StartDriver.awaitRoute(main, app.core.Screen.Dashboard.route, timeoutMs = 180_000)
        StartDriver.settle()
        val picture = StartDriver.savePicture(main, "behind-the-challenge-saved-account")
        println("The app went to: MainActivity, route ${StartDriver.currentRoute(main)} (picture: $picture)")
    }

    /**
     * Starts the splash, waits for the challenge's answer, then lets the app go on from where a
     * released challenge leaves it (the update check and the login decision); returns the main
     * activity the splash opens.
     */
    private fun goOnBehindTheChallenge(): MainActivity {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        StartDriver.awaitSplash(splash) { it.isSettled() }
        // Launched on the view model's own scope; the paused looper runs it only when StartDriver
        // idles it.
        splash.viewModel.viewModelScope.launch { splash.viewModel.checkForAppUpdate() }
        // A second wait, this time for one of the navigation states that the update check and the
        // login decision produce.
        val state = StartDriver.awaitSplash(splash) { it.isNavigation() }
        println("The splash decided: $state")
        // The splash screen opens the main activity when it composes the decided state.
        StartDriver.idleUntil(what = { "the splash to open the main activity for $state" }) {
            shadowOf(splash).peekNextStartedActivity() != null
        }
        // nextStartedActivity takes off the queue the intent that peekNextStartedActivity only
        // looked at.
        val intent = shadowOf(splash).nextStartedActivity
        // Built from the splash's own intent, so MainActivity gets the extras the splash chose.
        return Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
    }

    /**
     * True for every state except Loading and Ready, so an error or cooldown screen counts as
     * settled.
     */
    private fun SplashUiState.isSettled() =
        this !is SplashUiState.Loading && this !is SplashUiState.Ready

    /**
     * Only the four Navigate states; any other settled state keeps the second wait going.
     */
    private fun SplashUiState.isNavigation() =
        this is SplashUiState.NavigateToLogin || this is SplashUiState.NavigateToDashboard ||
            this is SplashUiState.NavigateToPostLoginLoading || this is SplashUiState.NavigateToUpdate
}
