/*
 * Handles key events for a button: D-pad down sends focus downward, and every other key falls
 * through to the button.
 */
package app.core

import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.type

/**
 * Key handler (Modifier.onKeyEvent) of a header's back button (the series header, [kind] 6): on
 * key down, D-pad down moves focus to [target], the content below the header, and consumes the
 * key; any other key goes on to the button (Enter / centre still click it).
 */
class KeyEventLambda(
    @JvmField val target: FocusRequester,
    @JvmField val kind: Int,
) : kotlin.jvm.internal.Lambda<Boolean>(1), (KeyEvent) -> Boolean {

    override fun invoke(event: KeyEvent): Boolean {
        // Only key-down counts; the matching key-up of D-pad down also returns false and so
        // reaches the button.
        if (event.type != KeyEventType.KeyDown) return false
        return when (event.key) {
            Key.DirectionDown -> {
                // Returning true after the focus request keeps the key press from reaching the
                // button itself.
                target.requestFocus()
                true
            }
            else -> false
        }
    }
}
