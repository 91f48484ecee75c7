/*
 * Holds one shared instance in INSTANCE and has no state of its own.
 */
package app.core;

public final class DefaultHolder {
    public static final DefaultHolder INSTANCE = new DefaultHolder();
}
