/*
 * Declares an empty final class that has no members and no behaviour.
 */
package app.core;

public final class EmptyPlaceholder {}
