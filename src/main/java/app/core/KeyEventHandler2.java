/*
 * Key handler used as a one-argument function: given a KeyEventWrapper, it returns Boolean.TRUE
 * only when it has just run onKeyAction, and Boolean.FALSE otherwise. Both switch branches are
 * identical, so caseIndex does not change the outcome.
 */
package app.core;

import kotlin.jvm.functions.Function1;

import android.view.KeyEvent;

public final class KeyEventHandler2 extends LambdaBase implements Function1 {
    public final int caseIndex;
    public final boolean enabled;
    /**
     * Fixed for the life of the instance, so the action can run only when this is a multiple of 5:
     * for example 0 or 10 qualify, while 7 never triggers it.
     */
    public final int frequency;
    public final LambdaBase onKeyAction;

    /**
     * Passes 1 to LambdaBase, matching invoke's single argument.
     */
    public KeyEventHandler2(boolean enabled, int frequency, LambdaBase onKeyAction, int caseIndex) {
        super(1);
        this.caseIndex = caseIndex;
        this.enabled = enabled;
        this.frequency = frequency;
        this.onKeyAction = onKeyAction;
    }

    @Override
    public final Object invoke(Object event) {
        switch (this.caseIndex) {
            case 0: {
                KeyEvent nativeKeyEvent = ((KeyEventWrapper) event).nativeKeyEvent;
                Boolean handled;
                // A disabled handler reports not-handled without reading the event type.
                if (!enabled) {
                    handled = Boolean.FALSE;
                } else {
                    // All three conditions must hold: event type code 2 from
                    // ButtonTheme.keyEventType, a key matching KeyCodes.SELECT, and the frequency
                    // check. onKeyAction must then be a ZeroArgFunction, or the cast throws
                    // ClassCastException.
                    int keyAction = ButtonTheme.keyEventType(nativeKeyEvent);
                    boolean invoked = false;
                    // Only every fifth matching key event triggers the action
                    if (keyAction == 2 && KeyCodes.matches(ComposeHelpers3.keyCodeToKey(nativeKeyEvent.getKeyCode()), KeyCodes.SELECT) && frequency % 5 == 0) {
                        ((ZeroArgFunction) onKeyAction).invoke();
                        invoked = true;
                    }
                    handled = invoked;
                }
                return handled;
            }
            default: {
                KeyEvent nativeKeyEvent = ((KeyEventWrapper) event).nativeKeyEvent;
                Boolean handled;
                if (!enabled) {
                    handled = Boolean.FALSE;
                } else {
                    int keyAction = ButtonTheme.keyEventType(nativeKeyEvent);
                    boolean invoked = false;
                    if (keyAction == 2 && KeyCodes.matches(ComposeHelpers3.keyCodeToKey(nativeKeyEvent.getKeyCode()), KeyCodes.SELECT) && frequency % 5 == 0) {
                        ((ZeroArgFunction) onKeyAction).invoke();
                        invoked = true;
                    }
                    handled = invoked;
                }
                return handled;
            }
        }
    }
}
