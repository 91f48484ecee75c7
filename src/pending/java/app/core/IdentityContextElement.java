/*
 * A singleton coroutine context element that serves as its own key. fold applies the operation
 * once to the initial value and this element, and getKey returns the element itself. Lookup,
 * removal and combining with another context are handed to shared helpers.
 */
package app.core;

public final class IdentityContextElement implements CoroutineElement, ContextKey {
    public static final IdentityContextElement instance = new IdentityContextElement();

    @Override
    public final Object fold(Object initial, SuspendFunction2 operation) {
        return operation.invoke(initial, this);
    }

    @Override
    public final CoroutineElement get(ContextKey key) {
        return AppConfig.getElement(this, key);
    }

    @Override
    public final ContextKey getKey() {
        return this;
    }

    @Override
    public final ContextChain minusKey(ContextKey key) {
        return AppConfig.minusElement(this, key);
    }

    @Override
    public final ContextChain plus(ContextChain context) {
        return CoroutineBuildersKt.plusContext(this, context);
    }
}
