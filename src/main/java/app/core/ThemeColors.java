/*
 * Immutable set of twelve colors stored as longs, compared field by field and hashed in one fixed
 * chain. The constructor, equals and hashCode each list the fields in the same order. Adding a
 * color means extending all three together, or equal palettes could hash differently.
 */
package app.core;

public final class ThemeColors {

    public final long primary;
    public final long secondary;
    public final long tertiary;
    public final long background;
    public final long surface;
    public final long error;
    public final long onPrimary;
    public final long onSecondary;
    public final long onBackground;
    public final long onSurface;
    public final long onError;
    public final long outline;

    /**
     * Arguments are positional: j is primary through j12 as outline, in field declaration order.
     * Swapping two arguments still compiles and silently swaps those colors.
     */
    public ThemeColors(long j, long j2, long j3, long j4, long j5, long j6, long j7, long j8, long j9, long j10, long j11, long j12) {
        this.primary = j;
        this.secondary = j2;
        this.tertiary = j3;
        this.background = j4;
        this.surface = j5;
        this.error = j6;
        this.onPrimary = j7;
        this.onSecondary = j8;
        this.onBackground = j9;
        this.onSurface = j10;
        this.onError = j11;
        this.outline = j12;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || !(obj instanceof ThemeColors)) {
            return false;
        }
        ThemeColors other = (ThemeColors) obj;
        // Every color is compared with ColorPalette.areEqual rather than ==, and the chain stops
        // at the first color that differs.
        return ColorPalette.areEqual(this.primary, other.primary) && ColorPalette.areEqual(this.secondary, other.secondary) && ColorPalette.areEqual(this.tertiary, other.tertiary) && ColorPalette.areEqual(this.background, other.background) && ColorPalette.areEqual(this.surface, other.surface) && ColorPalette.areEqual(this.error, other.error) && ColorPalette.areEqual(this.onPrimary, other.onPrimary) && ColorPalette.areEqual(this.onSecondary, other.onSecondary) && ColorPalette.areEqual(this.onBackground, other.onBackground) && ColorPalette.areEqual(this.onSurface, other.onSurface) && ColorPalette.areEqual(this.onError, other.onError) && ColorPalette.areEqual(this.outline, other.outline);
    }

    @Override
    public final int hashCode() {
        // Starts from primary's hash times 31, then ComposeHelpers2.combineHash folds in secondary
        // through onError in field order, each step with multiplier 31. Outline's hash is added
        // once at the end rather than folded in, so it carries no multiplier.
        return ColorPalette.hash(this.outline) + ComposeHelpers2.combineHash(ComposeHelpers2.combineHash(ComposeHelpers2.combineHash(ComposeHelpers2.combineHash(ComposeHelpers2.combineHash(ComposeHelpers2.combineHash(ComposeHelpers2.combineHash(ComposeHelpers2.combineHash(ComposeHelpers2.combineHash(ComposeHelpers2.combineHash(ColorPalette.hash(this.primary) * 31, 31, this.secondary), 31, this.tertiary), 31, this.background), 31, this.surface), 31, this.error), 31, this.onPrimary), 31, this.onSecondary), 31, this.onBackground), 31, this.onSurface), 31, this.onError);
    }
}
