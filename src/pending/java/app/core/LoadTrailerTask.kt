/*
 * Finds a trailer for the details screen and writes the outcome into the view model's UI state. It
 * tries the Xtream info trailer first, then a TMDB lookup for the selected item. For movies it
 * then re-resolves the TMDB match and retries with that match. Each success publishes the URL and
 * returns early; if every source is empty, or any step throws, an unavailable error string is set
 * instead.
 */
package app.core

import com.cbplayer.wrplay.R
import com.torbevio.cbplayer.feature.details.ContentDetailsViewModel
import kotlinx.coroutines.flow.first

class LoadTrailerTask(
    private val viewModel: ContentDetailsViewModel,
    private val item: XtreamItem,
    private val selected: TmdbItem
) {
    suspend fun run() {
        try {
            val r = ContentDetailsViewModel.getXtreamRepository(viewModel).fetchInfo(item.id)
            // Skips Loading emissions and takes the first settled result; any non-success result
            // falls through to the TMDB lookup.
            val result = r.first { it !is Result.Loading }
            val xtreamTrailer = when (result) {
                is Result.Success<*> -> (result.data as InfoHolder).info?.trailer
                else -> null
            }
            if (!xtreamTrailer.isNullOrEmpty()) {
                publish(ContentDetailsViewModel.buildTrailerUrl(viewModel, xtreamTrailer))
                return
            }
            val tmdbTrailer = ContentDetailsViewModel.getTmdbRepository(viewModel)
                .findTrailer(selected.id, selected.mediaType)
            if (!tmdbTrailer.isNullOrEmpty()) {
                publish(tmdbTrailer)
                return
            }
            // Applies only to movies whose selected id equals the Xtream item id. The new match
            // replaces the selection before its trailer is looked up, so it stays even when no
            // trailer is found.
            if (selected.mediaType == "movie" && selected.id == item.id) {
                val rematch = ContentDetailsViewModel.getTmdbRepository(viewModel).resolveMovie(selected)
                if (rematch.id != selected.id) {
                    publishSelected(rematch)
                    val rematchTrailer = ContentDetailsViewModel.getTmdbRepository(viewModel)
                        .findTrailer(rematch.id, rematch.mediaType)
                    if (!rematchTrailer.isNullOrEmpty()) {
                        publish(rematchTrailer)
                        return
                    }
                }
            }
            publishUnavailable()
        } catch (e: Exception) {
            publishUnavailable()
        }
    }

    /**
     * Copies the current state so that other fields are kept while the trailer is shown.
     */
    private fun publish(trailer: String) {
        ContentDetailsViewModel.getUiState(viewModel).value =
            ContentDetailsViewModel.getUiState(viewModel).value.copy(trailerUrl = trailer, showTrailer = true)
    }

    private fun publishSelected(rematch: TmdbItem) {
        ContentDetailsViewModel.getUiState(viewModel).value =
            ContentDetailsViewModel.getUiState(viewModel).value.copy(selected = rematch)
    }

    private fun publishUnavailable() {
        ContentDetailsViewModel.getUiState(viewModel).value =
            ContentDetailsViewModel.getUiState(viewModel).value.copy(
                error = ContentDetailsViewModel.getAppContext(viewModel).getString(R.string.trailer_unavailable)
            )
    }
}
