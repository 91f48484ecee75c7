/*
 * A LoginEvent subtype with no fields, used through its one shared INSTANCE.
 */
package app.core;

public final class EmptyCoroutineHolder extends LoginEvent {
    public static final EmptyCoroutineHolder INSTANCE = new EmptyCoroutineHolder();
}
