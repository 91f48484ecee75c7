/*
 * Wraps a TimeoutDelay as a DelayedTask due at the given time; run delegates to it and toString
 * appends it to the base description.
 */
package app.core;

public final
class DelayedRunnable extends DelayedTask {
    public final TimeoutDelay task;

    public DelayedRunnable(long timeMillis, TimeoutDelay task) {
        super(timeMillis);
        this.task = task;
    }

    @Override
    public final void run() {
        this.task.run();
    }

    @Override
    public final String toString() {
        return super.toString() + task;
    }
}
