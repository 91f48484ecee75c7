/*
 * Fits a polynomial of degree at most two to samples by least squares, and feeds pointer changes
 * into a VelocitySampler. solvePolynomialFit builds a Vandermonde matrix and factors it by
 * Gram-Schmidt into orthonormal rows q and an upper-triangular r. It then solves r times the
 * coefficients equal to q times y by back substitution. updateFromSample chooses between two
 * sampling strategies by enabledState, which as Compose state can be switched at runtime.
 */
package app.core

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

object PolynomialFit {
    // Selects which of the two sampling strategies updateFromSample uses
    @JvmField
    val enabledState: MutableState<Boolean> = mutableStateOf(false)

    @JvmStatic
    fun dotProduct(left: FloatArray, right: FloatArray): Float {
        var sum = 0.0f
        for (i in left.indices) {
            sum += left[i] * right[i]
        }
        return sum
    }

    @JvmStatic
    fun solvePolynomialFit(x: FloatArray, y: FloatArray, sampleCount: Int, coefficients: FloatArray) {
        if (sampleCount == 0) {
            throw IllegalArgumentException("At least one point must be provided")
        }
        // The degree is capped at two and at one less than the sample count. For example, points
        // (0,1) and (1,3) give degree one and coefficients 1 and 2, lowest power first.
        val max = Math.min(2, sampleCount - 1)
        val lastIndex = max + 1

        // Vandermonde matrix
        val vandermonde: Array<FloatArray> = Array(lastIndex) { FloatArray(sampleCount) }
        // Row j holds each x raised to j, so x = 2 gives 1, 2 and 4 down the three rows.
        for (i in 0 until sampleCount) {
            vandermonde[0][i] = 1.0f
            for (j in 1 until lastIndex) {
                vandermonde[j][i] = vandermonde[j - 1][i] * x[i]
            }
        }

        // Q matrix
        val q: Array<FloatArray> = Array(lastIndex) { FloatArray(sampleCount) }
        val r: Array<FloatArray> = Array(lastIndex) { FloatArray(lastIndex) }
        for (j in 0 until lastIndex) {
            val v: FloatArray = q[j]
            val vandRow = vandermonde[j]
            for (k in 0 until sampleCount) {
                v[k] = vandRow[k]
            }
            // Each projection is taken against the partly reduced v, so earlier directions are
            // removed one at a time.
            for (i in 0 until j) {
                val qPrev = q[i]
                val dot = dotProduct(v, qPrev)
                for (k in 0 until sampleCount) {
                    v[k] -= qPrev[k] * dot
                }
            }
            val norm = Math.sqrt(dotProduct(v, v).toDouble()).toFloat()
            // A near-zero norm means this power of x adds no new direction, as when every sample
            // shares one x.
            if (norm < 1e-6f) {
                throw IllegalArgumentException(
                    "Vectors are linearly dependent or zero so no solution. " +
                    "TODO(jdoe), actually determine what this means"
                )
            }
            val invNorm = 1.0f / norm
            for (k in 0 until sampleCount) {
                v[k] *= invNorm
            }
            val rRow = r[j]
            for (k in 0 until lastIndex) {
                // Entries left of the diagonal stay zero, so r is upper triangular and back
                // substitution works.
                rRow[k] = if (k < j) 0.0f else dotProduct(v, vandermonde[k])
            }
        }

        // backwards substitution
        for (i in max downTo 0) {
            // Solved from the highest coefficient down, because each row needs the coefficients
            // above it; r[i][i] is the pre-scaling norm and so at least 1e-6.
            coefficients[i] = dotProduct(q[i], y)
            val start = i + 1
            if (start <= max) {
                for (k in max downTo start) {
                    coefficients[i] -= r[i][k] * coefficients[k]
                }
            }
            coefficients[i] /= r[i][i]
        }
    }

    @JvmStatic
    fun updateFromSample(tracker: VelocitySampler, change: PointerInputChange) {
        val enabled: Boolean = enabledState.value
        if (enabled) {
            // Adds the raw event positions; resets after a long pause before release
            val isScrollLike: Boolean = Preconditions2.changedToDownIgnoreConsumed(change)
            val t: Long = change.uptimeMillis
            if (isScrollLike) {
                tracker.reset()
            }
            // Historical positions go in oldest first, before the current one; the release
            // position itself is not added.
            if (!Preconditions2.changedToUpIgnoreConsumed(change)) {
                val navInfo = change.historical ?: emptyList()
                for (q in navInfo) {
                    tracker.addPosition(q.uptimeMillis, q.originalEventPosition)
                }
                tracker.addPosition(t, change.originalEventPosition)
            }
            if (Preconditions2.changedToUpIgnoreConsumed(change)) {
                val gapMs: Long = t - tracker.lastMoveTime
                // A gap above 40 ms before release means the pointer rested, so velocity resets; a
                // last move at 1000 and a release at 1050 give 50.
                if (gapMs > 40L) {
                    tracker.reset()
                }
            }
            // Updated on every change, so the next release measures its gap from here.
            tracker.lastMoveTime = t
        } else {
            // Accumulates position deltas across the historical samples
            val isScrollLike: Boolean = Preconditions2.changedToDownIgnoreConsumed(change)
            val position: Long = change.position
            if (isScrollLike) {
                // On press, the running position restarts at the current position.
                tracker.accumulatedPosition = position
                tracker.reset()
            }
            var prevPosition: Long = change.previousPosition
            val navInfo = change.historical ?: emptyList()
            for (info in navInfo) {
                // Each historical sample adds its delta from the one before, starting from
                // previousPosition, to the running total.
                val delta: Long = OffsetMath.minus(info.position, prevPosition)
                prevPosition = info.position
                tracker.accumulatedPosition = OffsetMath.plus(tracker.accumulatedPosition, delta)
                tracker.addPosition(info.uptimeMillis, tracker.accumulatedPosition)
            }
            // The final delta runs from the last historical sample, or from previousPosition if
            // there is none, to the current position.
            val delta: Long = OffsetMath.minus(position, prevPosition)
            tracker.accumulatedPosition = OffsetMath.plus(tracker.accumulatedPosition, delta)
            tracker.addPosition(change.uptimeMillis, tracker.accumulatedPosition)
        }
    }
}
