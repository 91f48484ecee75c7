/*
 * Runs one of four settings actions with no arguments. variant picks the action, and each action
 * passes the current query state to the SettingsViewModel and then sets the visible state to
 * false.
 */
package app.core;

import androidx.compose.runtime.MutableState;

import com.torbevio.cbplayer.feature.settings.SettingsViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SettingsClickAction extends FunctionLambda implements Function0 {
    public final int variant;
    public final MutableState $queryState$delegate;
    public final MutableState $visibleState$delegate;
    public final SettingsViewModel $viewModel;

    public SettingsClickAction(SettingsViewModel settingsViewModel, MutableState $queryState$delegate, MutableState $visibleState$delegate, int variant) {
        // Arity 0 matches Function0.
        super(0);
        this.variant = variant;
        this.$viewModel = settingsViewModel;
        this.$queryState$delegate = $queryState$delegate;
        this.$visibleState$delegate = $visibleState$delegate;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0: {
                // Variants 0 and 1 expect the query state to hold a SettingsOption and send its
                // value string; a plain String there fails with ClassCastException.
                String value = ((SettingsOption) this.$queryState$delegate.getValue()).value;
                this.$viewModel.selectPrimaryOption(value);
                this.$visibleState$delegate.setValue(false);
                return Unit.INSTANCE;
            }
            case 1: {
                String value = ((SettingsOption) this.$queryState$delegate.getValue()).value;
                this.$viewModel.selectSecondaryOption(value);
                this.$visibleState$delegate.setValue(false);
                return Unit.INSTANCE;
            }
            case 2: {
                // Variant 2 and every other variant expect a String, and reset it to empty after
                // sending, so the query state is blank afterward.
                this.$viewModel.setAdminPin((String) this.$queryState$delegate.getValue());
                this.$visibleState$delegate.setValue(false);
                this.$queryState$delegate.setValue("");
                return Unit.INSTANCE;
            }
            default: {
                // Any variant other than 0, 1 or 2 goes to submitSecondaryInput.
                this.$viewModel.submitSecondaryInput((String) this.$queryState$delegate.getValue());
                this.$visibleState$delegate.setValue(false);
                this.$queryState$delegate.setValue("");
                return Unit.INSTANCE;
            }
        }
    }
}
