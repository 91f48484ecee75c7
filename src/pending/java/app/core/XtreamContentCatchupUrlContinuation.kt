/*
 * Keeps resume state for a suspended getCatchupUrl call; invokeSuspend stores the result, sets the
 * sign bit of label while keeping its low bits, and re-enters getCatchupUrl with 0, null and
 * itself.
 */
package app.core

private class XtreamContentCatchupUrlContinuation(
    private val owner: XtreamContentRepository,
    completion: kotlin.coroutines.Continuation<Any?>?,
) : kotlin.coroutines.jvm.internal.ContinuationImpl(completion) {
    var label: Int = 0
    var result: Any? = null
    var savedInt: Int = 0
    var savedFirst: Any? = null
    var savedSecond: Any? = null
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or kotlin.Int.MIN_VALUE
        return owner.getCatchupUrl(0, null, this)
    }
}
