/*
 * Static lookup table whose length comes from ComposeHelpers2.constants(5); slot 4 holds 1 and
 * every other slot keeps 0.
 */
package app.core;

public abstract class EnumOrdinalMap {
    public static final int[] ordinals;

    static {
        int[] iArr = new int[ComposeHelpers2.constants(5).length];
        try {
            iArr[4] = 1;
        } catch (NoSuchFieldError unused) {
        }
        ordinals = iArr;
    }
}
