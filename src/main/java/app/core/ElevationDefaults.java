/*
 * Exposes one shared default elevation constant, fixed at 4.0.
 */
package app.core;

public abstract class ElevationDefaults {
    public static final float elevation = (float)4.0;
}
