/*
 * IllegalStateException subtype that only forwards its message to the superclass constructor.
 */
package app.core;

public final class StateMismatchException extends IllegalStateException {
    public StateMismatchException(String str) {
        super(str);
    }
}
