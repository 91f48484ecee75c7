/*
 * One Canvas, created when the class loads and shared through a static field.
 */
package app.core;

import android.graphics.Canvas;

public abstract class SharedCanvas {
    public static final Canvas canvas = new Canvas();
}
