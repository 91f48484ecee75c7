/*
 * Zero-argument action holding two untyped objects and a flag; its kind selects one of four UI
 * reactions. Kind 0 focuses a text field or shows its keyboard, kind 1 refreshes a live stream and
 * then runs a callback, kind 2 toggles an option id in a set held by a MutableState, and any other
 * kind styles the activity status bar. The two constructors differ only in argument order. Every
 * branch returns Unit except the text-field one, which returns Boolean.TRUE.
 */
package app.core;

import androidx.compose.ui.focus.FocusRequester;

import android.app.Activity;
import android.view.View;
import android.view.Window;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.platform.SoftwareKeyboardController;
import androidx.core.view.WindowCompat;

import com.torbevio.cbplayer.feature.player.live.LivePlayerViewModel;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import kotlin.Unit;
import androidx.compose.material3.ColorScheme;
import androidx.compose.foundation.text.LegacyTextFieldState;

public final class SwitchedAction extends LambdaBase implements ZeroArgFunction {
    public final int kind;
    public final Object first;
    public final Object second;
    public final boolean flag;

    public SwitchedAction(Object obj, Object obj2, boolean z, int i) {
        super(0);
        this.kind = i;
        this.first = obj;
        this.second = obj2;
        this.flag = z;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        boolean z = this.flag;
        Object obj = this.second;
        Object obj2 = this.first;
        switch (i) {
            case 0:
                LegacyTextFieldState playerScreenState = (LegacyTextFieldState) obj2;
                FocusRequester playbackHandler = (FocusRequester) obj;
                // When the field already has focus, the keyboard is shown only if flag is false
                // and a controller exists. Otherwise focus is requested through the
                // FocusRequester.
                if (playerScreenState.getHasFocus()) {
                    if (!z) {
                        SoftwareKeyboardController softwareKeyboardController = playerScreenState.getKeyboardController();
                        if (softwareKeyboardController != null) {
                            softwareKeyboardController.show();
                        }
                    }
                } else {
                    playbackHandler.requestFocus();
                }
                return Boolean.TRUE;
            case 1:
                // The callback runs whether or not the stream is refreshed first.
                if (z) {
                    ((LivePlayerViewModel) obj2).refreshStream();
                }
                ((ZeroArgFunction) obj).invoke();
                break;
            case 2:
                String str = ((SelectableOption) obj2).id;
                MutableState mutableState = (MutableState) obj;
                LinkedHashSet set;
                // A true flag adds the option id and a false flag removes it, and the resulting
                // set is written back with setValue.
                if (z) {
                    List list = SettingsScreenKt.visualOptions;
                    set = ChannelUtils.plusElement((Set) mutableState.getValue(), str);
                } else {
                    List list2 = SettingsScreenKt.visualOptions;
                    set = ChannelUtils.minusElement((Set) mutableState.getValue(), str);
                }
                mutableState.setValue(set);
                break;
            default:
                View view = (View) obj2;
                // The view's context must be an Activity, or the cast throws ClassCastException.
                Window window = ((Activity) view.getContext()).getWindow();
                window.setStatusBarColor(VideoComposables.toArgb(((ColorScheme) obj).color));
                // A true flag asks for the light status bar appearance, which means dark system
                // icons.
                WindowCompat.getInsetsController(window, view).setAppearanceLightStatusBars(z);
                break;
        }
        return unit;
    }

    public SwitchedAction(boolean z, Object obj, Object obj2, int i) {
        super(0);
        this.kind = i;
        this.flag = z;
        this.first = obj;
        this.second = obj2;
    }
}
