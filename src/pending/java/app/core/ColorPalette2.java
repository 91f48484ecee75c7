/*
 * Named long color constants for the app, each copied from the matching ColorTokens value when the
 * class loads. Two entries are aliases within this class rather than reads of ColorTokens: unset
 * takes transparent's value and accent takes primary's. Changing a ColorTokens entry therefore
 * also changes every alias that points at it.
 */
package app.core;

public abstract class ColorPalette2 {
    public static final long primary = ColorTokens.primary;
    public static final long secondary = ColorTokens.secondary;
    public static final long tertiary = ColorTokens.tertiary;
    public static final long background = ColorTokens.background;
    public static final long surface = ColorTokens.surface;
    public static final long onPrimary = ColorTokens.onPrimary;
    public static final long transparent = ColorTokens.transparent;
    public static final long onSecondary = ColorTokens.onSecondary;
    public static final long onTertiary = ColorTokens.onTertiary;
    public static final long onBackground = ColorTokens.onBackground;
    public static final long onSurface = ColorTokens.onSurface;
    public static final long outline = ColorTokens.outline;
    public static final long outlineVariant = ColorTokens.outlineVariant;
    /**
     * unset is the same value as transparent; it must stay below transparent, because Java rejects
     * reading a static field by its simple name before its declaration.
     */
    public static final long unset = transparent;
    public static final long error = ColorTokens.error;
    public static final long onError = ColorTokens.onError;
    public static final long errorContainer = ColorTokens.errorContainer;
    public static final long surfaceVariant = ColorTokens.surfaceVariant;
    public static final long inverseSurface = ColorTokens.inverseSurface;
    public static final long inverseOnSurface = ColorTokens.inverseOnSurface;
    public static final long scrim = ColorTokens.scrim;
    public static final long shadow = ColorTokens.shadow;
    public static final long hover = ColorTokens.hover;
    public static final long focus = ColorTokens.focus;
    /**
     * accent repeats primary's value, so it follows any change to ColorTokens.primary; the same
     * ordering rule applies as for unset.
     */
    public static final long accent = primary;
    public static final long hint = ColorTokens.hint;
    public static final long selected = ColorTokens.selected;
    public static final long pressed = ColorTokens.pressed;
    public static final long divider = ColorTokens.divider;
    public static final long link = ColorTokens.link;
    public static final long tint = ColorTokens.tint;
    public static final long stroke = ColorTokens.stroke;
    public static final long ripple = ColorTokens.ripple;
    public static final long highlight = ColorTokens.highlight;
    public static final long badge = ColorTokens.badge;
}
