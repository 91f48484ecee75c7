/*
 * Turns key events on the select and confirm keys into a click or a long press. On key down, it
 * records the press time and launches a PressJob coroutine that receives the long-press callback
 * and flag. On key up, it cancels that job, fires the click only if no long press was flagged, and
 * resets the state. The press time, long-press flag and job live in MutableState objects supplied
 * by the caller, and a press time of zero means no press is active.
 */
package app.core;

import android.view.KeyEvent;

import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

public final class KeyPressHandler extends LambdaBase implements Function1 {
    public final boolean enabled;
    public final CoroutineScope scope;
    public final Function0 onClick;
    public final MutableState pressTime;
    public final MutableState longPressed;
    public final Function0 onLongPress;
    public final MutableState pressJob;

    public KeyPressHandler(boolean z, CoroutineScope coroutineScope2, Function0 function0, MutableState mutableState, MutableState mutableState2, Function0 function02, MutableState mutableState3) {
        super(1);
        this.enabled = z;
        this.scope = coroutineScope2;
        this.onClick = function0;
        this.pressTime = mutableState;
        this.longPressed = mutableState2;
        this.onLongPress = function02;
        this.pressJob = mutableState3;
    }

    @Override // app.core.Function1
    public final Object invoke(Object event) {
        KeyEvent keyEvent = ((KeyEventWrapper) event).nativeKeyEvent;
        if (!this.enabled) {
            // A disabled handler reports every event as unhandled, so it is never consumed here.
            return Boolean.FALSE;
        }
        boolean handled = true;
        // Event type 2 is key down, 1 is key up.
        if (ButtonTheme.keyEventType(keyEvent) == 2 && (KeyCodes.matches(ComposeHelpers3.keyOf(keyEvent.getKeyCode()), KeyCodes.SELECT) || KeyCodes.matches(ComposeHelpers3.keyOf(keyEvent.getKeyCode()), KeyCodes.CONFIRM))) {
            // A new press starts only when none is active. Further key-down events while the key
            // is held, such as auto-repeat, neither reset the start time nor launch a second job.
            if (((Number) this.pressTime.getValue()).longValue() == 0 && !((Boolean) this.longPressed.getValue()).booleanValue()) {
                this.pressTime.setValue(System.currentTimeMillis());
                this.pressJob.setValue(CoroutineBuildersKt.launch(this.scope, null, new PressJob(this.onLongPress, this.longPressed, null, 1), 3));
            }
        } else if (ButtonTheme.keyEventType(keyEvent) == 1 && (KeyCodes.matches(ComposeHelpers3.keyOf(keyEvent.getKeyCode()), KeyCodes.SELECT) || KeyCodes.matches(ComposeHelpers3.keyOf(keyEvent.getKeyCode()), KeyCodes.CONFIRM))) {
            // Releasing the key cancels any pending long-press job and clears it from state.
            Job coroutineJob = (Job) this.pressJob.getValue();
            if (coroutineJob != null) {
                coroutineJob.cancel(null);
            }
            this.pressJob.setValue(null);
            // The click fires only when a matching key-down was recorded and no long press was
            // flagged. A key-up with no recorded down does nothing.
            if (!((Boolean) this.longPressed.getValue()).booleanValue() && ((Number) this.pressTime.getValue()).longValue() > 0) {
                this.onClick.invoke();
            }
            // Both values are reset so the next key-down starts a fresh press.
            this.pressTime.setValue(0L);
            this.longPressed.setValue(Boolean.FALSE);
        } else {
            // Other keys and event types fall through as unhandled.
            handled = false;
        }
        return handled;
    }
}
