/*
 * Keeps the label and latest result for a suspended hasBasicCategories call; on resume it stores
 * the result, sets the sign bit of label while keeping its low bits, and calls hasBasicCategories
 * again with itself.
 */
package app.core

/**
 * Continuação de XtreamCatalogSyncManager.hasBasicCategories.
 */
private class XtreamCatalogHasBasicCategoriesContinuation(
    private val owner: XtreamCatalogSyncManager,
    completion: kotlin.coroutines.Continuation<Any?>?,
) : kotlin.coroutines.jvm.internal.ContinuationImpl(completion) {
    var label: Int = 0
    var result: Any? = null
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or kotlin.Int.MIN_VALUE
        return XtreamCatalogSyncManager.hasBasicCategories(owner, this)
    }
}
