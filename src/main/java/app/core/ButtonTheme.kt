/*
 * Bundles Kotlin and Compose helpers behind @JvmStatic entry points for Java. They cover value
 * comparison, packing sizes and corner radii into longs, mapping a platform key event to a number,
 * and creating a new Path. Two sentinel objects also live here. The file-level suppression lets
 * this file use library members declared internal.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.core

import android.view.KeyEvent
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.type
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.toSize

/**
 * Library functions that the Java code reaches through one holder: Kotlin's compareValues,
 * Compose's packed sizes and corner radii, the type of a key event and a new path, and the
 * markers of the coroutine internals copied into this tree.
 */
object ButtonTheme {
    /** Marks a delayed task that was removed from its heap (kotlinx REMOVED_TASK). */
    @JvmField val DISPOSED: Any = Marker("REMOVED_TASK")

    /** Marks a result slot that holds no value yet. */
    @JvmField val PENDING: Any = Marker("PENDING")

    /**
     * Each Marker is a distinct object, so sentinel checks compare by reference; toString shows
     * only the name when printed.
     */
    private class Marker(private val name: String) {
        override fun toString(): String = name
    }

    /** kotlin.comparisons.compareValues: nulls first, then natural order. */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun compareValues(a: Any?, b: Any?): Int = kotlin.comparisons.compareValues(a as Comparable<Any>?, b as Comparable<Any>?)

    /**
     * Same as compareValues. Both values must be mutually Comparable or null, otherwise the cast
     * fails with ClassCastException; compareValues(null, 5) is negative.
     */
    @JvmStatic fun compareNullable(a: Any?, b: Any?): Int = compareValues(a, b)

    /** IntSize(width, height), packed. */
    @JvmStatic fun intSize(width: Int, height: Int): Long = IntSize(width, height).packedValue

    /**
     * packSize and pack are aliases of intSize. IntSize keeps the width in the high 32 bits of the
     * long and the height in the low 32.
     */
    @JvmStatic fun packSize(width: Int, height: Int): Long = intSize(width, height)

    @JvmStatic fun pack(width: Int, height: Int): Long = intSize(width, height)

    /** IntSize.toSize(), packed. */
    @JvmStatic fun toSize(intSize: Long): Long = IntSize(intSize).toSize().packedValue

    /** CornerRadius(x, y), packed. */
    @JvmStatic fun ofRadius(x: Float, y: Float): Long = CornerRadius(x, y).packedValue

    /** The Compose KeyEventType of a key event as an int: 0 Unknown, 1 KeyUp, 2 KeyDown. */
    @JvmStatic fun keyEventType(event: KeyEvent): Int =
        when (androidx.compose.ui.input.key.KeyEvent(event).type) {
            // Compose reads the type from the platform event's action: KeyDown maps to 2 and KeyUp
            // to 1, and any other type, Unknown included, gives 0.
            KeyEventType.KeyDown -> 2
            KeyEventType.KeyUp -> 1
            else -> 0
        }

    /**
     * getKeyEventType, eventType and getAction all return this mapped value, so getAction here
     * gives 2 for a press, whereas KeyEvent.getAction gives ACTION_DOWN, which is 0.
     */
    @JvmStatic fun getKeyEventType(event: KeyEvent): Int = keyEventType(event)

    @JvmStatic fun eventType(event: KeyEvent): Int = keyEventType(event)

    @JvmStatic fun getAction(event: KeyEvent): Int = keyEventType(event)

    /** A new empty Compose path. */
    @JvmStatic fun newPath(): Path = Path()
}
