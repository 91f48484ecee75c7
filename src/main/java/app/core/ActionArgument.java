package app.core;

/**
 * Marker type of the argument ActionInvoker4 passes to its action; it has no members.
 */
public interface ActionArgument {}
