/*
 * Holds three alignments copied from Alignments during class initialisation, so they are the same
 * instances.
 */
package app.core;

import androidx.compose.ui.Alignment;

/** Compose's Alignment constants under a further name; the values are those of {@link Alignments}. */
public final class AlignmentDefaults {
    public static final Alignment topStart = Alignments.topStart;
    public static final Alignment center = Alignments.center;
    public static final Alignment.Vertical centerVertically = Alignments.centerVertically;

    /**
     * Private constructor: the class is a constants holder with no instances.
     */
    private AlignmentDefaults() {}
}
