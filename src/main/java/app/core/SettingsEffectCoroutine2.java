/*
 * Runs one of two settings-screen side effects as a coroutine body, chosen by the int field state.
 * Variant 0 restarts the app when the UI state asks for a restart. Variant 1 shows a pending error
 * as a toast and then resets settings. The two constructors differ only in argument order, and
 * that order alone decides the variant. invoke builds a fresh copy through create and runs its
 * body at once, so the work is done before invoke returns Unit.
 */
package app.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import androidx.compose.runtime.State;

import com.torbevio.cbplayer.MainActivity;
import com.torbevio.cbplayer.feature.settings.SettingsViewModel;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

public final class SettingsEffectCoroutine2 extends SuspendLambda2 implements TwoArgFunction {
    /**
     * Variant selector, not UI state: 0 means restart and 1 means the error toast; create and
     * invokeSuspend both switch on it.
     */
    public final int state;
    public final Context context;
    public final State settingsState;
    public final SettingsViewModel viewModel;

    public SettingsEffectCoroutine2(State state, Context context, SettingsViewModel settingsViewModel, Continuation continuation) {
        super(2, continuation);
        this.state = 1;
        this.settingsState = state;
        this.context = context;
        this.viewModel = settingsViewModel;
    }

    /**
     * The view-model-first order picks variant 0; calling the state-first constructor instead
     * would run the error branch.
     */
    public SettingsEffectCoroutine2(SettingsViewModel settingsViewModel, Context context, State state, Continuation continuation) {
        super(2, continuation);
        this.state = 0;
        this.viewModel = settingsViewModel;
        this.context = context;
        this.settingsState = state;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each variant rebuilds itself through the constructor with its matching argument order,
        // so the copy keeps the same variant.
        switch (this.state) {
            case 0:
                return new SettingsEffectCoroutine2(this.viewModel, this.context, this.settingsState, continuation);
            default:
                return new SettingsEffectCoroutine2(this.settingsState, this.context, this.viewModel, continuation);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.state;
        CoroutineScope coroutineScope2 = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        switch (i) {
            case 0:
                SettingsEffectCoroutine2 settingsEffectCoroutine2 = (SettingsEffectCoroutine2) create(coroutineScope2, continuation);
                Unit unit = UnitValue.INSTANCE;
                settingsEffectCoroutine2.invokeSuspend(unit);
                return unit;
            default:
                SettingsEffectCoroutine2 settingsEffectCoroutine22 = (SettingsEffectCoroutine2) create(coroutineScope2, continuation);
                Unit unit2 = UnitValue.INSTANCE;
                settingsEffectCoroutine22.invokeSuspend(unit2);
                return unit2;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Activity activity;
        int i = this.state;
        Unit unit = UnitValue.INSTANCE;
        SettingsViewModel settingsViewModel = this.viewModel;
        Context context2 = this.context;
        State state = this.settingsState;
        switch (i) {
            case 0:
                ResultUtils.throwOnFailure(obj);
                List list = SettingsScreenKt.visualOptions;
                // The State is read each time the body runs, so the check sees the latest UI
                // state.
                if (((SettingsUiState) state.getValue()).shouldRestartApp) {
                    settingsViewModel.clearSelection();
                    // Selection is cleared before MainActivity is started with two flags. The
                    // current activity is finished only when the context really is an Activity;
                    // any other context just launches the new one.
                    context2.startActivity(new Intent(context2, (Class<?>) MainActivity.class).addFlags(32768).addFlags(268435456));
                    activity = context2 instanceof Activity ? (Activity) context2 : null;
                    if (activity != null) {
                        activity.finish();
                    }
                }
                return unit;
            default:
                ResultUtils.throwOnFailure(obj);
                List list2 = SettingsScreenKt.visualOptions;
                String str = ((SettingsUiState) state.getValue()).error;
                if (str != null) {
                    // The toast shows the error text and then resetSettings runs; when error is
                    // null, neither happens.
                    Toast.makeText(context2, str, 1).show();
                    settingsViewModel.resetSettings();
                }
                return unit;
        }
    }
}
