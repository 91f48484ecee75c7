/*
 * Single shared instance of an AbstractHolder subclass that adds no members.
 */
package app.core;

public final class EmptyState2 extends AbstractHolder { public static final EmptyState2 INSTANCE = new EmptyState2(); }
