package app.core;

import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

/**
 * The material3 theme's composition locals (MaterialTheme.colorScheme and .typography).
 */
public final class ThemeLocals {
    public static final ProvidableCompositionLocal LOCAL_COLOR_SCHEME = ColorSchemeKt.getLocalColorScheme();
    public static final ProvidableCompositionLocal typography = TypographyKt.getLocalTypography();

    private ThemeLocals() {}
}
