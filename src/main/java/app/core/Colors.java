/*
 * Two fixed packed colors and an alpha helper, all read straight from ColorPalette, so their
 * values match that class bit for bit.
 */
package app.core;

/**
 * Compose colors as packed longs for the channel list: white text, a black backdrop, and
 * Color.copy(alpha) as in {@link ColorPalette}.
 */
public final class Colors {
    public static final long lightColor = ColorPalette.white;
    public static final long darkColor = ColorPalette.black;

    private Colors() {
    }

    public static long withAlpha(long color, float alpha) {
        return ColorPalette.withAlpha(color, alpha);
    }
}
