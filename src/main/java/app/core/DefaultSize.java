/*
 * Single shared instance of an AbstractHolder subclass with no members of its own.
 */
package app.core;

public final class DefaultSize extends AbstractHolder {
    public static final DefaultSize INSTANCE = new DefaultSize();
}
