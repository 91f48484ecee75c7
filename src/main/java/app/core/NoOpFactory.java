/*
 * A stateless singleton: reuse INSTANCE rather than allocating a new one, since every call returns
 * null.
 */
package app.core;

import kotlin.jvm.functions.Function0;

/**
 * The default factory of a modifier local that has no value yet (Compose's `modifierLocalOf { null }`
 * lambda): a shared no-argument function that always returns null.
 */
public final class NoOpFactory implements Function0<Object> {
    public static final NoOpFactory INSTANCE = new NoOpFactory();

    @Override
    public Object invoke() {
        return null;
    }
}
