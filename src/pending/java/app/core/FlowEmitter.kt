/*
 * Implements a flow collector whose behaviour is picked by kind: 0 drops consecutive equal values,
 * 1 forwards values while a predicate holds, 2 applies list events to a store and launches its
 * animations, and any other kind snaps or animates a vector state. The untyped state and delegate
 * fields are cast per kind, so each kind needs the matching objects at construction.
 */
package app.core

import kotlinx.coroutines.CoroutineScope

class FlowEmitter(
    val kind: Int,
    val state: Any,
    val delegate: Any,
) : FlowCollector2<Any?> {

    // The source flow is not kept; only the state and the downstream collector are used.
    constructor(source: DistinctFlow, state: AppHolder<Any?>, delegate: FlowCollector2<Any?>) : this(0, state, delegate)

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val flow = state as AppHolder<Any?>
                val lastValue = flow.value
                // NO_VALUE marks a holder that has seen nothing yet, so the first value always
                // passes. After that, the values 1, 1, 2 forward only 1 and 2. The holder is
                // updated before the value is emitted downstream.
                if (lastValue === SeriesLoader.NO_VALUE || lastValue != value) {
                    flow.value = value
                    @Suppress("UNCHECKED_CAST")
                    val collector = delegate as FlowCollector2<Any?>
                    collector.emit(value)
                }
            }
            1 -> {
                @Suppress("UNCHECKED_CAST")
                val predicate = state as suspend (Any?) -> Any?
                val passed = predicate(value)
                // If the predicate returns anything other than a Boolean, this cast throws.
                if (passed as Boolean) {
                    @Suppress("UNCHECKED_CAST")
                    val collector = delegate as FlowCollector2<Any?>
                    collector.emit(value)
                    return
                }
                // Stops the flow at the first rejected value.
                throw AbortFlowException(this)
            }
            2 -> {
                val scope = delegate as CoroutineScope
                val holder = state as ListStateHolder
                val store = holder.store
                val flow = store.state
                val list = store.events
                // Add, remove and clear events go to the holder. The remaining event types edit
                // the store's event list directly.
                when (val event = value as StateEvent) {
                    is AddItemEvent -> holder.add(event, scope)
                    is RemoveItemEvent -> holder.remove(event.value)
                    is ClearItemsEvent -> holder.remove(event.value)
                    else -> {
                        val isEnter = event is EnterEvent
                        if (isEnter) {
                            list.add(event)
                        } else if (event is ExitEvent) {
                            list.remove(event.value)
                        } else if (event is PushEvent) {
                            list.add(event)
                        } else if (event is PopEvent) {
                            list.remove(event.value)
                        } else if (event is InsertEvent) {
                            list.add(event)
                        } else if (event is EraseEvent) {
                            list.remove(event.value)
                        } else {
                            // An unknown event type returns here and leaves both the list and
                            // lastEvent untouched.
                            if (event !is DeleteEvent) {
                                return
                            }
                            list.remove(event.value)
                        }
                        val lastEvent = list.lastOrNull()
                        // Nothing is launched when the top of the list is unchanged, for example
                        // when the removed event was not the last one.
                        if (lastEvent == store.lastEvent) {
                            return
                        }
                        if (lastEvent != null) {
                            // The target comes from the incoming event, not from the new top:
                            // Enter uses left, Push uses right, Insert uses top, and every removal
                            // uses 0.
                            val layoutLeft: Float = if (isEnter) {
                                (flow.value as LayoutValues).left
                            } else if (event is PushEvent) {
                                (flow.value as LayoutValues).right
                            } else if (event is InsertEvent) {
                                (flow.value as LayoutValues).top
                            } else {
                                0.0f
                            }
                            // Only a Push or Insert on top gets a real animation spec.
                            val tween = if (lastEvent is EnterEvent) {
                                AnimationDefaults.none
                            } else if (lastEvent is PushEvent) {
                                AnimationSpec(45, Easing.linear, 2)
                            } else if (lastEvent is InsertEvent) {
                                AnimationSpec(45, Easing.linear, 2)
                            } else {
                                AnimationDefaults.none
                            }
                            scope.launch(SliderUpdateContinuation(store, layoutLeft, tween, null))
                        } else {
                            // Once the list is empty, the spec depends on the previously recorded
                            // top, and only an Insert animates.
                            val tween = if (store.lastEvent is EnterEvent) {
                                AnimationDefaults.none
                            } else if (store.lastEvent is PushEvent) {
                                AnimationDefaults.none
                            } else if (store.lastEvent is InsertEvent) {
                                AnimationSpec(150, Easing.linear, 2)
                            } else {
                                AnimationDefaults.none
                            }
                            scope.launch(GradientLoader(store, tween, null, 17))
                        }
                        // Example: an Enter e on an empty list launches a slider towards left with
                        // no animation and records e. A following Exit of e empties the list,
                        // launches GradientLoader and records null.
                        store.lastEvent = lastEvent
                    }
                }
            }
            else -> {
                val newValue = (value as Vectors).value
                val flow2 = state as StreamSource
                val currentValue = flow2.currentValue().value
                val shouldAnimate = SemanticsUtils.isSpecified(currentValue)
                // This snaps when either vector is unspecified or both fall in the same segment.
                // Only a change of segment between two specified values launches an animation on
                // the delegate scope.
                if (!shouldAnimate || !SemanticsUtils.isSpecified(newValue) || Vectors.segmentOf(currentValue) == Vectors.segmentOf(newValue)) {
                    flow2.snapTo(Vectors(newValue))
                } else {
                    @Suppress("UNCHECKED_CAST")
                    val scope2 = delegate as CoroutineScope
                    scope2.launch(StateUpdateCoroutine(flow2, newValue, null, 4))
                }
            }
        }
    }
}
