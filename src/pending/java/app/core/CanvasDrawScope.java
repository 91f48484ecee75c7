/*
 * Implements a drawing scope that sends every shape to the CanvasOps held in drawParams, and reads
 * density, font scale and layout direction from the same object. Paints come from two reused,
 * lazily created Paint holders, one for fill and one for stroke. A paint property is changed only
 * when it differs from what the paint already holds. drawLine and stroke styles share strokePaint,
 * so each stroke draw resets the width, cap, miter and join it needs instead of trusting the
 * previous call.
 */
package app.core;

import android.graphics.Paint;
import androidx.compose.ui.graphics.drawscope.DrawStyle;
import androidx.compose.ui.graphics.drawscope.CanvasDrawScope.DrawParams;
import androidx.compose.ui.graphics.Brush;

public final class CanvasDrawScope implements DrawScope2 {
    /**
     * Draws read the canvas field at call time, so replacing drawParams.canvas redirects every
     * later draw.
     */
    public final DrawParams drawParams;
    public final DrawContextHolder drawContext;
    /**
     * Made on the first fill draw with style 0, then kept for the life of this scope.
     */
    public PaintHolder fillPaint = null;
    /**
     * Made on the first stroke draw or drawLine with style 1; its settings stay as the last stroke
     * draw left them.
     */
    public PaintHolder strokePaint = null;

    /**
     * Starts with the default density wrapper, left-to-right layout, an UnsupportedDrawScope
     * canvas and zero size; those drawParams fields must be replaced before real drawing.
     */
    public CanvasDrawScope() {
        Wrapper wrapper = VideoComposables.defaultWrapper;
        UnsupportedDrawScope unsupportedDrawScope = new UnsupportedDrawScope();
        long j = Pixels.ZERO;
        DrawParams drawParams = new DrawParams();
        drawParams.density = wrapper;
        drawParams.layoutDirection = LayoutDirection.Ltr;
        drawParams.canvas = unsupportedDrawScope;
        drawParams.size = j;
        this.drawParams = drawParams;
        this.drawContext = new DrawContextHolder(this);
    }

    @Override
    public final DrawContextHolder getDrawContext() {
        return this.drawContext;
    }

    @Override
    public final long getCenter() {
        // Halves the current size: a 200 x 100 area gives the center (100, 50).
        long size = this.drawContext.getSize();
        return SemanticsUtils.packTwoFloats(Pixels.getWidth(size) / 2.0f, Pixels.getHeight(size) / 2.0f);
    }

    @Override
    public final long getSize() {
        return this.drawContext.getSize();
    }

    @Override
    public final void drawRect(long color, long j, long j2, DrawStyle style, int i) {
        // Turns top-left j and size j2 into edges: offset (10, 20) with size 30 x 40 gives left
        // 10, top 20, right 40, bottom 60.
        CanvasOps canvas = this.drawParams.canvas;
        float j3 = Vectors.getX(j);
        float y = Vectors.getY(j);
        canvas.drawRect(j3, y, Pixels.getWidth(j2) + Vectors.getX(j), Pixels.getHeight(j2) + Vectors.getY(j), applyStyle(this, color, style, i));
    }

    @Override
    public final void drawPathColor(Path2 path, long color, DrawStyle style) {
        this.drawParams.canvas.drawPath(path, applyStyle(this, color, style, 3));
    }

    @Override
    public final void drawPath(Path2 path, Brush brush, float alpha, DrawStyle style) {
        // The brush receives alpha and the current draw size through configureBrushPaint, with no
        // color filter and filter quality 1.
        this.drawParams.canvas.drawPath(path, configureBrushPaint(brush, style, alpha, null, 1));
    }

    @Override
    public final void drawRoundRect(long color, float start, float end, long j, long j2, DrawStyle style) {
        // Bounds are computed as in drawRect, but the call goes to canvas.drawArc, with start and
        // end passed after the bounds.
        CanvasOps canvas = this.drawParams.canvas;
        float j3 = Vectors.getX(j);
        float y = Vectors.getY(j);
        canvas.drawArc(j3, y, Pixels.getWidth(j2) + Vectors.getX(j), Pixels.getHeight(j2) + Vectors.getY(j), start, end, applyStyle(this, color, style, 3));
    }

    @Override
    public final void drawLine(long color, long j, long j2, float strokeWidth, int strokeCap) {
        // Uses strokePaint directly rather than stylePaint, since no DrawStyle is given; miter 4
        // and join 0 are fixed here, while width and cap come from the arguments.
        CanvasOps canvas = this.drawParams.canvas;
        PaintHolder paintHolderRef = this.strokePaint;
        if (paintHolderRef == null) {
            paintHolderRef = PaintFactory.create();
            paintHolderRef.setStyle(1);
            this.strokePaint = paintHolderRef;
        }
        Paint paint = (Paint) paintHolderRef.paint;
        if (!ColorPalette.colorsEqual(VideoComposables.colorFromArgb(paint.getColor()), color)) {
            paintHolderRef.setColor(color);
        }
        // Clears any shader or color filter that an earlier draw left on the shared stroke paint.
        if (paintHolderRef.shader != null) {
            paintHolderRef.setShader(null);
        }
        if (!Checks.areEqual(paintHolderRef.colorFilter, null)) {
            paintHolderRef.setColorFilter(null);
        }
        if (paintHolderRef.blendMode !=3) {
            paintHolderRef.setBlendMode(3);
        }
        if (paint.getStrokeWidth() != strokeWidth) {
            paintHolderRef.setStrokeWidth(strokeWidth);
        }
        if (paint.getStrokeMiter() != 4.0f) {
            paint.setStrokeMiter(4.0f);
        }
        if (paintHolderRef.getStrokeCap() != strokeCap) {
            paintHolderRef.setStrokeCap(strokeCap);
        }
        if (paintHolderRef.getStrokeJoin() != 0) {
            paintHolderRef.setStrokeJoin(0);
        }
        // Filter quality is set to 1 only while bitmap filtering is off.
        if (!paint.isFilterBitmap()) {
            paintHolderRef.setFilterQuality(1);
        }
        canvas.drawLine(j, j2, paintHolderRef);
    }

    @Override
    public final void drawCircle(long color, float radius, long j, DrawStyle style) {
        this.drawParams.canvas.drawCircle(radius, j, applyStyle(this, color, style, 3));
    }

    @Override
    public final void drawOval(long color, long j, long j2, long j3, DrawStyle style) {
        // Uses the same edge math as drawRect, but calls canvas.drawRoundRect with x and y radii
        // taken from j3.
        CanvasOps canvas = this.drawParams.canvas;
        float j4 = Vectors.getX(j);
        float y = Vectors.getY(j);
        float xOffset = Pixels.getWidth(j2) + Vectors.getX(j);
        float yOffset = Pixels.getHeight(j2) + Vectors.getY(j);
        canvas.drawRoundRect(j4, y, xOffset, yOffset, CornerRadius.getX(j3), CornerRadius.getY(j3), applyStyle(this, color, style, 3));
    }

    @Override
    public final void drawImage(Image image, long srcOffset, long srcSize, long dstOffset, long dstSize, float alpha, BlendColorFilter colorFilter, int filterQuality) {
        // Images always take the fill paint with no brush, so configureBrushPaint resets its color
        // to ColorPalette.DEFAULT before applying alpha, filter and quality.
        this.drawParams.canvas.drawImageRect(image, srcOffset, srcSize, dstOffset, dstSize, configureBrushPaint(null, FillStyle.INSTANCE, alpha, colorFilter, filterQuality));
    }

    @Override
    public final int roundToPx(float f) {
        return DensityDefaults.roundToPx(f, this);
    }

    @Override
    public final float toDpInt(int i) {
        // toPx multiplies by density, while toDpFloat and toDpInt divide by it; at density 2,
        // toPx(10) is 20 and toDpInt(10) is 5.
        return i / getDensity();
    }

    @Override
    public final float toSp(long j) {
        return DensityDefaults.toSp(j, this);
    }

    @Override
    public final long toSpSize(float f) {
        // Converts the pixel value to dp first, then lets DensityDefaults build the sp result from
        // it.
        return DensityDefaults.toSpSize(toDpFloat(f), this);
    }

    @Override
    public final float toDp(long j) {
        return DensityDefaults.toDp(j, this);
    }

    @Override
    public final long toRect(long j) {
        return DensityDefaults.toRect(j, this);
    }

    @Override
    public final long toIntSize(long j) {
        return DensityDefaults.toIntSize(j, this);
    }

    @Override
    public final float toPx(float f) {
        return getDensity() * f;
    }

    @Override
    public final float toDpFloat(float f) {
        return f / getDensity();
    }

    @Override
    public final float getDensity() {
        // Density and font scale are read on every call, so a new drawParams.density takes effect
        // at once.
        return this.drawParams.density.getDensity();
    }

    @Override
    public final LayoutDirection getLayoutDirection() {
        return this.drawParams.layoutDirection;
    }

    @Override
    public final float getFontScale() {
        return this.drawParams.density.getFontScale();
    }

    public final androidx.compose.ui.graphics.Paint configureBrushPaint(Brush brush, DrawStyle drawStyle, float f, BlendColorFilter blendColorFilter, int i) {
        // Picks the fill or stroke paint from drawStyle. With a brush, the brush writes alpha and
        // size into that paint; without one, the shader is cleared, color is reset to
        // ColorPalette.DEFAULT and alpha is set.
        androidx.compose.ui.graphics.Paint paint2StylePaint = stylePaint(drawStyle);
        if (brush != null) {
            brush.applyTo(f, this.drawContext.getSize(), paint2StylePaint);
        } else {
            PaintHolder paintHolder = (PaintHolder) paint2StylePaint;
            Paint paint = (Paint) paintHolder.paint;
            if (paintHolder.shader != null) {
                paintHolder.setShader(null);
            }
            if (!ColorPalette.colorsEqual(VideoComposables.colorFromArgb(paint.getColor()), ColorPalette.DEFAULT)) {
                paintHolder.setColor(ColorPalette.DEFAULT);
            }
            // Alpha is compared on a 0 to 1 scale: a paint alpha of 255 gives 1.0, so a requested
            // 0.5 calls setAlpha.
            if ((paint.getAlpha() / 255.0f) != f) {
                paintHolder.setAlpha(f);
            }
        }
        PaintHolder paintHolder = (PaintHolder) paint2StylePaint;
        if (!Checks.areEqual(paintHolder.colorFilter, blendColorFilter)) {
            paintHolder.setColorFilter(blendColorFilter);
        }
        if (paintHolder.blendMode != 3) {
            paintHolder.setBlendMode(3);
        }
        // isFilterBitmap is read as 0 or 1 and compared with i, so any other i always calls
        // setFilterQuality.
        if ((((Paint) paintHolder.paint).isFilterBitmap() ? 1 : 0) == i) {
            return paint2StylePaint;
        }
        paintHolder.setFilterQuality(i);
        return paint2StylePaint;
    }

    public final androidx.compose.ui.graphics.Paint stylePaint(DrawStyle drawStyle) {
        // A fill style returns the cached fill paint unchanged. A StrokeStyle copies width, cap,
        // miter and join onto the stroke paint. Any other DrawStyle throws IllegalPhaseException.
        if (Checks.areEqual(drawStyle, FillStyle.INSTANCE)) {
            PaintHolder paintHolderRef = this.fillPaint;
            if (paintHolderRef == null) {
                paintHolderRef = PaintFactory.create();
                paintHolderRef.setStyle(0);
                this.fillPaint = paintHolderRef;
            }
            return paintHolderRef;
        }
        if (!(drawStyle instanceof StrokeStyle)) {
            throw new IllegalPhaseException(0);
        }
        PaintHolder paintHolderRef2 = this.strokePaint;
        if (paintHolderRef2 == null) {
            paintHolderRef2 = PaintFactory.create();
            paintHolderRef2.setStyle(1);
            this.strokePaint = paintHolderRef2;
        }
        Paint paint = (Paint) paintHolderRef2.paint;
        float strokeWidth = paint.getStrokeWidth();
        StrokeStyle strokeStyle = (StrokeStyle) drawStyle;
        if (strokeWidth != strokeStyle.width) {
            paintHolderRef2.setStrokeWidth(strokeStyle.width);
        }
        if (paintHolderRef2.getStrokeCap() != strokeStyle.cap) {
            paintHolderRef2.setStrokeCap(strokeStyle.cap);
        }
        if (paint.getStrokeMiter() != strokeStyle.miter) {
            paint.setStrokeMiter(strokeStyle.miter);
        }
        if (paintHolderRef2.getStrokeJoin() != strokeStyle.join) {
            paintHolderRef2.setStrokeJoin(strokeStyle.join);
        }
        return paintHolderRef2;
    }

    public static androidx.compose.ui.graphics.Paint applyStyle(CanvasDrawScope canvasDrawScope, long j, DrawStyle drawStyle, int i) {
        // Used by the solid-color draws: sets the color, removes shader and color filter, sets
        // blend mode i and sets filter quality to 1 if bitmap filtering is off.
        androidx.compose.ui.graphics.Paint paint2StylePaint = canvasDrawScope.stylePaint(drawStyle);
        PaintHolder paintHolder = (PaintHolder) paint2StylePaint;
        Paint paint = (Paint) paintHolder.paint;
        if (!ColorPalette.colorsEqual(VideoComposables.colorFromArgb(paint.getColor()), j)) {
            paintHolder.setColor(j);
        }
        if (paintHolder.shader != null) {
            paintHolder.setShader(null);
        }
        if (!Checks.areEqual(paintHolder.colorFilter, null)) {
            paintHolder.setColorFilter(null);
        }
        if (paintHolder.blendMode != i) {
            paintHolder.setBlendMode(i);
        }
        if (paint.isFilterBitmap()) {
            return paint2StylePaint;
        }
        paintHolder.setFilterQuality(1);
        return paint2StylePaint;
    }
}
