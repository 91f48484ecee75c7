/*
 * Reports current playback to the panel. begin stores a new report with a fresh token and starts a
 * coroutine loop. The loop delivers the active report every 60 seconds until the report is cleared
 * or the job is cancelled. endSession and finishReport clear the report only when the token
 * matches. The background hook cancels the loop but keeps the session, and the foreground hook
 * restarts the loop. A failed delivery is kept in undelivered; flushPending retries it once, and
 * the next successful pass of the loop clears it.
 */
package app.core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/** What is being watched, as the panel's playback report carries it. */
data class PlaybackReport(
    val token: Long,
    val type: String,
    val title: String,
    val adult: Boolean,
    val streamId: Int?
)

/**
 * Tells the panel what this device is playing: a report when a movie, episode or channel starts,
 * repeated every [REPORT_INTERVAL_MS] while it plays and the app is in the foreground. A report
 * that could not be delivered is sent again on the next flush.
 */
class PlaybackReportManager(
    private val reportApi: DeviceProvisionService,
    private val macProvider: MacAddressResolver,
    private val exitDetector: AbnormalExitDetector
) {
    /**
     * SupervisorJob keeps a failure in one report loop from cancelling the whole scope, and the IO
     * dispatcher runs the network calls off the main thread.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    /**
     * Changed only inside the synchronized begin, so sessions started at the same moment still get
     * distinct tokens, starting from 1.
     */
    private var nextToken = 0L

    /** The session being reported, if any. */
    @JvmField @Volatile var activeReport: PlaybackReport? = null

    /** The loop that repeats the active report. */
    @JvmField @Volatile var reportJob: Job? = null

    @Volatile private var undelivered: PlaybackReport? = null

    // The presence heartbeat reads the two fields above under these names.
    val pendingJob: PlaybackReport? get() = activeReport
    val job: Job? get() = reportJob

    /** Starts reporting a movie ("movie") or an episode ("series"); returns the session token. */
    fun startSession(type: String, title: String, adult: Boolean, contentId: Int? = null): Long =
        begin(type, title, adult, contentId)

    /** Stops the session of [token]; a token of an older session changes nothing. */
    fun endSession(token: Long) {
        val current = activeReport ?: return
        // An end call that arrives late from an older session cannot stop the session that
        // replaced it: after begin returns 2, endSession(1) does nothing.
        if (current.token != token) return
        activeReport = null
        reportJob?.cancel()
        reportJob = null
    }

    /** Starts reporting a live channel; returns the report id for [finishReport]. */
    fun startReport(channel: StreamItem, userKey: String): Long =
        // Live channels carry no adult flag of their own.
        begin("live", channel.name, false, channel.streamId)

    fun finishReport(reportId: Long) = endSession(reportId)

    /** Back in the foreground: the active session is reported again. */
    suspend fun onAppForeground() {
        // Restarts only when a session is open and no loop is running, so repeated foreground
        // calls do not start a second loop.
        if (activeReport != null && reportJob?.isActive != true) startLoop()
    }

    /** In the background nothing is repeated; the session stays open. */
    suspend fun onAppBackground() {
        reportJob?.cancel()
        reportJob = null
    }

    /** Sends the last report that failed to arrive, if any. */
    suspend fun flushPending() {
        val report = undelivered ?: return
        if (deliver(report)) undelivered = null
    }

    @Synchronized
    private fun begin(type: String, title: String, adult: Boolean, streamId: Int?): Long {
        // The token is incremented before use, so the first report gets token 1.
        val report = PlaybackReport(++nextToken, type, title, adult, streamId)
        activeReport = report
        startLoop()
        return report.token
    }

    private fun startLoop() {
        // Cancels any earlier loop first, so each new session replaces the running job.
        reportJob?.cancel()
        reportJob = scope.launch {
            while (isActive) {
                // Reads the field on every pass, so a session begun in the meantime is the one
                // sent, and a cleared session ends the loop.
                val report = activeReport ?: break
                // A successful pass also drops an older undelivered report, because only the
                // newest report is kept.
                undelivered = if (deliver(report)) null else report
                delay(REPORT_INTERVAL_MS)
            }
        }
    }

    private suspend fun deliver(report: PlaybackReport): Boolean {
        // A failing MAC lookup counts as no MAC, so the report counts as undelivered.
        val mac = try { macProvider.getCanonicalMac() } catch (e: Exception) { "" }
        // Without a device identifier the panel cannot place the report.
        if (mac.isBlank()) return false
        return try {
            val response = reportApi.reportPlayback(
                PlaybackReportRequest(mac, report.type, report.title, report.adult, report.streamId)
            )
            // Success needs both an HTTP success code and success true in the body; a missing body
            // counts as a failure.
            response.isSuccessful && response.body()?.success == true
        } catch (e: Exception) {
            // Cancellation is rethrown so that cancelling the loop actually stops it, instead of
            // being counted as a failed delivery.
            if (e is kotlinx.coroutines.CancellationException) throw e
            false
        }
    }

    companion object {
        const val REPORT_INTERVAL_MS = 60_000L
    }
}
