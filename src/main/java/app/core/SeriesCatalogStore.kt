/*
 * Reads and rewrites the cached series catalogue through a DataStore of XtreamSeriesCatalogState.
 * The flows map each stored state to one field and emit again whenever DataStore publishes a new
 * state. Each update runs as one atomic updateData transform, and clear puts back the empty
 * default.
 */
package app.core

import androidx.datastore.core.DataStore
import com.torbevio.cbplayer.core.cache.XtreamCatalogCategory
import com.torbevio.cbplayer.core.cache.XtreamCatalogSeries
import com.torbevio.cbplayer.core.cache.XtreamSeriesCatalogState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Cached series catalogue: categories and series of the active account.
 */
class SeriesCatalogStore(private val dataStore: DataStore<XtreamSeriesCatalogState>) {

    val data: Flow<XtreamSeriesCatalogState> = dataStore.data

    /**
     * Re-emits on each published state, including ones where only the series changed.
     */
    val categories: Flow<List<XtreamCatalogCategory>> = data.map { it.categoriesList }

    val series: Flow<List<XtreamCatalogSeries>> = data.map { it.seriesList }

    /**
     * Episodes kept with the catalogue, each with its series. The catalogue state stores the
     * series only (a series' episodes come from get_series_info when it is opened), so none flow
     * here and readers ask the panel.
     */
    val episodes: Flow<List<CatalogEpisode>> = data.map { emptyList() }

    suspend fun updateCategories(categories: List<XtreamCatalogCategory>, updatedAtMs: Long) {
        // Series stay as they were, but the shared updatedAtMs moves, so one stamp covers both
        // lists.
        dataStore.updateData { state ->
            state.toBuilder().clearCategories().addAllCategories(categories).setUpdatedAtMs(updatedAtMs).build()
        }
    }

    /**
     * Replace the cached series with [series], stamped [updatedAtMs].
     */
    suspend fun updateContent(series: List<XtreamCatalogSeries>, updatedAtMs: Long) {
        dataStore.updateData { state ->
            state.toBuilder().clearSeries().addAllSeries(series).setUpdatedAtMs(updatedAtMs).build()
        }
    }

    suspend fun clear() {
        // The default instance holds no categories or series and the default time, so readers then
        // see empty lists.
        dataStore.updateData { XtreamSeriesCatalogState.getDefaultInstance() }
    }
}

/** An episode of the catalogue with the id of its series. */
data class CatalogEpisode(val episodeSeriesId: Int, val episode: XtreamEpisode)
