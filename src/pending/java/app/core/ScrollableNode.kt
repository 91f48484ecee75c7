/*
 * Pointer-input node for a scrollable surface that forwards pointer events and cancellation to one
 * delegate and tracks at most one pending drag. Starting a drag emits a new InsertEvent to
 * dragStarter and keeps it; stopping emits DeleteEvent and settling emits EraseEvent, each
 * clearing it before onFling runs. update swaps in new parameters and resets the delegate's
 * handler only when state, orientation, enabled or reverse direction changed.
 */
package app.core

import androidx.compose.foundation.gestures.Orientation
import kotlinx.coroutines.CoroutineScope

class ScrollableNode(
    private var scrollableState: ScrollableState,

    initialScrollConfig: (Any?) -> Any?,
    private var orientation: Orientation,
    private var enabled: Boolean,
    private var dragStarter: Callback2?,
    private var flingListener: ZeroArgFunction,
    private var onDragDelta: ComposableFunction,
    private var onFling: ComposableFunction,
    private var reverseDirection: Boolean
) : DelegatingNode2(), PointerInputHandler, NodeCallbacks {
    private var attached = false
    /**
     * The drag last announced to dragStarter and not yet ended; null when no drag is in progress.
     */
    private var pendingDrag: InsertEvent? = null
    private var scrollConfig: (Any?) -> Any? = initialScrollConfig

    private val onDragStarted = FilterLambda(this, 0)
    private val onStopDragging = SwitchLambda2(this, 2)
    private val velocityTracker = DragVelocityTracker()
    private val scrollingDelegate = PointerInputDelegate(SuspendTaskRunner(this, null, 1))


    private val dragChannel = ObjectsUtil.newChannel(Int.MAX_VALUE)
    private var flingBehavior: FloatConsumer = SeriesLoader.DEFAULT


    private val gestureHandler = SourceHolder(this)

    private val overscrollEffect: DirectionConfig =
        if (orientation == Orientation.Vertical) DirectionConfigs.Vertical else DirectionConfigs.Horizontal

    init {
        delegate(scrollingDelegate)
    }

    override fun onPointerEvent(event: InputEvent, pass: InputPass, bounds: Long) {
        scrollingDelegate.onPointerEvent(event, pass, bounds)
    }

    override fun canOverscroll(): Boolean = false

    override fun onReset() {
        scrollingDelegate.onCancelInput()
    }

    override fun onCancelInput() {
        scrollingDelegate.onCancelInput()
    }

    override fun onDetach() {
        attached = false
        // Ends the pending drag without suspending, since onDetach is not a suspend function.
        cancelPendingDrag()
    }

    override fun onStart() {
    }

    override fun onNodeReset() {
        scrollingDelegate.onCancelInput()
    }

    /**
     * Uses tryEmit so it can run from onDetach and update; pendingDrag is cleared even when
     * dragStarter is null.
     */
    private fun cancelPendingDrag() {
        val pending = pendingDrag
        if (pending != null) {
            dragStarter?.tryEmit(DeleteEvent(pending))
            pendingDrag = null
        }
    }

    suspend fun stopDragAndFling(scope: CoroutineScope) {
        val pending = pendingDrag
        if (pending != null) {
            dragStarter?.emit(DeleteEvent(pending))
            pendingDrag = null
        }
        // A stop always reports zero fling velocity, whether or not a drag was pending.
        onFling(scope, FlingVelocity(FlingVelocity.ZERO))
    }

    suspend fun dragWithDelta(scope: CoroutineScope, delta: TimeSpan) {
        // Any previous drag is ended first, so dragStarter sees a DeleteEvent before the next
        // InsertEvent.
        val previous = pendingDrag
        if (previous != null) {
            dragStarter?.emit(DeleteEvent(previous))
        }
        val newDrag = InsertEvent()
        dragStarter?.emit(newDrag)
        pendingDrag = newDrag
        onDragDelta(scope, DurationValue(delta.durationMillis))
    }

    suspend fun settleScroll(scope: CoroutineScope, duration: DelayDuration) {
        val pending = pendingDrag
        if (pending != null) {
            dragStarter?.emit(EraseEvent(pending))
        }
        // Cleared unconditionally; the given duration becomes the fling velocity.
        pendingDrag = null
        onFling(scope, FlingVelocity(duration.duration))
    }

    fun update(
        newScrollableState: ScrollableState,
        newScrollConfig: (Any?) -> Any?,
        newOrientation: Orientation,
        newEnabled: Boolean,
        newDragStarter: Callback2?,
        newFlingListener: ZeroArgFunction,
        newOnDragDelta: ComposableFunction,
        newOnFling: ComposableFunction,
        newReverseDirection: Boolean
    ) {
        // Only fields that change how input is handled set this; callbacks and scrollConfig are
        // replaced without a reset.
        var changed = false

        if (scrollableState != newScrollableState) {
            scrollableState = newScrollableState
            changed = true
        }

        scrollConfig = newScrollConfig

        if (orientation != newOrientation) {
            orientation = newOrientation
            changed = true
        }

        if (enabled != newEnabled) {
            enabled = newEnabled
            if (!enabled) {
                cancelPendingDrag()
            }
            changed = true
        }

        if (dragStarter != newDragStarter) {
            // Ends the drag through the old dragStarter, so the DeleteEvent reaches the listener
            // that saw the InsertEvent; this change alone does not set changed.
            cancelPendingDrag()
            dragStarter = newDragStarter
        }

        flingListener = newFlingListener
        onDragDelta = newOnDragDelta
        onFling = newOnFling

        if (reverseDirection != newReverseDirection) {
            reverseDirection = newReverseDirection
            changed = true
        }

        if (changed) {
            scrollingDelegate.resetHandler()
        }
    }
}
