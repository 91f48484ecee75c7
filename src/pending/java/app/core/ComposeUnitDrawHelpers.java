/*
 * Static helpers that convert between sp, dp and pixel units through a Density, and that call
 * DrawScope draw methods with a bit mask of omitted arguments. The sp conversions share one rule:
 * they scale linearly below a font scale of 1.03 or when BooleanStateHolder.flag is set, and
 * otherwise use the FontScaleConverter that FontScaleConverters.forScale returns, if it returns
 * one. Packed sizes keep their unspecified marker through conversion. Each draw helper replaces
 * every argument whose mask bit is set with a fixed default, and the size defaults are computed
 * from the offset chosen first, through subtractOffsets.
 */
package app.core;

import dagger.internal.DoubleCheck;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.collection.MutableVector;
import androidx.compose.runtime.snapshots.SnapshotStateMapKt;
import java.util.List;
import java.util.regex.Pattern;
import javax.inject.Provider;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.graphics.drawscope.Fill;

/**
 * Members of ComposeHelpers that copy Compose library code: Density's unit conversions (with the
 * font scale converters) and DrawScope's draw calls with their default arguments. They stand here
 * apart from the app's own helpers, which do not need them.
 */
public abstract class ComposeUnitDrawHelpers {

    /** Converts an sp value to pixels using the given density. Throws if the unit is not sp. */
    public static float spToPx(long spValue, Density density) {
        // 4294967296L is the packed sp unit type
        if (!TextUnitType.equalTypes(TextUnit.getType(spValue), 4294967296L)) {
            // Any unit type other than sp is rejected before conversion, so callers must pass an
            // sp-typed TextUnit.
            throw new IllegalStateException("Only Sp can convert to Px");
        }
        // Sp goes to dp first and then dp to pixels, so font scale and density are both applied.
        return density.dpToPx(density.spToDp(spValue));
    }

    /**
     * Converts an sp value with the density's font scale. From a font scale of 1.03 on, unless the
     * flag is set, a font scale converter is used when one is available.
     */
    public static float spToPxScaled(long spValue, Density density) {
        // Unlike spToPx, this never applies the density itself; the result is only the sp value
        // scaled by the font scale or by a converter.
        if (!TextUnitType.equalTypes(TextUnit.getType(spValue), 4294967296L)) {
            throw new IllegalStateException("Only Sp can convert to Px");
        }
        float[] scaleKeys = FontScaleConverters.scaleKeys;
        float value;
        float fontScale;
        // Below 1.03, or with the flag set, the scale is treated as linear; for example 16 sp at
        // scale 1.5 gives 24.
        if (density.getFontScale() >= 1.03F && !((Boolean) BooleanStateHolder.flag.getValue())) {
            // forScale may return null for a scale with no converter; that case falls through to
            // the linear product at the end.
            FontScaleConverter scaleConfig = FontScaleConverters.forScale(density.getFontScale());
            value = TextUnit.getValue(spValue);
            if (scaleConfig != null) {
                // A non-linear converter replaces the plain multiplication, so large fonts grow
                // less than the scale factor.
                return scaleConfig.convertSpToDp(value);
            }
            // Reached only when no converter was found, so a scale of 1.03 or more can still end
            // on the linear path.
            fontScale = density.getFontScale();
        } else {
            value = TextUnit.getValue(spValue);
            fontScale = density.getFontScale();
        }
        // Linear path: the font scale times the sp value.
        return fontScale * value;
    }

    /** Converts a packed dp size to a packed pixel size; an unspecified size stays unspecified. */
    public static long pxOffsetToSp(long offset, Density density) {
        int stability = DpSize.STABILITY;
        // The unspecified marker is passed through so it never turns into a real pixel size.
        if (offset != DpSize.UNSPECIFIED) {
            // Width and height are converted separately and repacked as two floats; for example,
            // 10x20 dp at density 2 gives 20x40 px.
            return ResultChecks.packFloats(density.dpToPx(DpSize.getWidth(offset)), density.dpToPx(DpSize.getHeight(offset)));
        }
        int sizeStability = Pixels.STABILITY;
        // The result carries the pixel marker, not the dp input value, so callers can compare it
        // against Pixels.UNSPECIFIED.
        return Pixels.UNSPECIFIED;
    }

    /**
     * Converts a value to an sp text unit with the density's font scale. From a font scale of 1.03
     * on, unless the flag is set, a font scale converter is used when one is available.
     */
    public static long pxToSp(float pxValue, Density density) {
        float[] scaleKeys = FontScaleConverters.scaleKeys;
        // This mirrors the sp-to-dp conversion, so both directions agree at the same font scale
        // threshold.
        if (density.getFontScale() >= 1.03F
            && !((Boolean) BooleanStateHolder.flag.getValue())) {
            // A null from forScale takes the division fallback in the expression below instead of
            // a converter.
            FontScaleConverter scaleConfig = FontScaleConverters.forScale(density.getFontScale());
            // Without a converter the value is divided by the font scale; for example 24 at scale
            // 1.5 gives 16 sp.
            return ResultChecks.packTextUnit(4294967296L, scaleConfig != null
                    ? scaleConfig.convertDpToSp(pxValue) : pxValue / density.getFontScale());
        }
        float dpiScale = density.getFontScale();
        // With the flag set or below the threshold, the value is divided by the font scale; at
        // scale 1 it passes through unchanged, so 16 gives 16 sp. Float division does not throw,
        // so a scale of 0 gives an infinite or NaN value.
        return ResultChecks.packTextUnit(4294967296L, pxValue / dpiScale);
    }

    /** Subtracts an offset from a size component-wise (width - x, height - y). */
    public static long subtractOffsets(long origin, long delta) {
        float dx = Vectors.getX(delta);
        // A delta larger than the size gives negative components, which are not clamped; for
        // example, 10x10 minus (15, 0) gives -5x10.
        float dy = Vectors.getY(delta);
        // Used to get the space left after an offset; for example a 100x50 size minus an offset of
        // (10, 5) gives 90x45.
        return ResultChecks.packFloats(
                Pixels.getWidth(origin) - dx,
                Pixels.getHeight(origin) - dy);
    }

    /** Draws a circle, using the scope's center and the fill style where the mask asks for defaults. */
    public static void drawWithDefaults(DrawScope source, long pathColor, float alpha, long direction, ShapeStyle actionId, int optionalParams) {
        DrawScope scope = source;
        long color = pathColor;
        // The float argument is passed to drawCircle as the radius.
        float radius = alpha;
        // Bit 4 of the mask marks the center as omitted, and the scope's center is used instead.
        long center = (optionalParams & 4) != 0
                ? scope.getCenter()
                : direction;
        // Bit 16 marks the style as omitted, and fill is used.
        ShapeStyle style = (optionalParams & 16) != 0
                ? Fill.INSTANCE
                : actionId;
        // Bits other than 4 and 16 are ignored. With both set (mask 20), the circle is filled
        // around the scope's center, and only the color and radius come from the caller.
        scope.drawCircle(color, radius, center, style);
    }

    /** Draws an image on a DrawScope2 with defaults for optional parameters. */
    public static void drawImageWithDefaults(DrawScope target, ImageHandle image, long srcOffset, long srcSize, long dstSize, float alpha, ColorFilterHandle colorFilter, int filterQuality, int flags) {
        // Flag 2 defaults the source offset to zero, 16 the destination size to the source size,
        // and 512 the filter quality to 1.
        target.drawImage(image,
            ((flags & 2) != 0 ? PixelOffset.ZERO : srcOffset),
            srcSize,
            PixelOffset.ZERO,
            ((flags & 16) != 0 ? srcSize : dstSize),
            alpha,
            colorFilter,
            ((flags & 512) != 0 ? 1 : filterQuality));
    }

    /** Draws an image at the zero offset with a fill paint and the given color filter. */
    public static void drawLayerImage(LayoutDrawScope scope, ImageHandle image, ColorFilterHandle colorFilter) {
        // With a zero top left, the image is drawn from the canvas origin.
        long topLeft = Vectors.ZERO;
        // Drawing goes directly to the canvas of the scope's draw parameters, with a paint
        // configured for fill and the given color filter.
        CanvasScope canvasScope = scope.canvasScope;
    // Alpha is fixed at 1 and the top left at zero, so only the color filter varies between calls.
    canvasScope.drawParams.canvas.drawImage(image, topLeft, canvasScope.configurePaint(null, Fill.INSTANCE, 1.0f, colorFilter, 1));
}

/**
 * Draws a line on a [DrawScope2].
 *
 * @param strokeWidth the width of the stroke.
 * @param cap treatment applied to the ends of the line segment, 0 by default.
 */
public static void drawLineWithDefaults(DrawScope source, long start, long end, long color, float strokeWidth, int cap, int optionalParams) {
        DrawScope scope = source;
        long j0 = start;
        long j1 = end;
        long j2 = color;
        float f = strokeWidth;
        // Bit 16 marks the cap as omitted, and cap 0 is used.
        int lineCap = (optionalParams & 16) != 0
                ? 0 : cap;
        // Only the cap has a default; start, end, color and width always come from the caller, and
        // mask bits other than 16 have no effect.
        scope.drawLine(j0, j1, j2, f, lineCap);
    }

    /**
 * Draws a path with a brush on the [DrawScope2], defaulting alpha to 1 and the style to fill.
 */
public static void drawPatchWithDefaults(DrawScope source, PathHandle patchPath, BrushHandle colorOffsets, float alpha, PathStyle themeAngle, int optionalParams) {
        DrawScope scope = source;
        PathHandle patch = patchPath;
        BrushHandle brush = colorOffsets;
        // Bit 4 defaults alpha to 1 and bit 8 defaults the style to fill.
        float j1 = (optionalParams & 4) != 0
                ? 1.0f
                : alpha;
        // Bits 4 and 8 are independent, so a mask of 12 gives alpha 1 and fill together.
        PathStyle style = (optionalParams & 8) != 0
                ? Fill.INSTANCE
                : themeAngle;
        scope.drawPath(patch, brush, j1, style);
    }

    /**
 * Draws a rectangle with a brush, defaulting the offset to zero, the size to the rest of the
 * scope, alpha to 1 and the style to fill.
 */
public static void drawArcWithDefaults(LayoutDrawScope source, BrushHandle bitmap, long offset, long srcSize, float alpha, ShapeStyle colorFilter, int optionalParams) {
        LayoutDrawScope scope = source;
        BrushHandle brush = bitmap;
        // For example, mask 6 in a 100x50 scope gives a zero top left and a 100x50 size, while a
        // caller offset of (10, 5) with mask 4 gives a size of 90x45.
        long topLeft = (optionalParams & 2) != 0
                ? Vectors.ZERO
                : offset;
        // The default size is taken after the offset is settled, so it reaches from that offset to
        // the scope's far edge.
        long size = (optionalParams & 4) != 0
                ? subtractOffsets(scope.getSize(), topLeft)
                : srcSize;
        float af1 = (optionalParams & 8) != 0
                ? 1.0f
                : alpha;
        // Bit 16 defaults the style to fill, as in the circle helper; bits above 16 are not
        // checked.
        ShapeStyle style = (optionalParams & 16) != 0
                ? Fill.INSTANCE
                : colorFilter;
        // The brush is never defaulted and always paints the rectangle.
        scope.drawBrushRect(brush, topLeft, size, af1, style);
    }

    /**
 * Draws a rectangle in the given color on the [DrawScope2] with the fill style.
 */
public static void drawRectWithDefaults(DrawScope source, long cornerRadii, long topLeft, long size, int optionalParams) {
        DrawScope scope = source;
        long color = cornerRadii;
        // Bit 2 defaults the offset to zero; bit 4 then sizes the rectangle to the space left
        // after that offset.
        long j1 = (optionalParams & 2) != 0
                ? Vectors.ZERO
                : topLeft;
        // When bit 4 is set, the size reaches from the top left chosen just above to the scope's
        // far edge, so bit 2 alone does not change the size.
        long j2 = (optionalParams & 4) != 0
                ? subtractOffsets(scope.getSize(), j1)
                : size;
        // The style is always Fill here and 3 is passed as the last argument on every call; the
        // mask has no style bit in this helper.
        scope.drawRect(color, j1, j2,
                Fill.INSTANCE,
                3);
    }

    /**
 * Draws a rounded rectangle with a brush and alpha 1, defaulting the offset, the size and the style.
 */
public static void drawPathWithDefaults(LayoutDrawScope source, BrushHandle path, long color, long origin, long size, ShapeStyle paint, int optionalParams) {
        LayoutDrawScope scope = source;
        BrushHandle p9 = path;
        long j1 = (optionalParams & 2) != 0
                ? Vectors.ZERO
                : color;
        // The size default depends on the offset chosen just above, so these two steps must stay
        // in this order.
        long j2 = (optionalParams & 4) != 0
                ? subtractOffsets(scope.getSize(), j1)
                : origin;
        // The last long is passed unchanged as the fourth argument of drawBrushRoundRect and has
        // no mask bit of its own; alpha is fixed at 1.
        long j3 = size;
        // Bit 32, not 16, selects fill here; bits 8 and 16 have no effect in this helper.
        ShapeStyle style = (optionalParams & 32) != 0
                ? Fill.INSTANCE
                : paint;
        scope.drawBrushRoundRect(p9, j1, j2, j3, 1.0f, style);
    }

    /** Converts a packed pixel size to a packed dp size; an unspecified size stays unspecified. */
    public static long pxToSpPacked(long values, Density density) {
        int stability = Pixels.STABILITY;
        // The unspecified marker is passed through unchanged instead of being converted.
        if (values != Pixels.UNSPECIFIED) {
            // Each component goes through pxToDp and is repacked with SeriesLoader.packDp; for
            // example, 20x40 px at density 2 gives 10x20 dp.
            return SeriesLoader.packDp(density.pxToDp(Pixels.getWidth(values)), density.pxToDp(Pixels.getHeight(values)));
        }
        int dpStability = DpSize.STABILITY;
        // The dp marker is returned, mirroring pxOffsetToSp in the other direction.
        return DpSize.UNSPECIFIED;
    }

    /**
 * Draws a rounded rectangle on a [DrawScope2], defaulting the offset to zero.
 */
public static void drawRoundRectWithDefaults(DrawScope source, long cornerRadii, long topLeft, long size, long paint, ShapeStyle params, int optionalParams) {
        DrawScope scope = source;
        // Only bit 2 is checked; the size and the remaining arguments always come from the caller,
        // so no size default is derived from the offset here.
        scope.drawRoundRect(cornerRadii,
                (optionalParams & 2) != 0 ? Vectors.ZERO : topLeft,
                size, paint, params);
    }

    /**
     * Converts a dp value to Int pixels.
     *
     * @param dp value to be converted to Int pixels.
     * @return Int pixels converted from the dp value, or Integer.MAX_VALUE when infinite.
     */
    public static int toIntPx(float dp, Density density) {
        // dpToPx multiplies by density; for example, 10 dp at density 2.5 gives 25 px before
        // rounding.
        float floatPx = density.dpToPx(dp);
        // Infinity is clamped to the largest int since rounding cannot represent it.
        return Float.isInfinite(floatPx)
                ? Integer.MAX_VALUE
                : MathUtils.roundToInt(floatPx);
    }

    /** Reports an unsupported state map operation and returns a new WhenBranchError. */
    public static WhenBranchError createEmptyStateMap() {
        SnapshotStateMapKt.unsupported();
        // The unsupported call runs first, so the returned error is only reached if it does not
        // throw.
        return new WhenBranchError(0);
    }

    /** Wraps the float in a DpValue and passes it with the two bounds to StringResources.coerceBetween. */
    public static Comparable clampComparable(float value, DpValue min, DpValue max) {
        // The bounds come first and the wrapped value last, so the argument order differs from
        // this method's own parameters; the result is returned as a raw Comparable.
        return StringResources.coerceBetween(
                min,
                max, new DpValue(value));
    }
}
