/*
 * Walks a RingBuffer from its start index for the size taken at construction, wrapping the index
 * modulo capacity. computeNext sets state 1 with a staged value, or state 2 when done.
 */
package app.core;

public final class RingBufferIterator extends ComputeNextIterator {
    public final RingBuffer source;
    public int remaining;
    public int nextIndex;

    public RingBufferIterator(RingBuffer source) {
        this.source = source;
        this.remaining = source.size();
        this.nextIndex = source.startIndex;
    }

    @Override
    public void computeNext() {
        int remaining = this.remaining;
        if (remaining == 0) {
            this.state = 2;
            return;
        }

        RingBuffer source = this.source;

        Object element = source.buffer[this.nextIndex];
        this.nextValue = element;
        this.state = 1;

        // Example: capacity 4, start 3 and size 2 yield indices 3 then 0.
        this.nextIndex = (this.nextIndex + 1) % source.capacity;
        this.remaining = remaining - 1;
    }
}
