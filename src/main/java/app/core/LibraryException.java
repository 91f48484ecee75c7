/*
 * Unchecked exception that carries only a message, with no cause or extra state.
 */
package app.core;

public final class LibraryException extends RuntimeException {
    public LibraryException(String message) {
        super(message);
    }
}
