/*
 * Nested scroll connection that passes leftover child scroll and fling to PlayerScrollState while
 * enabled. A fling-sourced pre-scroll raises the flingInProgress flag, and post-fling clears it.
 */
package app.core

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.unit.Velocity

class NestedScrollHandler(
    val scrollState: PlayerScrollState,
    var enabled:     Boolean,
) : NestedScrollConnection {

    override fun onPreScroll(
        available: Offset,
        source:    NestedScrollSource,
    ): Offset {
        if (source == NestedScrollSource.Fling) scrollState.flingInProgress.value = true
        return Offset.Zero
    }

    override fun onPostScroll(
        consumed:  Offset,
        available: Offset,
        source:    NestedScrollSource,
    ): Offset {
        // Consumes nothing while disabled or while the scrollable is already scrolling on its own.
        if (!enabled || scrollState.scrollable.isScrolling()) return Offset.Zero
        val main = if (scrollState.orientation == Orientation.Horizontal) available.x else available.y
        // The delta is flipped on the way in and the consumed amount is flipped back. For example,
        // with reversed y, 10 dispatches -10, and a full consumption of -10 comes back as
        // toOffset(10).
        val sign = if (scrollState.reverseDirection) -1f else 1f
        val time = scrollState.scrollable.dispatchDelta(main * sign)
        val conv = if (scrollState.reverseDirection) -1f else 1f
        return scrollState.toOffset(time * conv)
    }

    override suspend fun onPreFling(available: Velocity): Velocity = Velocity.Zero

    override suspend fun onPostFling(consumed: Velocity, available: Velocity): Velocity {
        // Returns only the velocity the fling did not use, and clears the flag even when disabled.
        val remaining = if (enabled) available - scrollState.fling(available) else Velocity.Zero
        scrollState.flingInProgress.value = false
        return remaining
    }
}
