package app.core

import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.foundation.interaction.InteractionSource

/**
 * Helper function to load data from the store's flow into a SnapshotStateList
 */
suspend fun load(store: InteractionSource, items: SnapshotStateList<Any?>, caseIndex: Int) {
    // This suspends for as long as the store's flow keeps emitting.
    store.interactions.collect(SnapshotListCollector(items, caseIndex))
}
