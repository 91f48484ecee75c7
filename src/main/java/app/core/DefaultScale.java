/*
 * Holds the shared default scale factor, 1.0, as a compile-time constant.
 */
package app.core;

public abstract class DefaultScale {
    public static final float DEFAULT_SCALE = 1.0f;
}
