/*
 * Layout constants: a static composition local for spacing, whose default is
 * StateKey.defaultSpacing, and two four-value paddings. Each compact value is exactly twice the
 * regular value in the same position.
 */
package app.core;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

public abstract class LocalDimens {
    public static final ProvidableCompositionLocal LocalSpacing = CompositionLocalKt.staticCompositionLocalOf(StateKey.defaultSpacing);
    public static final FloatQuad compactPadding = new FloatQuad(0.16f, 0.24f, 0.08f, 0.24f);
    public static final FloatQuad regularPadding = new FloatQuad(0.08f, 0.12f, 0.04f, 0.12f);
}
