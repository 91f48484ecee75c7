/*
 * Session subtype that keeps the last transform matrix handed to it and reports its type as
 * "group".
 */
package app.core;

import android.graphics.Matrix;

public class GroupElement extends BaseSession implements MatrixTransform {
    public Matrix matrix;

    @Override
    public final void transform(Matrix matrix) {
        this.matrix = matrix;
    }

    @Override
    public String getType() {
        return "group";
    }
}
