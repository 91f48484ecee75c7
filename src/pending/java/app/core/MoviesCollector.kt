/*
 * Collects movie results for MoviesViewModel and ignores anything but Success. It stores the flat
 * list, groups it on the Default dispatcher and stores the grouping. It then reloads the selected
 * category, if there is one, with the new data.
 */
package app.core

import com.torbevio.cbplayer.feature.movies.MoviesViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

class MoviesCollector(private val viewModel: MoviesViewModel) : FlowCollector<Result<List<MediaItemDetail>>> {

    override suspend fun emit(value: Result<List<MediaItemDetail>>) {
        handleMovies(value)
    }

    suspend fun handleMovies(movies: Result<List<MediaItemDetail>>) {
        if (movies !is Result.Success) {
            return
        }

        val movieList = movies.data
        val count = movieList.size

        // setMovies runs before grouping starts, so the flat list is updated while
        // categorizeMovies is still working.
        viewModel.setMovies(movieList)

        // Categorize movies on a background dispatcher
        val categorized = withContext(Dispatchers.Default) {
            categorizeMovies(movieList)
        }
        viewModel.setCategorizedMovies(categorized)

        // If category is already selected, reload it with new data
        val currentState = viewModel.uiState.value
        val selectedCategory = currentState.selectedCategory
        if (selectedCategory != null) {
            viewModel.reloadCategory(selectedCategory.id)
        }
    }
}
