/*
 * Abstract holder of one static method typed to return a SurfaceView from two ints.
 */
package app.core;

import android.view.SurfaceView;

public abstract class SurfaceViewFactory {

    public static SurfaceView createSurfaceView(int i, int i2) {
        return null;
    }
}
