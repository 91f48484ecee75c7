/*
 * ChipScreen subtype that carries one fixed long duration.
 */
package app.core;

public final class DelayDuration extends ChipScreen {
    public final long duration;

    public DelayDuration(long j) {
        this.duration = j;
    }
}
