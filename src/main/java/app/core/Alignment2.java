/*
 * Holds three Compose alignments, read once at class load. startAlignment holds Top and
 * endAlignment holds Bottom, for vertical use in rows.
 */
package app.core;

import androidx.compose.ui.Alignment;

/**
 * Compose's Alignment constants: a column's centre, and a row's top and bottom.
 */
public final class Alignment2 {
    public static final Alignment.Horizontal center = Alignment.Companion.getCenterHorizontally();
    public static final Alignment.Vertical startAlignment = Alignment.Companion.getTop();
    public static final Alignment.Vertical endAlignment = Alignment.Companion.getBottom();

    /**
     * Private constructor: the class is a constants holder with no instances.
     */
    private Alignment2() {
    }
}
