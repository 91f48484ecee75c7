/*
 * A second set of names for the Box layout helpers; each method forwards to BoxLayouts with its
 * arguments unchanged.
 */
package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;

/** Box's measure policy and the empty Box under a further name; the work is in {@link BoxLayouts}. */
public final class BoxLayout {
    private BoxLayout() {}

    /** rememberBoxMeasurePolicy(alignment, propagateMinConstraints). */
    public static MeasurePolicy measurePolicy(Alignment alignment, boolean propagateMinConstraints, Composer composer, int changed) {
        // measurePolicy and rememberBoxMeasurePolicy give the same result: a policy remembered
        // across recompositions for the same alignment and flag.
        return BoxLayouts.rememberBoxMeasurePolicy(alignment, propagateMinConstraints, composer, changed);
    }

    public static MeasurePolicy rememberBoxMeasurePolicy(Alignment alignment, boolean propagateMinConstraints, Composer composer, int changed) {
        return BoxLayouts.rememberBoxMeasurePolicy(alignment, propagateMinConstraints, composer, changed);
    }

    /** Box(modifier) with no content. */
    public static void emptyBox(Modifier modifier, Composer composer, int changed) {
        // changed is the caller's Compose change mask, passed on untouched.
        BoxLayouts.box(modifier, composer, changed);
    }
}
