/*
 * A no-argument callable that updates two Compose mutable states in a way chosen by the variant,
 * then returns the unit value. Variant 0 bumps an integer counter in the first state and asks the
 * PlayerView held in the second state for focus. Variants 1 to 6 set the first state to false and
 * the second to an empty string. Variant 7, and every other value including negatives, empties the
 * first state and sets the second to true.
 */
package app.core;

import androidx.compose.runtime.MutableState;
import androidx.media3.ui.PlayerView;

import java.util.List;
import kotlin.Unit;

public final class StateUpdateAction extends LambdaBase implements ZeroArgFunction {
    public final int             variant;
    public final MutableState    firstState;
    public final MutableState    secondState;

    public StateUpdateAction(MutableState mutableState, MutableState mutableState2, int i) {
        super(0);
        this.variant = i;
        this.firstState = mutableState;
        this.secondState = mutableState2;
    }

    @Override
    public final Object invoke() {
        Unit unit = UnitValue.INSTANCE;
        int                    i = this.variant;
        MutableState           mutableState = this.secondState;
        final MutableState     mutableState2 = this.firstState;
        switch (i) {
            case 0:
                // The first state must hold a Number; for example, 3 becomes 4. The increment
                // comes before the focus request, so it stands even if focus fails.
                mutableState2.setValue(((Number) mutableState2.getValue()).intValue() + 1);
                // A null view is skipped, and any error from reading the state or requesting focus
                // is swallowed.
                try {
                    PlayerView playerView = (PlayerView) mutableState.getValue();
                    if (playerView != null) {
                        playerView.requestFocus();
                        break;
                    }
                } catch (Throwable unused) {
                    break;
                }
                break;
            case 1:
                mutableState2.setValue(Boolean.FALSE);
                mutableState.setValue("");
                break;
            case 2:
                mutableState2.setValue(Boolean.FALSE);
                mutableState.setValue("");
                break;
            case 3:
                mutableState2.setValue(Boolean.FALSE);
                mutableState.setValue("");
                break;
            case 4:
                mutableState2.setValue(Boolean.FALSE);
                mutableState.setValue("");
                break;
            case 5:
                mutableState2.setValue(Boolean.FALSE);
                mutableState.setValue("");
                break;
            case 6:
                mutableState2.setValue(Boolean.FALSE);
                mutableState.setValue("");
                break;
            case 7:
                List list = SettingsScreenKt.entries;
                // Here the roles flip: the first state takes the text and the second takes the
                // flag.
                mutableState2.setValue("");
                mutableState.setValue(Boolean.TRUE);
                break;
            default:
                List list2 = SettingsScreenKt.entries;
                mutableState2.setValue("");
                mutableState.setValue(Boolean.TRUE);
                break;
        }
        return unit;
    }
}
