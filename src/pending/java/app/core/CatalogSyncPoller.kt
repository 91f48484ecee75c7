/*
 * Runs a settings-screen catalog sync and waits for it to take effect. It marks loading, clears
 * pending state and polls the catalog meta store until its refresh or full-sync timestamp changes,
 * then reloads languages. Any exception sets an error message, and the finally block clears
 * loading.
 */
package app.core

import com.cbplayer.wrplay.R
import com.torbevio.cbplayer.core.cache.XtreamCatalogMetaState
import com.torbevio.cbplayer.feature.settings.SettingsViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first

internal suspend fun SettingsViewModel.runCatalogSync() {
    // Timestamps are read before any state changes so that polling has a baseline to compare
    // against.
    val metaBefore = uiState.value.xtreamCatalogMeta
    val beforeRefresh = metaBefore.lastRefreshAtMs
    val beforeFull = metaBefore.lastFullSyncAtMs
    
    try {
        setLoadingState()
        pendingState.clearPending()
        // If nothing changes within the polls, this returns normally, so languages still load and
        // no error is shown.
        waitForCatalogUpdate(beforeRefresh, beforeFull)
        loadLanguages()
    } catch (e: Exception) {
        uiState.value = uiState.value.copy(
            catalogUpdateMessage = appContext.getString(R.string.settings_err_catalog_update)
        )
    } finally {
        uiState.value = uiState.value.copy(isLoading = false)
    }
}

private fun SettingsViewModel.setLoadingState() {
    uiState.value = uiState.value.copy(isLoading = true, catalogUpdateMessage = null)
}

private suspend fun SettingsViewModel.waitForCatalogUpdate(beforeRefresh: Long, beforeFull: Long) {
    // Makes up to 40 polls at 500 ms each, about 20 seconds at most.
    repeat(40) {
        delay(500)
        val meta: XtreamCatalogMetaState = catalogMetaStore.metaState.first()
        // Stops polling as soon as the catalog meta shows a change.
        val updated = meta.lastRefreshAtMs != beforeRefresh || meta.lastFullSyncAtMs != beforeFull
        if (updated) return
    }
}
