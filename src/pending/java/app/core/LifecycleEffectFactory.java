/*
 * Builds a one-argument effect that adds a LifecycleListener to the owner's lifecycle and returns
 * an EffectDisposer holding the owner and that listener. Two constructors with the same parameter
 * types in different order pick the variant: owner, callback, model gives kind 1; owner, model,
 * callback gives kind 0. The variants differ only in the order of arguments given to
 * LifecycleListener and in the tag, 4 or 7, given to EffectDisposer.
 */
package app.core;

import androidx.compose.runtime.DisposableEffectScope;

import com.torbevio.cbplayer.feature.player.live.LivePlayerViewModel;

import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.internal.Lambda;
import app.core.k81;
import kotlin.jvm.functions.Function1;

public final class LifecycleEffectFactory extends Lambda implements Function1 {
    public final int kind;
    public final k81 owner;
    public final CoroutineScope callback;
    public final LivePlayerViewModel model;

    public LifecycleEffectFactory(k81 owner, CoroutineScope callback, LivePlayerViewModel model) {
        super(1);
        this.kind = 1;
        this.owner = owner;
        this.callback = callback;
        this.model = model;
    }

    public LifecycleEffectFactory(k81 owner, LivePlayerViewModel model, CoroutineScope callback) {
        super(1);
        this.kind = 0;
        this.owner = owner;
        this.model = model;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object p1) {
        // Any kind other than 0 takes the default branch, and 1 is the value the first constructor
        // sets.
        switch (kind) {
            case 0: {
                DisposableEffectScope scope = (DisposableEffectScope) p1;
                LifecycleListener listener = new LifecycleListener(model, callback);
                k81 owner = this.owner;
                owner.getLifecycle().o(listener);
                return new EffectDisposer(4, owner, listener);
            }
            default: {
                DisposableEffectScope scope = (DisposableEffectScope) p1;
                LifecycleListener listener = new LifecycleListener(callback, model);
                k81 owner = this.owner;
                owner.getLifecycle().o(listener);
                return new EffectDisposer(7, owner, listener);
            }
        }
    }
}
