/*
 * Bundles two paths from ButtonTheme.newPath with a PathMeasure wrapper. All three are created
 * once in the constructor and kept in final fields so that callers can reuse them.
 */
package app.core;

import android.graphics.PathMeasure;

public final class PathMeasureHolder {
    public final PathWrapper innerPath;
    public final PathMeasureWrapper measure;
    public final PathWrapper outerPath;

    public PathMeasureHolder() {
        PathWrapper innerPath = ButtonTheme.newPath();
        PathMeasureWrapper measure = new PathMeasureWrapper(new PathMeasure());
        PathWrapper outerPath = ButtonTheme.newPath();
        this.innerPath = innerPath;
        this.measure = measure;
        this.outerPath = outerPath;
    }
}
