/*
 * Runs two login view-model operations for one username: provisioning the device through the
 * provision service, and removing the stored account, where a failed removal puts a
 * string-resource error message into the UI state.
 */
package app.core

import com.cbplayer.wrplay.R
import com.torbevio.cbplayer.feature.login.LoginViewModel

class LoginAccountAction(private val viewModel: LoginViewModel, private val username: String) {
    suspend fun provisionDevice(): Any {
        return viewModel.getDeviceProvisionService().provision(username)
    }

    suspend fun removeAccount() {
        try {
            // Remove esta conta específica
            viewModel.accountsStore.source.fetch(StateUpdateLambda(0, username, null))
        } catch (e: Exception) {
            e.message
            viewModel.mutableUiState.value = viewModel.mutableUiState.value.copy(errorMessage = viewModel.appContext.getString(R.string.error_removing_account))
        }
    }
}
