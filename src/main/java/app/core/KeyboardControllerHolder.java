/*
 * Holds a keyboard controller fixed at construction, with a focus manager and action pair that
 * start null and can be reassigned.
 */
package app.core;

import androidx.compose.ui.focus.FocusManager;
import androidx.compose.ui.platform.SoftwareKeyboardController;

public final class KeyboardControllerHolder {
    public final SoftwareKeyboardController keyboardController;
    public FocusManager inputCallback = null;
    public ActionPair actions = null;

    public KeyboardControllerHolder(SoftwareKeyboardController keyboardController) {
        this.keyboardController = keyboardController;
    }
}
