/*
 * One-argument lambda that configures a FocusProperties receiver by picking three focus targets
 * from flags read at call time. The primary target follows the analytics level, the secondary
 * follows the two overlay show flags, and the tertiary follows whether the captured state is set.
 * Each setter runs in its own try block, so an exception from one does not stop the other two, and
 * the lambda always returns Unit.
 */
package app.core;

import androidx.compose.ui.focus.FocusRequester;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.focus.FocusProperties;

/**
 * All eight FocusRequester fields are candidates only, and invoke chooses among them anew on every
 * call, so flag changes take effect on the next invocation.
 */
public final class PlayerSettingsApplier extends LambdaBase implements SingleArgFunction {
    public final FocusRequester offValue;
    public final SectionFlags analytics;
    public final FocusRequester mediumValue;
    public final FocusRequester enabledValue;
    public final FocusRequester lowValue;
    public final FocusRequester highValue;
    public final FocusRequester onValue;
    public final MutableState state;
    public final FocusRequester disabledValue;
    public final FocusRequester alternateValue;
    public final DashboardUiState showInspectionOverlay;

    public PlayerSettingsApplier(SectionFlags analytics, FocusRequester highValue, FocusRequester mediumValue, FocusRequester lowValue, DashboardUiState showInspectionOverlay, FocusRequester onValue, FocusRequester alternateValue, FocusRequester offValue, FocusRequester enabledValue, FocusRequester disabledValue, MutableState state) {
        super(1);
        this.analytics = analytics;
        this.highValue = highValue;
        this.mediumValue = mediumValue;
        this.lowValue = lowValue;
        this.showInspectionOverlay = showInspectionOverlay;
        this.onValue = onValue;
        this.alternateValue = alternateValue;
        this.offValue = offValue;
        this.enabledValue = enabledValue;
        this.disabledValue = disabledValue;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj) {
        FocusProperties drawBuilder = (FocusProperties) obj;
        try {
            // isHigh is checked before isMedium, so if both are true highValue is used; if neither
            // is true, lowValue is used.
            drawBuilder.setPrimary(this.analytics.isHigh ? highValue : (this.analytics.isMedium) ? mediumValue : lowValue);
        } catch (Exception e) {
        }
        try {
            // The sports flag takes priority over the kids flag; if both are false, offValue is
            // used.
            drawBuilder.setSecondary(this.showInspectionOverlay.cinematicShowSports ? onValue : (this.showInspectionOverlay.cinematicShowKids) ? alternateValue : offValue);
        } catch (Exception e2) {
        }
        try {
            // The choice depends only on what SparseArrays.isSet reports for the state at this
            // moment: enabledValue if it is set, disabledValue if not.
            drawBuilder.setTertiary(SparseArrays.isSet(this.state) ? enabledValue : disabledValue);
        } catch (Exception e3) {
        }
        return UnitValue.INSTANCE;
    }
}
