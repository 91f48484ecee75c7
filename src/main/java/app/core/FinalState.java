/*
 * Holds the error that ended a data store; the field is final, so the state cannot change once it
 * is made.
 */
package app.core;

/**
 * The final state of a data store (DataStore's Final): the store was closed, and the Throwable
 * that ended it is rethrown to any later reader.
 */
public final class FinalState extends StateValue {
    public final Throwable throwable;

    public FinalState(Throwable throwable) {
        this.throwable = throwable;
    }
}
