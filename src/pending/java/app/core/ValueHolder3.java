package app.core;

/**
 * Holds a job reference, set only in the constructor.
 */
public final class ValueHolder3 {
    public final CoroutineJob delegate;
    public ValueHolder3(CoroutineJob coroutineJob) {
        delegate = coroutineJob;
    }
}
