/*
 * Single-method callback that receives an android.graphics.Matrix to act on.
 */
package app.core;

import android.graphics.Matrix;

public interface MatrixTransform {
    void transform(Matrix matrix);
}
