/*
 * Holds the step and saved values of XtreamCatalogSync.ensureBasicCatalogReady between
 * suspensions; each resume stores the result, sets the label's top bit while keeping its lower
 * bits, and calls that method again with this object.
 */
package app.core

import kotlin.coroutines.Continuation

internal class EnsureBasicCatalogReadyContinuation(
    private val catalogSync: XtreamCatalogSync,
    continuation: Continuation<Any?>?
) : ContinuationImpl2(continuation) {

    var label: Int = 0
    var savedState0: Any? = null
    var savedState1: Any? = null
    var savedState2: Any? = null
    var savedLong: Long = 0L
    var savedState3: Any? = null
    var result: Any? = null

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return catalogSync.ensureBasicCatalogReady(this)
    }
}
