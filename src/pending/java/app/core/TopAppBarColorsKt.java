/*
 * Resolves the five top app bar colours (container, scrolled container, icon, title and action)
 * from the current colour scheme. Defaults are computed once and stored on the scheme's
 * cachedTopAppBarColors, so later calls with the same scheme object reuse them. Only the container
 * colour can be overridden by the caller; the other four always come from the defaults.
 */
package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

public abstract class TopAppBarColorsKt {

    public static LongQuintuple topAppBarColors(long containerColor, Composer composer, int changed) {

        // The group started here is ended just before the return, so both must stay paired.
        composer.startReplaceableGroup(2142919275);
        long unspecified = ColorPalette.unspecified;
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(2142919275, changed, -1, "androidx.compose.material3.TopAppBarDefaults.topAppBarColors (AppBar.kt:717)");
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-561618718, 6, -1, "androidx.compose.material3.MaterialTheme.<get-colorScheme> (MaterialTheme.kt:86)");
        }
        // The scheme is read from the composition local, so each distinct scheme object carries
        // its own cached defaults.
        ThemeColorScheme colorScheme = (ThemeColorScheme) composer.consume(LocalColorScheme.local);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        LongQuintuple defaults = colorScheme.cachedTopAppBarColors;
        if (defaults == null) {

            float baseElevation = TopAppBarTokens.baseElevation;
            long container = LocalColorScheme.colorFrom(colorScheme, 35);
            long scrolled;
            // Tint the scrolled color by elevation only when the container uses the surface color
            if (ColorPalette.isSameColor(LocalColorScheme.colorFrom(colorScheme, 35), colorScheme.surface)) {

                // Example: a surface-coloured container gives a scrolled colour raised to
                // scrolledElevation; any other container colour is reused unchanged.
                scrolled = LocalColorScheme.surfaceColorAtElevation(colorScheme, TopAppBarTokens.scrolledElevation);
            } else {
                scrolled = LocalColorScheme.colorFrom(colorScheme, 35);
            }
            long icon = LocalColorScheme.colorFrom(colorScheme, TopAppBarTokens.iconColorKey);
            long title = LocalColorScheme.colorFrom(colorScheme, TopAppBarTokens.titleColorKey);
            long action = LocalColorScheme.colorFrom(colorScheme, TopAppBarTokens.actionColorKey);
            LongQuintuple created = new LongQuintuple(container, scrolled, icon, title, action);

            // Stored before use, so the next call with this scheme skips the computation above.
            colorScheme.cachedTopAppBarColors = created;
            defaults = created;
        }
        long first;
        // Example: passing the unspecified colour keeps the default container; any other value
        // replaces it.
        if (containerColor != unspecified) {
            first = containerColor;
        } else {
            first = defaults.first;
        }
        long second;
        // unspecified is compared with itself here, so the second to fifth slots always take the
        // defaults.
        if (unspecified != unspecified) {
            second = unspecified;
        } else {
            second = defaults.second;
        }
        long third;
        if (unspecified != unspecified) {
            third = unspecified;
        } else {
            third = defaults.third;
        }
        long fourth;
        if (unspecified != unspecified) {
            fourth = unspecified;
        } else {
            fourth = defaults.fourth;
        }
        long fifth;
        if (unspecified != unspecified) {
            fifth = unspecified;
        } else {
            fifth = defaults.fifth;
        }
        LongQuintuple result = new LongQuintuple(first, second, third, fourth, fifth);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceableGroup();
        return result;
    }
}
