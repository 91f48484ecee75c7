/*
 * Reads and rewrites one catalogue state held in DataStore. The flows derive the category and
 * movie lists from each stored state. Every write runs inside updateData as a read-modify-write of
 * the current message.
 */
package app.core

import androidx.datastore.core.DataStore
import com.torbevio.cbplayer.core.cache.XtreamCatalogCategory
import com.torbevio.cbplayer.core.cache.XtreamCatalogMovie
import com.torbevio.cbplayer.core.cache.XtreamVodCatalogState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Cached movie catalogue: categories and movies of the active account.
 */
class VodCatalogStore(private val dataStore: DataStore<XtreamVodCatalogState>) {

    val data: Flow<XtreamVodCatalogState> = dataStore.data

    val categories: Flow<List<XtreamCatalogCategory>> = data.map { it.categoriesList }

    val movies: Flow<List<XtreamCatalogMovie>> = data.map { it.moviesList }

    suspend fun updateCategories(categories: List<XtreamCatalogCategory>, updatedAtMs: Long) {
        dataStore.updateData { state ->
            val builder = state.toBuilder()
            // Clearing first makes the call a replacement rather than an append; the stored movies
            // are left as they are.
            builder.clearCategories()
            builder.addAllCategories(ArrayList(categories))
            // Categories and movies share this one timestamp, so it records whichever list was
            // written last.
            builder.setUpdatedAtMs(updatedAtMs)
            builder.build()
        }
    }

    /**
     * Replace the cached movies with [movies], stamped [updatedAtMs].
     */
    suspend fun updateContent(movies: List<XtreamCatalogMovie>, updatedAtMs: Long) {
        dataStore.updateData { state ->
            val builder = state.toBuilder()
            builder.clearMovies()
            builder.addAllMovies(ArrayList(movies))
            builder.setUpdatedAtMs(updatedAtMs)
            builder.build()
        }
    }

    suspend fun clear() {
        // Replaces the whole state, lists and timestamp included, with the default message.
        dataStore.updateData { XtreamVodCatalogState.getDefaultInstance() }
    }
}
