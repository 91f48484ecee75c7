/*
 * Forwards each event from the label's events flow to a KeyboardShowCollector built with the
 * target callback, keyboard controller and variant; run suspends for as long as that collection
 * lasts.
 */
package app.core

import androidx.compose.ui.platform.SoftwareKeyboardController

/** Collects the events of [label] with a [KeyboardShowCollector]. */
internal class KeyboardActionCoroutine(
    private val label: StateWriter,
    private val target: () -> Unit,
    private val keyboardController: SoftwareKeyboardController?,
    private val variant: Int,
) {
    suspend fun run() {
        label.events.collect(KeyboardShowCollector(target, keyboardController, variant))
    }
}
