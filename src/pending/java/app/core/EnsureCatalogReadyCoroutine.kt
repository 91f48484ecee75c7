/*
 * Refreshes the catalog for one server and account, then clears syncRunning under syncMutex, even
 * when the refresh throws.
 */
package app.core

import kotlinx.coroutines.sync.withLock

private class EnsureCatalogReadyCoroutine(
    private val owner: XtreamCatalogSyncManager,
    private val serverUrl: String,
    private val accountId: String,
) {
    suspend fun run() {
        try { owner.refreshCatalog(serverUrl, accountId) } finally { owner.syncMutex.withLock { owner.syncRunning = false } }
    }
}
