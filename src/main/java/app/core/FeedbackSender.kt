/*
 * Sends a periodic presence report carrying the device's canonical MAC while the heartbeat runs.
 * start launches one loop on the IO scope that calls sendFeedback and then waits the interval;
 * stop cancels that loop so a later start can launch a new one. A report is skipped while the
 * playback report manager holds an active job, or when the MAC is blank.
 */
package app.core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class FeedbackSender(
    private val feedbackApi: DeviceProvisionService,
    private val messageProvider: MacPrefs,
    private val sendState: PlaybackReportManager
) {
    /**
     * The SupervisorJob keeps the scope alive when a child fails, so a later start can still
     * launch on it after stop.
     */
    internal val state: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private var pendingJob: Job? = null

    internal suspend fun sendFeedback() {
        try {
            // Skips only when the manager's pendingJob is set and its job is also active; either
            // condition alone still lets the report go out.
            if (!(sendState.pendingJob != null && sendState.job?.isActive == true)) {
                val mac = messageProvider.getCanonicalMac()
                if (mac.isNotBlank()) {
                    feedbackApi.send(PlaybackReportRequest(mac, "", "", false))
                }
            }
        } catch (e: Exception) {
            e.message
        }
    }

    /** Starts the presence heartbeat: one report now, then one every [HEARTBEAT_INTERVAL_MS]. */
    fun start() {
        // A second start while the loop is running is ignored, so only one loop ever posts
        // reports.
        if (pendingJob?.isActive == true) return
        pendingJob = state.launch {
            while (isActive) {
                sendFeedback()
                delay(HEARTBEAT_INTERVAL_MS)
            }
        }
    }

    /** Stops the heartbeat (the app went to the background). */
    fun stop() {
        pendingJob?.cancel()
        pendingJob = null
    }

    companion object {
        const val HEARTBEAT_INTERVAL_MS = 60_000L
    }
}
