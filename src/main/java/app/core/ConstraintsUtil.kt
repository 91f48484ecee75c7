/*
 * Wraps each packed long as a Compose Constraints, asks the library, and returns either a plain
 * value or a new packed long, so Java never sees the value class. The five objects hold no state
 * and only repeat the same lookups under their callers' names. The suppression lets this code
 * build Constraints and IntSize from a raw long and read their packed value, which the library
 * keeps internal. build and copyOf read the mask bits described above.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.core

import androidx.compose.ui.unit.Constraints as UiConstraints
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.constrain as constrainSize

/*
 * Compose's Constraints (androidx.compose.ui.unit.Constraints) as the Java code uses it: a packed
 * long, read and built through static functions here (the library's own are mangled for Java).
 * Several holders carry the same functions under the names their callers use.
 *
 * The builders with defaults take a mask: bit 1 minWidth, bit 2 maxWidth, bit 4 minHeight,
 * bit 8 maxHeight; a set bit takes the default (0 for a minimum, Infinity for a new maximum, the
 * given constraints' value for a copy).
 */

private fun c(value: Long) = UiConstraints(value)

/** Constraints(minWidth, maxWidth, minHeight, maxHeight) with the minimums left at 0. */
private fun build(maxWidth: Int, maxHeight: Int, mask: Int): Long = UiConstraints(
    maxWidth = if (mask and 2 != 0) UiConstraints.Infinity else maxWidth,
    maxHeight = if (mask and 8 != 0) UiConstraints.Infinity else maxHeight,
).value

/** Constraints.copy(minWidth, maxWidth, minHeight, maxHeight) with defaults by mask. */
private fun copyOf(minWidth: Int, constraints: Long, maxWidth: Int, minHeight: Int, maxHeight: Int, mask: Int): Long {
    // from supplies every field whose mask bit is set. An unset bit takes the argument as given,
    // even when it is 0.
    val from = c(constraints)
    // copy runs the library's checks, so a maximum below its minimum or a negative value throws
    // instead of returning a packed long. Example: mask 13 (1, 4 and 8) keeps from's minWidth,
    // minHeight and maxHeight and takes only the maxWidth argument.
    return from.copy(
        minWidth = if (mask and 1 != 0) from.minWidth else minWidth,
        maxWidth = if (mask and 2 != 0) from.maxWidth else maxWidth,
        minHeight = if (mask and 4 != 0) from.minHeight else minHeight,
        maxHeight = if (mask and 8 != 0) from.maxHeight else maxHeight,
    ).value
}

/**
 * Every call rewraps the long, so calls are independent. areEqual compares the wrapped values,
 * which is the same as comparing the two longs.
 */
object ConstraintsUtil {
    @JvmStatic fun minWidth(constraints: Long): Int = c(constraints).minWidth
    @JvmStatic fun maxWidth(constraints: Long): Int = c(constraints).maxWidth
    @JvmStatic fun minHeight(constraints: Long): Int = c(constraints).minHeight
    @JvmStatic fun maxHeight(constraints: Long): Int = c(constraints).maxHeight
    @JvmStatic fun hasFixedWidth(constraints: Long): Boolean = c(constraints).hasFixedWidth
    @JvmStatic fun hasFixedHeight(constraints: Long): Boolean = c(constraints).hasFixedHeight
    @JvmStatic fun format(constraints: Long): String = c(constraints).toString()
    @JvmStatic fun areEqual(first: Long, second: Long): Boolean = c(first) == c(second)
    /** The packed value of a boxed Constraints that the library passes in. */
    @JvmStatic fun unbox(constraints: Any): Long = (constraints as UiConstraints).value
}

object ConstraintValues {
    @JvmStatic fun minWidth(constraints: Long): Int = c(constraints).minWidth
    @JvmStatic fun maxWidth(constraints: Long): Int = c(constraints).maxWidth
    @JvmStatic fun minHeight(constraints: Long): Int = c(constraints).minHeight
    @JvmStatic fun maxHeight(constraints: Long): Int = c(constraints).maxHeight
    @JvmStatic fun hasBoundedWidth(constraints: Long): Boolean = c(constraints).hasBoundedWidth
    @JvmStatic fun hasBoundedHeight(constraints: Long): Boolean = c(constraints).hasBoundedHeight
    /**
     * The minimums are always 0, so bits 1 and 4 change nothing here. Example: create(100, 0, 8)
     * gives maxWidth 100, maxHeight Infinity and both minimums 0.
     */
    @JvmStatic fun create(maxWidth: Int, maxHeight: Int, mask: Int): Long = build(maxWidth, maxHeight, mask)
    /**
     * Argument order puts minWidth before the constraints being copied. The same mask rules as
     * copyOf apply.
     */
    @JvmStatic fun copy(minWidth: Int, constraints: Long, maxWidth: Int, minHeight: Int, maxHeight: Int, mask: Int): Long =
        copyOf(minWidth, constraints, maxWidth, minHeight, maxHeight, mask)
}

object ConstraintsHelper {
    @JvmStatic fun minWidth(constraints: Long): Int = c(constraints).minWidth
    @JvmStatic fun maxWidth(constraints: Long): Int = c(constraints).maxWidth
    @JvmStatic fun minHeight(constraints: Long): Int = c(constraints).minHeight
    @JvmStatic fun maxHeight(constraints: Long): Int = c(constraints).maxHeight
}

/**
 * derive and createConstraints are the same builders as ConstraintValues.copy and create, with the
 * same argument order and mask.
 */
object ConstraintUtils {
    @JvmStatic fun maxWidth(constraints: Long): Int = c(constraints).maxWidth
    @JvmStatic fun maxHeight(constraints: Long): Int = c(constraints).maxHeight
    @JvmStatic fun derive(minWidth: Int, constraints: Long, maxWidth: Int, minHeight: Int, maxHeight: Int, mask: Int): Long =
        copyOf(minWidth, constraints, maxWidth, minHeight, maxHeight, mask)
    /**
     * Example: createConstraints(0, 300, 2) gives an unbounded width and a maxHeight of 300.
     */
    @JvmStatic fun createConstraints(maxWidth: Int, maxHeight: Int, mask: Int): Long = build(maxWidth, maxHeight, mask)
    /** The size, packed, coerced into the constraints. */
    @JvmStatic fun constrain(constraints: Long, size: Long): Long = c(constraints).constrainSize(IntSize(size)).packedValue
}

/**
 * This object shares its name with the library class, which is why the library type is referred to
 * here only through the UiConstraints alias.
 */
object Constraints {
    @JvmStatic fun minWidth(constraints: Long): Int = c(constraints).minWidth
    @JvmStatic fun maxWidthOf(constraints: Long): Int = c(constraints).maxWidth
    @JvmStatic fun minHeight(constraints: Long): Int = c(constraints).minHeight
    @JvmStatic fun hasFixedWidth(constraints: Long): Boolean = c(constraints).hasFixedWidth
    @JvmStatic fun hasFixedHeight(constraints: Long): Boolean = c(constraints).hasFixedHeight
    @JvmStatic fun hasBoundedWidth(constraints: Long): Boolean = c(constraints).hasBoundedWidth
    @JvmStatic fun hasBoundedHeight(constraints: Long): Boolean = c(constraints).hasBoundedHeight
    /**
     * Despite the name, this copies the given constraints like ConstraintValues.copy, not like the
     * four-argument constructor.
     */
    @JvmStatic fun create(minWidth: Int, constraints: Long, maxWidth: Int, minHeight: Int, maxHeight: Int, mask: Int): Long =
        copyOf(minWidth, constraints, maxWidth, minHeight, maxHeight, mask)
    /** Constraints.fixed(width, height): the initial, empty constraints of a layout cache. */
    @JvmStatic fun fitPrioritizingWidth(width: Int, height: Int): Long = UiConstraints.fixed(width, height).value
}
