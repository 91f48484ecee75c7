/*
 * Static forwards to the Compose foundation layout functions. Java code can call the Box and
 * Column policies, Box and Spacer with an explicit composer and change mask.
 */
package app.core;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;

/**
 * Compose's Box and Column measure policies, Box and Spacer, called through this holder.
 */
public final class BoxLayouts {
    private BoxLayouts() {
    }

    /** rememberBoxMeasurePolicy(alignment, propagateMinConstraints). */
    public static MeasurePolicy rememberBoxMeasurePolicy(Alignment alignment, boolean propagateMinConstraints, Composer composer, int changed) {
        // With propagateMinConstraints true, the Box's minimum constraints pass to its children;
        // with false, children measure from zero.
        return BoxKt.rememberBoxMeasurePolicy(alignment, propagateMinConstraints, composer, changed);
    }

    public static MeasurePolicy boxMeasurePolicy(Alignment alignment, boolean propagateMinConstraints, Composer composer, int changed) {
        // Same call under another name, like rememberBox below; each returns the policy remembered
        // for the alignment and flag.
        return BoxKt.rememberBoxMeasurePolicy(alignment, propagateMinConstraints, composer, changed);
    }

    public static MeasurePolicy rememberBox(Alignment alignment, boolean propagateMinConstraints, Composer composer, int changed) {
        return BoxKt.rememberBoxMeasurePolicy(alignment, propagateMinConstraints, composer, changed);
    }

    /** Column's measure policy for an arrangement and a horizontal alignment. */
    public static MeasurePolicy rememberBoxMeasurePolicy(Arrangement.Vertical arrangement, Alignment.Horizontal alignment, Composer composer, int changed) {
        // An overload that shares the name but is chosen by argument types (Arrangement.Vertical
        // plus Alignment.Horizontal); it returns Column's policy, not Box's.
        return ColumnKt.columnMeasurePolicy(arrangement, alignment, composer, changed);
    }

    /** Box(modifier) with no content. */
    public static void box(Modifier modifier, Composer composer, int changed) {
        // A Box with only a modifier draws nothing of its own; its size and any background come
        // from the modifier.
        BoxKt.Box(modifier, composer, changed);
    }

    public static void spacer(Modifier modifier, Composer composer, int changed) {
        // A Spacer's size comes only from its modifier, so without a size modifier it measures
        // zero by zero.
        SpacerKt.Spacer(modifier, composer, changed);
    }
}
