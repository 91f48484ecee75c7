/*
 * Int iterator over one of two sources chosen by kind: 0 walks the elements of an int array, and
 * any other value walks the keys of an IntKeyMap by position through keyAt.
 */
package app.core;

import java.util.NoSuchElementException;

public final class IndexedIntIterator extends IntIteratorBase {
    public int index;
    public final Cloneable source;
    public final int kind;

    public IndexedIntIterator(Cloneable source, int i) {
        kind = i;
        this.source = source;
    }

    @Override
    public final boolean hasNext() {
        switch (kind) {
            case 0:
                return index < ((int[]) source).length;
            default:
                return index < ((IntKeyMap) source).size();
        }
    }

    @Override
    public final int nextInt() {
        switch (kind) {
            case 0:
                try {
                    return ((int[]) source)[index++];
                } catch (ArrayIndexOutOfBoundsException e) {
                    // Undoes the increment so index stays at the array length, and reports
                    // exhaustion as NoSuchElementException.
                    index--;
                    throw new NoSuchElementException(e.getMessage());
                }
            default:
                return ((IntKeyMap) source).keyAt(index++);
        }
    }
}
