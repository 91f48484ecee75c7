/*
 * Gives Compose's Row measure policy under two names that behave identically. Each forwards its
 * arguments to rowMeasurePolicy unchanged.
 */
package app.core;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;

/**
 * Compose's Row measure policy for an arrangement and a vertical alignment, under the name the
 * decompiled code calls it by.
 */
public final class RowLayouts {
    /**
     * Static-only holder.
     */
    private RowLayouts() {}

    /**
     * Must run in composition, because the composer and changed bits are passed along as received.
     */
    public static MeasurePolicy rowMeasurePolicy(Arrangement.Horizontal horizontalArrangement, Alignment.Vertical verticalAlignment, Composer composer, int changed) {
        return RowKt.rowMeasurePolicy(horizontalArrangement, verticalAlignment, composer, changed);
    }

    /**
     * Same as rowMeasurePolicy above.
     */
    public static MeasurePolicy rowPolicy(Arrangement.Horizontal horizontalArrangement, Alignment.Vertical verticalAlignment, Composer composer, int changed) {
        return RowKt.rowMeasurePolicy(horizontalArrangement, verticalAlignment, composer, changed);
    }
}
