/*
 * Holds a glow color and a draw padding for overscroll, compared by value, so instances with the
 * same color and padding are equal and hash alike.
 */
package app.core

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

internal class OverscrollConfiguration(
    val glowColor: Color = VideoComposables.colorOf(4284900966L),
    val drawPadding: PaddingValues = PaddingValues(horizontal = 0.dp, vertical = 0.dp)
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as OverscrollConfiguration
        if (glowColor != other.glowColor) return false
        if (drawPadding != other.drawPadding) return false
        return true
    }

    override fun hashCode(): Int {
        // The color hash times 31 is added to the padding hash, so both fields that equals
        // compares feed the hash.
        val result = glowColor.hashCode() * 31
        return drawPadding.hashCode() + result
    }

    override fun toString(): String =
        "OverscrollConfiguration(glowColor=$glowColor, drawPadding=$drawPadding)"
}
