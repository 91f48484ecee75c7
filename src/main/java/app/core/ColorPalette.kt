/*
 * Compose colors pass through Java code as the packed long that Color wraps. Every static function
 * unpacks the long with color(), calls the Compose API, and repacks the result with packed(). The
 * round trip keeps all 64 bits, so no color changes on the way. The companion's many constants are
 * aliases onto a few packed standard colors. An instance wraps one packed long so it can be stored
 * or compared as an object, with equality and hashing keyed on that long.
 */
package app.core

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.colorspace.ColorSpace

/**
 * Compose's [Color] as the Java code sees it: a color is a packed long, a boxed color is a
 * ColorPalette holding that long, and the standard colors and Color's functions are static
 * members here (Color's own are not callable from Java under their mangled names).
 */
class ColorPalette(@JvmField val value: Long) {

    fun colorValue(): Long = value

    /**
     * Two instances are equal only when their packed longs match bit for bit, so the same color in
     * two different color spaces compares unequal.
     */
    override fun equals(other: Any?): Boolean = other is ColorPalette && other.value == value

    /**
     * Agrees with equals: equal longs rebuild the same Color and so give the same hash.
     */
    override fun hashCode(): Int = colorHash(value)

    /**
     * Prints Compose's own text form of the Color rather than the raw long.
     */
    override fun toString(): String = color(value).toString()

    companion object {
        // These three are Int zeros, not packed colors.
        @JvmField val stable: Int = 0
        @JvmField val DEFAULT_INDEX: Int = 0
        @JvmField val DEFAULT_ID: Int = 0

        // Color.White
        @JvmField val white: Long = packed(Color.White)
        // Every name from here down to BAR_COLOR holds the identical packed white, so any two of
        // them compare equal as longs.
        @JvmField val WHITE: Long = white
        @JvmField val PRIMARY: Long = white
        @JvmField val FOREGROUND: Long = white
        @JvmField val DEFAULT: Long = white
        @JvmField val HIGHLIGHT: Long = white
        @JvmField val solid: Long = white
        @JvmField val primaryText: Long = white
        @JvmField val textPrimary: Long = white
        @JvmField val textColor: Long = white
        @JvmField val titleText: Long = white
        @JvmField val TEXT_COLOR: Long = white
        @JvmField val contentColor: Long = white
        @JvmField val surface: Long = white
        @JvmField val surfaceColor: Long = white
        @JvmField val dividerColor: Long = white
        @JvmField val placeholderColor: Long = white
        @JvmField val arrowTint: Long = white
        @JvmField val LABEL_COLOR: Long = white
        @JvmField val BAR_COLOR: Long = white

        // Color.Black (also the default fill of a material icon's path)
        @JvmField val black: Long = packed(Color.Black)
        // Every name from here down to DEFAULT_VALUE holds the identical packed black.
        @JvmField val BLACK: Long = black
        @JvmField val base: Long = black
        @JvmField val iconTint: Long = black
        @JvmField val iconFill: Long = black
        @JvmField val solidColor: Long = black
        @JvmField val pathFill: Long = black
        @JvmField val primary: Long = black
        @JvmField val shadowColor: Long = black
        @JvmField val SHADOW_COLOR: Long = black
        @JvmField val DEFAULT_VALUE: Long = black

        // Each of these is packed once, when the companion initializes.
        @JvmField val gray: Long = packed(Color.Gray)
        // Color.LightGray: the text and icons of a settings link card that is not highlighted
        @JvmField val lightGray: Long = packed(Color.LightGray)
        // Named error, but the value it holds is Color.Red.
        @JvmField val error: Long = packed(Color.Red)

        // Color.Transparent
        @JvmField val transparent: Long = packed(Color.Transparent)
        // All three aliases, accent included, hold the packed fully transparent color.
        @JvmField val Transparent: Long = transparent
        @JvmField val TRANSPARENT: Long = transparent
        @JvmField val accent: Long = transparent

        // Color.Unspecified
        @JvmField val unspecified: Long = packed(Color.Unspecified)
        // UNSPECIFIED and UNSET hold the same sentinel, so areEqual against either one tells
        // whether a color was left unset.
        @JvmField val UNSPECIFIED: Long = unspecified
        @JvmField val UNSET: Long = unspecified

        // Color.value is a ULong, and toLong keeps the same 64 bits. A color with the top bit set
        // therefore comes out negative rather than clamped, and color() restores it exactly.
        private fun packed(color: Color): Long = color.value.toLong()

        // The reverse of packed(): toULong reinterprets the bits without any range check.
        private fun color(value: Long): Color = Color(value.toULong())

        /** Color.copy(alpha = alpha). */
        @JvmStatic fun withAlpha(value: Long, alpha: Float): Long = packed(color(value).copy(alpha = alpha))

        // Same result as withAlpha on a long; for example, white with alpha 0.5f yields white at
        // half opacity, repacked.
        @JvmStatic fun copyWithAlpha(value: Long, alpha: Float): Long = withAlpha(value, alpha)

        // This overload works on Color objects directly, with no packing in either direction.
        @JvmStatic fun withAlpha(value: Color, alpha: Float): Color = value.copy(alpha = alpha)

        /** Color.equals-impl0. */
        @JvmStatic fun areEqual(a: Long, b: Long): Boolean = color(a) == color(b)

        // This and the four functions after it are aliases of areEqual with identical results.
        @JvmStatic fun colorsEqual(a: Long, b: Long): Boolean = areEqual(a, b)

        @JvmStatic fun sameValue(a: Long, b: Long): Boolean = areEqual(a, b)

        @JvmStatic fun sameColor(a: Long, b: Long): Boolean = areEqual(a, b)

        @JvmStatic fun isSame(a: Long, b: Long): Boolean = areEqual(a, b)

        @JvmStatic fun isSameColor(a: Long, b: Long): Boolean = areEqual(a, b)

        /** Color.hashCode-impl. */
        @JvmStatic fun colorHash(value: Long): Int = color(value).hashCode()

        // An alias of colorHash.
        @JvmStatic fun hash(value: Long): Int = colorHash(value)

        /** Color.box-impl: the library's boxed color. */
        @JvmStatic fun box(value: Long): Any = color(value)

        /** Color.unbox-impl: the packed value of the library's boxed color. */
        @JvmStatic fun unbox(boxed: Any): Long = packed(boxed as Color)

        /** Color.convert(colorSpace). */
        @JvmStatic fun convert(value: Long, colorSpace: ColorSpace): Long = packed(color(value).convert(colorSpace))

        /** The colour scheme's primary colour (MaterialTheme.colorScheme.primary), packed. */
        @JvmStatic fun primaryOf(scheme: androidx.compose.material3.ColorScheme): Long = packed(scheme.primary)

        /** The colour scheme's onSurface colour (MaterialTheme.colorScheme.onSurface), packed. */
        @JvmStatic fun onSurfaceOf(scheme: androidx.compose.material3.ColorScheme): Long = packed(scheme.onSurface)

        /** The branding's primary accent (AccentPrimary, state-backed), packed. */
        @JvmStatic fun accentPrimary(): Long = packed(AppColors.primaryColor)

        /**
         * A text Shadow (Shadow(color, offset, blurRadius)) from a packed colour and an offset
         * packing x in the high 32 bits and y in the low 32 bits; Shadow's constructor is not
         * callable from Java.
         */
        @JvmStatic fun shadow(color: Long, offset: Long, blurRadius: Float): androidx.compose.ui.graphics.Shadow =
            androidx.compose.ui.graphics.Shadow(
                color(color),
                androidx.compose.ui.geometry.Offset(
                    java.lang.Float.intBitsToFloat((offset ushr 32).toInt()),
                    java.lang.Float.intBitsToFloat(offset.toInt()),
                ),
                blurRadius,
            )
    }
}
