/*
 * Runs the login view model against local IPTV and panel servers. Each test types the form through
 * onEvent, presses login and polls until loading ends, then reads isSuccess, the error text or the
 * account store. Errors are compared with the app's string resources, so the checks hold in any
 * translation. A fresh view model is made for each attempt from the app's component.
 */
package com.torbevio.cbplayer.feature.login

import org.robolectric.annotation.experimental.LazyApplication
import android.os.Looper
import app.core.AccountsStore
import app.core.LoginClicked
import app.core.PasswordChanged
import app.core.ServerUrlChanged
import app.core.SwitchToAccount
import app.core.UsernameChanged
import app.core.ViewModelFactory
import app.core.AccountInfo
import com.cbplayer.wrplay.R
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.net.ServerSocket

/** Login with user, password and server against the IPTV stand-in, and its errors. */
@LazyApplication(LazyApplication.LazyLoad.ON)
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class LoginViewModelTest {
    /**
     * Starts the local servers and sets the system properties they need before the app's component
     * is first made.
     */
    private val panels = XtreamTestPanels()
    private val context = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() = panels.close()

    /**
     * Makes a new view model from the app's component on each call, so one attempt's state doesn't
     * carry into the next.
     */
    private fun loginViewModel() = ViewModelFactory(panels.component(), null, 7).get() as LoginViewModel

    /** Types the form, presses login and waits for the attempt to end. */
    private fun login(vm: LoginViewModel, user: String, password: String, server: String?): LoginViewModel {
        // Lets the view model's start-up work finish first, so the typed events reach a view model
        // that has settled.
        awaitIdle(vm)
        vm.onEvent(UsernameChanged(user))
        vm.onEvent(PasswordChanged(password))
        // A null server sends no server event, leaving that field as the view model already has
        // it.
        if (server != null) vm.onEvent(ServerUrlChanged(server))
        vm.onEvent(LoginClicked)
        awaitIdle(vm)
        return vm
    }

    private fun awaitIdle(vm: LoginViewModel) {
        val deadline = System.currentTimeMillis() + 20_000
        // A do-while, so the looper runs at least once even when the state already reads idle,
        // which lets a just-sent event start its work. The condition can see state because it is
        // declared in the loop body. After 20 seconds the loop returns without failing, and the
        // caller's assertions report the outcome.
        do {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
            val state = vm.uiState.value
        } while ((state.isLoading || state.isLoggingIn) && System.currentTimeMillis() < deadline)
    }

    @Test
    fun loginSavesTheAccountOfTheTypedServer() {
        val vm = login(loginViewModel(), "demo", "demo123", panels.iptv.baseUrl())
        assertTrue(vm.uiState.value.isSuccess)
        val store = panels.component().accountsStoreProvider.get() as AccountsStore
        val account = runBlocking { store.getActiveAccount() }!!
        assertEquals("demo", account.username)
        assertEquals(panels.iptv.baseUrl(), account.serverUrl)
    }

    @Test
    fun refusedLoginsShowTheirError() {
        // A wrong password gives the invalid-credentials message, while the expired and the banned
        // account both give the account-blocked message.
        val wrong = login(loginViewModel(), "demo", "errada", panels.iptv.baseUrl()).uiState.value
        assertFalse(wrong.isSuccess)
        assertEquals(context.getString(R.string.login_error_invalid_credentials), wrong.error)

        val expired = login(loginViewModel(), "vencido", "vencido123", panels.iptv.baseUrl()).uiState.value
        assertEquals(context.getString(R.string.login_error_account_blocked), expired.error)

        val banned = login(loginViewModel(), "bloqueado", "bloqueado123", panels.iptv.baseUrl()).uiState.value
        assertEquals(context.getString(R.string.login_error_account_blocked), banned.error)
    }

    @Test
    fun refusalWithTheBrandingsServersComesThroughTheWorker() {
        // No server typed: the direct rounds over the branding's servers drop the refusal, and the
        // auth Worker's answer from the same server is what the user sees.
        val state = login(loginViewModel(), "bloqueado", "bloqueado123", null).uiState.value
        assertFalse(state.isSuccess)
        assertEquals(context.getString(R.string.login_error_account_blocked), state.error)
    }

    @Test
    fun emptyFieldsSendNothing() {
        // An empty password must stop the attempt before any request reaches the IPTV server.
        val vm = login(loginViewModel(), "demo", "", panels.iptv.baseUrl())
        assertFalse(vm.uiState.value.isSuccess)
        assertEquals(0, panels.iptv.requestCount(""))
    }

    @Test
    fun noServerAnswering() {
        // Binds a free port and closes it at once, so nothing is listening there when the login
        // tries it.
        val closedPort = ServerSocket(0).use { it.localPort }
        val state = login(loginViewModel(), "demo", "demo123", "http://127.0.0.1:$closedPort").uiState.value
        assertFalse(state.isSuccess)
        assertEquals(context.getString(R.string.login_error_no_server_answer), state.error)
    }

    @Test
    fun switchingToAnotherAccount() {
        login(loginViewModel(), "demo", "demo123", panels.iptv.baseUrl())
        // A second view model, made after the first login has saved an account.
        val vm = loginViewModel()
        awaitIdle(vm)
        val other = AccountInfo("", "teste", "teste123", "", panels.iptv.baseUrl(), "Stand-in", "teste", 0L, 0L)
        vm.onEvent(SwitchToAccount(other))
        awaitIdle(vm)
        assertTrue(vm.uiState.value.isSuccess)
        val store = panels.component().accountsStoreProvider.get() as AccountsStore
        assertEquals("teste", runBlocking { store.getActiveAccount() }!!.username)
    }

    @Test
    fun switchingToAnAccountWithoutPasswordEndsTheSwitch() {
        val vm = loginViewModel()
        awaitIdle(vm)
        // A saved account with an empty password: the switch must end and fill in the username,
        // rather than stay in progress.
        vm.onEvent(SwitchToAccount(AccountInfo("", "teste", "", "", panels.iptv.baseUrl(), "Stand-in", "teste", 0L, 0L)))
        awaitIdle(vm)
        assertFalse(vm.uiState.value.isSwitchingAccount)
        assertEquals("teste", vm.uiState.value.username)
    }
}
