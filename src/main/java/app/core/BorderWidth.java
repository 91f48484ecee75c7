/*
 * An immutable holder of one width value in dp.
 */
package app.core;

/**
 * The border width (in dp) that ShapeStateCoroutine stores in its shape state while the visible
 * state is 0.
 */
public final class BorderWidth {
    public final float width;

    public BorderWidth(float width) {
        this.width = width;
    }
}
