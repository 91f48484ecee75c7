/*
 * The class has no members of its own. Its subclasses inherit only the type, and every function
 * sits in the companion so Java can call it statically. categoryIcon is the one piece of shared,
 * mutable state. The suppressions give access to collectionToArray, which the standard library
 * keeps internal.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "DEPRECATION_ERROR")

package app.core

import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.material3.DividerDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import kotlin.jvm.internal.collectionToArray

/**
 * Base of the atomic counter helpers (DecrementOp, DecrementingReleaser), and holder of library
 * functions called through it: coroutine delay, material3's divider, focus interaction state,
 * clipping, packed int offsets and collection-to-array copies.
 */
abstract class CoroutineDelay2 {
    companion object {
        /** The category icon vector, built on first use by its caller. */
        @JvmField var categoryIcon: ImageVector? = null

        /** kotlinx.coroutines delay. */
        @JvmStatic suspend fun delay(timeMillis: Long) = kotlinx.coroutines.delay(timeMillis)

        /** material3 HorizontalDivider; a null modifier and a zero thickness take the defaults. */
        @JvmStatic @Composable fun spacer(modifier: Modifier?, thickness: Float, color: Long) {
            // A thickness of 0 stands for the default. spacer(null, 0f, c) draws a
            // DividerDefaults.Thickness line, while 2f draws a 2.dp line. color is Compose's
            // packed Color value, not an ARGB int.
            HorizontalDivider(
                modifier = modifier ?: Modifier,
                thickness = if (thickness == 0f) DividerDefaults.Thickness else thickness.dp,
                color = Color(color.toULong()),
            )
        }

        /** interactionSource.collectIsFocusedAsState(). */
        @JvmStatic @Composable fun isFocusedState(interactionSource: InteractionSource): State<Boolean> =
            interactionSource.collectIsFocusedAsState()

        /**
         * Drawing outside shape is cut off from the modifier's content onward.
         */
        @JvmStatic fun clip(modifier: Modifier, shape: Shape): Modifier = modifier.clip(shape)

        /** IntOffset(x, y), packed. */
        @JvmStatic fun pack(x: Int, y: Int): Long = packOffset(x, y)
        /**
         * pack, packInts, packIntOffset and packOffset all return the same value. x goes in the
         * high 32 bits and y in the low 32, so (1, 2) packs to 0x0000000100000002.
         */
        @JvmStatic fun packInts(x: Int, y: Int): Long = packOffset(x, y)
        @JvmStatic fun packIntOffset(x: Int, y: Int): Long = packOffset(x, y)
        @JvmStatic fun packOffset(x: Int, y: Int): Long = IntOffset(x, y).packedValue

        /** Collection.toArray, as Kotlin's collections implement it. */
        @JvmStatic fun copyToArray(collection: Collection<*>): Array<Any?> = collectionToArray(collection)
        /**
         * If array is large enough it is filled, and the slot after the last element is set to
         * null. Otherwise a new array of the same type is returned.
         */
        @JvmStatic fun copyToTypedArray(collection: Collection<*>, array: Array<Any?>): Array<Any?> = collectionToArray(collection, array)
    }
}
