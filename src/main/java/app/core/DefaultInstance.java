/*
 * StateValue subtype with one shared INSTANCE that is created when the class loads.
 */
package app.core;

public final class DefaultInstance extends StateValue {
    public static final DefaultInstance INSTANCE = new DefaultInstance();
}
