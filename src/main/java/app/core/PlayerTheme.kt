/*
 * Supplies default player colors: a fixed base color plus the same color at 40% alpha.
 */
package app.core

import androidx.compose.runtime.compositionLocalOf

object PlayerTheme {
    val LocalPlayerColors = compositionLocalOf { DefaultColors }
    val DefaultColors: PlayerColors = run {
        val base = VideoComposables.colorOf(0xFF4286F4)
        PlayerColors(base, ColorPalette.withAlpha(base, 0.4f))
    }
}
