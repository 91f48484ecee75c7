package app.core;

/**
 * Holds an input mode together with a coroutine job, both in final fields.
 */
public final class ResourcePair {
    public final InputMode inputMode;
    public final CoroutineJob job;

    public ResourcePair(InputMode inputMode, CoroutineJob coroutineJob) {
        this.inputMode = inputMode;
        this.job = coroutineJob;
    }
}
