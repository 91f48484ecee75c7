/*
 * Holds resume state for invalidateAndEnsureBasicCatalogReady; on resume it stores the result and
 * calls that method again, passing itself as the continuation.
 */
package app.core

import kotlin.coroutines.Continuation

/** Continuação de [XtreamCatalogSyncManager.invalidateAndEnsureBasicCatalogReady] — preserva label/saved* do Kotlin. */
internal class InvalidateCatalogContinuation(
    private val owner: XtreamCatalogSyncManager,
    completion: Continuation<Unit>?,
) : ContinuationImpl2(completion) {

    /**
     * These fields live on this object across calls, since the method receives this same object
     * each time.
     */
    var result: Any? = null
    var label: Int = 0
    var savedObject: Any? = null
    var savedLong: Long = 0L

    override fun invokeSuspend(result: Any): Any? {
        this.result = result
        // The OR keeps the lower bits, so a stored step survives; for example, label 2 becomes
        // Int.MIN_VALUE or 2.
        label = label or Int.MIN_VALUE
        return owner.invalidateAndEnsureBasicCatalogReady(this as Continuation<Unit>)
    }
}
