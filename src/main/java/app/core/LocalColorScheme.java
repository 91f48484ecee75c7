/*
 * Exposes the Material3 colour-scheme composition local as two static fields, for callers that
 * read the current theme colours.
 */
package app.core;

import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

/**
 * Material3's composition local of the colour scheme (LocalColorScheme) under the names the
 * decompiled code reads it by.
 */
public final class LocalColorScheme {
    public static final ProvidableCompositionLocal<ColorScheme> local = ColorSchemeKt.getLocalColorScheme();
    /**
     * Holds the same local as the field above, so either name reads the same scheme.
     */
    public static final ProvidableCompositionLocal<ColorScheme> KEY = ColorSchemeKt.getLocalColorScheme();

    private LocalColorScheme() {}
}
