/*
 * Settings-screen suspend lambda with two effects chosen by variant: variant 0 calls loadLanguages
 * on the view model and any other variant calls refresh. create builds a fresh instance with the
 * same view model and variant and ignores the scope argument. invoke calls create and then runs
 * invokeSuspend once with Unit, so each call acts right away, doesn't suspend, and returns Unit.
 */
package app.core;

import com.torbevio.cbplayer.feature.settings.SettingsViewModel;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

public final class SettingsEffectCoroutine extends SuspendLambda2 implements SuspendFunction2 {
    public final int variant;
    public final SettingsViewModel viewModel;

    public SettingsEffectCoroutine(SettingsViewModel settingsViewModel, Continuation continuation, int variant) {
        super(2, continuation);
        this.variant = variant;
        this.viewModel = settingsViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.variant) {
            case 0:
                // The incoming obj is not kept: neither body needs the coroutine scope, only the
                // view model.
                return new SettingsEffectCoroutine(this.viewModel, continuation, 0);
            default:
                return new SettingsEffectCoroutine(this.viewModel, continuation, 1);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int variant = this.variant;
        CoroutineScope coroutineScope2 = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        // Both branches do the same thing: create a fresh instance, run its body once with Unit,
        // and return Unit whatever invokeSuspend returns.
        switch (variant) {
            case 0: {
                SettingsEffectCoroutine coroutine = (SettingsEffectCoroutine) create(coroutineScope2, continuation);
                Unit unit = UnitValue.INSTANCE;
                coroutine.invokeSuspend(unit);
                return unit;
            }
            default: {
                SettingsEffectCoroutine coroutine = (SettingsEffectCoroutine) create(coroutineScope2, continuation);
                Unit unit = UnitValue.INSTANCE;
                coroutine.invokeSuspend(unit);
                return unit;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.variant) {
            case 0:
                // The resumed value is passed to throwOnFailure before the view model call, so
                // that call comes after the check.
                ResultUtils.throwOnFailure(obj);
                this.viewModel.loadLanguages();
                return UnitValue.INSTANCE;
            default:
                ResultUtils.throwOnFailure(obj);
                this.viewModel.refresh();
                return UnitValue.INSTANCE;
        }
    }
}
