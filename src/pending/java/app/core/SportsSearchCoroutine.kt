/*
 * Loads sports matches from the view model's repository into its UI state. Every step reads the
 * current state and writes back a copy with only some fields changed. invoke fetches all matches
 * when the query is blank, or searches by query otherwise, and on failure only clears the loading
 * flag. loadMatches fetches by query, drops matches that start too far ahead, and sets a message
 * when nothing is left or the load fails.
 */
package app.core

import com.cbplayer.wrplay.R
import com.torbevio.cbplayer.feature.sports.SportsViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SportsSearchCoroutine(
    private val viewModel: SportsViewModel, private val query: String,
) {
    suspend operator fun invoke() {
        viewModel.uiStateHolder.value = viewModel.uiStateHolder.value.copy(isLoading = true)
        try {
            val repo = viewModel.sportsRepository
            // An empty query fetches with an empty filter on the IO dispatcher, while search runs
            // on the caller's dispatcher.
            val results: List<SportsMatch> = if (query.isEmpty()) {
                withContext(Dispatchers.IO) { repo.fetchMatches("") }
            } else {
                repo.search(query)
            }
            viewModel.uiStateHolder.value = viewModel.uiStateHolder.value.copy(isLoading = false, matches = results, query = query)
        } catch (_: Exception) {
            // Earlier matches and query stay in place.
            viewModel.uiStateHolder.value = viewModel.uiStateHolder.value.copy(isLoading = false)
        }
    }

    suspend fun loadMatches() {
        viewModel.uiStateHolder.value = viewModel.uiStateHolder.value.copy(isLoading = true, message = null)
        try {
            val repo = viewModel.sportsRepository
            val results = withContext(Dispatchers.IO) { repo.fetchMatches(query) }
            val now = System.currentTimeMillis() / 1000
            // Timestamps are in seconds. A match is kept once now reaches 90 minutes (5400 s)
            // before its start, and a zero timestamp is always kept. With now = 10000, a timestamp
            // of 15400 is kept and 15401 is dropped.
            val filtered = results.filter { m -> m.timestamp == 0L || now >= m.timestamp - 90 * 60 }
            if (filtered.isEmpty()) {
                viewModel.uiStateHolder.value = viewModel.uiStateHolder.value.copy(isLoading = false, matches = emptyList(), message = viewModel.appContext.getString(R.string.no_matches_found))
                // applyMatchesFor is skipped when no matches remain.
                return
            }
            viewModel.uiStateHolder.value = viewModel.uiStateHolder.value.copy(isLoading = false, matches = filtered, message = null)
            viewModel.applyMatchesFor(filtered)
        } catch (e: Exception) {
            // A null exception message is formatted as an empty string.
            viewModel.uiStateHolder.value = viewModel.uiStateHolder.value.copy(isLoading = false, message = viewModel.appContext.getString(R.string.sports_load_error, e.message ?: ""))
        }
    }
}
