/*
 * Checked exception that carries a message and an underlying cause, both handed straight to
 * Exception.
 */
package app.core;

public final class CauseException extends Exception {
    public CauseException(String str, Throwable th) {
        super(str, th);
    }
}
