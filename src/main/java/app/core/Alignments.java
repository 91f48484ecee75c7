/*
 * Static holder of Compose alignment singletons. Each library value is read once and then exposed
 * under several aliases that point to the same object. Any alias therefore compares equal to, and
 * identical with, its source.
 */
package app.core;

import androidx.compose.ui.Alignment;

/**
 * Compose's Alignment constants (Alignment.Companion) under the names the code uses; the
 * defaults are those of Row (Top), Column (Start) and Box (TopStart).
 */
public final class Alignments {
    public static final Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
    /**
     * Each alias must stay below its source field, because static fields initialise in source
     * order.
     */
    public static final Alignment.Vertical CenterVertically = centerVertically;
    public static final Alignment.Vertical rowCenter = centerVertically;
    public static final Alignment.Vertical top = Alignment.Companion.getTop();
    /**
     * ROW_VERTICAL and rowAlignment are Top, which is Row's default vertical alignment.
     */
    public static final Alignment.Vertical ROW_VERTICAL = top;
    public static final Alignment.Vertical rowAlignment = top;
    public static final Alignment.Vertical bottom = Alignment.Companion.getBottom();

    public static final Alignment.Horizontal start = Alignment.Companion.getStart();
    /**
     * COLUMN_HORIZONTAL and columnAlignment are Start, which is Column's default horizontal
     * alignment; Start follows the layout direction.
     */
    public static final Alignment.Horizontal COLUMN_HORIZONTAL = start;
    public static final Alignment.Horizontal columnAlignment = start;
    public static final Alignment.Horizontal centerHorizontally = Alignment.Companion.getCenterHorizontally();
    public static final Alignment.Horizontal CenterHorizontally = centerHorizontally;
    public static final Alignment.Horizontal end = Alignment.Companion.getEnd();

    public static final Alignment center = Alignment.Companion.getCenter();
    public static final Alignment Center = center;
    public static final Alignment contentCenter = center;
    public static final Alignment topStart = Alignment.Companion.getTopStart();
    /**
     * DEFAULT is TopStart, which is Box's default content alignment.
     */
    public static final Alignment DEFAULT = topStart;
    public static final Alignment topEnd = Alignment.Companion.getTopEnd();
    public static final Alignment centerStart = Alignment.Companion.getCenterStart();
    public static final Alignment bottomCenter = Alignment.Companion.getBottomCenter();

    /**
     * Private constructor: the class is a constants holder with no instances.
     */
    private Alignments() {
    }
}
