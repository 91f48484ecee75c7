/*
 * Wraps a DataStore of the catalogue metadata message. It exposes the store's flow under two names
 * and routes every write through the store's atomic read-modify-write.
 */
package app.core

import androidx.datastore.core.DataStore
import com.torbevio.cbplayer.core.cache.XtreamCatalogMetaState
import kotlinx.coroutines.flow.Flow

/**
 * Bookkeeping of the catalogue cache: which server and account it holds, which sections were
 * synced, and when the last full sync and refresh ran.
 */
class CatalogMetaStore(private val dataStore: DataStore<XtreamCatalogMetaState>) {

    val data: Flow<XtreamCatalogMetaState> = dataStore.data

    val metadata: Flow<XtreamCatalogMetaState> get() = data

    /**
     * DataStore runs transform serialized with other writes, passing it the latest stored value.
     * The value it returns becomes the new stored state.
     */
    suspend fun updateData(transform: suspend (XtreamCatalogMetaState) -> XtreamCatalogMetaState): XtreamCatalogMetaState =
        dataStore.updateData(transform)

    /**
     * Forget what was synced (the catalogue stores are cleared alongside).
     */
    suspend fun clear() {
        // This replaces the whole message with the default instance, so every field reads as its
        // protobuf default afterwards.
        dataStore.updateData { XtreamCatalogMetaState.getDefaultInstance() }
    }
}
