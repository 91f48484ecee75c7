/*
 * Paint value holding one packed ARGB colour int, with shared constants for opaque black and fully
 * transparent.
 */
package app.core;

public final class ColorValue extends PaintValue {
    public static final ColorValue BLACK = new ColorValue(-16777216);
    public static final ColorValue TRANSPARENT = new ColorValue(0);
    public final int argb;

    public ColorValue(int argb) {
        this.argb = argb;
    }

    public final String toString() {
        // Prints eight lowercase hex digits, so BLACK shows as #ff000000.
        return String.format("#%08x", Integer.valueOf(this.argb));
    }
}
