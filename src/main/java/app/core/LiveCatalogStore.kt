/*
 * Reads and replaces the cached live catalogue held in a DataStore, and exposes the whole state
 * plus its category and channel lists as flows. Each update rewrites one list entirely and
 * refreshes the shared timestamp, so the timestamp belongs to whichever list was written last.
 */
package app.core

import androidx.datastore.core.DataStore
import com.torbevio.cbplayer.core.cache.XtreamCatalogCategory
import com.torbevio.cbplayer.core.cache.XtreamCatalogChannel
import com.torbevio.cbplayer.core.cache.XtreamLiveCatalogState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Cached live TV catalogue: categories and channels of the active account.
 */
class LiveCatalogStore(private val dataStore: DataStore<XtreamLiveCatalogState>) {

    val data: Flow<XtreamLiveCatalogState> = dataStore.data

    /**
     * Maps the whole data flow, so it emits on every state change, including updates that touch
     * only the channels.
     */
    val categories: Flow<List<XtreamCatalogCategory>> = data.map { it.categoriesList }

    val channels: Flow<List<XtreamCatalogChannel>> = data.map { it.channelsList }

    /**
     * Replace the cached categories with [categories], stamped [updatedAtMs].
     */
    suspend fun updateCategories(categories: List<XtreamCatalogCategory>, updatedAtMs: Long) {
        // Clearing before addAll replaces the categories rather than merging them; an empty list
        // leaves no categories.
        dataStore.updateData { state ->
            state.toBuilder().clearCategories().addAllCategories(categories).setUpdatedAtMs(updatedAtMs).build()
        }
    }

    /**
     * Replace the cached channels with [channels], stamped [updatedAtMs].
     */
    suspend fun updateChannels(channels: List<XtreamCatalogChannel>, updatedAtMs: Long) {
        dataStore.updateData { state ->
            state.toBuilder().clearChannels().addAllChannels(channels).setUpdatedAtMs(updatedAtMs).build()
        }
    }

    suspend fun clear() {
        // Resets to the default message, which drops both lists and the timestamp.
        dataStore.updateData { XtreamLiveCatalogState.getDefaultInstance() }
    }
}
