package app.core;

/**
 * The process-wide registry ConstantsHolder2 creates when it is initialised; it has no members.
 */
public final class SharedRegistry {}
