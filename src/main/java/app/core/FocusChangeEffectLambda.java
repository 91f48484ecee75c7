/*
 * Focus-change callback that copies a composable's focus into focusState and ends editing when
 * focus is lost. Each call gets a FocusState and writes its hasFocus flag into focusState. If
 * focus is gone, it tests editingState with a predicate chosen by checkKind. When that predicate
 * holds, editingState becomes false and the software keyboard, if one was supplied, is hidden. The
 * three branches differ only in the predicate they use.
 */
package app.core;

import kotlin.jvm.functions.Function1;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.platform.SoftwareKeyboardController;
import androidx.compose.ui.focus.FocusState;

public final class FocusChangeEffectLambda extends LambdaBase implements Function1 {
    /**
     * Chooses the editingState predicate: 0 uses ChannelUtils.isSet, 1 uses
     * CoroutineDelay.isFlagSet, and any other value uses CoroutineDelay.isStateSet.
     */
    public final int checkKind;
    /**
     * May be null. Each branch then still clears editingState but skips hiding the keyboard.
     */
    public final SoftwareKeyboardController keyboardController;
    public final MutableState focusState;
    public final MutableState editingState;

    public FocusChangeEffectLambda(SoftwareKeyboardController softwareKeyboardController, MutableState mutableState, MutableState mutableState2, int i) {
        super(1);
        this.checkKind = i;
        this.keyboardController = softwareKeyboardController;
        this.focusState = mutableState;
        this.editingState = mutableState2;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.checkKind) {
            case 0:
                FocusState contentScope = (FocusState) obj;
                Boolean focused = contentScope.getHasFocus();
                // Written on every call, whether focus was gained or lost, so focusState follows
                // the latest event.
                this.focusState.setValue(focused);
                // A gain of focus stops here; only a loss can clear editing. Example: hasFocus
                // false with the predicate true sets editingState to FALSE, then hides the
                // keyboard if a controller was given.
                if (!contentScope.getHasFocus()) {
                    MutableState mutableState = this.editingState;
                    if (ChannelUtils.isSet(mutableState)) {
                        mutableState.setValue(Boolean.FALSE);
                        SoftwareKeyboardController softwareKeyboardController = this.keyboardController;
                        if (softwareKeyboardController != null) {
                            softwareKeyboardController.hide();
                        }
                    }
                }
                return UnitValue.INSTANCE;
            case 1:
                FocusState contentScope2 = (FocusState) obj;
                Boolean focused2 = contentScope2.getHasFocus();
                this.focusState.setValue(focused2);
                if (!contentScope2.getHasFocus()) {
                    MutableState mutableState2 = this.editingState;
                    if (CoroutineDelay.isFlagSet(mutableState2)) {
                        mutableState2.setValue(Boolean.FALSE);
                        SoftwareKeyboardController softwareKeyboardController2 = this.keyboardController;
                        if (softwareKeyboardController2 != null) {
                            softwareKeyboardController2.hide();
                        }
                    }
                }
                return UnitValue.INSTANCE;
            default:
                FocusState contentScope3 = (FocusState) obj;
                Boolean focused3 = contentScope3.getHasFocus();
                this.focusState.setValue(focused3);
                if (!contentScope3.getHasFocus()) {
                    MutableState mutableState3 = this.editingState;
                    if (CoroutineDelay.isStateSet(mutableState3)) {
                        mutableState3.setValue(Boolean.FALSE);
                        SoftwareKeyboardController softwareKeyboardController3 = this.keyboardController;
                        if (softwareKeyboardController3 != null) {
                            softwareKeyboardController3.hide();
                        }
                    }
                }
                return UnitValue.INSTANCE;
        }
    }
}
