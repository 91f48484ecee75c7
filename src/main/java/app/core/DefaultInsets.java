/*
 * Exposes one shared DefaultInsets instance of ChipScreen for reuse.
 */
package app.core;

public final class DefaultInsets extends ChipScreen {
    public static final DefaultInsets instance = new DefaultInsets();
}
