/*
 * Exposes Material 3's typography composition local under three names. All three hold the same
 * reference, so providing or reading through any of them reaches the same Typography.
 */
package app.core;

import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

/**
 * The material3 typography composition local (MaterialTheme.typography).
 */
public final class TypographyLocals {
    public static final ProvidableCompositionLocal LocalTypography = TypographyKt.getLocalTypography();
    public static final ProvidableCompositionLocal local = LocalTypography;
    public static final ProvidableCompositionLocal localTypography = LocalTypography;

    private TypographyLocals() {}
}
