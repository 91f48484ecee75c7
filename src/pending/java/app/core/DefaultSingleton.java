package app.core;

/**
 * Shared single instance with no state of its own.
 */
public final class DefaultSingleton extends AccountSwitchBase {
    public static final DefaultSingleton INSTANCE = new DefaultSingleton();
}
