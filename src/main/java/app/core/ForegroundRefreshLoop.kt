package app.core

import kotlinx.coroutines.delay
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

class ForegroundRefreshLoop(
    private val sync: XtreamCatalogSyncManager
) {
    suspend fun run(scope: CoroutineScope) {
        // The job state is checked only between iterations, so stopping can take up to one minute.
        while (scope.isActive) {
            try {
                sync.refreshIfStale(System.currentTimeMillis())
            } catch (e: Exception) {
                // silent: a failed refresh is retried on the next loop iteration.
                e.message
            }
            // The fixed pause follows every attempt, including failed ones.
            delay(60_000L)
        }
    }
}
