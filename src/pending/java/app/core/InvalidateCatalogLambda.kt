/*
 * Invalidates and resyncs the Xtream catalog while holding the manager's catalog mutex, skipping
 * the work if a sync is already running, and returns ensureBasicCatalogReady's result either way.
 */
package app.core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.withLock

internal class InvalidateCatalogLambda(
    private val manager: XtreamCatalogSyncManager,
    private val serverUrl: String,
    private val accountId: String,
    private val now: Long,
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {
        var launched = false
        manager.catalogMutex.withLock {
            if (manager.isSyncRunning()) {
                return@withLock
            }
            manager.setSyncRunning(true)
            try {
                manager.invalidateCatalog()
                // A true result launches a background sync and leaves the running flag set. If
                // this call or invalidateCatalog throws, launched stays false, so finally clears
                // the flag.
                launched = manager.syncBasicCatalog(now, serverUrl, accountId)
                if (launched) {
                    manager.syncScope.launch(block = CatalogBackgroundSyncLambda(manager, serverUrl, accountId))
                }
            } finally {
                // Sem sincronização em segundo plano, a marca de execução é liberada aqui.
                if (!launched) {
                    manager.setSyncRunning(false)
                }
            }
        }
        return manager.ensureBasicCatalogReady()
    }
}
