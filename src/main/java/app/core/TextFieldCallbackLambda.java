/*
 * Adapts a one-argument callback for a text field that shares a MutableState. Variant 0 takes a
 * FocusState, applies it to the state through ComposeHelpers2 and forwards isFocused as a Boolean.
 * Any other variant takes a String, increments the integer held in the state, then forwards the
 * text unchanged.
 */
package app.core;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import androidx.compose.ui.focus.FocusState;

public final class TextFieldCallbackLambda extends LambdaBase implements Function1 {
    public final int variant;
    public final Function1 callback;
    public final MutableState state;

    public TextFieldCallbackLambda(Function1 function1, MutableState mutableState, int i) {
        super(1);
        this.variant = i;
        this.callback = function1;
        this.state = mutableState;
    }

    @Override
    public final Object invoke(Object object) {
        switch (this.variant) {
            case 0:
                FocusState scope = (FocusState) object;
                ComposeHelpers2.applyScopeState(scope, this.state);
                Boolean boolValue = scope.isFocused();
                this.callback.invoke(boolValue);
                return Unit.INSTANCE;
            default:
                String text = (String) object;
                // The increment runs before the callback, so a stored count of 4 already reads 5
                // while the callback executes.
                PlayerScreen.setIntState(PlayerScreen.readIntState(this.state) + 1, this.state);
                this.callback.invoke(text);
                return Unit.INSTANCE;
        }
    }
}
