/*
 * Zero-argument callback whose kind picks one action on a single captured MutableState. The
 * state's content depends on the kind: a section key string for kinds 0 and 1, a boolean flag for
 * 2 and 3, and a WebView for 4 and above. Each action runs synchronously and returns Unit.
 */
package app.core;

import kotlin.jvm.functions.Function0;

import android.webkit.WebView;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;

// Toggles the expanded section, clears a flag, or navigates the WebView held in the state.
public final class ParentalControlAction extends LambdaBase implements Function0 {
    public final MutableState parentalControl;
    public final int kind;

    public ParentalControlAction(int kind, MutableState state) {
        super(0);
        this.kind = kind;
        this.parentalControl = state;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                MutableState state = parentalControl;
                // A toggle: if the value is "conta" it becomes null, otherwise "conta" is stored.
                // This replaces "parental" too, so at most one of the two keys is held at a time.
                state.setValue(ObjectsUtil.equal(state.getValue(), "conta") ? null : "conta");
            break;
            case 1:
                MutableState state2 = parentalControl;
                state2.setValue(ObjectsUtil.equal(state2.getValue(), "parental") ? null : "parental");
            break;
            case 2:
                // Kinds 2 and 3 do the same thing and store false.
                parentalControl.setValue(false);
            break;
            case 3:
                parentalControl.setValue(false);
            break;
            case 4:
                // The null check makes back navigation do nothing until a WebView has been put
                // into the state.
                WebView wv = (WebView) parentalControl.getValue();
                if (wv != null) wv.goBack();
            break;
            // Every kind other than 0 through 4 reloads the page.
            default:
                WebView wv2 = (WebView) parentalControl.getValue();
                if (wv2 != null) wv2.reload();
            break;
        }
        return Unit.INSTANCE;
    }
}
