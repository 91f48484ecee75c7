/*
 * Runs one of several stored no-argument actions, chosen by kind, with first and second as its
 * inputs. The file-level suppressions allow the call to Compose foundation's internal magnifier
 * helper.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.core

import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.foundation.text.selection.calculateSelectionMagnifierCenterAndroid
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.IntSize

/**
 * No-argument action lambdas of several call sites in one class; [kind] picks the body:
 * 1 and 11 are a grid item's click (a movie, a category): they pass the item ([second]) to the
 * screen's item handler ([first], a one-argument function); 20 is the text field magnifier's
 * centre (foundation's textFieldMagnifier): the selection manager ([first]) and the magnifier's
 * size state ([second]) give the Offset it follows. Like every Kotlin lambda it is Serializable.
 */
class RetryAction(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
) : LambdaBase(0), () -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? = when (kind) {
        // Here first must be a TextFieldSelectionManager and second a MutableState holding an
        // IntSize; the Offset returned is the result.
        20 -> calculateSelectionMagnifierCenterAndroid(
            first as TextFieldSelectionManager,
            (second as MutableState<*>).value as IntSize,
        )
        else -> {
            (first as (Any?) -> Any?).invoke(second)
            // Every kind other than 20 lands here, so first must be a one-argument function. Its
            // result is dropped and Unit is returned.
            Unit
        }
    }
}
