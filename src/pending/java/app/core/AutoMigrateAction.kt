/*
 * Runs one account-scoped task on a DashboardViewModel, chosen by caseIndex. The tasks are a
 * favorites backup, dropping a notification, collecting recent-live, movie or episode progress
 * flows, reloading trending content, or device provisioning. The flow cases and the trending case
 * catch exceptions; the other cases let them propagate to the caller.
 */
package app.core

import androidx.datastore.preferences.core.edit
import com.torbevio.cbplayer.feature.dashboard.DashboardViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class AutoMigrateAction(
    private val viewModel: DashboardViewModel,
    private val accountId: String,
    private val caseIndex: Int
) {
    suspend fun run() = when (caseIndex) {
        0 -> viewModel.favoritesBackupService.saveBackupWithRetry(accountId)
        1 -> {
            val repository = viewModel.notificationRepository
            val notifications = repository.notifications
            // Removes the in-memory entries whose id equals accountId before the persisted
            // notification store is edited.
            notifications.value = notifications.value.filter { it.id != accountId }
            repository.context.notificationDataStore.edit(NotificationPrefsEdit(3, accountId, null))
            Unit
        }
        2 -> {
            try {
                // collect suspends until the flow completes, so run returns only after the
                // collector has handled every emission or an exception has ended collection.
                viewModel.xtreamContentRepository.recentLiveFlow(accountId).collect(RecentLiveCollector(viewModel))
            } catch (e: Exception) {
                e.message
            }
            Unit
        }
        3 -> {
            try {
                viewModel.xtreamContentRepository.movieProgressFlow(accountId).collect(MovieProgressCollector(viewModel))
            } catch (e: Exception) {
                e.message
            }
            Unit
        }
        4 -> {
            try {
                viewModel.xtreamContentRepository.episodeProgressFlow(accountId).collect(EpisodeProgressCollector(viewModel))
            } catch (e: Exception) {
                e.message
            }
            Unit
        }
        5 -> viewModel.favoritesBackupService.saveBackupWithRetry(accountId)
        6 -> viewModel.favoritesBackupService.saveBackupWithRetry(accountId)
        7 -> {
            // The loading flag is raised before the IO work and cleared in finally, so it resets
            // whether loading succeeds, returns false or throws.
            viewModel._uiState.value = viewModel._uiState.value.copy(isTrendingLoading = true)
            try {
                // The Boolean cast throws inside the try if the result is not a Boolean. A false
                // result skips both the cache reload and the image enrichment.
                val loaded = withContext(Dispatchers.IO) { AutoMigrateLambda(viewModel, null, 13).run() } as Boolean
                if (loaded) {
                    viewModel.loadTrendingFromCache()
                    viewModel.enrichTrendingImagesInBackground()
                }
            } catch (e: Exception) {
                e.message
            } finally {
                viewModel._uiState.value = viewModel._uiState.value.copy(isTrendingLoading = false)
            }
            Unit
        }
        else -> viewModel.deviceProvisionService.provision(accountId)
    }
}
