/*
 * Picks one of four suspending tasks by kind and casts receiver and extra to the types that task
 * needs, so a kind paired with the wrong arguments fails in run before any work starts. Detail
 * loading and favorite removal catch their own exceptions. Dashboard loading chooses a skin,
 * refreshes trending data only for full skins, then waits before loading content.
 */
package app.core

import com.cbplayer.wrplay.R
import com.torbevio.cbplayer.core.favorites.FavoriteType
import com.torbevio.cbplayer.core.favorites.FavoritesRepository
import com.torbevio.cbplayer.feature.dashboard.DashboardViewModel
import com.torbevio.cbplayer.feature.details.ContentDetailsViewModel
import com.torbevio.cbplayer.feature.movies.MoviesViewModel
import com.torbevio.cbplayer.feature.series.SeriesViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import java.util.Locale

/**
 * Runs one view model task selected by [kind]: loading content details, loading the dashboard,
 * or removing a movie or series favorite.
 */
@Suppress("UNCHECKED_CAST")
class ViewModelTaskCoroutine(
    private val receiver: Any?,
    private val contentId: Int,
    private val extra: Any?,
    private val kind: Int,
) {
    suspend fun run() {
        when (kind) {
            0 -> loadContentDetails(receiver as ContentDetailsViewModel, contentId, extra as TmdbItem)
            1 -> loadDashboard(extra as DashboardViewModel)
            2 -> removeMovieFavorite(receiver as MoviesViewModel, contentId, extra as String)
            else -> removeSeriesFavorite(receiver as SeriesViewModel, contentId, extra as String)
        }
    }

    private suspend fun loadContentDetails(viewModel: ContentDetailsViewModel, contentId: Int, item: TmdbItem) {
        try {
            // A task whose contentId no longer matches requestVersion belongs to an older request
            // and returns without touching state.
            if (viewModel.requestVersion != contentId) return
            viewModel.refreshPlaybackEntryFor(item)
            // Only the media types movie and tv are loaded. Any other value clears isLoading and
            // shows the unsupported-type message.
            when (item.getMediaTypeValue()) {
                "movie" -> viewModel.loadMovieDetailsFor(item, contentId)
                "tv" -> viewModel.loadSeriesDetailsFor(item, contentId)
                else -> {
                    item.getMediaTypeValue()
                    viewModel.uiState.value = viewModel.uiState.value.copy(isLoading = false, error = viewModel.context.getString(R.string.unsupported_content_type))
                }
            }
        } catch (ex: Exception) {
            ex.message
            viewModel.uiState.value = viewModel.uiState.value.copy(isLoading = false, error = viewModel.context.getString(R.string.content_details_load_error))
        }
    }

    private suspend fun loadDashboard(viewModel: DashboardViewModel) {
        val forceEnableLow = try {
            viewModel.playerSettingsStore.isLiteModeEnabled()
        } catch (_: Exception) { false }

        val branding = try {
            viewModel.brandingRepository.launchFetch(false)
        } catch (_: Exception) { null }
        
        val prefSkin = try {
            viewModel.playerSettingsStore.getDashboardSkin()
        } catch (_: Exception) { "" }

        // Lite mode wins first, then a non-blank stored skin in lowercase, then the branding
        // layout, which is cinematic when branding or its layout is null. That layout becomes lite
        // only when branding forces lite on a low-end device. Example: lite mode off, a blank
        // stored skin and layout Essence give essence.
        val effectiveSkin = if (forceEnableLow) "lite" else {
            if (!prefSkin.isBlank()) prefSkin.lowercase(Locale.ROOT)
            else {
                val layout = (branding?.getDashboardLayoutCopy() ?: "cinematic").lowercase(Locale.ROOT)
                if (branding?.getForceLiteMode() == true && viewModel.deviceCapabilityDetector.isLowEndDevice()) "lite" else layout
            }
        }
        val isLite = effectiveSkin == "lite"
        val isEssence = effectiveSkin == "essence"
        val isUni = effectiveSkin == "uni"
        // Section flags and the trending preload run only for skins other than lite, essence and
        // uni. The flags are written only when they differ from the current state.
        if (!isLite && !isEssence && !isUni) {
            if (branding != null) {
                val flags = viewModel.resolveSectionFlags(branding)
                if (viewModel._uiState.value.contentSectionFlags != flags) {
                    viewModel._uiState.value = viewModel._uiState.value.copy(contentSectionFlags = flags)
                }
            }

            viewModel.loadTrendingFromCache()

            // Reload from the cache again when the background refresh reports new data
            try {
                // The refresh runs on Dispatchers.IO. Its failures are swallowed so the proto
                // fallback and the main load still run.
                val cacheUpdated = withContext(Dispatchers.IO) { viewModel.refreshTrendingCache() }
                if (cacheUpdated) {
                    viewModel.loadTrendingFromCache()
                }
            } catch (_: Exception) {
            }

            viewModel.loadTrendingFromProtoIfNeeded()
        }

        // Short delay before the main dashboard load.
        delay(600)
        viewModel.loadContent()
    }

    private suspend fun removeMovieFavorite(viewModel: MoviesViewModel, contentId: Int, itemKey: String) {
        try {
            // The sync flag is read from the current UI state when the task runs and is passed to
            // the repository. A failed removal is caught and leaves the state unchanged.
            val syncFavorites = viewModel._uiState.value.syncFavorites
            viewModel.favoritesRepository.removeFavorite(contentId, FavoriteType.MOVIE, itemKey, syncFavorites)
        } catch (ex: Exception) {
            ex.message
        }
    }

    /**
     * Works the same as movie removal but uses FavoriteType.SERIES.
     */
    private suspend fun removeSeriesFavorite(viewModel: SeriesViewModel, contentId: Int, itemKey: String) {
        try {
            val syncFavorites = viewModel._uiState.value.syncFavorites
            viewModel.favoritesRepository.removeFavorite(contentId, FavoriteType.SERIES, itemKey, syncFavorites)
        } catch (ex: Exception) {
            ex.message
        }
    }
}
