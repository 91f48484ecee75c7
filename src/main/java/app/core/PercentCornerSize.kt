/*
 * Delegates all size computation to the public percent CornerSize and adds value equality by
 * percent.
 */
package app.core

import androidx.compose.foundation.shape.CornerSize

/**
 * A corner size in percent of the shape's smaller side (foundation's private PercentCornerSize):
 * the public CornerSize(percent) under the constructor the decompiled shape code calls.
 */
class PercentCornerSize(private val percent: Int) : CornerSize by CornerSize(percent) {
    /**
     * Equal only to another PercentCornerSize with the same percent, so two 50 percent corners
     * compare equal.
     */
    override fun equals(other: Any?): Boolean = other is PercentCornerSize && other.percent == percent

    /**
     * The percent itself is the hash, which keeps hashCode consistent with equals.
     */
    override fun hashCode(): Int = percent

    override fun toString(): String = "CornerSize(size = $percent%)"
}
