/*
 * Guards the catalog sync with the manager's mutex and running flag, launches the follow-up sync
 * in the manager's scope after a successful pass, and answers from the category check.
 */
package app.core

import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.withLock

suspend fun ensureCatalogReady(manager: XtreamCatalogSyncManager, serverUrl: String, accountId: String, now: Long): Boolean {
    var synced = false

    manager.syncMutex.withLock {
        if (!manager.syncRunning) {
            manager.syncRunning = true

            try {
                synced = manager.performSync(now, serverUrl, accountId)

                if (synced) {
                    manager.scope.launch {
                        manager.continueCatalogSync(serverUrl, accountId)
                    }
                }
            } finally {
                // O sinalizador só é liberado aqui quando a sincronização falhou
                if (!synced) {
                    manager.syncRunning = false
                }
            }
        }
    }

    // Evaluated outside the lock, even when another sync was already running.
    return manager.hasAllCategories()
}
