/*
 * Logs two accounts in for this device's MAC through XtreamAuthRepository, then opens MainActivity
 * on the login in new-account mode and exercises the refresh tile and the account switcher on the
 * drawn screen. The panel data is a temporary copy made for each instance, so the test can rewrite
 * branding.json and later shut the panel down without touching the shared data. The steps depend
 * on one another through shared state: the panel's account list for the MAC, the login view
 * model's saved accounts and the labels on screen.
 */
package com.torbevio.cbplayer

import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import app.core.AuthResult
import app.core.LoginRequest
import app.core.Screen
import app.core.XtreamAuthRepository
import com.torbevio.cbplayer.feature.login.LoginViewModel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import org.robolectric.annotation.experimental.LazyApplication
import java.nio.file.Files
import java.nio.file.Path

/**
 * The login's tiles and account switcher on the drawn screen, with two accounts of this device. A
 * JVM of its own (*ProcessTest): a second start's screens in one JVM get no frames.
 */
@LazyApplication(LazyApplication.LazyLoad.ON)
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], qualifiers = "w1280dp-h720dp-land-mdpi")
@LooperMode(LooperMode.Mode.PAUSED)
class LoginAccountsProcessTest {
    private lateinit var standIns: StandIns
    /**
     * Created when the class is constructed, before startStandIns copies the shared panel data
     * into it.
     */
    private val panelData: Path = Files.createTempDirectory("panel")

    @Before
    fun startStandIns() {
        Path.of("stubs/data/panel").toFile().copyRecursively(panelData.toFile(), overwrite = true)
        standIns = StandIns(panelData)
    }

    @After
    fun stopStandIns() = standIns.close()

    @Test
    fun theLoginsRefreshTileAndAccountSwitcher() {
        // Two accounts logged in on this device (the panel holds them for its MAC).
        val mac = ApplicationProvider.getApplicationContext<CBPlayerApplication>().macAddressUtil.getCanonicalMac()
        val auth = StartDriver.component().xtreamApiProvider.get() as XtreamAuthRepository
        runBlocking {
            for ((user, password) in listOf("demo" to "demo123", "teste" to "teste123")) {
                // Each login must succeed, or the switcher below would not list two accounts.
                assertTrue(auth.login(LoginRequest(user, password, mac), mac, standIns.iptv.baseUrl(), false) is AuthResult.Success)
            }
        }
        val intent = Intent(ApplicationProvider.getApplicationContext(), MainActivity::class.java)
            .putExtra(MainActivity.EXTRA_START_ROUTE, Screen.Login.createRoute(newAccount = true))
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        StartDriver.awaitLabel(main, "Entre com a conta do seu provedor")
        val login = ViewModelProvider(main.navController!!.currentBackStackEntry!!)[LoginViewModel::class.java]
        // Waits for the first branding load, so the edit below is only seen through the refresh.
        StartDriver.idleUntil { !login.uiState.value.isLoading }

        // "Atualizar" fetches the panel's branding anew (not the cached copy) and says "Atualizado".
        val branding = panelData.resolve("branding.json").toFile()
        // Changes only this line of text, so seeing the new text proves the branding was fetched
        // again.
        branding.writeText(branding.readText().replace("Entre com a conta do seu provedor", "Entre com a nova conta"))
        StartDriver.click(main, "Atualizar")
        StartDriver.awaitLabel(main, "Atualizado")
        StartDriver.awaitLabel(main, "Entre com a nova conta")

        // The switcher tags the current account and names each one's server.
        StartDriver.click(main, "Minhas contas")
        StartDriver.awaitLabel(main, "Conta atual")
        // Both accounts use the same IPTV server, so its URL is drawn once per account: 2.
        assertEquals(2, StartDriver.labels(main).count { it == standIns.iptv.baseUrl() })

        // Removing an account tells the panel; a failure to reach it is reported.
        StartDriver.click(main, "Excluir conta")
        // The panel's record for the MAC drops from 2 accounts to 1.
        StartDriver.idleUntil { standIns.panel.accounts(mac).size() == 1 }
        StartDriver.awaitLabel(main, "demo", present = false)
        // With the panel closed, the second removal cannot reach it.
        standIns.panel.close()
        StartDriver.click(main, "Excluir conta")
        StartDriver.awaitLabel(main, "Erro ao remover a conta.")
        // The failed removal leaves the remaining account in the list.
        assertEquals(1, login.uiState.value.savedAccounts.size)
    }
}
