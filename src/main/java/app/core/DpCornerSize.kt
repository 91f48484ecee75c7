/*
 * Equality, hashing and text depend on the float size alone; every other CornerSize call goes to
 * the wrapped CornerSize(sizeDp.dp).
 */
package app.core

import androidx.compose.foundation.shape.CornerSize
import androidx.compose.ui.unit.dp

/**
 * A corner size in dp (foundation's private DpCornerSize): the public CornerSize(Dp) under the
 * constructor the decompiled shape code calls, with the size as a plain float.
 */
class DpCornerSize(private val sizeDp: Float) : CornerSize by CornerSize(sizeDp.dp) {
    override fun equals(other: Any?): Boolean = other is DpCornerSize && other.sizeDp == sizeDp

    override fun hashCode(): Int = sizeDp.hashCode()

    /**
     * With sizeDp 4f this gives "CornerSize(size = 4.0.dp)".
     */
    override fun toString(): String = "CornerSize(size = $sizeDp.dp)"
}
