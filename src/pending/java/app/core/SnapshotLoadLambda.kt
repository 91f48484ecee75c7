package app.core

import androidx.compose.runtime.snapshots.SnapshotStateList

/**
 * Helper function to load data from the store's flow into a SnapshotStateList
 */
suspend fun load(store: StateStore, items: SnapshotStateList<Any?>, caseIndex: Int) {
    // This suspends for as long as the store's flow keeps emitting.
    store.store.collect(SnapshotListCollector(items, caseIndex))
}
