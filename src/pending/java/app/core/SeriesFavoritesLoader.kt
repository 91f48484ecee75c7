/*
 * Starts long-running collectors in the view model's scope that feed favorites and
 * continue-watching history into a series view model. Each collector updates the view model on
 * every emission of its source. On any error other than cancellation, it resets the related state
 * to empty and refreshes the matching special category if that category is selected.
 */
package app.core

import androidx.lifecycle.viewModelScope
import com.torbevio.cbplayer.feature.series.SeriesViewModel
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

object SeriesFavoritesLoader {
    fun loadFavorites(
        viewModel: SeriesViewModel,
        categoryId: String,
        isKidsMode: Boolean
    ) {
        viewModel.viewModelScope.launch {
            try {
                viewModel.favoritesRepository.observeFavorites(categoryId, isKidsMode).collect { favorites -> viewModel.setFavoriteIds(favorites) }
            } catch (e: CancellationException) {
                // Cancellation is rethrown so the coroutine stops with its scope instead of being
                // handled as a load error.
                throw e
            } catch (e: Exception) {
                viewModel.setFavoriteIds(emptySet())
                viewModel.refreshCategoryIfSelectedFor("__favorites__")
            }
        }
    }

    fun loadSeries(
        viewModel: SeriesViewModel,
        categoryId: String,
        isKidsMode: Boolean
    ) {
        viewModel.viewModelScope.launch {
            try {
                // Kids mode keeps its own history under a suffixed key, so category "12" becomes
                // "12_kids".
                val lastWatchedKey = if (isKidsMode) "${categoryId}_kids" else categoryId
                val historyStore = viewModel.playbackHistoryStore
                // Each history emission recomputes the episode order, and that one list drives
                // continue watching, the series order and the repository. An empty list also
                // removes that key's cache entry.
                historyStore.dataStore.data.collect { lastWatched ->
                    val episodeIds = historyStore.orderedSeries(lastWatched, lastWatchedKey)
                    viewModel.setContinueWatching(episodeIds)
                    viewModel.setSeriesIdOrder(episodeIds)
                    viewModel.repository.applySeriesIdOrderIfIdle(episodeIds)
                    if (episodeIds.isEmpty()) {
                        viewModel.repository.removeCacheEntry(lastWatchedKey)
                    }
                    viewModel.uiState.update { it.copy(historyUpdatedCategoryId = lastWatchedKey) }
                    viewModel.refreshCategoryIfSelectedFor("__continue_watching__")
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                viewModel.setContinueWatching(emptyList())
                viewModel.setSeriesIdOrder(emptyList())
                viewModel.uiState.value = viewModel.uiState.value.copy(
                    watchProgress = emptyMap(),
                    lastWatchedEpisodes = emptyMap()
                )
                viewModel.refreshCategoryIfSelectedFor("__continue_watching__")
            }
        }
    }
}
