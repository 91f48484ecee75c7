/*
 * Takes a string from a settings dialog and sends it to the view model, as chosen by the variant
 * fixed at construction, then writes false into the shared dialog state.
 */
package app.core;

import androidx.compose.runtime.MutableState;

import com.torbevio.cbplayer.feature.settings.SettingsViewModel;
import kotlin.Unit;

public final class SettingsCallback extends LambdaBase implements Function1 {
    public final int variant;
    public final SettingsViewModel viewModel;
    /**
     * Shared with the caller; writing false is the only change this class makes to it.
     */
    public final MutableState dialogState;

    public SettingsCallback(SettingsViewModel settingsViewModel, MutableState mutableState, int i) {
        super(1);
        this.variant = i;
        this.viewModel = settingsViewModel;
        this.dialogState = mutableState;
    }

    /**
     * Variant 0 submits the string as a message. Any other variant stores it as the MAC address.
     * Both then hide the dialog.
     */
    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                // A non-String argument throws ClassCastException here, before the view model is
                // called and while the dialog state is still unchanged.
                String message = (String) obj;
                SettingsViewModel vm = this.viewModel;
                vm.submitMessage(message);
                MutableState dialog2 = this.dialogState;
                dialog2.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            default:
                String newMac = (String) obj;
                SettingsViewModel vm2 = this.viewModel;
                vm2.setMacAddress(newMac);
                MutableState dialog = this.dialogState;
                dialog.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
        }
    }
}
