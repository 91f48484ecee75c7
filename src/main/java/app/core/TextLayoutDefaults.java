/*
 * Holds the default text layout alignment, set to ALIGN_NORMAL once in the static initializer when
 * the class loads.
 */
package app.core;

import android.text.Layout;
import android.text.TextDirectionHeuristic;
import android.text.TextDirectionHeuristics;

public abstract class TextLayoutDefaults {
    /**
     * Static and final, so it cannot change after class initialization.
     */
    public static final Layout.Alignment defaultAlignment;

    static {
        Layout.Alignment alignment;
        alignment = Layout.Alignment.ALIGN_NORMAL;
        defaultAlignment = alignment;
        TextDirectionHeuristic heuristic = TextDirectionHeuristics.FIRSTSTRONG_LTR;
    }
}
