/*
 * Serves a pointer-input handler as both its density source and its completion continuation.
 * Density conversions delegate to the SuspendingPointerInputModifierNodeImpl. When the handler
 * finishes, resumeWith removes this object from the node's pointerHandlers and then resumes
 * resultContinuation. awaitMode stores a cancellable continuation together with the requested
 * pass. withTimeout runs a block while a TimeoutCoroutine is active in the node's scope, and
 * cancels that job when the block ends.
 */
package app.core

import androidx.compose.ui.platform.ViewConfiguration
import androidx.compose.ui.unit.DpSize
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import androidx.compose.ui.input.pointer.SuspendingPointerInputModifierNodeImpl
import kotlin.coroutines.EmptyCoroutineContext
import androidx.compose.ui.input.pointer.PointerEventTimeoutCancellationException
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.util.packFloats
import kotlin.Result
import kotlinx.coroutines.CancellableContinuation

class TouchTargetDensity(
    val densityContext: SuspendingPointerInputModifierNodeImpl,
    val resultContinuation: Continuation<Unit>,
) : DensityProvider, Continuation<Unit> {

    override val context: CoroutineContext
        get() = EmptyCoroutineContext

    /**
     * Set by awaitMode; withTimeout fails it at once when given a non-positive timeout.
     */
    var continuation: CancellableContinuation<Any?>? = null

    override fun resumeWith(result: Result<Unit>) {
        val densityContext = this.densityContext
        // Unregister this scope before resuming the original coroutine.
        synchronized(densityContext.pointerHandlers) {
            densityContext.pointerHandlers.remove(this)
        }
        // Resumes the original coroutine only after removal, so the finished handler is no longer
        // in the node's list.
        resultContinuation.resumeWith(result)
    }

    val density: SuspendingPointerInputModifierNodeImpl = densityContext

    /**
     * Reads the owner's configuration on each access, and requires the node to have an owner.
     */
    val viewConfiguration: ViewConfiguration
        get() = SpaceUtils.requireOwner(densityContext).viewConfiguration

    suspend fun <T> withTimeout(
        timeMillis: Long,
        block: suspend DensityProvider.() -> T,
    ): T {
        // A non-positive timeout fails the pending await right away.
        if (timeMillis <= 0L) {
            val continuation = this.continuation
            // The pending await is failed, but execution continues and the block below still runs.
            if (continuation != null) {
                continuation.resumeWith(Result.failure(PointerEventTimeoutCancellationException(timeMillis)))
            }
        }
        // The timeout job runs in the node's coroutine scope, separately from the block.
        val job = CoroutineUtils.launch(densityContext.coroutineScope, null, TimeoutCoroutine(timeMillis, this, null, 5), 3)
        try {
            return block(this)
        } finally {
            // Runs whether the block returns or throws, so the timeout job never outlives the
            // block.
            job.cancel(Cancellations.FINISHED)
        }
    }

    suspend fun <T> withTimeoutOrNull(
        timeMillis: Long,
        block: suspend DensityProvider.() -> T,
    ): T? {
        // Only the timeout exception becomes null; any other exception propagates.
        return try {
            withTimeout(timeMillis, block)
        } catch (e: PointerEventTimeoutCancellationException) {
            null
        }
    }

    /**
     * Sets the current mode and suspends until the stored continuation is resumed.
     */
    suspend fun awaitMode(newMode: PointerEventPass): Any? =
        suspendCoroutineUninterceptedOrReturn { uninterceptedContinuation ->
            val awaiter = DensityContinuation<Any?>(1, ContinuationUtils.intercepted(uninterceptedContinuation))
            // Cancellability is set up before the awaiter is published in the continuation field.
            awaiter.initCancellability()
            // The mode is set before the continuation, so a resumer that sees the continuation
            // also sees the new mode.
            mode = newMode
            continuation = awaiter
            // Returns COROUTINE_SUSPENDED unless the awaiter already holds a result.
            awaiter.getResult()
        }

    /**
     * Current mode being awaited.
     */
    var mode: PointerEventPass = PointerEventPass.Main

    /**
     * Convert dp to px
     */
    override fun toPx(value: Float): Float {
        // With density 2.0, 10 dp gives 20 px.
        return density.getDensity() * value
    }

    override fun textUnitToPx(value: Long): Float {
        return DensityUtils.textUnitToPx(value, density)
    }

    override fun fontScale(): Float {
        return density.fontScale()
    }

    /**
     * Convert from px to dp
     */
    override fun toDp(value: Float): Float {
        // With density 2.0, 20 px gives 10 dp.
        return value / density.getDensity()
    }

    override fun getDensity(): Float {
        return density.getDensity()
    }

    override fun intToDp(value: Int): Float {
        return density.intToDp(value)
    }

    override fun roundToPx(value: Float): Int {
        return DensityUtils.roundToPx(value, density)
    }

    override fun toDpSize(value: Long): Long {
        return DensityUtils.toDpSize(value, density)
    }

    override fun textUnitToDp(value: Long): Float {
        return DensityUtils.textUnitToDp(value, density)
    }

    override fun toSp(value: Float): Long {
        return density.toSp(value)
    }

    override fun toSize(value: DpSize): Long {
        return DensityUtils.toSize(value, density)
    }

    /**
     * Returns half the amount by which the minimum touch target exceeds the node's bounds on each
     * axis, floored at 0F. For a 48×48 px minimum and 40×60 px bounds, the width shortfall is 8
     * and the height shortfall is negative, so the result packs 4F and 0F.
     */
    fun calculateTouchTargetOffset(): Long {
        val densityContext = this.densityContext
        val minTouchTargetSize: Long =
            DensityUtils.toSize(
                SpaceUtils.requireOwner(densityContext).viewConfiguration.minimumTouchTargetSize,
                densityContext,
            )
        // Bounds are packed as width in the high 32 bits and height in the low 32 bits.
        val boundsSize: Long = densityContext.boundsSize

        val maxHorizontalOffset: Float =
            Math.max(0F, FloatSizes.width(minTouchTargetSize) - (boundsSize shr 32).toInt())
        val maxVerticalOffset: Float =
            Math.max(0F, FloatSizes.height(minTouchTargetSize) - (boundsSize and 0xffffffffL).toInt())

        return packFloats(maxHorizontalOffset / 2.0F, maxVerticalOffset / 2.0F)
    }
}
