/*
 * Zero-argument action that stores a fixed string in a Compose MutableState and returns Unit. The
 * variant picks a switch branch, but all four branches, default included, write the same text, so
 * every variant ends in the same state.
 */
package app.core;

import androidx.compose.runtime.MutableState;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SetTextStateAction extends LambdaBase implements Function0 {
    public final int variant;
    public final String text;
    public final MutableState textState;

    public SetTextStateAction(String text, MutableState textState, int variant) {
        // Arity 0 passed to the lambda base matches Function0's no-argument invoke.
        super(0);
        this.variant = variant;
        this.text = text;
        this.textState = textState;
    }

    @Override
    public final Object invoke() {
        int variant = this.variant;
        Unit unit = Unit.INSTANCE;
        String text = this.text;
        MutableState textState = this.textState;
        switch (variant) {
            case 0 : {
                List options = SettingsScreenKt.visualOptions;
                // Writing the state notifies Compose, so any composable that reads it recomposes
                // with the new text.
                textState.setValue(text);
                return unit;
            }
            case 1 : {
                List options = SettingsScreenKt.visualOptions;
                textState.setValue(text);
                return unit;
            }
            case 2 : {
                List options = SettingsScreenKt.visualOptions;
                textState.setValue(text);
                return unit;
            }
            default : {
                List options = SettingsScreenKt.visualOptions;
                textState.setValue(text);
                return unit;
            }
        }
    }
}
