/*
 * Bidirectional iterator over a ReadOnlyList that can start at any position and never changes the
 * list. The index field inherited from ReadOnlyListIterator is the single cursor for both forward
 * and backward moves, and add and set always throw UnsupportedOperationException.
 */
package app.core;

import java.util.ListIterator;
import java.util.NoSuchElementException;

public final class ReadOnlyListListIterator extends ReadOnlyListIterator implements ListIterator {
    public final ReadOnlyList list;

    public ReadOnlyListListIterator(ReadOnlyList readOnlyList, int i) {
        // The superclass starts the cursor at 0. The requested start is then checked against the
        // list size and written over it.
        super(readOnlyList, 0);
        this.list = readOnlyList;
        CollectionChecks checks = ReadOnlyList.Companion;
        int size = readOnlyList.size();
        checks.getClass();
        CollectionChecks.checkPositionIndex(i, size);
        this.index = i;
    }

    @Override
    public final void add(Object obj) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final boolean hasPrevious() {
        return this.index > 0;
    }

    @Override
    public final int nextIndex() {
        return this.index;
    }

    @Override
    public final Object previous() {
        if (hasPrevious()) {
            // The cursor moves back first and the element at the new position is returned. From
            // index 2, previous returns get(1) and leaves index at 1.
            int i = this.index - 1;
            this.index = i;
            return this.list.get(i);
        }
        throw new NoSuchElementException();
    }

    @Override
    public final int previousIndex() {
        // At the start of the list this returns -1.
        return this.index - 1;
    }

    @Override
    public final void set(Object obj) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
