/*
 * Runs one of many settings-screen jobs against a shared SettingsViewModel and returns that job's
 * result as Any. The job is picked by the caseIndex fixed at construction. Most branches write
 * into the view model's state holders, such as _settings, _pendingRestart and _securityBlocked,
 * and copy the current settings value so that untouched fields are kept. Branch 1 loops forever,
 * and the collecting branches suspend for as long as their flows keep emitting, so run must be
 * launched in a scope that outlives that work. The private helpers take a one-shot snapshot of a
 * catalog store with first() and either map its categories or count its entries.
 */
package app.core

import com.cbplayer.wrplay.R
import com.torbevio.cbplayer.core.cache.XtreamCatalogCategory
import com.torbevio.cbplayer.feature.settings.SettingsViewModel
import kotlinx.coroutines.flow.first

/**
 * caseIndex selects the branch of run. Any value outside 0 to 27, including a negative one, falls
 * to the else branch and counts vodCatalogStore items.
 */
internal class SettingsUpdateTask(
    private val viewModel: SettingsViewModel,
    private val caseIndex: Int
) {
    /**
     * The result type depends on the branch: Unit for the state-update branches, List<Category> or
     * Int for the catalog snapshots, and the called method's own return value for branches 0, 6
     * and 10.
     */
    suspend fun run(): Any {
        return when (caseIndex) {
            // Loads player settings before the version check runs, and the branch yields the
            // check's return value.
            0 -> { val vm = this.viewModel; vm.playerSettingsStore.load(); vm.runCheckLatestVersion() }
            1 -> {
                val vm = this.viewModel
                // Waits 45 seconds before the first check, so a failing check cannot raise the
                // flag earlier than 45 s after launch.
                kotlinx.coroutines.delay(45_000L)
                // Repeats the security check every 45 seconds and flags the view model once it fails
                while (true) {
                    if (!NativeApiBridge.performSecurityCheck()) {
                        // The flag is only ever set to true here and is never cleared in this
                        // loop, so a single failed check leaves it set.
                        vm._securityBlocked.value = true
                    }
                    kotlinx.coroutines.delay(45_000L)
                }
            }
            2 -> {
                val vm = this.viewModel
                vm.playerSettingsStore.setEnabled(true)
                vm._pendingRestart.value = true
                Unit
            }
            3 -> {
                val vm = this.viewModel
                try {
                    val s = vm._settings.value
                    // Marks lite-on as in progress before any suspending call, so the flag is
                    // visible while the store update, catalog refresh and cache clear run.
                    vm._settings.value = s.copy(isLiteOnInProgress = true)

                    vm.playerSettingsStore.setLiteMode(true)
                    vm.xtreamContentRepository.refreshAllCatalogs()
                    vm.tmdbRepository.clearCache()
                    // Holds for 800 ms after the cache clear before reporting completion.
                    kotlinx.coroutines.delay(800L)
                    // Copies from the latest value rather than from s, because other updates may
                    // reach _settings during the suspensions above.
                    vm._settings.value = vm._settings.value.copy(
                        isLiteOn = true,
                        liteOnPending = false,
                        isLiteOnInProgress = false
                    )
                } catch (e: Exception) {
                    e.message
                    // On any failure, the in-progress flag is cleared and a localized message goes
                    // into epgError, while isLiteOn keeps its earlier value.
                    vm._settings.value = vm._settings.value.copy(
                        epgError = vm.context.getString(R.string.settings_err_lite_on),
                        isLiteOnInProgress = false
                    )
                }
                Unit
            }
            4 -> {
                val vm = this.viewModel
                vm.playerSettingsStore.setEnabled(false)
                val s = vm._settings.value
                vm._settings.value = s.copy(showEnableNotice = false, showRestartNotice = false)
                Unit
            }
            5 -> {
                val vm = this.viewModel
                try {
                    vm.playerSettingsStore.setLiteMode(false)
                    val s = vm._settings.value
                    // liteOffPending is cleared only if setLiteMode(false) returns normally. On
                    // failure it keeps its value and epgError receives the lite-off message
                    // instead.
                    vm._settings.value = s.copy(liteOffPending = false)
                } catch (e: Exception) {
                    e.message
                    val s = vm._settings.value
                    vm._settings.value = s.copy(epgError = vm.context.getString(R.string.settings_err_lite_off))
                }
                Unit
            }
            6 -> { val vm = this.viewModel; vm.wireGuardManager.stop() }
            // collect hands each emitted value to SettingsUpdateLambda with tag 0. Branches 8 and
            // 12 to 16 follow the same pattern with tags 1 to 6.
            7 -> { val vm = this.viewModel; vm.accountsStore.accounts.collect(SettingsUpdateLambda(vm, 0)) }
            8 -> { val vm = this.viewModel; vm.accountsStore.activeAccount.collect(SettingsUpdateLambda(vm, 1)) }
            9 -> {
                try {
                    val vm = this.viewModel
                    // An error from any of the three clears is swallowed, and cacheInfo is reset
                    // to null only when all three succeed.
                    vm.xtreamContentRepository.refreshAllCatalogs()
                    vm.tmdbRepository.clearCache()
                    vm.authRepository.clearSession()
                    val s = vm._settings.value
                    vm._settings.value = s.copy(cacheInfo = null)
                } catch (e: Exception) {
                    e.message
                }
                Unit
            }
            // Unlike branch 11, this returns the measured value directly and leaves
            // isSpeedTestRunning and the error fields untouched.
            10 -> { val vm = this.viewModel; vm.measureDownloadSpeedFrom() }
            11 -> {
                val vm = this.viewModel
                val start = vm._settings.value
                // Clearing the previous speed and error up front keeps a stale result from showing
                // while the running flag is set.
                vm._settings.value = start.copy(isSpeedTestRunning = true, downloadSpeedMbps = null, speedTestError = null)
                try {
                    // Measures on the IO dispatcher. A thrown exception lands in the catch, which
                    // also clears the running flag, so the flag is reset on both paths.
                    val speed = kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.IO) { vm.measureDownloadSpeedFrom() }
                    val s = vm._settings.value
                    vm._settings.value = s.copy(isSpeedTestRunning = false, downloadSpeedMbps = speed)
                } catch (e: Exception) {
                    e.message
                    val s = vm._settings.value
                    vm._settings.value = s.copy(
                        isSpeedTestRunning = false,
                        speedTestError = vm.context.getString(R.string.settings_err_speed)
                    )
                }
                Unit
            }
            12 -> { val vm = this.viewModel; vm.xtreamCatalogMetaStore.metadata.collect(SettingsUpdateLambda(vm, 2)) }
            13 -> { val vm = this.viewModel; vm.playerSettingsStore.settings.collect(SettingsUpdateLambda(vm, 3)) }
            14 -> { val vm = this.viewModel; vm.wireGuardManager.vpnState.collect(SettingsUpdateLambda(vm, 4)) }
            15 -> { val vm = this.viewModel; vm.wireGuardManager.availableConfigs.collect(SettingsUpdateLambda(vm, 5)) }
            16 -> { val vm = this.viewModel; vm.wireGuardManager.selectedConfig.collect(SettingsUpdateLambda(vm, 6)) }
            // Branches 17 and 20 both reach fetchSeriesCategories, and branches 18 and 21 read the
            // same store through different helpers.
            17 -> fetchSeriesCategories()
            18 -> fetchMovieCategoryItems()
            19 -> fetchLiveCategories()
            20 -> fetchSeriesCategories()
            21 -> fetchMovieCategories()
            22 -> fetchLiveCategoryItems()
            23 -> countSeriesCategories()
            24 -> countVisibleSeries()
            25 -> countMovieCategories()
            26 -> countVisibleMovies()
            27 -> countLiveCategories()
            else -> countVodCategoryItems()
        }
    }

    /**
     * first() suspends until the store emits once and then stops collecting. The result is that
     * one list mapped element by element, so an empty store gives an empty list.
     */
    private suspend fun fetchLiveCategories(): List<Category> {
        val categories: List<XtreamCatalogCategory> = viewModel.vodCatalogStore.categories.first()
        return categories.map { it.toCategory() }
    }

    private suspend fun fetchSeriesCategories(): List<Category> {
        val categories: List<XtreamCatalogCategory> = viewModel.liveCatalogStore.categories.first()
        return categories.map { it.toCategory() }
    }

    private suspend fun fetchMovieCategories(): List<Category> {
        val categories: List<XtreamCatalogCategory> = viewModel.seriesCatalogStore.categories.first()
        return categories.map { it.toCategory() }
    }

    private suspend fun fetchLiveCategoryItems(): List<Category> {
        val categories: List<XtreamCatalogCategory> = viewModel.vodCatalogStore.categories.first()
        return categories.map { it.toCategory() }
    }

    private suspend fun countSeriesCategories(): Int {
        val categories = viewModel.liveCatalogStore.categories.first()
        return categories.size
    }

    private suspend fun countVisibleSeries(): Int {
        // Counts the items of liveCatalogStore, not its categories.
        val items = viewModel.liveCatalogStore.items.first()
        return items.size
    }

    private suspend fun countMovieCategories(): Int {
        val categories = viewModel.seriesCatalogStore.categories.first()
        return categories.size
    }

    private suspend fun countVisibleMovies(): Int {
        val items = viewModel.seriesCatalogStore.items.first()
        return items.size
    }

    private suspend fun countLiveCategories(): Int {
        val categories = viewModel.vodCatalogStore.categories.first()
        return categories.size
    }

    private suspend fun fetchMovieCategoryItems(): List<Category> {
        val categories: List<XtreamCatalogCategory> = viewModel.seriesCatalogStore.categories.first()
        return categories.map { it.toCategory() }
    }

    private suspend fun countVodCategoryItems(): Int {
        // Reached for every caseIndex above 27 or below 0.
        val items = viewModel.vodCatalogStore.items.first()
        return items.size
    }
}
