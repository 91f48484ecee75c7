/*
 * Supplies one shared LoginEvent object, created at class load and reached through INSTANCE.
 */
package app.core;

public final class DefaultSingleton extends LoginEvent {
    public static final DefaultSingleton INSTANCE = new DefaultSingleton();
}
