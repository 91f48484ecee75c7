package app.core;

/**
 * Marker interface with no members; BaseSubscriber implements it.
 */
public interface Subscription {}
