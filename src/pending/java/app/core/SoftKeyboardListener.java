/*
 * Focus and key handlers for a text field that report a new enabled value through callback and
 * show or hide the soft keyboard. Kinds 0 and 2 react to focus changes, while kind 1 and all
 * others react to key events, each pair with identical logic. Focus handlers can only report false
 * and key handlers only true. A null keyboard controller just skips showing or hiding.
 */
package app.core;

import android.view.KeyEvent;

import androidx.compose.ui.platform.SoftwareKeyboardController;

public final class SoftKeyboardListener extends FunctionLambda implements wq0 {
    public final int kind;
    public final boolean enabled;
    public final wq0 callback;
    public final SoftwareKeyboardController keyboardController;

    /**
     * The two constructors differ only in parameter order.
     */
    public SoftKeyboardListener(boolean z, wq0 function1, SoftwareKeyboardController softwareKeyboardController, int i) {
        super(1);
        this.kind = i;
        this.enabled = z;
        this.callback = function1;
        this.keyboardController = softwareKeyboardController;
    }

    @Override
    public final Object invoke(Object obj) {
        // kind is fixed at construction and selects which of the two handler behaviours this
        // instance runs.
        switch (this.kind) {
            case 0:
                FocusStatus focusState = (FocusStatus) obj;
                boolean focused = focusState.hasFocus();
                SoftwareKeyboardController softwareKeyboardController = this.keyboardController;
                boolean active = this.enabled;
                // Gaining focus while not enabled only hides the keyboard; losing focus while
                // enabled reports false and hides it; the other two combinations do nothing.
                if (focused && !active) {
                    if (softwareKeyboardController != null) {
                        softwareKeyboardController.hide();
                    }
                } else if (!focusState.hasFocus() && active) {
                    // The callback fires before the keyboard is hidden.
                    this.callback.invoke(Boolean.FALSE);
                    if (softwareKeyboardController != null) {
                        softwareKeyboardController.hide();
                    }
                }
                return r43.o;
            case 1:
                KeyEvent keyEvent = ((KeyEventWrapper) obj).nativeKeyEvent;
                int type = ValueUtils.keyEventType(keyEvent);
                boolean handled = false;
                // Only a type-1 event whose key maps to CONFIRM or SELECT while not enabled
                // reports true, shows the keyboard and is marked handled.
                if (type == 1 && (KeyCodes.matches(KeyMapping.keyOf(keyEvent.getKeyCode()), KeyCodes.CONFIRM) || KeyCodes.matches(KeyMapping.keyOf(keyEvent.getKeyCode()), KeyCodes.SELECT)) && !this.enabled) {
                    this.callback.invoke(Boolean.TRUE);
                    SoftwareKeyboardController softwareKeyboardController2 = this.keyboardController;
                    if (softwareKeyboardController2 != null) {
                        softwareKeyboardController2.show();
                    }
                    handled = true;
                }
                // Any other key, and every key once enabled, is reported as not handled.
                return Boolean.valueOf(handled);
            case 2:
                // Same focus rule as kind 0.
                FocusStatus focusState2 = (FocusStatus) obj;
                boolean focused2 = focusState2.hasFocus();
                SoftwareKeyboardController softwareKeyboardController3 = this.keyboardController;
                boolean active2 = this.enabled;
                if (focused2 && !active2) {
                    if (softwareKeyboardController3 != null) {
                        softwareKeyboardController3.hide();
                    }
                } else if (!focusState2.hasFocus() && active2) {
                    this.callback.invoke(Boolean.FALSE);
                    if (softwareKeyboardController3 != null) {
                        softwareKeyboardController3.hide();
                    }
                }
                return r43.o;
            default:
                KeyEvent keyEvent2 = ((KeyEventWrapper) obj).nativeKeyEvent;
                int type2 = ValueUtils.keyEventType(keyEvent2);
                boolean handled2 = false;
                // Same key rule as kind 1.
                if (type2 == 1 && (KeyCodes.matches(KeyMapping.keyOf(keyEvent2.getKeyCode()), KeyCodes.CONFIRM) || KeyCodes.matches(KeyMapping.keyOf(keyEvent2.getKeyCode()), KeyCodes.SELECT)) && !this.enabled) {
                    this.callback.invoke(Boolean.TRUE);
                    SoftwareKeyboardController softwareKeyboardController4 = this.keyboardController;
                    if (softwareKeyboardController4 != null) {
                        softwareKeyboardController4.show();
                    }
                    handled2 = true;
                }
                return Boolean.valueOf(handled2);
        }
    }

    public SoftKeyboardListener(boolean z, SoftwareKeyboardController softwareKeyboardController, wq0 function1, int i) {
        super(1);
        this.kind = i;
        this.enabled = z;
        this.keyboardController = softwareKeyboardController;
        this.callback = function1;
    }
}
