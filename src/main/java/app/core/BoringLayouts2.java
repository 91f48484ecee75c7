/*
 * Static helpers for single-line "boring" text layout: getBoringMetrics measures text only when
 * the direction heuristic reports it as left-to-right, and newBoringLayout builds a BoringLayout
 * from those metrics. A null result from the first call means the text needs a general layout
 * instead.
 */
package app.core;

import android.text.BoringLayout;
import android.text.Layout;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;
import android.text.TextUtils;

public abstract class BoringLayouts2 {
    // Right-to-left text is never treated as boring.
    public static final BoringLayout.Metrics getBoringMetrics(CharSequence text, TextPaint paint, TextDirectionHeuristic heuristic) {
        // The heuristic checks the whole text, from index 0 to its length, and isBoring gets no
        // metrics object to reuse.
        return heuristic.isRtl(text, 0, text.length()) ? null : BoringLayout.isBoring(text, paint, null);
    }

    public static final BoringLayout newBoringLayout(CharSequence text, TextPaint paint, int width, Layout.Alignment alignment, float spacingMultiplier, float spacingAddition, BoringLayout.Metrics metrics, boolean includePadding, TextUtils.TruncateAt ellipsize, int ellipsizedWidth) {
        return new BoringLayout(text, paint, width, alignment, spacingMultiplier, spacingAddition, metrics, includePadding, ellipsize, ellipsizedWidth);
    }
}
