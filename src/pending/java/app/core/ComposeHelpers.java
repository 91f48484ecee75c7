package app.core;

import dagger.internal.DoubleCheck;
import androidx.compose.ui.focus.FocusRequester;

import androidx.compose.runtime.Applier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.collection.MutableVector;
import androidx.compose.runtime.snapshots.SnapshotStateMapKt;

import java.util.List;
import java.util.regex.Pattern;

import javax.inject.Provider;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.unit.Density;

public abstract class ComposeHelpers {

    /** Concatenates a string, an int, a string, an int and a string. */
    public static String concatIntPair(String s0, int i, String s1, int j, String s2) {
        // Each int is appended as decimal text; a null string part is appended as "null", not
        // rejected.
        return new StringBuilder(s0).append(i).append(s1).append(j).append(s2).toString();
    }

    /** Concatenates String and String parts. */
    public static String concat2(String s0, String s1) {
        return new StringBuilder(s0).append(s1).toString();
    }

    /** Concatenates String and String and String parts. */
    public static String concat3(String s0, String s1, String s2) {
        return new StringBuilder(s0).append(s1).append(s2).toString();
    }

    /** Appends a Long value and a character to a StringBuilder and returns the string. */
    public static String appendLongChar(StringBuilder sb, long value, char suffix) {
        // The builder is changed in place and keeps the appended value and suffix after the call.
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }

    /** Creates a StringBuilder holding a string, an int, a string, an int and a string. */
    public static StringBuilder buildMixedString(String s0, int i, String s1, int j, String s2) {
        return new StringBuilder(s0).append(i).append(s1).append(j).append(s2);
    }

    /** Wraps a {@link ServiceFactory2} for the given index in a provider. */
    public static Provider createProvider(AppComponent component, int methodIndex) {
        // Scoped: the binding is built on the first get() and the same instance is kept.
        return DoubleCheck.provider(
                new ServiceFactory2(component, methodIndex));
    }

    /** Ends a replaceable group, a node and two more replaceable groups. */
    public static void endReplaceableGroups(Composer composer) {
        // The ends must mirror the starts in reverse order; ending a node or group out of order
        // corrupts the composer's slot table.
        Composer current = composer;
        current.endReplaceableGroup();
        current.endNode();
        current.endReplaceableGroup();
        current.endReplaceableGroup();
    }

    /** Returns true if the applier reference is non-null. */
    public static boolean isApplierSet(Applier applier) {
        return applier != null;
    }

    /** Converts an sp value to pixels using the given density. Throws if the unit is not sp. */
    public static float spToPx(long spValue, Density density) {
        // 4294967296L is the packed sp unit type
        if (!TextUnitType.equalTypes(TextUnit.getType(spValue), 4294967296L)) {
            throw new IllegalStateException("Only Sp can convert to Px");
        }
        // Sp goes to dp first and then dp to pixels, so font scale and density are both applied.
        return density.dpToPx(density.spToDp(spValue));
    }

    /** Ends two replaceable groups, a node and two more replaceable groups, and returns whether tracing is in progress. */
    public static boolean endGroupsAndCheckTrace(Composer composer) {
        // Two groups, a node, then two groups must close in exactly this order to match the
        // opening calls.
        Composer current = composer;
        current.endReplaceableGroup();
        current.endReplaceableGroup();
        current.endNode();
        current.endReplaceableGroup();
        current.endReplaceableGroup();
        return ComposerKt.isTraceInProgress();
    }

    /** Returns true if the given list is non-null. */
    public static boolean isListNonNull(List list) {
        return list != null;
    }

    /** Compiles a regex pattern and replaces all matches in the input with the given replacement. */
    public static String regexReplaceAll(String pattern, String input, String replacement) {
        // The pattern is compiled on every call; a bad pattern throws, and "$" or "\" in the
        // replacement are read as group references.
        return Pattern.compile(pattern)
                .matcher(input)
                .replaceAll(replacement);
    }

    /** Maps a session event code to its name string. */
    public static String sessionEventName(int eventType) {
        switch (eventType) {
            case 1: return "SESSION_START";
            case 2: return "SESSION_END";
            case 3: return "FIRST_FRAME";
            case 4: return "BUFFERING_START";
            case 5: return "BUFFERING_END";
            case 6: return "RETRY";
            case 7: return "ERROR";
            case 8: return "DEVICE_INFO";
            // Unknown codes yield the literal text "null", not a null reference, so callers can
            // always use the result.
            default: return "null";
        }
    }

    /**
     * Converts an sp value with the density's font scale. From a font scale of 1.03 on, unless the
     * flag is set, a font scale converter is used when one is available.
     */
    public static float spToPxScaled(long spValue, Density density) {
        if (!TextUnitType.equalTypes(TextUnit.getType(spValue), 4294967296L)) {
            throw new IllegalStateException("Only Sp can convert to Px");
        }
        float[] scaleKeys = FontScaleConverters.scaleKeys;
        float value;
        float fontScale;
        // Below 1.03, or with the flag set, the scale is treated as linear; for example 16 sp at
        // scale 1.5 gives 24.
        if (density.getFontScale() >= 1.03F && !((Boolean) BooleanStateHolder.flag.getValue())) {
            FontScaleConverter scaleConfig = FontScaleConverters.forScale(density.getFontScale());
            value = TextUnit.getValue(spValue);
            if (scaleConfig != null) {
                // A non-linear converter replaces the plain multiplication, so large fonts grow
                // less than the scale factor.
                return scaleConfig.convertSpToDp(value);
            }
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
            return ResultChecks.packFloats(density.dpToPx(DpSize.getWidth(offset)), density.dpToPx(DpSize.getHeight(offset)));
        }
        int sizeStability = Pixels.STABILITY;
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
            FontScaleConverter scaleConfig = FontScaleConverters.forScale(density.getFontScale());
            // Without a converter the value is divided by the font scale; for example 24 at scale
            // 1.5 gives 16 sp.
            return ResultChecks.packTextUnit(4294967296L, scaleConfig != null
                    ? scaleConfig.convertDpToSp(pxValue) : pxValue / density.getFontScale());
        }
        float dpiScale = density.getFontScale();
        return ResultChecks.packTextUnit(4294967296L, pxValue / dpiScale);
    }

    /** Subtracts an offset from a size component-wise (width - x, height - y). */
    public static long subtractOffsets(long origin, long delta) {
        float dx = DurationValue.getX(delta);
        float dy = DurationValue.getY(delta);
        // Used to get the space left after an offset; for example a 100x50 size minus an offset of
        // (10, 5) gives 90x45.
        return ResultChecks.packFloats(
                Pixels.getWidth(origin) - dx,
                Pixels.getHeight(origin) - dy);
    }

    /** Draws a circle, using the scope's center and the fill style where the mask asks for defaults. */
    public static void drawWithDefaults(DrawScope2 source, long pathColor, float alpha, long direction, ShapeStyle actionId, int optionalParams) {
        DrawScope2 scope = source;
        long color = pathColor;
        float radius = alpha;
        // Bit 4 of the mask marks the center as omitted, and the scope's center is used instead.
        long center = (optionalParams & 4) != 0
                ? scope.getCenter()
                : direction;
        // Bit 16 marks the style as omitted, and fill is used.
        ShapeStyle style = (optionalParams & 16) != 0
                ? FillStyle.INSTANCE
                : actionId;
        scope.drawCircle(color, radius, center, style);
    }

    /** Draws an image on a DrawScope2 with defaults for optional parameters. */
    public static void drawImageWithDefaults(DrawScope2 target, ImageHandle image, long srcOffset, long srcSize, long dstSize, float alpha, ColorFilterHandle colorFilter, int filterQuality, int flags) {
        // Flag 2 defaults the source offset to zero, 16 the destination size to the source size,
        // and 512 the filter quality to 1.
        target.drawImage(image,
            ((flags & 2) != 0 ? IntOffsets.ZERO : srcOffset),
            srcSize,
            IntOffsets.ZERO,
            ((flags & 16) != 0 ? srcSize : dstSize),
            alpha,
            colorFilter,
            ((flags & 512) != 0 ? 1 : filterQuality));
    }

    /** Draws an image at the zero offset with a fill paint and the given color filter. */
    public static void drawLayerImage(LayoutDrawScope scope, ImageHandle image, ColorFilterHandle colorFilter) {
        long topLeft = DurationValue.ZERO;
        CanvasScope canvasScope = scope.canvasScope;
    // Alpha is fixed at 1 and the top left at zero, so only the color filter varies between calls.
    canvasScope.drawParams.canvas.drawImage(image, topLeft, canvasScope.configurePaint(null, FillStyle.INSTANCE, 1.0f, colorFilter, 1));
}
/**
 * Draws a line on a [DrawScope2].
 *
 * @param strokeWidth the width of the stroke.
 * @param cap treatment applied to the ends of the line segment, 0 by default.
 */
public static void drawLineWithDefaults(DrawScope2 source, long start, long end, long color, float strokeWidth, int cap, int optionalParams) {
        DrawScope2 scope = source;
        long j0 = start;
        long j1 = end;
        long j2 = color;
        float f = strokeWidth;
        // Bit 16 marks the cap as omitted, and cap 0 is used.
        int lineCap = (optionalParams & 16) != 0
                ? 0 : cap;
        scope.drawLine(j0, j1, j2, f, lineCap);
    }
    /**
 * Draws a path with a brush on the [DrawScope2], defaulting alpha to 1 and the style to fill.
 */
public static void drawPatchWithDefaults(DrawScope2 source, PathHandle patchPath, BrushHandle colorOffsets, float alpha, PathStyle themeAngle, int optionalParams) {
        DrawScope2 scope = source;
        PathHandle patch = patchPath;
        BrushHandle brush = colorOffsets;
        // Bit 4 defaults alpha to 1 and bit 8 defaults the style to fill.
        float j1 = (optionalParams & 4) != 0
                ? 1.0f
                : alpha;
        PathStyle style = (optionalParams & 8) != 0
                ? FillStyle.INSTANCE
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
        long topLeft = (optionalParams & 2) != 0
                ? DurationValue.ZERO
                : offset;
        // The default size is taken after the offset is settled, so it reaches from that offset to
        // the scope's far edge.
        long size = (optionalParams & 4) != 0
                ? subtractOffsets(scope.getSize(), topLeft)
                : srcSize;
        float af1 = (optionalParams & 8) != 0
                ? 1.0f
                : alpha;
        ShapeStyle style = (optionalParams & 16) != 0
                ? FillStyle.INSTANCE
                : colorFilter;
        scope.drawBrushRect(brush, topLeft, size, af1, style);
    }
    /**
 * Draws a rectangle in the given color on the [DrawScope2] with the fill style.
 */
public static void drawRectWithDefaults(DrawScope2 source, long cornerRadii, long topLeft, long size, int optionalParams) {
        DrawScope2 scope = source;
        long color = cornerRadii;
        // Bit 2 defaults the offset to zero; bit 4 then sizes the rectangle to the space left
        // after that offset.
        long j1 = (optionalParams & 2) != 0
                ? DurationValue.ZERO
                : topLeft;
        long j2 = (optionalParams & 4) != 0
                ? subtractOffsets(scope.getSize(), j1)
                : size;
        scope.drawRect(color, j1, j2,
                FillStyle.INSTANCE,
                (optionalParams & 64) != 0 ? 3 : 0);
    }


    /**
 * Draws a rounded rectangle with a brush and alpha 1, defaulting the offset, the size and the style.
 */
public static void drawPathWithDefaults(LayoutDrawScope source, BrushHandle path, long color, long origin, long size, ShapeStyle paint, int optionalParams) {
        LayoutDrawScope scope = source;
        BrushHandle p9 = path;
        long j1 = (optionalParams & 2) != 0
                ? DurationValue.ZERO
                : color;
        // The size default depends on the offset chosen just above, so these two steps must stay
        // in this order.
        long j2 = (optionalParams & 4) != 0
                ? subtractOffsets(scope.getSize(), j1)
                : origin;
        long j3 = size;
        ShapeStyle style = (optionalParams & 32) != 0
                ? FillStyle.INSTANCE
                : paint;
        scope.drawBrushRoundRect(p9, j1, j2, j3, 1.0f, style);
    }

    /** Converts a packed pixel size to a packed dp size; an unspecified size stays unspecified. */
    public static long pxToSpPacked(long values, Density density) {
        int stability = Pixels.STABILITY;
        // The unspecified marker is passed through unchanged instead of being converted.
        if (values != Pixels.UNSPECIFIED) {
            return SeriesLoader.packDp(density.pxToDp(Pixels.getWidth(values)), density.pxToDp(Pixels.getHeight(values)));
        }
        int dpStability = DpSize.STABILITY;
        return DpSize.UNSPECIFIED;
    }
    /**
 * Draws a rounded rectangle on a [DrawScope2], defaulting the offset to zero.
 */
public static void drawRoundRectWithDefaults(DrawScope2 source, long cornerRadii, long topLeft, long size, long paint, ShapeStyle params, int optionalParams) {
        DrawScope2 scope = source;
        scope.drawRoundRect(cornerRadii,
                (optionalParams & 2) != 0 ? DurationValue.ZERO : topLeft,
                size, paint, params);
    }


    /** Computes a hash code step by adding the float's bit representation to a seed and multiplying by a prime. */
    public static int hashFloatMix(float value, int seed, int prime) {
        int bits = Float.floatToIntBits(value);
        // Overflow wraps silently, as is usual for hash mixing; the multiplication follows the
        // addition of the seed.
        return (bits + seed) * prime;
    }

    /**
     * Converts a dp value to Int pixels.
     *
     * @param dp value to be converted to Int pixels.
     * @return Int pixels converted from the dp value, or Integer.MAX_VALUE when infinite.
     */
    public static int toIntPx(float dp, Density density) {
        float floatPx = density.dpToPx(dp);
        // Infinity is clamped to the largest int since rounding cannot represent it.
        return Float.isInfinite(floatPx)
                ? Integer.MAX_VALUE
                : MathUtils.roundToInt(floatPx);
    }

    /** Computes a hash code step by adding a hash of the int to a seed and multiplying by a prime. */
    public static int hashIntMix(int value, int seed, int prime) {
        int h = ComposeHelpers2.hashOf(value);
        return (h + seed) * prime;
    }

    /** Reports an unsupported state map operation and returns a new WhenBranchError. */
    public static WhenBranchError createEmptyStateMap() {
        SnapshotStateMapKt.unsupported();
        // The unsupported call runs first, so the returned error is only reached if it does not
        // throw.
        return new WhenBranchError(0);
    }

    /**
     * Sets the measure policy and the composition local map through the Updater and returns the
     * next node setter.
     */
    public static ComposeSingletonLambda setUpdaters(Composer cp, MeasurePolicy composableNode0,
            Composer composer1, CompositionLocalMap compLocalMap2) {
        // The measure policy is set on the first composer and the local map on the second.
        Updater.set_impl_2(
                cp, composableNode0, NodeUpdaters.measurePolicySetter);
        Updater.set_impl_2(
                composer1, compLocalMap2, NodeUpdaters.localMapSetter);
        return NodeUpdaters.keyHashSetter;
    }

    /** Creates a new FocusRequester and writes it as the remembered value. */
    public static FocusRequester rememberNewHolder(Composer composer) {
        FocusRequester value = new FocusRequester();
        Composer current = composer;
        // The new holder is stored before it is returned, so later recompositions get the same
        // instance.
        current.updateRememberedValue(value);
        return value;
    }

    /** Ends a replaceable group and applies a background modifier with the color and the default shape. */
    public static ContextCombiner applyBackgroundModifier(Composer composer, ContextCombiner modifier, long color) {
        // The group is closed before the modifier is built, so the modifier is not recorded inside
        // it.
        composer.endReplaceableGroup();
        return ComposeCalls.background(
                modifier, color, CornerRadiusDefaults.percentRadii());
    }

    /** Ends a replaceable group and applies the focus modifier and then the interaction modifier. */
    public static ContextCombiner applyFocusModifier(Composer composer, ContextCombiner modifier, FocusChangeCallback onFocusChanged, boolean clearCallback, Callback2 onInteractionCallback) {
        composer.endReplaceableGroup();
        return androidx.compose.foundation.I.o(
                androidx.compose.ui.focus.FocusChangedModifierKt.onFocusChanged(
                        modifier, onFocusChanged), onInteractionCallback, clearCallback);
    }

    /** Wraps the float in a DpValue and passes it with the two bounds to StringResources.coerceBetween. */
    public static Comparable clampComparable(float value, DpValue min, DpValue max) {
        return StringResources.coerceBetween(
                min,
                max, new DpValue(value));
    }

    /** Removes and returns the element at the index counted from the end of the list. */
    public static Object removeFromEnd(int fromEnd, MutableVector vector) {
        // A fromEnd of 1 removes the last element; 0 or more than the size is out of range.
        return vector.removeAt(vector.getSize() - fromEnd);
    }

    /** Concatenates two Ints and two Strings in a specific order. */
    public static String concatIntsAndStrings(int i0, int i1, String s0, String s1) {
        // The output order is s0, i0, s1, i1.
        return new StringBuilder(s0).append(i0).append(s1).append(i1).toString();
    }

    /**
     * Starts a replaceable group with the first key, resolves the string resource through the
     * second composer, then ends the replaceable group.
     */
    public static String resolveStringResource(Composer composer, int groupId1, int groupId2, Composer composer2) {
        // The lookup sits between start and end so its slots are recorded inside this group.
        composer.startReplaceableGroup(groupId1);
        Composer resourceComposer = composer2;
        String resolved = StringResources.stringResource(resourceComposer, groupId2);
        composer.endReplaceableGroup();
        return resolved;
    }

    /** Concatenates String, Int, and String. */
    public static String concatStringInt(String s0, int i, String s1) {
        return new StringBuilder(s0).append(i).append(s1).toString();
    }
}
