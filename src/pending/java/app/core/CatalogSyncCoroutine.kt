/*
 * Runs one catalog sync on the manager and swallows any exception it throws.
 */
package app.core

internal class CatalogSyncCoroutine(
    private val manager: XtreamCatalogSyncManager,
) {
    suspend fun invokeSuspend() {
        try {
            manager.runSync()
        } catch (e: Exception) {
            e.message
        }
    }
}
