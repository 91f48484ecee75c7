package app.core

import java.util.Arrays
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * Collects all flows at once and passes the latest value of each to [body]
 * as soon as every flow has emitted at least once.
 */
internal class MergeCoroutine(
    private val collector: FlowCollector<Any?>,
    private val body: suspend (FlowCollector<Any?>, Array<Any?>) -> Unit,
    private val tasks: Array<Flow<Any?>>,
) {
    suspend operator fun CoroutineScope.invoke() {
        val size = tasks.size
        if (size == 0) return

        val latestValues = arrayOfNulls<Any>(size)
        // EMPTY marks flows with no value yet, so a null emission still counts as a real value.
        Arrays.fill(latestValues, 0, size, Sentinels.UNINITIALIZED_VALUE)

        // Capacity equals the flow count, so every flow can queue one value without suspending.
        val loopQueue = Channel<IndexedValue<Any?>>(size)
        val cnt = AtomicInteger(size)
        for (i in 0 until size) {
            launch { AwaitItemCoroutine(tasks, i, cnt, loopQueue).run() }
        }
        val receive = ByteArray(size)
        // Number of flows that have not emitted yet
        var remainingAbsent = size
        var queueFlag: Byte = 0
        while (true) {
            // Each outer round gets a fresh byte tag, so receive needs no clearing. It wraps after
            // 256 rounds.
            queueFlag = (queueFlag + 1).toByte()
            // The loop ends only once the channel is closed and drained.
            var message = loopQueue.receiveCatching().getOrNull() ?: break
            while (true) {
                val i = message.index
                val previous = latestValues[i]
                latestValues[i] = message.value
                if (previous === Sentinels.UNINITIALIZED_VALUE) remainingAbsent--
                // A second value from the same flow in this round ends the batch
                if (receive[i] == queueFlag) break
                receive[i] = queueFlag
                message = loopQueue.tryReceive().getOrNull() ?: break
            }
            // body is skipped until every flow has emitted at least once.
            if (remainingAbsent == 0) body(collector, latestValues)
        }
    }
}
