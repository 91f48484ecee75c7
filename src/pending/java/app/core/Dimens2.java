/*
 * Static spacing constants set once at class initialisation. Three float gaps equal the base
 * spacing from DimenValues and one takes its compact value, while the integer gaps and item count
 * are fixed numbers.
 */
package app.core;

public abstract class Dimens2 {
    public static final int bigGap;
    public static final float compactGap;
    public static final float extraLargeGap;
    public static final float largeGap;
    public static final float maxGap;
    public static final int mediumGap;
    public static final int smallGap;
    public static final int itemCount = 10;
    public static final float baseSpacing = DimenValues.base;

    static {
        float f = baseSpacing;
        extraLargeGap = f;
        compactGap = DimenValues.compact;
        smallGap = 5;
        mediumGap = 18;
        largeGap = f;
        bigGap = 18;
        maxGap = f;
    }
}
