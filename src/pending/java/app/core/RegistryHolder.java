/*
 * Exposes an animated value as Compose State. Each read first syncs the store with the source
 * transition's current rules and then returns the store's value state, so a read can also update
 * the store.
 */
package app.core;

import androidx.compose.animation.core.AnimationSpec;

import kotlin.jvm.functions.Function1;

import androidx.compose.runtime.State;

public final class RegistryHolder implements State {
    public Function1 producer;
    public LambdaBase selector;
    public final LazyStateHolder source;
    public final RegistryKey store;

    public RegistryHolder(LazyStateHolder lazyStateHolder, RegistryKey registryKey, Function1 function1, Function1 function12) {
        this.source = lazyStateHolder;
        this.store = registryKey;
        this.producer = function1;
        this.selector = (LambdaBase) function12;
    }

    @Override
    public final Object getValue() {
        update(this.source.transition.getRules());
        return this.store.valueState.getValue();
    }

    /**
     * The target comes from the rules' default passed through selector. While the transition is
     * seeking, the selected current value and the target are set together. Otherwise only the
     * target changes. In both branches producer builds the AnimationSpec from the same rules.
     */
    public final void update(TransitionRules transitionRules) {
        Object invoke = ((Function1) this.selector).invoke(transitionRules.getDefault());
        boolean seeking = this.source.transition.isSeeking();
        RegistryKey registryKey = this.store;
        if (seeking) {
            registryKey.updateBoth(((Function1) this.selector).invoke(transitionRules.getCurrent()), invoke, (AnimationSpec) this.producer.invoke(transitionRules));
            return;
        }
        registryKey.updateTarget(invoke, (AnimationSpec) this.producer.invoke(transitionRules));
    }
}
