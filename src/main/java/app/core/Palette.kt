/*
 * Re-exports ColorPalette colours as packed longs under the names callers use. Several names share
 * one value, for example clear, NO_BACKGROUND and idleBorder.
 */
package app.core

/**
 * The screen colors under a second holder name, as packed color longs like ColorPalette's: text in
 * white (secondary text at 70% alpha), icon fill in black, and transparent for no background or an
 * idle border.
 */
object Palette {
    @JvmField val textPrimary: Long = ColorPalette.textPrimary
    @JvmField val TEXT_PRIMARY: Long = textPrimary
    @JvmField val foreground: Long = ColorPalette.FOREGROUND
    /**
     * Computed once when the object loads: white with alpha 0.7, so secondary text is dimmer than
     * primary.
     */
    @JvmField val textSecondary: Long = ColorPalette.withAlpha(ColorPalette.white, 0.7f)
    @JvmField val TEXT_SECONDARY: Long = textSecondary
    @JvmField val ICON_FILL: Long = ColorPalette.iconFill
    @JvmField val clear: Long = ColorPalette.transparent
    @JvmField val NO_BACKGROUND: Long = clear
    @JvmField val idleBorder: Long = clear

    /**
     * Forwards to ColorPalette.withAlpha, so callers of this holder do not need the other one.
     */
    @JvmStatic
    fun withAlpha(color: Long, alpha: Float): Long = ColorPalette.withAlpha(color, alpha)
}
