package app.core

/** Per-channel totals of RetryService's report. */
data class ChannelStats(
    val streamId: Int,
    val startups: Int = 0,
    val ttffTotal: Long = 0L,
    val errors: Int = 0,
    val retries: Int = 0,
    val lastError: String? = null,
)
