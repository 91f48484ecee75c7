/*
 * Holds an optional Compose Path for a border and gives the holder value semantics: equality, hash
 * and text all depend on borderPath alone.
 */
package app.core;

import androidx.compose.ui.graphics.Path;

public final class BorderCache {
    public Path borderPath;

    @Override
    public final boolean equals(Object obj) {
        // The same reference short-circuits to true; otherwise the other object must be a
        // BorderCache whose path ObjectsUtil.areEqual accepts.
        if (this != obj) {
            if (obj instanceof BorderCache) {
                BorderCache other = (BorderCache) obj;
                if (ObjectsUtil.areEqual(this.borderPath, other.borderPath)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        Path path = this.borderPath;
        // A null path hashes to 0, so hashCode works before any path is assigned.
        if (path == null) {
            return 0;
        }
        return path.hashCode();
    }

    @Override
    public final String toString() {
        // The image, canvas and draw-scope parts are printed as fixed null text; only borderPath
        // varies.
        return "BorderCache(imageBitmap=null, canvas=null, canvasDrawScope=null, borderPath=" + borderPath + ")";
    }
}
