package app.core;

/**
 * Single shared instance with no state of its own.
 */
public final class EmptyCoroutineHolder extends AccountSwitchBase {
    public static final EmptyCoroutineHolder INSTANCE = new EmptyCoroutineHolder();
}
