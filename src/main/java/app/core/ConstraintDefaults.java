/*
 * Holds shared defaults: a packed constraints value and zero flags.
 */
package app.core;

public abstract class ConstraintDefaults {
    public static final long defaultConstraints = VideoComposables.packConstraints(0, 0, 15);
    public static final int defaultFlags;

    static {
        defaultFlags = 0;
    }
}
