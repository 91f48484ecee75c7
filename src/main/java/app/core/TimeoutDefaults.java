/*
 * Shared default timeout constant, copied once from ColorPalette when the class initializes.
 */
package app.core;

public abstract class TimeoutDefaults {
    public static final long DEFAULT_TIMEOUT;

    static {
        int defaultIndex = ColorPalette.DEFAULT_INDEX;
        DEFAULT_TIMEOUT = ColorPalette.DEFAULT_VALUE;
    }
}
