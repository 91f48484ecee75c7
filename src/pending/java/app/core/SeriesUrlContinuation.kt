/*
 * Keeps the resume point (label) and saved values of getSeriesUrl; invokeSuspend stores the
 * incoming result and calls getSeriesUrl again with itself.
 */
package app.core

import kotlin.coroutines.Continuation

// Suspended state of XtreamContentRepository.getSeriesUrl.
internal class SeriesUrlContinuation(
    private val repository: app.core.XtreamContentRepository,
    completion: Continuation<Any?>?,
) : app.core.ContinuationImpl2(completion) {
    var label = 0
    var result: Any? = null
    var savedFirst: Any? = null
    var savedSecond: Any? = null
    var savedIndex = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // Sets the sign bit on label before re-entry; the lower bits still hold the step number.
        this.label = this.label or Int.MIN_VALUE
        return repository.getSeriesUrl(0, null, this)
    }
}
