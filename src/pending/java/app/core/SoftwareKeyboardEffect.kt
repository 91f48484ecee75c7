package app.core

import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.SoftwareKeyboardController

/** Efeito suspenso: recolhe os eventos de [callback] com um [KeyboardStepAction] ligado ao teclado e ao estado. */
suspend fun SoftwareKeyboardEffect(
    callback: Callback2,
    keyboardController: SoftwareKeyboardController?,
    text: MutableState<String?>,
    variant: Int,
) {
    // Each event runs the same KeyboardStepAction, bound to the controller, the text state and the
    // given variant.
    callback.getRunner().run(KeyboardStepAction(keyboardController, text, variant))
}
