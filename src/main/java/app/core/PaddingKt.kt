/*
 * Lets Java code apply Compose padding by passing dp amounts as plain Floats. Each padding method
 * converts the float to Dp, calls the matching Modifier.padding overload and returns the new
 * modifier chained onto the one given. The two calculate methods go the other way: they resolve
 * start or end padding for a layout direction and return the dp number as a Float.
 */
package app.core

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

/**
 * Compose's padding modifiers under the JVM names the decompiled code calls them by, with dp
 * values as plain floats. The `$default` forms take a mask of the arguments left at their
 * default of 0 dp (bit 1 the first, bit 2 the second, and so on).
 */
object PaddingKt {
    @JvmStatic
    fun padding_3ABfNKs(modifier: Modifier, all: Float): Modifier = modifier.padding(all.dp)

    /**
     * Same as padding_3ABfNKs under the hyphenated JVM name. Both put one amount on all four
     * sides.
     */
    @JvmStatic
    fun `padding-3ABfNKs`(modifier: Modifier, all: Float): Modifier = modifier.padding(all.dp)

    @JvmStatic
    fun padding_VpY3zN4(modifier: Modifier, horizontal: Float, vertical: Float): Modifier =
        modifier.padding(horizontal = horizontal.dp, vertical = vertical.dp)

    /**
     * Example: mask 2 with horizontal 8 and vertical 4 gives 8 dp left and right and 0 dp top and
     * bottom. The last argument is not read.
     */
    @JvmStatic
    fun `padding_VpY3zN4$default`(modifier: Modifier, horizontal: Float, vertical: Float, mask: Int, unused: Any?): Modifier =
        padding_VpY3zN4(modifier, if (mask and 1 != 0) 0f else horizontal, if (mask and 2 != 0) 0f else vertical)

    /**
     * Bits 1, 2, 4 and 8 zero start, top, end and bottom in turn, so mask 15 gives no padding at
     * all. Start and end follow the layout direction, so start is the right side in a
     * right-to-left layout.
     */
    @JvmStatic
    fun `padding_qDBjuR0$default`(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, mask: Int, unused: Any?): Modifier =
        modifier.padding(
            start = (if (mask and 1 != 0) 0f else start).dp,
            top = (if (mask and 2 != 0) 0f else top).dp,
            end = (if (mask and 4 != 0) 0f else end).dp,
            bottom = (if (mask and 8 != 0) 0f else bottom).dp,
        )

    /** The start padding in dp for the layout direction. */
    @JvmStatic
    fun calculateStartPadding(values: PaddingValues, layoutDirection: LayoutDirection): Float =
        values.calculateStartPadding(layoutDirection).value

    /**
     * Mirrors the start form: end is the right side in a left-to-right layout and the left side in
     * a right-to-left one.
     */
    @JvmStatic
    fun calculateEndPadding(values: PaddingValues, layoutDirection: LayoutDirection): Float =
        values.calculateEndPadding(layoutDirection).value
}
