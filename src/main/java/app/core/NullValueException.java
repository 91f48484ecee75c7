/*
 * NullPointerException subtype that carries a caller-supplied message and no other state.
 */
package app.core;

public final class NullValueException extends NullPointerException {
    public NullValueException(String str) {
        super(str);
    }
}
