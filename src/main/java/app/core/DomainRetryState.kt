package app.core

/**
 * One snapshot of the stored domain state ([DomainSelector.loadRetryState]): the active and the
 * preferred domain index, when the preferred domain first failed and when it was last retried.
 */
data class DomainRetryState(
    val firstFailureMs: Long,
    val activeIndex: Int,
    val preferredIndex: Int,
    val lastRetryMs: Long
)
