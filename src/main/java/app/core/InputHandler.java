package app.core;

/**
 * Supertype of the input-handling nodes (key and pointer input); it declares nothing, as the
 * callers call no member of it.
 */
public interface InputHandler {
}
