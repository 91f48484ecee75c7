package app.core

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingCommand

/** Emite START enquanto há assinantes; sem assinantes, emite STOP e por fim limpa o cache de replay. */
suspend fun PollingEmitter(
    collector: FlowCollector<SharingCommand>,
    index: Int,
) {
    // Any positive subscriber count starts sharing immediately.
    if (index > 0) {
        collector.emit(SharingCommand.START)
        return
    }
    delay(0L)
    collector.emit(SharingCommand.STOP)
    // Suspends indefinitely, so the reset below only runs if this wait ends.
    delay(Long.MAX_VALUE)
    collector.emit(SharingCommand.STOP_AND_RESET_REPLAY_CACHE)
}
