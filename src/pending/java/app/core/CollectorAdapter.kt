/*
 * Packs several unrelated flow-collector behaviours into one class, with the three untyped slots
 * cast differently for each type value. Type 1 drops values while a predicate holds, then forwards
 * every later value. Type 3 hands each value to BaseUrlRuntime under a captured context. Type 0
 * publishes a boolean into a produceState scope. Type 2 reduces a playback-history snapshot to a
 * newest-first list. Any other type ignores emissions. The secondary constructors build types 1
 * and 3.
 */
package app.core

import androidx.compose.runtime.ProduceStateScope
import androidx.compose.runtime.State
import com.torbevio.cbplayer.core.cache.PlaybackEntry
import com.torbevio.cbplayer.core.cache.PlaybackHistoryState
import com.torbevio.cbplayer.core.cache.UserPlaybackHistory
import kotlinx.coroutines.flow.FlowCollector
import java.util.Collections
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref

// type selects which collector behaviour this instance implements
class CollectorAdapter(
    val first: Any?,
    val type: Int,
    val second: Any?,
    val third: Any?
) : FlowCollector<Any?> {
    /**
     * The BooleanRef is shared state: once it is set, the predicate is never called again for this
     * collector.
     */
    constructor(
        matched: Ref.BooleanRef,
        downstream: FlowCollector<Any?>,
        predicate: suspend (Any?) -> Boolean
    ) : this(
        matched,
        1,
        downstream,
        predicate
    )

    /**
     * Stores the context, the result of folding it with ContextFolds.countElements, and an
     * EmitRelay wrapping the downstream collector.
     */
    constructor(downstream: FlowCollector<Any?>, emitContext: CoroutineContext) : this(
        emitContext,
        3,
        emitContext.fold(0, ContextFolds.countElements),
        EmitRelay(downstream, null, 20, false)
    )

    override suspend fun emit(value: Any?) {
        when (type) {
            1 -> {
                val matched = first as Ref.BooleanRef
                val downStreamFlowCollector = second as FlowCollector<Any?>
                if (matched.element)
                    downStreamFlowCollector.emit(value)
                else {
                    val matches = (third as suspend (Any?) -> Boolean).invoke(value)
                    // The first value that fails the predicate sets the flag and is itself
                    // emitted; with predicate x < 3 over 1, 2, 5, 1, the output is 5, 1.
                    if (!matches) {
                        matched.element = true
                        downStreamFlowCollector.emit(value)
                    }
                }
            }

            3 -> {
                val emitContext = first as CoroutineContext
                BaseUrlRuntime.withContextUndispatched(emitContext, value, second, third as EmitRelay)
            }

            // A true value evaluates the stored two-argument function on the holder's current and
            // last values; a false value publishes false without calling it.
            0 -> {
                val prefs = second as DataHolder
                (first as ProduceStateScope<Boolean>).value =
                    if (value as Boolean)
                        (third as State<Function2<Any?, Any?, Boolean>>).value.invoke(
                            prefs.currentValue(), prefs.lastValue.value
                        )
                    else
                        false
            }

            2 -> {
                val flowCollector = first as FlowCollector<Any?>
                val data = value as PlaybackHistoryState
                val repository = third as PlaybackHistoryRepository
                val now = System.currentTimeMillis()
                // Reads the history for the user key held in second, falling back to the default
                // instance when that user has no entry.
                val entries = data.getHistoryByUserOrDefault(second as String, UserPlaybackHistory.getDefaultInstance()).entriesByContentMap.values.asSequence()
                    .filter { !it.completed }
                    .filter { repository.isRecent(it, now) }
                val entryList = entries.toMutableList().apply {
                    // The reversed comparator sorts by updatedAt descending, so timestamps 10, 30,
                    // 20 come out as 30, 20, 10.
                    sortWith(compareBy<PlaybackEntry> { it.updatedAt }.reversed())
                }
                // Empty and single-entry results use standard-library lists; larger results emit
                // the sorted mutable list itself.
                val res = if (entryList.isEmpty()) {
                    emptyList()
                } else {
                    if (entryList.size == 1) {
                        Collections.singletonList(entryList[0])
                    } else {
                        entryList
                    }
                }
                flowCollector.emit(res)
            }
        }
    }
}
