/*
 * Runs the splash startup sequence against a SplashViewModel and writes its progress into that
 * view model's _uiState. Each check can stop the sequence early by setting a blocking state and
 * returning, and any exception ends it as Error.
 */
package com.torbevio.cbplayer.feature.splash

import kotlinx.coroutines.delay

internal suspend fun loadSplashStateCoroutine(viewModel: SplashViewModel) {
    try {
        // A failed fetch becomes null, so the splash still reaches Ready with null background,
        // logo and text instead of Error.
        val branding = try {
            viewModel.brandingRepository.launchFetch(forceRefresh = false)
        } catch (_: Exception) { null }

        branding?.let { viewModel.applyPanelLocale(it.localeCopy) }

        val blockReason = viewModel.brandingRepository.blockStateReader.value
        if (blockReason != null) {
            viewModel._uiState.value = SplashUiState.PanelSecurityBlocked(blockReason.message)
            return
        }

        viewModel._uiState.value = SplashUiState.Ready(
            branding?.backgroundUrlCopy,
            branding?.logoUrlCopy,
            branding?.welcomeTextCopy
        )

        viewModel.brandingRepository.warmUp()
        delay(1500)
        viewModel.brandingRepository.warmUp()

        // The block state is read again after warm-up and the 1.5 s delay; if set, this returns
        // and leaves Ready shown.
        if (viewModel.brandingRepository.blockStateReader.value != null) {
            return
        }

        val challengeResult = viewModel.executeServerChallenge()
        if (challengeResult.shouldBlock) {
            viewModel._uiState.value = SplashUiState.ServerChallengeBlocked(challengeResult.message)
            return
        }

        viewModel.checkForAppUpdate()

    } catch (e: Exception) {
        viewModel._uiState.value = SplashUiState.Error(e.message ?: "Erro desconhecido")
    }
}
