/*
 * Gives Java code a static entry point to the picker's option row, passing the composer and change
 * mask straight on to optionRow.
 */
package app.core;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;

/**
 * The option row of the external player picker (ExternalPlayerPickerDialog.kt) as the compiled
 * code calls it, with its composer and change mask: draws {@link OptionRowsKt#optionRow}.
 */
public final class OptionRow {
    /**
     * Never instantiated; only the static show is used.
     */
    private OptionRow() {}

    public static void show(String title, String subtitle, boolean selected, Function0 onSelect, Composer composer, int changed) {
        OptionRowsKt.optionRow(title, subtitle, selected, onSelect, composer, changed);
    }
}
