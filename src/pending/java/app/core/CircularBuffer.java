/*
 * Integer value kept in a ring buffer inherited from ContentRepository, read and changed under the
 * instance lock.
 */
package app.core;

public final class CircularBuffer extends ContentRepository implements StateValue2 {
    @Override
    public final Object getValue() {
        Integer value;
        synchronized (this) {
            Object[] buffer = this.buffer;
            // The index reduces to head() + bufferSize - 1, the newest slot, and the mask wraps it
            // only for power-of-two lengths: with length 8 and index 9, 9 & 7 = 1.
            value = ((Number) buffer[(int) (replayIndex + (int) (head() + bufferSize - replayIndex) - 1L) & buffer.length - 1]).intValue();
        }
        return value;
    }

    public final void increment(int delta) {
        synchronized (this) {
            Object[] buffer = this.buffer;
            // The read and the emit share one lock, so concurrent increments cannot both start
            // from the same value.
            tryEmit(((Number) buffer[(int) (replayIndex + (int) (head() + this.bufferSize - replayIndex) - 1L) & buffer.length - 1]).intValue() + delta);
        }
    }

    public CircularBuffer(int replay, int capacity, int overflow) {
        super(replay, capacity, overflow);
    }
}
