/*
 * Loads details for one item through the view model. Kind 0 loads movie details and lets failures
 * propagate; any other kind loads series then movie details, ignoring exceptions.
 */
package app.core

import com.torbevio.cbplayer.feature.movies.MoviesViewModel

class MoviesLoadJob(private val viewModel: MoviesViewModel, private val callback: XtreamItem, private val kind: Int) {
    
    suspend fun run() {
        if (kind == 0) {
            viewModel.loadMovieDetailsFor(callback)
            return
        }
        try {
            viewModel.loadSeriesDetailsFor(callback)
            viewModel.loadMovieDetailsFor(callback)
        } catch (e: Exception) {
            // Load failures are ignored.
        }
    }
}
