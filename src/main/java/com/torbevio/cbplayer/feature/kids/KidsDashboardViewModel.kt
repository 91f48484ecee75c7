/*
 * Drives the kids-mode dashboard by loading its look and enabled sections once, and checks the PIN
 * that leaves kids mode. On creation, init launches loadKidsModeState, which fetches branding and
 * the active server URL on the IO dispatcher. It then decides which sections are enabled and
 * replaces the placeholder state in a single write. The PIN dialog is tracked by three independent
 * boolean flows: verifyPin sets them from the stored settings, and clearPinDialog and
 * clearPinSuccess reset them.
 */
package com.torbevio.cbplayer.feature.kids

import androidx.lifecycle.viewModelScope
import app.core.AccountsStore
import app.core.BaseViewModel
import app.core.BrandingRepository
import app.core.KidsDashboardLambda
import app.core.KidsDashboardUiState
import app.core.PanelImageLoader
import app.core.PlayerSettingsStore
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@HiltViewModel
class KidsDashboardViewModel @Inject constructor(
    val playerSettingsStore: PlayerSettingsStore,
    val brandingRepository: BrandingRepository,
    val accountsStore: AccountsStore,
    val panelImageLoader: PanelImageLoader
) : BaseViewModel() {

    /**
     * Placeholder shown until branding arrives: loading on, all sections enabled, and the same
     * title and accent defaults that loadKidsModeState falls back to.
     */
    private val _uiState = MutableStateFlow(
        KidsDashboardUiState(
            isLoading = true,
            title = "Modo Kids",
            backgroundUrl = null,
            logoUrl = null,
            accentColorHex = "#FF6B9D",
            kidsEnabledByPanel = true,
            liveTvEnabled = true,
            moviesEnabled = true,
            seriesEnabled = true
        )
    )
    val uiState: StateFlow<KidsDashboardUiState> = _uiState.asStateFlow()

    val _pinDialogOpen = MutableStateFlow(false)
    val pinDialogState: StateFlow<Boolean> = _pinDialogOpen.asStateFlow()

    val _pinErrorShown = MutableStateFlow(false)
    val pinErrorState: StateFlow<Boolean> = _pinErrorShown.asStateFlow()

    val _pinSuccessShown = MutableStateFlow(false)
    val pinSuccessState: StateFlow<Boolean> = _pinSuccessShown.asStateFlow()

    init {
        viewModelScope.launch {
            loadKidsModeState()
        }
    }

    /**
     * Any exception from either fetch leaves the placeholder values and only turns loading off.
     */
    suspend fun loadKidsModeState() {
        try {
            val response = withContext(Dispatchers.IO) { brandingRepository.fetchBranding() }
            val kidsTitle = response.kidsDashboardTitle ?: "Modo Kids"
            // Uses the kids-specific background when the panel sends one, otherwise the general
            // background, which may itself be null.
            val kidsBg = response.kidsBackgroundUrl ?: response.backgroundUrl
            val kidsAccent = response.kidsAccentColor ?: "#FF6B9D"

            val loginUrl: String? = withContext(Dispatchers.IO) { accountsStore.getActiveServerUrl() }
            val matchedPlaylist = response.xtreamServers.firstOrNull { 
                loginUrl != null && it.serverUrl.trimEnd('/') == loginUrl.trimEnd('/') 
            }

            // Playlist-level restrictions take precedence over the panel-wide flags
            val (ltvEnabled, moviesEnabled, seriesEnabled) = if (matchedPlaylist != null &&
                (!matchedPlaylist.liveTvEnabled || !matchedPlaylist.moviesEnabled || !matchedPlaylist.seriesEnabled)
            ) {
                // The playlist's three flags are used together once any of them is false. For
                // example, with the playlist at (true, false, true) and the panel at (false, true,
                // true), the result is (true, false, true), so live TV is enabled here even though
                // the panel disabled it.
                Triple(matchedPlaylist.liveTvEnabled, matchedPlaylist.moviesEnabled, matchedPlaylist.seriesEnabled)
            } else {
                // Used when no playlist matched or the matched playlist enables all three
                // sections.
                Triple(response.liveTvEnabled, response.moviesEnabled, response.seriesEnabled)
            }

            _uiState.value = KidsDashboardUiState(
                isLoading = false,
                title = kidsTitle,
                backgroundUrl = kidsBg,
                logoUrl = response.logoUrl,
                accentColorHex = kidsAccent,
                kidsEnabledByPanel = response.kidsEnabled,
                liveTvEnabled = ltvEnabled,
                moviesEnabled = moviesEnabled,
                seriesEnabled = seriesEnabled
            )
        } catch (e: Exception) {
            e.message
            // Keeps the placeholder title, colours and enabled flags.
            _uiState.value = _uiState.value.copy(isLoading = false)
        }
    }

    /**
     * Compares the entered PIN with the stored one by exact string equality, with no trimming. The
     * check runs in viewModelScope, so it is dropped if the ViewModel is cleared.
     */
    fun verifyPin(enteredPin: String) {
        viewModelScope.launch {
            // The right kids PIN leaves kids mode and reports success; a wrong one shows the
            // error and keeps the dialog open.
            val settings = playerSettingsStore.loadSettings()
            if (enteredPin == settings.kidsPin) {
                // Kids mode is switched off in the settings store before the UI flags change, so
                // success is shown only after the store call returns.
                playerSettingsStore.setKidsModeActive(false)
                _pinDialogOpen.value = false
                _pinErrorShown.value = false
                _pinSuccessShown.value = true
            } else {
                _pinErrorShown.value = true
            }
        }
    }

    /**
     * Leaves the success flag alone; clearPinSuccess resets that one separately.
     */
    fun clearPinDialog() {
        _pinDialogOpen.value = false
        _pinErrorShown.value = false
    }

    fun clearPinSuccess() {
        _pinSuccessShown.value = false
    }

    fun observeSettings() {
        viewModelScope.launch {
            KidsDashboardLambda(this@KidsDashboardViewModel, 3)()
        }
    }

    companion object {
        private const val TAG = "KidsDashboardVM"
    }
}
