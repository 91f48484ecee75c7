/*
 * A mutable boolean box with no synchronisation that a lambda can change and its caller read;
 * isComplete returns the same field.
 */
package app.core;

/**
 * A boolean a lambda captures and changes (Kotlin's Ref.BooleanRef, with the value named value).
 */
public final class BoolRef {
    public boolean value;

    /** The value read as a completion flag (DataStore's initializationComplete). */
    public boolean isComplete() {
        return value;
    }
}
