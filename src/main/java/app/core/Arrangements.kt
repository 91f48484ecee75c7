/*
 * Static holder of Compose arrangements. Its many aliases point at the same library singletons,
 * and spacedBy adds a float overload that Java can call.
 */
package app.core

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.dp

/**
 * Compose's Arrangement constants under the names the code uses (Row's default is Start,
 * Column's is Top), and Arrangement.spacedBy with the space in dp.
 */
object Arrangements {
    @JvmField val start: Arrangement.Horizontal = Arrangement.Start
    @JvmField val START: Arrangement.Horizontal = start
    @JvmField val ROW: Arrangement.Horizontal = start
    @JvmField val rowDefault: Arrangement.Horizontal = start
    @JvmField val rowArrangement: Arrangement.Horizontal = start
    @JvmField val END: Arrangement.Horizontal = Arrangement.End
    /**
     * Absolute.Left ignores layout direction, unlike Start, which is on the right in right-to-left
     * layouts.
     */
    @JvmField val LEFT: Arrangement.Horizontal = Arrangement.Absolute.Left

    @JvmField val top: Arrangement.Vertical = Arrangement.Top
    @JvmField val Top: Arrangement.Vertical = top
    @JvmField val TOP: Arrangement.Vertical = top
    @JvmField val COLUMN: Arrangement.Vertical = top
    @JvmField val columnDefault: Arrangement.Vertical = top
    @JvmField val columnArrangement: Arrangement.Vertical = top

    @JvmField val center: Arrangement.HorizontalOrVertical = Arrangement.Center
    @JvmField val Center: Arrangement.HorizontalOrVertical = center

    /**
     * The float is taken as dp, so spacedBy(8f) puts 8 dp gaps between children.
     */
    @JvmStatic fun spacedBy(space: Float): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(space.dp)
}
