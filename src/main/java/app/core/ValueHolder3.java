/*
 * Keeps one coroutine Job, fixed at construction, for later reads.
 */
package app.core;

import kotlinx.coroutines.Job;

public final class ValueHolder3 {
    public final Job delegate;
    public ValueHolder3(Job coroutineJob) {
        delegate = coroutineJob;
    }
}
