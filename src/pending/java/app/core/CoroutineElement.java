package app.core;

/**
 * An element of a context that can be looked up by its key.
 */
public interface CoroutineElement extends Context {
    ContextKey getKey();
}
