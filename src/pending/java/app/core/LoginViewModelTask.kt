/*
 * Runs one startup step of the login screen, chosen by stage, against a LoginViewModel. Each step
 * reads or writes the view model's shared mutableUiState, its wantsWireGuardOn flag, its
 * repositories or its tunnel manager. Stages 2 and 3 collect flows, so run stays suspended in them
 * for as long as those flows keep emitting. Branding fetch failures are swallowed, which leaves
 * the UI state as it was.
 */
package app.core

import com.torbevio.cbplayer.feature.login.LoginViewModel

class LoginViewModelTask(
    private val viewModel: LoginViewModel,
    private val stage: Int
) {
    suspend fun run() {
        // Stages 0 to 7 map to fixed steps. Any other value, including a negative one, falls
        // through to the tunnel toggle.
        when (stage) {
            0 -> submitLoginStage()
            1 -> loadAccountStage()
            2 -> collectAccountsStage()
            3 -> collectPlaybackStage()
            4 -> refreshWireGuardStage()
            5 -> connectWhenReadyStage()
            6 -> prefetchContentStage()
            7 -> loadBrandingStage()
            else -> toggleWireGuardStage()
        }
    }

    private suspend fun submitLoginStage() {
        val deviceName = viewModel.deviceInfo.displayName()
        // The device name is written before the branding fetch, so it still shows when that fetch
        // throws.
        viewModel.mutableUiState.value = viewModel.mutableUiState.value.copy(
            deviceName = deviceName
        )
        try {
            val branding = viewModel.brandingRepository.fetchBranding(forceRefresh = false)
            // The logo falls back to fallbackLogoUrl only when logoUrl is null.
            viewModel.mutableUiState.value = viewModel.mutableUiState.value.copy(
                branding = LoginBranding(
                    branding.displayName,
                    branding.subtitle,
                    branding.logoUrl ?: branding.fallbackLogoUrl,
                    branding.accentColor
                )
            )
        } catch (e: Exception) {
            // leave the state unchanged on failure
        }
    }

    private suspend fun loadAccountStage() {
        // With no default profile, the state keeps its current portal and device ids.
        viewModel.accountsStore.profiles.loadDefault()
            ?.let { defaultProfile ->
                viewModel.mutableUiState.value = viewModel.mutableUiState.value.copy(
                    portalId = defaultProfile.portalId,
                    deviceId = defaultProfile.deviceId
                )
            }
    }

    private suspend fun collectAccountsStage() {
        // Null emissions are ignored. Each non-null account clears error, loading and prompts, and
        // it flags navigation to the main screen instead of verification.
        viewModel.authRepository.currentAccount.collect { account ->
            if (account != null) {
                viewModel.mutableUiState.value = viewModel.mutableUiState.value.copy(
                    loginError = null,
                    isLoading = false,
                    launchToast = null,
                    logoutPrompt = null,
                    shouldNavigateToVerify = false,
                    shouldNavigateToMain = true
                )
            }
        }
    }

    private suspend fun collectPlaybackStage() {
        // Each emitted snapshot goes to setDebugPlaybackSnapshot until the flow ends or the
        // coroutine is cancelled.
        viewModel.wireGuardManager.playbackSnapshot.collect(viewModel::setDebugPlaybackSnapshot)
    }

    private suspend fun refreshWireGuardStage() {
        viewModel.wireGuardManager.refreshStatus()
    }

    private suspend fun connectWhenReadyStage() {
        val state = viewModel.wireGuardManager
        // A connected tunnel that is not wanted is disconnected and the stage ends.
        // A wanted tunnel that is already connected is left as it is by the check below.
        if (!viewModel.wantsWireGuardOn) {
            if (state.tunnelState.value is TunnelConnected) {
                viewModel.wantsWireGuardOn = false
                state.disconnect()
                return
            }
        }

        // Any tunnel that is not connected reaches the connect call below, whether or not it is
        // wanted.
        if (state.tunnelState.value is TunnelConnected) {
            return
        }

        // Unlike the toggle stage, this call asks for prepare on failure and leaves
        // wantsWireGuardOn unchanged.
        state.connect(requestPrepareOnFailure = true)
    }

    private suspend fun prefetchContentStage() {
        // A failed fetch yields null branding.
        val branding = try {
            viewModel.brandingRepository.fetchBranding(forceRefresh = false)
        } catch (e: Exception) {
            null
        }
        try {
            val isLitePlan = branding?.plan.equals("lite", ignoreCase = true)
            val isEssencePlan = branding?.plan.equals("essence", ignoreCase = true)
            val allowsLiteMode = branding?.allowsLiteMode ?: false
            // With null branding both plan checks are false and allowsLiteMode is false, so
            // preload runs.
            val isLiteMode = allowsLiteMode && viewModel.settings.isLiteModeEnabled()
            // Only the full plans preload content.
            if (!(isLitePlan || isLiteMode) && !isEssencePlan) {
                viewModel.contentRepository.preload()
            }
        } catch (e: Exception) {
            e.message
        }
    }

    private suspend fun loadBrandingStage() {
        try {
            val branding = viewModel.brandingRepository.fetchBranding(forceRefresh = false)
            viewModel.mutableUiState.value = viewModel.mutableUiState.value.copy(
                branding = LoginBranding(
                    branding.displayName,
                    branding.subtitle,
                    branding.logoUrl ?: branding.fallbackLogoUrl,
                    branding.accentColor
                )
            )
        } catch (e: Exception) {
            // leave the state unchanged on failure
        }
    }

    private suspend fun toggleWireGuardStage() {
        val state = viewModel.wireGuardManager
        // A connected tunnel is marked unwanted and disconnected. Any other state is marked wanted
        // and connected without requesting prepare on failure.
        if (state.tunnelState.value is TunnelConnected) {
            viewModel.wantsWireGuardOn = false
            state.disconnect()
        } else {
            viewModel.wantsWireGuardOn = true
            state.connect(requestPrepareOnFailure = false)
        }
    }
}
