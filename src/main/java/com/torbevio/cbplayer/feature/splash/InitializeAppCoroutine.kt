package com.torbevio.cbplayer.feature.splash

private suspend fun initializeAppCoroutine(viewModel: SplashViewModel) {
    // Resetting to Loading holds the OS splash again while initialization reruns.
    viewModel._uiState.value = SplashUiState.Loading
    // Retry the branding fetch while a block state is present
    if (viewModel.brandingRepository.blockStateReader.value != null) {
        // A failed forced fetch is ignored; initializeApp still runs and decides the final state.
        try {
            viewModel.brandingRepository.launchFetch(true)
        } catch (_: Exception) {}
    }
    viewModel.initializeApp()
}
