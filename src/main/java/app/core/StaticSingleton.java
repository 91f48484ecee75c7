/*
 * Provides a single shared TunnelState subclass instance through the static INSTANCE field.
 */
package app.core;

public final class StaticSingleton extends TunnelState {
    public static final StaticSingleton INSTANCE = new StaticSingleton();
}
