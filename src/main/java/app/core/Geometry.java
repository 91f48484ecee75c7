/*
 * Contract for objects that handle lengths as longs and points as float arrays, mostly relative to
 * a source Geometry, with a parent link.
 */
package app.core;

import androidx.compose.ui.geometry.Rect;

public interface Geometry {
    Rect measure(Geometry source, boolean clipBounds);

    long scaleLength(long value);

    long unscaleLength(long value);

    long transformTo(Geometry source, long value);

    boolean isEmpty();

    long count();

    void mapPoints(Geometry source, float[] points);

    long roundLength(long value);

    Geometry parent();
}
