/*
 * A ChipScreen subtype holding one immutable long, durationMillis, set at construction.
 */
package app.core;

public final class TimeSpan extends ChipScreen {
    public final long durationMillis;

    public TimeSpan(long j) {
        this.durationMillis = j;
    }
}
