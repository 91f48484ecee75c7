/*
 * Builds an Android Path from path commands, either replayed from a PathValue at construction or
 * sent later. It tracks the current end point after every command, because an arc needs its start
 * point.
 */
package app.core;

import android.graphics.Path;

public final class PathBuilder4 implements PathCommandHandler {
    public final Path path;
    public float pathStartY;
    public float pathStartX;

    @Override
    public final void arcTo(float rx, float ry, float rotation, boolean largeArc, boolean sweep, float x, float y) {
        // The arc is converted into Bézier segments that come back through this handler's own
        // methods, which move the tracked point; it is set to the arc's end afterward.
        ArcConverter.arcToBeziers(this.pathStartX, this.pathStartY, rx, ry, rotation, largeArc, sweep, x, y, this);
        this.pathStartX = x;
        this.pathStartY = y;
    }

    @Override
    public final void close() {
        this.path.close();
    }

    @Override
    public final void cubicTo(float f, float f2, float f3, float f4, float f5, float f6) {
        this.path.cubicTo(f, f2, f3, f4, f5, f6);
        this.pathStartX = f5;
        this.pathStartY = f6;
    }

    @Override
    public final void lineTo(float f, float f2) {
        this.path.lineTo(f, f2);
        this.pathStartX = f;
        this.pathStartY = f2;
    }

    @Override
    public final void moveTo(float f, float f2) {
        this.path.moveTo(f, f2);
        this.pathStartX = f;
        this.pathStartY = f2;
    }

    @Override
    public final void quadTo(float x1, float y1, float x2, float y2) {
        this.path.quadTo(x1, y1, x2, y2);
        this.pathStartX = x2;
        this.pathStartY = y2;
    }

    public PathBuilder4(PathValue svg) {
        this.path = new Path();
        // With a null source, the path stays empty and the tracked point starts at (0, 0).
        if (svg == null) {
            return;
        }
        svg.replay(this);
    }
}
