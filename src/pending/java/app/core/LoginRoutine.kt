/*
 * Runs automatic login when the auto-login flag is set. It checks for an active session, asks the
 * backend to provision this device by its MAC address, picks an account from the reply, syncs
 * login data, and logs in only if no session exists. Exceptions during provisioning are swallowed,
 * so the earlier session result still decides the next screen. A logged-in user reaches the
 * dashboard only when both the catalog sync and the home preload succeed; otherwise the user goes
 * to the post-login loading screen.
 */
package app.core

import android.content.Context
import androidx.compose.runtime.MutableState
import com.torbevio.cbplayer.CBPlayerApplication
import com.torbevio.cbplayer.core.cache.Account
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import androidx.navigation.NavController

/**
 * Handles the login routine: provisions the device, logs in when no session is active and
 * navigates to the dashboard, the post-login loading screen or the login screen.
 */
class LoginRoutine(
    private val context: Context,
    private val navigator: NavController,
    private val autoLoginState: MutableState<Boolean>,
    private val syncUseCase: AuthUseCase
) {
    suspend fun run() {
        // With auto-login off, nothing runs and no navigation happens.
        if (!autoLoginState.value) return
        // This starts from the stored session state, and the provisioning branch below can only
        // change it from false to true.
        var loginSuccessful = kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.IO) {
            syncUseCase.hasActiveSession()
        }
        try {
            val app = context.applicationContext as CBPlayerApplication
            // Provisioning waits at most 2500 ms. On a timeout the response is null, which skips
            // the account branch just as a failed call does.
            app.macAddressUtil.macAddress().let { mac ->
                withTimeoutOrNull(2500L) { app.clubClient.provisionDevice(mac) }.let { response ->
                    response?.code()
                    val backendResponse = if (response?.isSuccessful == true) response.body() else null
                    // This branch needs a successful, enabled reply with at least one account,
                    // which also keeps the first() fallback below from throwing.
                    if (backendResponse != null && backendResponse.success() && backendResponse.enabled() && backendResponse.accounts().isNotEmpty()) {
                        val macUsed = mac
                        val activeAccount: Account? = withContext(Dispatchers.IO) {
                            val activeAccountId = app.accountDataStore.activeAccountId.first()
                            if (activeAccountId != null) app.accountDataStore.getAccount(activeAccountId) else null
                        }
                        // Prefer the backend entry matching the active account, else the first one
                        val selectedItem = activeAccount?.let { active ->
                            backendResponse.accounts().find { item ->
                                val itemId = AccountIdHelper.buildAccountId(item.serverUrl(), item.username())
                                itemId == active.id
                            }
                        } ?: backendResponse.accounts().first()
                        // The id uses the same scheme as the comparison with active.id above, so
                        // it matches the active account whenever that entry was chosen.
                        val selectedAccountId = AccountIdHelper.buildAccountId(selectedItem.serverUrl(), selectedItem.username())
                        // Login data is synced for the selected account even when a session is
                        // already active; the explicit login follows only when there is none.
                        withContext(Dispatchers.IO) {
                            app.loginSyncCoroutine(macUsed, backendResponse, selectedAccountId)
                        }
                        if (!loginSuccessful) {
                            val loginResult = withContext(Dispatchers.IO) {
                                syncUseCase.login(selectedItem, macUsed)
                            }
                            // Only a TrialSuccess result counts as logged in and notifies the
                            // catalog sync manager; any other result leads to the login screen.
                            if (loginResult is TrialSuccess) {
                                loginSuccessful = true
                                app.xtreamCatalogSyncManager.onLoginSucceeded()
                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // Provisioning failures keep the current session state
        }
        if (!loginSuccessful) {
            navigator.navigate("login", NavTarget.LOGIN)
        } else {
            val app = context.applicationContext as CBPlayerApplication
            val syncManager = app.xtreamCatalogSyncManager
            val tmdbRepository = app.tmdbRepository

            // Attempt catalog sync and wait for completion
            val catalogSynced = try {
                withContext(Dispatchers.IO) { syncManager.syncCatalog() }
            } catch (e: Exception) { false }

            // Preload TMDB data once the catalog is in sync
            val homePreloaded = if (catalogSynced) {
                try { withContext(Dispatchers.IO) { tmdbRepository.preloadHome() } } catch (e: Exception) { false }
            } else false

            if (catalogSynced && homePreloaded) {
                navigator.navigate("dashboard", NavTarget.DASHBOARD)
            } else {
                // Fall back to the post-login loading screen
                navigator.navigate("post_login_loading?forceRefresh=false", NavTarget.POST_LOGIN_LOADING)
            }
        }
    }
}
