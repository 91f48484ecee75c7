/*
 * Exposes two composables, the foundation Spacer and a numbered instruction step, as static calls
 * that pass a modifier or text along with the composer and changed flags.
 */
package app.core;

import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

/**
 * Layout pieces the screens call under this name: the foundation Spacer.
 */
public final class LayoutParts {
    private LayoutParts() {}

    public static void spacer(Modifier modifier, Composer composer, int changed) {
        // The Spacer draws nothing; its size comes only from the modifier.
        SpacerKt.Spacer(modifier, composer, changed);
    }

    /** A numbered step of the update instructions (see UpdateInstructionStepKt.InstructionStep). */
    public static void instructionStep(String number, String text, Composer composer, int changed) {
        UpdateInstructionStepKt.InstructionStep(number, text, composer, changed);
    }
}
