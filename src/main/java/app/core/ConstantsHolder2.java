/*
 * Holds one shared SharedRegistry instance, created when the class loads, for static access.
 */
package app.core;

public abstract class ConstantsHolder2 {
    public static final SharedRegistry instance = new SharedRegistry();
}
