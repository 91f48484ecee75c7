/*
 * Single-method interface for anything that can supply an untyped value on demand.
 */
package app.core;

public interface ValueProvider {
    Object get();
}
