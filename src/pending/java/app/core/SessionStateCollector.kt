/*
 * Connects a session view model's state to collectors. One overload reacts to incoming session
 * events by reloading data or applying updates; the other asks the owner's actor for a read when
 * needed and then forwards the owner's state flow downstream.
 */
package app.core

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.dropWhile

class SessionStateCollector(
    private val owner: SessionViewModel
) {
    suspend fun collect(event: SessionEvent) {
        val value: StateValue = owner.state.value
        // An ErrorState reloads only when the state is DefaultInstance or is a FailureResult2
        // identical to the event's cause; in FinalState it throws.
        if (event is ErrorState) {
            when {
                value is TaggedValue -> {
                    // data is already there, nothing to read
                }
                value is FailureResult2 -> if (value === event.cause) owner.loadData()
                value == DefaultInstance -> owner.loadData()
                value is FinalState -> error("Can't read in final state.")
            }
        } else if (event is ActiveSession) {
            owner.applyUpdate(event)
        }
    }

    suspend fun collect(downstream: FlowCollector<SessionEvent>) {
        val state: StateValue = owner.state.value
        // A read is offered only when data is not already present, and the captured state is then
        // skipped only in that case.
        if (state !is TaggedValue) {
            owner.actor.offer(ErrorState(state))
        }
        val collectorAdapter = CollectorAdapter(downstream)
        // skip the stale state for which a read was just requested
        owner.state
            .dropWhile { it === state && state !is TaggedValue }
            .collect(collectorAdapter)
    }
}
