/*
 * Declares a drawing surface: clipping; drawing shapes, paths, images and lines with a Paint;
 * layers and save state; Z toggling; and scale, translate or matrix transforms. Points and sizes
 * are passed as long values rather than as separate floats.
 */
package app.core;

import androidx.compose.ui.graphics.Paint;

import androidx.compose.ui.geometry.Rect;

public interface CanvasOps {

    void clipPath(Path2 path);

    void clipBounds(Rect rect);

    /**
     * clipOp is an int code whose meaning each implementation defines.
     */
    void clipRect(float left, float top, float right, float bottom, int clipOp);

    void drawArc(float left, float top, float right, float bottom, float startAngle, float sweepAngle, Paint paint2);

    void drawCircle(float radius, long offset, Paint paint2);

    void drawImage(Image2 image, long offset, Paint paint2);

    /**
     * The source and the destination are each given as an offset plus a size.
     */
    void drawImageRect(Image2 image, long srcOffset, long srcSize, long dstOffset, long dstSize, Paint paint2);

    void drawLine(long start, long end, Paint paint2);

    void drawOval(Rect rect, Paint paint2);

    void drawPath(Path2 path, Paint paint2);

    void drawRect(float left, float top, float right, float bottom, Paint paint2);

    void drawRoundRect(float left, float top, float right, float bottom, float radiusX, float radiusY, Paint paint2);

    void endLayer();

    void save();

    void restore();

    void saveLayer(Rect bounds, Paint paint2);

    void enableZ();

    void disableZ();

    void scale(float sx, float sy);

    void translate(float dx, float dy);

    void transform(float[] matrix);
}
