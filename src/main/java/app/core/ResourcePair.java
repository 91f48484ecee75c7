/*
 * Pairs an input mode with a coroutine Job so both can be passed or stored as one value.
 */
package app.core;

import kotlinx.coroutines.Job;

public final class ResourcePair {
    public final InputMode inputMode;
    public final Job job;

    public ResourcePair(InputMode inputMode, Job coroutineJob) {
        this.inputMode = inputMode;
        this.job = coroutineJob;
    }
}
