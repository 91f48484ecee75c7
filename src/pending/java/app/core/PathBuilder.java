/*
 * Collects points from path drawing commands, receiving them through the PathBuilder2 callbacks
 * that pathValue.enumerate invokes. Each point is a Vector2 holding a position and a direction;
 * the pending point in current is finished by accumulateTowards with the next segment's first
 * target, appended, and replaced by the segment's end point with the direction it arrives from.
 * When a subpath was closed, its final point is accumulated with the subpath's first point and
 * stored in that slot. A moveTo must come before other commands, since they all read current.
 */
package app.core;

import java.util.ArrayList;

public final class PathBuilder implements PathBuilder2 {

    public final ArrayList points = new ArrayList();

    public Vector2 current = null;

    public float startX;

    public float startY;
    public boolean arcStarted = false;
    public boolean outsideArc = true;
    /**
     * Index in points where the current subpath's first point will be stored; -1 until the first
     * moveTo.
     */
    public int subpathStart = -1;
    public boolean subpathClosed;

    public PathBuilder(PathArcs pathArcs, PathValue pathValue) {
        if (pathValue != null) {
            pathValue.enumerate(this);
            // Repeats moveTo's end-of-subpath handling, because the last subpath has no following
            // moveTo to finish it.
            if (this.subpathClosed) {
                Vector2 vector2 = this.current;
                vector2.accumulate((Vector2) this.points.get(this.subpathStart));
                this.points.set(this.subpathStart, vector2);
                this.subpathClosed = false;
            }
            Vector2 pending = this.current;
            if (pending != null) {
                this.points.add(pending);
            }
        }
    }

    @Override
    public final void arcTo(float f, float f2, float f3, boolean z, boolean z2, float f4, float f5) {
        this.arcStarted = true;
        // While outsideArc is false, cubicTo calls after the first one do not flush current, so
        // only the point where the arc starts is emitted.
        this.outsideArc = false;
        float x = this.current.x;
        float y = this.current.y;
        PathArcs.convertArc(x, y, f, f2, f3, z, z2, f4, f5, this);
        this.outsideArc = true;
        this.subpathClosed = false;
    }

    @Override
    public final void close() {
        // Emits the current point, then draws a line back to the subpath start and marks the
        // subpath closed. The next command can then join the end direction to the start point.
        this.points.add(this.current);
        lineTo(this.startX, this.startY);
        this.subpathClosed = true;
    }

    @Override
    public final void cubicTo(float f, float f2, float f3, float f4, float f5, float f6) {
        // Flushes current on a plain cubic or on the first cubic of an arc; later cubics within
        // the same arc only replace current.
        if (this.outsideArc || this.arcStarted) {
            this.current.accumulateTowards(f, f2);
            this.points.add(this.current);
            this.arcStarted = false;
        }
        // The end direction runs from the second control point to the end: control (2,0) and end
        // (3,1) give direction (1,1).
        this.current = new Vector2(f5, f6, f5 - f3, f6 - f4);
        this.subpathClosed = false;
    }

    @Override
    public final void moveTo(float f, float f2) {
        if (this.subpathClosed) {
            Vector2 vector2 = this.current;
            vector2.accumulate((Vector2) this.points.get(this.subpathStart));
            this.points.set(this.subpathStart, vector2);
            this.subpathClosed = false;
        }
        Vector2 pending = this.current;
        if (pending != null) {
            this.points.add(pending);
        }
        this.startX = f;
        this.startY = f2;
        this.current = new Vector2(f, f2, 0.0f, 0.0f);
        // Taken after the previous point was appended, so this is the index the new subpath's
        // first point will get when it is flushed.
        this.subpathStart = this.points.size();
    }

    @Override
    public final void lineTo(float f, float f2) {
        this.current.accumulateTowards(f, f2);
        this.points.add(this.current);
        // The right-hand side still reads the old current, so the direction is end minus previous
        // point: from (0,0) to (3,4) gives (3,4).
        this.current = new Vector2(f, f2, f - this.current.x, f2 - this.current.y);
        this.subpathClosed = false;
    }

    @Override
    public final void quadTo(float f, float f2, float f3, float f4) {
        this.current.accumulateTowards(f, f2);
        this.points.add(this.current);
        // The direction runs from the control point to the end point.
        this.current = new Vector2(f3, f4, f3 - f, f4 - f2);
        this.subpathClosed = false;
    }
}
