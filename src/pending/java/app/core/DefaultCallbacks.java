/*
 * Holds one shared no-op value callback that ignores its argument and returns Unit, for any place
 * that requires a listener.
 */
package app.core;

/**
 * Default callbacks of the text-field state (Compose's LegacyTextFieldState): valueCallback stands
 * for its initial onValueChange, `{}`, which takes the new value and does nothing.
 */
public final class DefaultCallbacks {
    public static final kotlin.jvm.functions.Function1<Object, Object> valueCallback = value -> kotlin.Unit.INSTANCE;

    private DefaultCallbacks() {}
}
