/*
 * Loads series metadata for an Xtream category through the view model, either from TMDB alone or
 * from Xtream and then TMDB.
 */
package app.core

import com.torbevio.cbplayer.feature.series.SeriesViewModel

suspend fun loadTmdbMetadata(viewModel: SeriesViewModel, xtreamCategory: XtreamCategory) {
    viewModel.loadMetadataFromTmdbFor(xtreamCategory)
}

suspend fun loadSeriesMetadata(viewModel: SeriesViewModel, xtreamCategory: XtreamCategory) {
    try {
        // A failure in the Xtream step skips the TMDB step.
        viewModel.loadMetadataFromXtreamFor(xtreamCategory)
        viewModel.loadMetadataFromTmdbFor(xtreamCategory)
    } catch (e: Exception) {
        // Erro silencioso
    }
}
