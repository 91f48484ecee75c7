/*
 * Base iterator whose subclass produces elements lazily: computeNext should either store a value
 * in nextValue and set state to 1, or set state to 2 when no elements remain. hasNext and next
 * call it on demand and hand out each value once.
 */
package app.core;

import java.util.Iterator;
import java.util.NoSuchElementException;

public abstract class ComputeNextIterator<T> implements Iterator<T>, KMarkerIterator {
    public Object nextValue;
    // 0 = not computed, 1 = value ready, 2 = done, 3 = computing/failed
    public int state;

    @Override
    public final boolean hasNext() {
        int iOrdinal = this.state;
        if (iOrdinal == 0) {
            // State is set to 3 first, so if computeNext throws or sets no outcome, every later
            // hasNext call throws.
            this.state = 3;
            computeNext();
            return this.state == 1;
        }
        if (iOrdinal == 1) {
            return true;
        }
        if (iOrdinal == 2) {
            return false;
        }
        throw new IllegalArgumentException("hasNext called when the iterator is in the FAILED state.");
    }

    @Override
    public final T next() {
        int current = this.state;
        if (current == 1) {
            // Resetting to 0 makes the following call compute a fresh value.
            this.state = 0;
            return (T) this.nextValue;
        }
        if (current != 2) {
            this.state = 3;
            computeNext();
            if (this.state == 1) {
                this.state = 0;
                return (T) this.nextValue;
            }
        }
        throw new NoSuchElementException();
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    public abstract void computeNext();
}
