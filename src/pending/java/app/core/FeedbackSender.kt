package app.core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob

internal class FeedbackSender(
    private val feedbackApi: DeviceProvisionService,
    private val messageProvider: MacPrefs,
    private val sendState: PlaybackReportManager
) {
    /**
     * SupervisorJob keeps one failed child from cancelling other work launched in this scope.
     */
    internal val state: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private var pendingJob: Job? = null

    internal suspend fun sendFeedback() {
        try {
            // Skips sending while the report manager has a pending job and its job is still
            // active, so the two do not overlap.
            if (!(sendState.pendingJob != null && sendState.job?.isActive == true)) {
                val mac = messageProvider.getCanonicalMac()
                // A blank MAC sends nothing, so no request is made without a device identifier.
                if (mac.isNotBlank()) {
                    feedbackApi.send(PlaybackReportRequest(mac, "", "", false))
                }
            }
        } catch (e: Exception) {
            e.message
        }
    }

    companion object {
    }
}
