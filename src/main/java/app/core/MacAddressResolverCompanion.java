package app.core;

/**
 * Companion of MacAddressResolver; it holds no state of its own.
 */
public final class MacAddressResolverCompanion {
}
