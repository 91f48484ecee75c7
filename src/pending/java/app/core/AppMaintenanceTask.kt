/*
 * Runs one of five maintenance actions against the application, chosen by the index given at
 * construction. Index 0 loads the domain fallback index, 1 passes saved player settings to
 * TraceReporter, 2 clears caches and stops or refreshes the tunnel, 3 stops the tunnel after a
 * delay, and any other index loads accounts. The object holds no state beyond its two constructor
 * values, and run must be called from a coroutine.
 */
package app.core

import com.torbevio.cbplayer.CBPlayerApplication
import kotlinx.coroutines.delay

class AppMaintenanceTask(
    private val caseIndex: Int,
    private val application: CBPlayerApplication
) {

    suspend fun run() {
        when (caseIndex) {
            0 -> {
                application.domainFallbackStore.loadActiveIndex()
            }
            1 -> {
                try {
                    // The loaded value is split into three components, and any exception,
                    // including one from TraceReporter.update, is swallowed.
                    val (first, second, third) = application.playerSettingsStore.load()
                    TraceReporter.update(first, second, third)
                } catch (e: Exception) {
                    e.message
                }
            }
            // Each cleanup step has its own try, so a failure in one does not skip the steps after
            // it.
            2 -> {
                try {
                    application.xtreamCatalogSyncManager.clearCache()
                } catch (e: Exception) {
                }
                // Stop the tunnel when it is connected, otherwise only refresh its state
                try {
                    val value = application.wireGuardManager.vpnStateMutable.value is ConnectedState
                    if (value) {
                        application.wireGuardManager.stop()
                    } else {
                        application.wireGuardManager.refreshState()
                    }
                } catch (e: Exception) {
                }
                try {
                    application.clearSessionImageDiskCache()
                } catch (e: Exception) {
                }
            }
            3 -> {
                // The delay can be cancelled, and then neither the flag is set nor the tunnel
                // stopped.
                delay(application.BACKGROUND_FAILSAFE_MS)
                try {
                    // The flag is set before stop, so it is true even when stop throws.
                    application.vpnDisconnectedByFailsafe = true
                    application.wireGuardManager.stop()
                } catch (e: Exception) {
                    e.message
                }
            }
            else -> {
                // Any index outside 0 to 3, including negative ones, lands here.
                application.accountsStore.load()
            }
        }
    }
}
