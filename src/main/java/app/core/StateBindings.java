/*
 * Copies an element's focus into a MutableState as a boxed Boolean, so the state reads true
 * exactly while the element holds focus.
 */
package app.core;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.focus.FocusState;

/**
 * onFocusChanged callback body under the name the decompiled code calls: keeps whether the element
 * is focused.
 */
public final class StateBindings {
    private StateBindings() {}

    public static void applyState(FocusState focusState, MutableState state) {
        state.setValue(Boolean.valueOf(focusState.isFocused()));
    }
}
