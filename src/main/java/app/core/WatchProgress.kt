package app.core

/** Saved watch progress of one episode: the position reached and the total length, in ms. */
data class WatchProgress(
    @JvmField val position: Long,
    @JvmField val total: Long?,
)

/** The episode loader names [WatchProgress] EpisodeProgress. */
typealias EpisodeProgress = WatchProgress
