/*
 * Keeps a stack of dk1 items, each paired with a packed long, in two parallel arrays that grow
 * together. withItem pushes an entry, runs a block and then restores the previous top. Entries
 * pushed inside the block stay stored above the top afterwards, where findMinPacked can pick the
 * smallest of them, until a later push at the same depth or clear discards them. The List view is
 * read-only: mutators throw, but clear empties the list. Lookups scan the stored items by
 * equality.
 */
package app.core;

import j$.lang.Iterable$_CC;
import j$.util.Collection$_CC;
import j$.util.List$_CC;
import j$.util.Spliterator$Wrapper;
import j$.util.stream.Stream$Wrapper;

import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Spliterator;
import java.util.function.Consumer;
import java.util.function.IntFunction;
import java.util.function.Predicate;
import java.util.function.UnaryOperator;
import java.util.stream.Stream;

public final class ReadOnlyItemList implements List, DataSourceBase, j$.util.List {
    /**
     * items and depths always share a length and grow together in steps of 16.
     */
    public Object[] items = new Object[16];
    public long[] depths = new long[16];
    /**
     * Index of the entry pushed by the innermost active withItem, or -1 when none is active.
     */
    public int top = -1;
    /**
     * Only trim writes count, so count can stay above top + 1 after withItem returns. size and
     * isEmpty report count.
     */
    public int count;

    /**
     * For example, on an empty list withItem(a) gives top 0 and count 1, and a nested withItem(b)
     * gives top 1 and count 2. After b's call returns, top is 0 but count stays 2, and b is still
     * readable at index 1. A later push from a's block overwrites index 1.
     */
    public final void withItem(dk1 item, float z, boolean z2, ZeroArgFunction block) {
        int oldTop = top;
        int i = oldTop + 1;
        top = i;
        // The arrays grow on the 17th live push, from 16 to 32 slots.
        if (i >= items.length) {
            int newSize = items.length + 16;
            items = Arrays.copyOf(items, newSize);
            depths = Arrays.copyOf(depths, newSize);
        }
        items[top] = item;
        // The packed value is stored in the same slot index as its item.
        depths[top] = CoroutineDelay2.packEntry(z, z2);
        // trim sets count to top + 1 and nulls any stored items above the new top, discarding
        // leftovers from earlier sibling pushes.
        trim();
        block.invoke();
        // top is restored without trimming, so the entries pushed inside the block stay readable
        // until the next push or clear.
        top = oldTop;
    }

    @Override
    public final boolean add(Object obj) {
        // Every structural mutator throws, so clear and withItem are the only ways to change the
        // stored entries.
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final void add(int index, Object obj) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final boolean addAll(Collection collection) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final boolean addAll(int index, Collection collection) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final void clear() {
        // clear moves top back to -1, and then trim nulls the item slots and sets count to 0; the
        // depths array is left as is.
        top = -1;
        trim();
    }

    @Override
    public final boolean contains(Object value) {
        // Only dk1 values can match an item; anything else is reported as absent.
        if (!(value instanceof dk1)) {
            return false;
        }
        return indexOf((dk1) value) != -1;
    }

    @Override
    public final boolean containsAll(Collection elements) {
        Iterator it = elements.iterator();
        while (it.hasNext()) {
            if (!contains(it.next())) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void forEach(Consumer consumer) {
        Iterable$_CC.$default$forEach(this, consumer);
    }

    @Override
    public final Object get(int index) {
        // The backing array is read directly with a cast to dk1; an index at or beyond capacity
        // throws ArrayIndexOutOfBoundsException.
        return (dk1) items[index];
    }

    @Override
    public final int indexOf(Object value) {
        if (!(value instanceof dk1)) {
            return -1;
        }
        dk1 node = (dk1) value;
        int lastIdx = ArrayUtils.lastIndex(this);
        if (lastIdx >= 0) {
            int i;
            // The scan stops at the first equal item. After comparing the last index without a
            // match it returns -1, and an empty list returns -1 without scanning.
            for (i = 0; !ObjectsUtil.areEqual(items[i], node); i++) {
                if (i == lastIdx) {
                    return -1;
                }
            }
            return i;
        }
        return -1;
    }

    @Override
    public final boolean isEmpty() {
        return count == 0;
    }

    @Override
    public final Iterator iterator() {
        // Iteration starts at index 0.
        return new ReadOnlyListIterator2(this, 0, 7);
    }

    public final long findMinPacked() {
        // The sentinel is returned unchanged when no entries lie above top.
        long longVal = CoroutineDelay2.packEntry(Float.POSITIVE_INFINITY, false);
        int k = top + 1;
        int lastIdx = ArrayUtils.lastIndex(this);
        // Only entries above top are scanned, which are those left by withItem calls that have
        // already returned.
        if (k <= lastIdx) {
            while (true) {
                long entry = depths[k];
                if (ChipScreen.compareFloatPairs(entry, longVal) < 0) {
                    longVal = entry;
                }
                // The scan stops early once the best entry so far has a negative float in its high
                // 32 bits and a nonzero low 32 bits; that entry is returned as is.
                if (Float.intBitsToFloat((int) (longVal >> 32)) < 0.0f && ((int) (longVal & 4294967295L)) != 0) {
                    break;
                }
                if (k == lastIdx) {
                    return longVal;
                }
                k++;
            }
        }
        return longVal;
    }

    @Override
    public final Stream parallelStream() {
        return Stream$Wrapper.convert(parallelStream_2());
    }

    @Override
    public final Object remove(int index) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final boolean removeIf(Predicate predicate) {
        return Collection$_CC.$default$removeIf(this, predicate);
    }

    @Override
    public final boolean remove(Object obj) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final boolean removeAll(Collection collection) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final void replaceAll(UnaryOperator unaryOperator) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final boolean retainAll(Collection collection) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final Object set(int index, Object obj) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final int size() {
        return count;
    }

    @Override
    public final void sort(Comparator comparator) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final Spliterator spliterator() {
        // The spliterator is built by the j$ default helper and converted to a java.util type.
        return Spliterator$Wrapper.convert(spliterator_2());
    }

    @Override
    public final Stream stream() {
        return Stream$Wrapper.convert(stream_2());
    }

    @Override
    public final List subList(int i, int i2) {
        return new ReadOnlySubList2(this, i, i2);
    }

    @Override
    public final Object[] toArray() {
        return CoroutineDelay2.copyToArray(this);
    }

    @Override
    public final Object[] toArray(Object[] array) {
        return CoroutineDelay2.copyToTypedArray(this, array);
    }

    @Override
    public Object[] toArray(IntFunction function) {
        return Collection$_CC.$default$toArray(this, function);
    }

    @Override
    public j$.util.stream.Stream parallelStream_2() {
        return Collection$_CC.$default$parallelStream(this);
    }

    @Override
    public j$.util.Spliterator spliterator_2() {
        return List$_CC.$default$spliterator(this);
    }

    @Override
    public j$.util.stream.Stream stream_2() {
        return Collection$_CC.$default$stream(this);
    }

    @Override
    public final ListIterator listIterator() {
        return new ReadOnlyListIterator2(this, 0, 7);
    }

    @Override
    public final ListIterator listIterator(int index) {
        // Unlike listIterator(), this iterator starts at the given index.
        return new ReadOnlyListIterator2(this, index, 6);
    }

    @Override
    public final int lastIndexOf(Object value) {
        if (!(value instanceof dk1)) {
            return -1;
        }
        dk1 node = (dk1) value;
        // Scanning backwards means the last equal item is found first.
        for (int i = ArrayUtils.lastIndex(this); -1 < i; i--) {
            if (ObjectsUtil.areEqual(items[i], node)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * trim nulls the item slots from top + 1 through the last index that ArrayUtils reports for
     * this list, so dropped items are no longer referenced, then sets count to top + 1. depths are
     * never cleared.
     */
    public void trim() {
        int i = top;
        int lastUsed = i + 1;
        int lastIdx = ArrayUtils.lastIndex(this);
        if (lastUsed <= lastIdx) {
            int k = lastUsed;
            while (true) {
                items[k] = null;
                if (k == lastIdx) {
                    break;
                } else {
                    k++;
                }
            }
        }
        count = i + 1;
    }
}
