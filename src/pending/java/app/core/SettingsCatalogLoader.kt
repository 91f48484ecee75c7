/*
 * Fills the settings state with per-catalog counts. Six catalogs are read one after another, each
 * on the default dispatcher. The results are then stored together, with the error cleared. If any
 * read throws, only the error is set and the counts already in state stay as they were.
 */
package app.core

import com.cbplayer.wrplay.R
import com.torbevio.cbplayer.feature.settings.SettingsViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class SettingsCatalogLoader(
    private val viewModel: SettingsViewModel,
) {
    suspend fun run() {
        try {
            val classicCount = withContext(Dispatchers.Default) {
                viewModel.readCatalogCount("classic")
            }
            val moviesCount = withContext(Dispatchers.Default) {
                viewModel.readCatalogCount("movies")
            }
            val seriesCount = withContext(Dispatchers.Default) {
                viewModel.readCatalogCount("series")
            }
            val doramasCount = withContext(Dispatchers.Default) {
                viewModel.readCatalogCount("doramas")
            }
            val managedSeriesCount = withContext(Dispatchers.Default) {
                viewModel.readCatalogCount("managed_series")
            }
            val channelsCount = withContext(Dispatchers.Default) {
                viewModel.readCatalogCount("channels")
            }
            // One copy writes all six counts at once, so state never holds a mix of new and old
            // values. Nothing is written until every read has returned.
            viewModel.state.value = viewModel.state.value.copy(
                error = null,
                classicCount = classicCount,
                moviesCount = moviesCount,
                seriesCount = seriesCount,
                doramasCount = doramasCount,
                managedSeriesCount = managedSeriesCount,
                channelsCount = channelsCount,
            )
        } catch (e: Exception) {
            val message = e.message
            // The user gets a fixed localized message rather than the exception text.
            viewModel.state.value = viewModel.state.value.copy(error = viewModel.context.getString(R.string.settings_err_catalog_read))
        }
    }
}
