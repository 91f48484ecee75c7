/*
 * Holds a live channel session's fixed identity together with the timing, buffering and retry
 * counters recorded against it. The counters start out null or at zero.
 */
package app.core

/**
 * The live channel session that RetryService is analysing: what plays, since when, and its
 * time to first frame, buffering and retry counters.
 */
class PlaybackSession(
    val sessionId: String,
    val streamId: Int,
    val channelName: String,
    val streamUrl: String,
    val startTime: Long,
) {
    var ttff: Long? = null
    var bufferingStart: Long? = null
    var bufferingCount: Int = 0
    var totalBufferingMs: Long = 0L
    var retryCount: Int = 0
}
