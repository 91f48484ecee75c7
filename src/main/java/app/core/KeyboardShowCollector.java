/*
 * Reacts to emitted items: each one that is a GridItemSourceWrapper makes it call setActive with
 * true and then ask the software keyboard to show. Other items are ignored, and both variant
 * branches run the same steps.
 */
package app.core;

import androidx.compose.ui.platform.SoftwareKeyboardController;

import kotlin.coroutines.Continuation;
import kotlin.Unit;

public final class KeyboardShowCollector implements FlowCollector2 {

    public final int variant;

    public final Function1 setActive;

    public final SoftwareKeyboardController keyboardController;

    public KeyboardShowCollector(Function1 function1, SoftwareKeyboardController softwareKeyboardController, int i) {
        this.variant = i;
        this.setActive = function1;
        this.keyboardController = softwareKeyboardController;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        switch (this.variant) {
            case 0:
                // An item that is not a ContentMarker makes the cast throw ClassCastException,
                // while a null item passes the cast, fails the instanceof test and does nothing.
                if ((ContentMarker) obj instanceof GridItemSourceWrapper) {
                    this.setActive.invoke(Boolean.TRUE);
                    SoftwareKeyboardController softwareKeyboardController = this.keyboardController;
                    // With no keyboard controller only setActive runs, and the emission still
                    // completes with Unit.
                    if (softwareKeyboardController != null) {
                        softwareKeyboardController.show();
                        break;
                    }
                }
                break;
            // Same steps as case 0, taken for any variant other than 0.
            default:
                if ((ContentMarker) obj instanceof GridItemSourceWrapper) {
                    this.setActive.invoke(Boolean.TRUE);
                    SoftwareKeyboardController softwareKeyboardController2 = this.keyboardController;
                    if (softwareKeyboardController2 != null) {
                        softwareKeyboardController2.show();
                        break;
                    }
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
