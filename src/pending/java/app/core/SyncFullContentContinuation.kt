/*
 * Holds the saved locals and the label for a suspended call to owner.syncFullContentLocked.
 * invokeSuspend stores the resumed result, sets the label's sign bit through Int.MIN_VALUE, and
 * re-enters syncFullContentLocked with this continuation and placeholder arguments.
 */
package app.core

import kotlin.coroutines.Continuation

internal class SyncFullContentContinuation(private val owner: DelayProvider, completion: ContinuationImpl2) : ContinuationImpl2(completion) {
    var long0: Long = 0L
    var long1: Long = 0L
    var long2: Long = 0L
    var long3: Long = 0L
    var obj0: Any? = null
    var obj1: Any? = null
    var obj2: Any? = null
    var obj3: Any? = null
    var obj4: Any? = null
    var obj5: Any? = null
    var obj6: Any? = null
    var label: Int = 0
    var result: Any? = null

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        this.label = this.label or Int.MIN_VALUE
        return owner.syncFullContentLocked(0L, this as Continuation<*>, null as DataWrapper?, null)
    }
}
