/*
 * Keeps a value inside a range in step with a handle position measured in container pixels, so
 * that a drag can become a new value. dragBy moves the position, maps it onto the range and
 * reports the result, either to onValueChange or straight into the value through applyValue. The
 * fraction property reads the value back as a 0 to 1 share of the range. scroll runs a suspending
 * action through mutatorMutex.
 */
package app.core

import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.CoroutineScope

class ScrollState(
    initialValue: Float,
    val scope: CoroutineScope,
    val range: ValueRange,
) : ChipScreen {

    val value = mutableFloatStateOf(initialValue)
    var onValueChange: ((Float) -> Unit)? = null

    var isReversed: Boolean = false

    val anchors = floatArrayOf()

    val containerSize = mutableIntStateOf(0)

    val handleSize = mutableFloatStateOf(0f)

    val isDragging = mutableStateOf(false)

    val scrollAnimation = ActionTask(this, 0)

    /**
     * The start fraction is clamped to 0 to 1, and a zero-width range gives 0, so the division
     * never runs on a zero span.
     */
    val position = run {
        val span = range.end - range.start
        val fraction = if (span == 0f) 0f
                       else ((initialValue - range.start) / span).coerceIn(0f, 1f)
        mutableFloatStateOf(ResultUtils.lerp(0f, 0f, fraction))
    }

    /**
     * Added to the next drag delta, then reset to 0.
     */
    val pendingDelta = mutableFloatStateOf(0f)

    val dragHandler = DragHandler(this)

    val mutatorMutex = Mutex()

    /**
     * Clamps to the range before anchor snapping, so out-of-range input is held at start or end.
     */
    fun applyValue(v: Float) {
        var clamped = v.coerceIn(range.start, range.end)
        clamped = ScrollMath.nearestAnchor(clamped, range.start, range.end, anchors)
        value.floatValue = clamped
    }

    /**
     * The stored position keeps the raw sum, and only the value mapping uses the snapped one. For
     * example, with a 400 px container and a 40 px handle, maxUp is 380 and maxDown is 20, so a
     * position of 200 maps to (200-20)/360 = 0.5 of the range.
     */
    fun dragBy(delta: Float) {
        val maxUp = maxOf(containerSize.intValue.toFloat() - handleSize.floatValue / 2f, 0f)
        val maxDown = minOf(handleSize.floatValue / 2f, maxUp)
        val newPos = position.floatValue + delta + pendingDelta.floatValue
        position.floatValue = newPos
        pendingDelta.floatValue = 0f

        val snapped = ScrollMath.nearestAnchor(newPos, maxDown, maxUp, anchors)

        // Map position range [maxDown, maxUp] to value range start→end
        val posFrac = if (maxUp - maxDown == 0f) 0f else (snapped - maxDown) / (maxUp - maxDown)
        val newVal = ResultUtils.lerp(range.start, range.end, posFrac.coerceIn(0f, 1f))

        // When onValueChange is set, the value is left to the callback and is not written here.
        if (newVal != value.floatValue) {
            val cb = onValueChange
            if (cb != null) {
                cb(newVal)
            } else {
                applyValue(newVal)
            }
        }
    }

    val fraction: Float
        get() {
            val span = range.end - range.start
            val v = value.floatValue.coerceIn(range.start, range.end)
            // A zero-width range reports 0.
            return if (span == 0f) 0f else ((v - range.start) / span).coerceIn(0f, 1f)
        }

    override suspend fun scroll(action: SuspendTask) {
        coroutineScope {
            mutatorMutex.mutate(block = action)
        }
    }
}
