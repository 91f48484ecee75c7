/*
 * Thin wrappers over BoringLayout: they measure whether text fits one simple line, read a layout's
 * fallback line spacing setting, and build a layout through BoringLayouts.
 */
package app.core;

import android.text.BoringLayout;
import android.text.Layout;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;
import android.text.TextUtils;

public abstract class TextLayoutUtils {
    /**
     * Returns null when the text is not boring, for example multi-line or bidirectional text.
     * Fallback line spacing is always requested, and a new Metrics object is allocated because
     * none is passed in.
     */
    public static final BoringLayout.Metrics createMetrics(CharSequence charSequence, TextPaint textPaint, TextDirectionHeuristic textDirectionHeuristic) {
        return BoringLayout.isBoring(charSequence, textPaint, textDirectionHeuristic, true, null);
    }

    public static boolean isFallbackSpacing(BoringLayout boringLayout) {
        return boringLayout.isFallbackLineSpacingEnabled();
    }

    public static final BoringLayout createLayout(CharSequence charSequence, TextPaint textPaint, int width, Layout.Alignment alignment, float spacingMultiplier, float spacingAdd, BoringLayout.Metrics metrics, boolean includePad, boolean useFallbackLineSpacing, TextUtils.TruncateAt ellipsize, int ellipsizedWidth) {
        return BoringLayouts.create(charSequence, textPaint, width, alignment, spacingMultiplier, spacingAdd, metrics, includePad, useFallbackLineSpacing, ellipsize, ellipsizedWidth);
    }
}
