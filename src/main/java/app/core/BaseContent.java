package app.core;

/**
 * Base class with no members; ContentBase extends it.
 */
public abstract class BaseContent {}
