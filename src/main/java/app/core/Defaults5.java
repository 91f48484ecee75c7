package app.core;

/**
 * Empty final class with no members or behavior.
 */
public final class Defaults5 {}
