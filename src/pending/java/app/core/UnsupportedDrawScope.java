/*
 * CanvasOps implementation in which every operation ends in an exception. Most methods throw
 * UnsupportedOperationException directly. The two Rect-based methods pass the rectangle's edges to
 * another method that throws. No state is kept, and nothing is drawn, so any call routed here
 * fails at once at run time.
 */
package app.core;

import androidx.compose.ui.graphics.Paint;

import androidx.compose.ui.geometry.Rect;

public final class UnsupportedDrawScope implements CanvasOps {
    @Override
    public void beginLayer() { throw new UnsupportedOperationException(); }

    @Override
    public void clipPath(Rect clipRect) {
        // Unpacks the four Rect edges and passes mode 1. The delegate throws
        // UnsupportedOperationException, so the following throw null, which raises
        // NullPointerException, runs only if drawRectWithMode returns normally.
        drawRectWithMode(clipRect.left, clipRect.top, clipRect.right, clipRect.bottom, 1);
        throw null;
    }

    @Override
    public void drawArc(float left, float top, float right, float bottom, float startAngle, float sweepAngle, Paint paint) { throw new UnsupportedOperationException(); }

    @Override
    public void drawCircle(float r, long center, Paint paint) { throw new UnsupportedOperationException(); }

    @Override
    public void drawImage(Image image, long topLeft, Paint paint) { throw new UnsupportedOperationException(); }

    @Override
    public void drawImageRect(Image image, long srcOffset, long srcSize, long dstOffset, long dstSize, Paint paint) { throw new UnsupportedOperationException(); }

    @Override
    public void drawLine(long p1, long p2, Paint paint) { throw new UnsupportedOperationException(); }

    @Override
    public void drawPath(Path2 path, Paint paint) { throw new UnsupportedOperationException(); }

    @Override
    public void drawPathWithPaint(Rect uiBounds, Paint paint) {
        // Same pattern as clipPath: the edges and paint go to drawRect, which throws
        // UnsupportedOperationException before throw null is reached.
        drawRect(uiBounds.left, uiBounds.top, uiBounds.right, uiBounds.bottom, paint);
        throw null;
    }

    @Override
    public void drawRect(float left, float top, float right, float bottom, Paint paint) { throw new UnsupportedOperationException(); }

    @Override
    public void drawRectWithMode(float left, float top, float right, float bottom, int mode) { throw new UnsupportedOperationException(); }

    @Override
    public void drawRoundRect(float left, float top, float right, float bottom, float radiusX, float radiusY, Paint paint) { throw new UnsupportedOperationException(); }

    @Override
    public void endLayer() { throw new UnsupportedOperationException(); }

    @Override
    public void fillPath(Rect uiBounds, Paint paint) { throw new UnsupportedOperationException(); }

    @Override
    public void flush() { throw new UnsupportedOperationException(); }

    @Override
    public void pushClip(Path2 clipPath) { throw new UnsupportedOperationException(); }

    @Override
    public void restore() { throw new UnsupportedOperationException(); }

    @Override
    public void save() { throw new UnsupportedOperationException(); }

    @Override
    public void scale(float sx, float sy) { throw new UnsupportedOperationException(); }

    @Override
    public void translate(float dx, float dy) { throw new UnsupportedOperationException(); }

    @Override
    public void transform(float[] matrix) { throw new UnsupportedOperationException(); }
}
