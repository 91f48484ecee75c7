/*
 * Runs one background dashboard job, chosen by caseIndex at construction, and each job reads from
 * or writes to the shared DashboardViewModel. Some jobs return a value to the caller, such as a
 * boolean, a branding response, a layout name or a server URL. Others return Unit after pushing
 * results into the model's mutable state, mostly _uiState. Cases 0 and 1 loop forever and case 12
 * suspends while the settings flow emits, so they need their own cancellable coroutine. Several
 * jobs catch exceptions and turn them into UI state instead of throwing.
 */
package app.core

import com.cbplayer.wrplay.R
import com.torbevio.cbplayer.feature.dashboard.DashboardViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

// Runs one of the dashboard's background tasks, selected by caseIndex.
class DashboardLoader(
    private val model: DashboardViewModel,
    private val caseIndex: Int
) {
    /**
     * The result type depends on the case, so a caller must cast it to match the caseIndex it
     * passed; any index outside 0 to 14 falls through to the else branch.
     */
    suspend operator fun invoke(): Any? {
        return when (caseIndex) {
            0 -> {
                while (true) {
                    // The check runs every 30 seconds. This loop only ever sets the flag to true
                    // and never clears it, so one failed check keeps the dashboard blocked.
                    delay(30000)
                    if (!NativeApiBridge.performSecurityCheck()) {
                        model._securityBlocked.value = true
                    }
                }
                @Suppress("UNREACHABLE_CODE")
                null
            }
            1 -> {
                // The first verification runs before any delay, then it repeats every 600,000 ms
                // (10 minutes).
                model.verifyMacProvisionOrRevoke()
                while (true) {
                    delay(600_000)
                    model.verifyMacProvisionOrRevoke()
                }
                @Suppress("UNREACHABLE_CODE")
                null
            }
            2 -> {
                return model.tmdbRepository.ensureFeaturedLogoLoadedAndPersisted()
            }
            3 -> {
                return model.tmdbRepository.enrichCachedTrendingWithMatchesImagesFromPreload()
            }
            4 -> {
                try {
                    // The enrichment runs on the IO dispatcher, and only a true result reloads
                    // trending from the cache. An exception is dropped, so the current trending
                    // list stays; case 3 makes the same call without switching dispatcher and
                    // returns the boolean.
                    val needsReload = withContext(Dispatchers.IO) {
                        model.tmdbRepository.enrichCachedTrendingWithMatchesImagesFromPreload()
                    }
                    if (needsReload) {
                        model.loadTrendingFromCache()
                    }
                } catch (_: Exception) {
                }
                Unit
            }
            5 -> {
                // Only the first value of the snapshot data flow is read, so later snapshot
                // changes do not reach this result.
                return model.panelSnapshotStore.toBrandingResponse(model.panelSnapshotStore.snapshotStore.data.first())
            }
            6 -> {
                // Layout order is lite mode first, then a non-blank override, then a non-blank
                // branding layout copy, then "cinematic". For example, with lite off, a blank
                // override and branding "Grid", the result is "grid".
                if (model.playerSettingsStore.isLiteModeEnabled()) return "lite"
                val mode = model.playerSettingsStore.loadSettings().dashboardLayoutOverride
                if (mode.isNotBlank()) return mode.lowercase()
                return model.initialBrandingSnapshot?.dashboardLayoutCopy
                    ?.takeIf { it.isNotBlank() }?.lowercase() ?: "cinematic"
            }
            7 -> {
                // isLoading is raised before collecting. It is cleared by the first Success or
                // Error, or by the catch if the flow throws.
                model._uiState.value = model._uiState.value.copy(isLoading = true, errorMessage = null)
                try {
                    model.xtreamContentRepository.getLiveCategoriesFlow().collect { result ->
                        when (result) {
                            is Result.Success -> {
                                val data = result.data
                                model._uiState.value = model._uiState.value.copy(
                                    isLoading = false, liveCategories = data, errorMessage = null
                                )
                            }
                            is Result.Error -> {
                                // A null error message falls back to the localized channel error
                                // with an empty detail argument.
                                model._uiState.value = model._uiState.value.copy(
                                    isLoading = false,
                                    errorMessage = result.message ?: model.context.getString(R.string.dashboard_error_load_channels, "")
                                )
                            }
                            is Result.Loading -> {
                                // Loading keeps the loading state until a result arrives.
                                Unit
                            }
                        }
                    }
                } catch (e: Exception) {
                    // The exception message fills the string's argument and may be null.
                    model._uiState.value = model._uiState.value.copy(
                        isLoading = false,
                        errorMessage = model.context.getString(R.string.dashboard_error_load_channels, e.message)
                    )
                }
                Unit
            }
            8 -> {
                // Same flow as the live-category job, but it writes movieCategories and uses the
                // movie error string.
                model._uiState.value = model._uiState.value.copy(isLoading = true, errorMessage = null)
                try {
                    model.xtreamContentRepository.getVodCategoriesFlow().collect { result ->
                        when (result) {
                            is Result.Success -> {
                                model._uiState.value = model._uiState.value.copy(isLoading = false, movieCategories = result.data, errorMessage = null)
                            }
                            is Result.Error -> {
                                model._uiState.value = model._uiState.value.copy(isLoading = false, errorMessage = result.message ?: model.context.getString(R.string.dashboard_error_load_movies, ""))
                            }
                            is Result.Loading -> {
                                Unit
                            }
                        }
                    }
                } catch (e: Exception) {
                    model._uiState.value = model._uiState.value.copy(isLoading = false, errorMessage = model.context.getString(R.string.dashboard_error_load_movies, e.message))
                }
                Unit
            }
            9 -> {
                // Same flow again for series, writing seriesCategories and using the series error
                // string.
                model._uiState.value = model._uiState.value.copy(isLoading = true, errorMessage = null)
                try {
                    model.xtreamContentRepository.getSeriesCategoriesFlow().collect { result ->
                        when (result) {
                            is Result.Success -> {
                                model._uiState.value = model._uiState.value.copy(isLoading = false, seriesCategories = result.data, errorMessage = null)
                            }
                            is Result.Error -> {
                                model._uiState.value = model._uiState.value.copy(isLoading = false, errorMessage = result.message ?: model.context.getString(R.string.dashboard_error_load_series, ""))
                            }
                            is Result.Loading -> {
                                Unit
                            }
                        }
                    }
                } catch (e: Exception) {
                    model._uiState.value = model._uiState.value.copy(isLoading = false, errorMessage = model.context.getString(R.string.dashboard_error_load_series, e.message))
                }
                Unit
            }
            10 -> {
                return model.tmdbRepository.preloadTrendingWithMatchesFromProtoCacheIfValid()
            }
            11 -> {
                try {
                    // A valid proto cache loads trending from it and starts image enrichment. An
                    // invalid cache or a thrown exception both rebuild trending, and the reason
                    // string tells the two cases apart.
                    val isValidProto = withContext(Dispatchers.IO) {
                        model.tmdbRepository.preloadTrendingWithMatchesFromProtoCacheIfValid()
                    }
                    if (isValidProto) {
                        model.loadTrendingFromCache()
                        model.enrichTrendingImagesInBackground()
                    } else {
                        model.rebuildTrendingIfNeeded("proto_invalid_or_missing")
                    }
                } catch (e: Exception) {
                    model.rebuildTrendingIfNeeded("proto_exception")
                }
                Unit
            }
            12 -> {
                // Each settings emission copies only kidsModeEnabled into the UI state. Nothing
                // after collect runs until the flow completes.
                model.playerSettingsStore.settingsFlow.collect { settings ->
                    model._uiState.value = model._uiState.value.copy(kidsModeEnabled = settings.kidsModeEnabled)
                }
                Unit
            }
            13 -> {
                // The preload is awaited first, and only then is availability reported as the
                // result.
                model.tmdbRepository.preloadTmdbData()
                return model.tmdbRepository.isTmdbAvailable()
            }
            14 -> {
                // The flag is reset in finally, so it returns to false whether the sync succeeds
                // or throws. Sync exceptions are otherwise ignored.
                model._isRefreshingNotifications.value = true
                try { 
                    val mac = model.macAddressUtil.getMacAddress()
                    model.notificationRepository.syncSubscription(0L, mac, "")
                } 
                catch (e: Exception) {}
                finally { model._isRefreshingNotifications.value = false }
                Unit
            }
            else -> {
                // This is null when there is no active account.
                model.accountsStore.getActiveAccount()?.serverUrl
            }
        }
    }
}
