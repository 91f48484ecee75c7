/*
 * Decides whether the saved account must sign in again. It re-authenticates the stored server URL,
 * username and password through the repositories of the wrapped PostLoginLoadingViewModel, then
 * checks the returned auth flag, status and expiry. True means re-login and false means continue.
 * For a valid session with an expiry date, it also starts an expiry reminder in the view model's
 * scope.
 */
package app.core

import androidx.lifecycle.viewModelScope
import com.torbevio.cbplayer.core.cache.Account
import com.torbevio.cbplayer.feature.postloginloading.PostLoginLoadingViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class PostLoginCheckCoroutine(
    val viewModel: PostLoginLoadingViewModel
) {

    // Returns true when the saved account has to sign in again.
    suspend fun check(): Boolean {
        try {
            val account: Account = viewModel.accountRepository.getCurrentAccount() ?: return true

            val url = account.serverUrl
            val user = account.username
            val pass = account.password

            // Any blank credential forces re-login without a network call.
            if (url.isBlank() || user.isBlank() || pass.isBlank()) {
                return true
            }

            val config = XtreamConfig(url, user, pass)
            // Skips loading emissions; if the flow ends with no other value, first throws and the
            // catch block returns false.
            val result = viewModel.xtreamRepository.authenticate(config).first { it !is Result.Loading }

            return when (result) {
                is Result.Success -> {
                    val userInfo = (result.data as AuthResponse).userInfo
                    val status = userInfo?.status
                    val expDateStr = userInfo?.expDate

                    if (userInfo == null || userInfo.auth != 1) {
                        return true
                    }

                    // A null or blank status passes; only a non-blank value other than Active, in
                    // any letter case, forces re-login.
                    if (status != null && !status.isBlank() && !status.equals("Active", ignoreCase = true)) {
                        return true
                    }

                    val expiry = viewModel.parseExpiryMillis(expDateStr)
                    if (expiry != null && expiry <= System.currentTimeMillis()) {
                        return true
                    }

                    // The reminder is launched without waiting, so check returns false before it
                    // is scheduled.
                    if (expiry != null && expiry > 0L) {
                        viewModel.viewModelScope.launch(Dispatchers.IO) {
                            viewModel.scheduleExpiryReminder(userInfo, expiry)
                        }
                    }
                    false
                }
                is Result.Error -> {
                    if (result.throwable is AuthError) {
                        return true
                    }
                    // Other errors force re-login only on matching text: "Credenciais inválidas"
                    // gives true, while a timeout message gives false.
                    val message = result.message
                    message.contains("credenciais", true) &&
                        (message.contains("inv\u00e1l", true) || message.contains("expir", true))
                }
                is Result.Loading -> true
            }
        } catch (ex: Exception) {
            // Any exception, including a failed cast of the result data, lets the user continue
            // without signing in again.
            return false
        }
    }
}
