/*
 * Holds resume state for a suspended tryWithServerFallback call, with seven object slots and a
 * flag next to label and result. invokeSuspend stores the result, sets the sign bit of label while
 * keeping its low bits, and calls tryWithServerFallback with null, null, false, null and itself.
 */
package app.core

private class XtreamRepositoryFallbackContinuation<T>(
    private val owner: XtreamRepository,
    completion: kotlin.coroutines.Continuation<Any?>?,
) : kotlin.coroutines.jvm.internal.ContinuationImpl(completion) {
    var label: Int = 0
    var result: Any? = null
    var savedFirst: Any? = null
    var savedSecond: Any? = null
    var savedThird: Any? = null
    var savedFourth: Any? = null
    var savedFifth: Any? = null
    var savedSixth: Any? = null
    var savedSeventh: Any? = null
    var savedFlag: Boolean = false
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or kotlin.Int.MIN_VALUE
        return owner.tryWithServerFallback(null, null, false, null, this)
    }
}
