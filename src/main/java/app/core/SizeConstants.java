/*
 * Holds two fixed float sizes: 24 compact and 40 expanded.
 */
package app.core;

public abstract class SizeConstants {
    public static final float compactSize;
    public static final float expandedSize;

    static {
        compactSize = (float) 24.0;
        expandedSize = (float) 40.0;
    }
}
