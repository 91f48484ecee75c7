/*
 * Wraps a Compose ImageVector.Builder so that callers can pass raw floats, a packed colour and an
 * int blend mode, then add filled paths and build the image. The builder is created once in the
 * constructor, addPath changes it and build finishes it, so paths must be added before build is
 * called. The mask decides, argument by argument, whether the value passed in or the library
 * default is used.
 */
package app.core

import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.unit.dp

/**
 * The vector image builder of Compose (ImageVector.Builder) in the form the decompiled code creates
 * it: sizes as plain floats and a mask whose bits 32 and 64 leave the tint colour and the tint blend
 * mode at their defaults (unspecified and SrcIn).
 */
class ImageVectorBuilder(
    name: String,
    defaultWidth: Float,
    defaultHeight: Float,
    viewportWidth: Float,
    viewportHeight: Float,
    tintColor: Long,
    tintBlendMode: Int,
    autoMirror: Boolean,
    mask: Int,
) {
    /**
     * tintColor is the packed long of a Color. Bit 32 of mask replaces it with Color.Unspecified,
     * and bit 64 replaces tintBlendMode with SrcIn; for example mask 96 takes both defaults and
     * never calls blendModeOf.
     */
    @JvmField
    val builder: ImageVector.Builder = ImageVector.Builder(
        name,
        defaultWidth.dp,
        defaultHeight.dp,
        viewportWidth,
        viewportHeight,
        if (mask and 32 != 0) Color.Unspecified else Color(tintColor.toULong()),
        if (mask and 64 != 0) BlendMode.SrcIn else blendModeOf(tintBlendMode),
        autoMirror,
    )

    fun build(): ImageVector = builder.build()

    /**
     * blendModeOf scans the 29 listed modes in order and throws NoSuchElementException when none
     * matches the int, so an unlisted value makes the constructor fail unless bit 64 is set.
     */
    companion object {
        /** Adds a path of these nodes filled with the brush, every other path attribute at its default. */
        @JvmStatic
        fun addPath(builder: ImageVectorBuilder, nodes: List<PathNode>, fill: Brush?): ImageVector.Builder =
            builder.builder.addPath(pathData = nodes, fill = fill)

        // BlendMode has no public constructor; its hash is its int value.
        private fun blendModeOf(value: Int): BlendMode = listOf(
            BlendMode.Clear, BlendMode.Src, BlendMode.Dst, BlendMode.SrcOver, BlendMode.DstOver,
            BlendMode.SrcIn, BlendMode.DstIn, BlendMode.SrcOut, BlendMode.DstOut, BlendMode.SrcAtop,
            BlendMode.DstAtop, BlendMode.Xor, BlendMode.Plus, BlendMode.Modulate, BlendMode.Screen,
            BlendMode.Overlay, BlendMode.Darken, BlendMode.Lighten, BlendMode.ColorDodge,
            BlendMode.ColorBurn, BlendMode.Hardlight, BlendMode.Softlight, BlendMode.Difference,
            BlendMode.Exclusion, BlendMode.Multiply, BlendMode.Hue, BlendMode.Saturation,
            BlendMode.Color, BlendMode.Luminosity,
        ).first { it.hashCode() == value }
    }
}
