/*
 * Sizes and draws a Painter inside a Compose layout node. Measurement goes through
 * computeConstraints, which either keeps the incoming constraints or derives a size from the
 * painter's intrinsic size and contentScale; the four intrinsic queries use it too when intrinsic
 * sizing applies. setListener applies the same scaling against the canvas size, offsets the result
 * by alignment, draws the painter with alpha and colorFilter, and then draws the node's content.
 * The public fields are read at call time, so a change takes effect on the next measure or draw.
 */
package app.core;

import androidx.compose.ui.layout.MeasureResult;

import androidx.compose.ui.layout.MeasureScope;

import androidx.compose.ui.layout.Placeable;

import androidx.compose.ui.layout.IntrinsicMeasurable;
import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.node.DelegatingNode;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.layout.ContentScale;

public final class PainterModifierNode extends DelegatingNode implements IntrinsicMeasurePolicy2, PlaybackCallback {
    public boolean sizeToIntrinsics;
    public BiasAlignment alignment;
    public ContentScale contentScale;
    public BlendColorFilter colorFilter;
    public Painter painter;
    public float alpha;

    public final boolean shouldUseIntrinsicSize() {
        // True only when sizeToIntrinsics is set and the painter reports a size other than
        // Pixels.UNSPECIFIED; each measuring path checks this.
        return sizeToIntrinsics && painter.getIntrinsicSize() != Pixels.UNSPECIFIED;
    }

    public static boolean isHeightFinite(long l) {
        // UNSPECIFIED, infinite and NaN heights all count as not finite, while a height of 40.0
        // returns true.
        if (!Pixels.sameSize(l, Pixels.UNSPECIFIED)) {
            float f = Pixels.heightOf(l);
            return (Float.isInfinite(f) || Float.isNaN(f)) ? false : true;
        }
        return false;
    }

    public final long computeConstraints(long j) {
        boolean finite = Constraints.hasFixedWidth(j) && Constraints.hasFixedHeight(j);
        boolean finite2 = Constraints.hasBoundedWidth(j) && Constraints.hasBoundedHeight(j);
        // Parses as (!shouldUseIntrinsicSize() && finite2) || finite, so constraints fixed in
        // both directions always return here, keeping j's minimums.
        if (!shouldUseIntrinsicSize() && finite2 || finite) {
            return Constraints.create(Constraints.minWidth(j), j, 0, Constraints.minHeight(j), 0, 10);
        }
        // Each side takes the rounded intrinsic value when it is finite and j's maximum otherwise,
        // then goes through withWidth or withHeight against j. The width is read with heightOf and
        // isHeightFinite, and the height with widthOf and isWidthFinite, a pairing kept through
        // the rest of the method.
        long intrinsicSize = painter.getIntrinsicSize();
        int intrinsicWidth = isHeightFinite(intrinsicSize) ? CoroutineBuildersKt.roundToInt(Pixels.heightOf(intrinsicSize)) : Constraints.maxWidth(j);
        int intrinsicHeight = isWidthFinite(intrinsicSize) ? CoroutineBuildersKt.roundToInt(Pixels.widthOf(intrinsicSize)) : Constraints.maxHeight(j);
        long packSize = ResultChecks.packSize(VideoComposables.withWidth(intrinsicWidth, j), VideoComposables.withHeight(intrinsicHeight, j));
        // With intrinsic sizing, the painter's finite dimensions replace the bounded ones, and the
        // scale that contentScale.computeScale returns for that source and the bounded size is
        // applied through clampSize. A zero dimension in the bounded size collapses the result to
        // Pixels.ZERO.
        if (shouldUseIntrinsicSize()) {
            long packSize2 = ResultChecks.packSize(isHeightFinite(painter.getIntrinsicSize()) ? Pixels.heightOf(painter.getIntrinsicSize()) : Pixels.heightOf(packSize), isWidthFinite(painter.getIntrinsicSize()) ? Pixels.widthOf(painter.getIntrinsicSize()) : Pixels.widthOf(packSize));
            packSize = (Pixels.heightOf(packSize) == 0.0f || Pixels.widthOf(packSize) == 0.0f) ? Pixels.ZERO : ResultChecks.clampSize(packSize2, contentScale.computeScale(packSize2, packSize));
        }
        // The final size is rounded and passed through withWidth and withHeight against j again
        // before it becomes the new constraints.
        return Constraints.create(VideoComposables.withWidth(CoroutineBuildersKt.roundToInt(Pixels.heightOf(packSize)), j), j, 0, VideoComposables.withHeight(CoroutineBuildersKt.roundToInt(Pixels.widthOf(packSize)), j), 0, 10);
    }

    public static boolean isWidthFinite(long j) {
        if (!Pixels.sameSize(j, Pixels.UNSPECIFIED)) {
            float f = Pixels.widthOf(j);
            return (Float.isInfinite(f) || Float.isNaN(f)) ? false : true;
        }
        return false;
    }

    @Override
    public final boolean getShouldAutoInvalidate() {
        return false;
    }

    @Override
    public final int maxIntrinsicHeight(MeasureScope measureScope, IntrinsicMeasurable measurable, int i) {
        // Without intrinsic sizing, each intrinsic query goes straight to the child.
        if (!shouldUseIntrinsicSize()) {
            return measurable.maxIntrinsicHeight(i);
        }
        // Height queries pass the given width first with flag 13, and width queries pass 0 and
        // then i with flag 7. The answer is the larger of the derived minimum and the child's own
        // value, so 120 and 80 give 120.
        long computeConstraints = computeConstraints(VideoComposables.intrinsicConstraints(i, 0, 13));
        return Math.max(Constraints.minHeight(computeConstraints), measurable.maxIntrinsicHeight(i));
    }

    @Override
    public final int maxIntrinsicWidth(MeasureScope measureScope, IntrinsicMeasurable measurable, int i) {
        if (!shouldUseIntrinsicSize()) {
            return measurable.maxIntrinsicWidth(i);
        }
        long computeConstraints = computeConstraints(VideoComposables.intrinsicConstraints(0, i, 7));
        return Math.max(Constraints.minWidth(computeConstraints), measurable.maxIntrinsicWidth(i));
    }

    @Override
    public final MeasureResult measure_3p2s80s(Density density, Measurable measurable, long j) {
        // The child is measured with the adjusted constraints, and the layout takes exactly the
        // child's size, with placement through PlaceFunction.
        Placeable placeable = measurable.measure(computeConstraints(j));
        return density.layout(placeable.getWidth(), placeable.getHeight(), EmptyCollection.EMPTY_MAP, new PlaceFunction(placeable, 9));
    }

    @Override
    public final int minIntrinsicHeight(MeasureScope measureScope, IntrinsicMeasurable measurable, int i) {
        if (!shouldUseIntrinsicSize()) {
            return measurable.minIntrinsicHeight(i);
        }
        long computeConstraints = computeConstraints(VideoComposables.intrinsicConstraints(i, 0, 13));
        return Math.max(Constraints.minHeight(computeConstraints), measurable.minIntrinsicHeight(i));
    }

    @Override
    public final int minIntrinsicWidth(MeasureScope measureScope, IntrinsicMeasurable measurable, int i) {
        if (!shouldUseIntrinsicSize()) {
            return measurable.minIntrinsicWidth(i);
        }
        long computeConstraints = computeConstraints(VideoComposables.intrinsicConstraints(0, i, 7));
        return Math.max(Constraints.minWidth(computeConstraints), measurable.minIntrinsicWidth(i));
    }

    @Override
    public final void release() {
    }

    @Override
    public final void setListener(DrawScope drawScope) {
        CanvasDrawScope canvasDrawScope = drawScope.canvasScope;
        // The source size follows the same rules as in computeConstraints, but it is fitted
        // against the canvas size instead of the constraints.
        long intrinsicSize = this.painter.getIntrinsicSize();
        // Any dimension the painter does not report as finite takes the canvas's value instead.
        long packSize = ResultChecks.packSize(isHeightFinite(intrinsicSize) ? Pixels.heightOf(intrinsicSize) : Pixels.heightOf(canvasDrawScope.drawContext.getSize()), isWidthFinite(intrinsicSize) ? Pixels.widthOf(intrinsicSize) : Pixels.widthOf(canvasDrawScope.drawContext.getSize()));
        // A zero canvas width or height yields Pixels.ZERO, so the painter is drawn with no size.
        long size = (Pixels.heightOf(canvasDrawScope.drawContext.getSize()) == 0.0f || Pixels.widthOf(canvasDrawScope.drawContext.getSize()) == 0.0f) ? Pixels.ZERO : ResultChecks.clampSize(packSize, this.contentScale.computeScale(packSize, canvasDrawScope.drawContext.getSize()));
        // Both sizes are rounded to whole pixels and packed as ints before alignment computes the
        // offset for the layout direction.
        long offset = this.alignment.calculateOffset(Sentinels.packIntSize(CoroutineBuildersKt.roundToInt(Pixels.heightOf(size)), CoroutineBuildersKt.roundToInt(Pixels.widthOf(size))), Sentinels.packIntSize(CoroutineBuildersKt.roundToInt(Pixels.heightOf(canvasDrawScope.drawContext.getSize())), CoroutineBuildersKt.roundToInt(Pixels.widthOf(canvasDrawScope.drawContext.getSize()))), drawScope.getLayoutDirection());
        // The offset packs x in the high 32 bits and y in the low 32 bits, so a packed x of 10 and
        // y of 20 translates the canvas by (10, 20).
        float f = (int) (offset >> 32);
        float f2 = (int) (4294967295L & offset);
        ((DrawContextHolder) ((DefaultOffsetSpec) canvasDrawScope.drawContext.canvas).holder).getCanvas().translate(f, f2);
        // The painter draws in the translated space, and the translation is undone before
        // drawContent, so the content is drawn at the original origin on top of the painter.
        this.painter.draw(drawScope, size, this.alpha, this.colorFilter);
        ((DrawContextHolder) ((DefaultOffsetSpec) canvasDrawScope.drawContext.canvas).holder).getCanvas().translate(-f, -f2);
        drawScope.drawContent();
    }

    @Override
    public final String toString() {
        // contentScale is not part of this text.
        return "PainterModifier(painter=" + this.painter + ", sizeToIntrinsics=" + this.sizeToIntrinsics + ", alignment=" + this.alignment + ", alpha=" + this.alpha + ", colorFilter=" + this.colorFilter + ')';
    }
}
