package app.core;

/**
 * Base class with no members; ConstantsHolder extends it.
 */
public abstract class BaseHolder {}
