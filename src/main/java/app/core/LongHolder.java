/*
 * ClockSource whose now() always returns the fixed value given at construction.
 */
package app.core;

public final class LongHolder implements ClockSource {
    public final long value;

    public LongHolder(long j) {
        this.value = j;
    }

    @Override
    public final long now() {
        return this.value;
    }
}
