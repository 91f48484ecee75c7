/*
 * Array-backed mutable list in which elements holds the items in slots 0 to size - 1 and the rest
 * of the array is spare capacity. Every insertion goes through ensureCapacity, which grows the
 * array and shifts the tail right to open a gap. Every removal shifts the tail left and nulls the
 * vacated slots. Public mutators call checkMutable first, so the shared EMPTY instance rejects
 * them, while the lower-level helpers skip that check and all bounds checks. Structural changes
 * bump the inherited modCount, exposed through modCountOf.
 */
package app.core;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

public final class MutableObjectList extends BaseMutableList implements RandomAccess, Serializable {
    /**
     * Shared zero-capacity read-only list; any mutator that calls checkMutable throws on it.
     */
    public static final MutableObjectList EMPTY;
    /**
     * Count of live elements; slots from size up to elements.length are spare and nulled after
     * removals.
     */
    public int size;
    /**
     * Checked only in checkMutable, so insertAt, insertAll, removeAtIndex, removeRangeAt and
     * removeIf still change a read-only list.
     */
    public boolean readOnly;
    public Object[] elements;

    static {
        MutableObjectList list = new MutableObjectList(0);
        list.readOnly = true;
        EMPTY = list;
    }

    public MutableObjectList(int i) {
        super(0);
        // Negative capacity is rejected; zero is allowed and the array grows on first insert.
        if (i < 0) {
            throw new IllegalArgumentException("capacity must be non-negative.");
        }
        this.elements = new Object[i];
    }

    /**
     * Exposes the inherited modCount to code outside the class hierarchy.
     */
    public static final int modCountOf(MutableObjectList list) {
        return list.modCount;
    }

    public final void checkMutable() {
        if (this.readOnly) {
            throw new UnsupportedOperationException();
        }
    }

    /**
     * count must not exceed the collection's size, since next() is called exactly count times
     * after the gap is opened; index is not bounds-checked here.
     */
    public final void insertAll(Collection elements, int index, int count) {
        this.modCount++;
        ensureCapacity(index, count);
        Iterator iterator = elements.iterator();
        for (int i = 0; i < count; i++) {
            this.elements[index + i] = iterator.next();
        }
    }

    // Opens a gap of n slots at index, growing the backing array when needed.
    public final void ensureCapacity(int index, int n) {
        int i = this.size;
        int i2 = n + i;
        // size + n above Integer.MAX_VALUE wraps negative and is reported as OutOfMemoryError.
        if (i2 < 0) {
            throw new OutOfMemoryError();
        }
        Object[] objArr = this.elements;
        if (i2 > objArr.length) {
            this.elements = Arrays.copyOf(this.elements, ListIndexChecks.growCapacity(objArr.length, i2));
        }
        Object[] objArr2 = this.elements;
        // Shifts the tail [index, size) right by n; with size 5, index 2 and n 3, slots 2 to 4
        // move to 5 to 7, leaving 2 to 4 for the caller.
        HexEncoder.copyInto(objArr2, objArr2, index + n, index, this.size);
        // size grows before the caller fills the gap, so gap slots briefly hold stale copies that
        // the caller must overwrite.
        this.size += n;
    }

    public final boolean add(Object element) {
        checkMutable();
        int i = this.size;
        this.modCount++;
        // Appends by opening a one-slot gap at the old size.
        ensureCapacity(i, 1);
        this.elements[i] = element;
        return true;
    }

    public final boolean addAll(Collection collection) {
        checkMutable();
        int size = collection.size();
        insertAll(collection, this.size, size);
        // Reports true only when the collection was non-empty.
        return size > 0;
    }

    /**
     * Performs no checks; the caller must pass 0 <= i < size.
     */
    public final Object removeAtIndex(int i) {
        this.modCount++;
        Object[] objArr = this.elements;
        Object obj = objArr[i];
        HexEncoder.copyInto(objArr, objArr, i, i + 1, this.size);
        Object[] objArr2 = this.elements;
        int i2 = this.size;
        // The vacated last slot is nulled so the array keeps no stale reference.
        objArr2[i2 - 1] = null;
        this.size = i2 - 1;
        return obj;
    }

    public final void removeRangeAt(int i, int i2) {
        // modCount changes only when something is removed, so clearing an empty list is not a
        // modification.
        if (i2 > 0) {
            this.modCount++;
        }
        Object[] objArr = this.elements;
        HexEncoder.copyInto(objArr, objArr, i, i + i2, this.size);
        Object[] objArr2 = this.elements;
        int i3 = this.size;
        // Nulls the last i2 slots that the left shift vacated.
        SharedUtils.fillNull(objArr2, i3 - i2, i3);
        this.size -= i2;
    }

    public final void clear() {
        checkMutable();
        removeRangeAt(0, this.size);
    }

    // Keeps, within the range, the elements whose membership in the collection equals z; returns how many were dropped.
    public final int removeIf(int i, int i2, Collection collection, boolean z) {
        int i3 = 0;
        // Compacts in place with a write index i3 trailing the read index; for [a,b,c,d] with
        // collection {b,d} and z false, a and c land in slots 0 and 1 and 2 is returned.
        for (int i4 = 0; i4 < i2; i4++) {
            Object[] objArr = this.elements;
            int i5 = i + i4;
            if (collection.contains(objArr[i5]) == z) {
                Object[] objArr2 = this.elements;
                objArr2[i3 + i] = objArr2[i5];
                i3++;
            }
        }
        int i6 = i2 - i3;
        Object[] objArr3 = this.elements;
        // Moves any elements after the range down to close the gap left by dropped ones.
        HexEncoder.copyInto(objArr3, objArr3, i + i3, i2 + i, this.size);
        Object[] objArr4 = this.elements;
        int i7 = this.size;
        SharedUtils.fillNull(objArr4, i7 - i6, i7);
        if (i6 > 0) {
            this.modCount++;
        }
        this.size -= i6;
        return i6;
    }

    public final boolean equals(Object other) {
        if (other != this) {
            // Equal to any List of the same size whose elements match pairwise by Checks.areEqual,
            // whatever its class.
            if (other instanceof List) {
                List list = (List) other;
                Object[] objArr = this.elements;
                int i = this.size;
                if (i == list.size()) {
                    for (int i2 = 0; i2 < i; i2++) {
                        if (!Checks.areEqual(objArr[i2], list.get(i2))) {
                            return false;
                        }
                    }
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public final Object get(int i) {
        // Bounds are checked against size, not capacity, so spare slots are never readable.
        ListIndexChecks.checkElementIndex(i, this.size);
        return this.elements[i];
    }

    public final int getSize() {
        return this.size;
    }

    public final int hashCode() {
        Object[] objArr = this.elements;
        int i = this.size;
        int i2 = 1;
        for (int i4 = 0; i4 < i; i4++) {
            Object obj = objArr[i4];
            // Same formula as java.util.List.hashCode, with null counting 0; [null, "a"] gives 31,
            // then 31 * 31 + 97 = 1058.
            i2 = (i2 * 31) + (obj != null ? obj.hashCode() : 0);
        }
        return i2;
    }

    public final int indexOf(Object element) {
        for (int i = 0; i < this.size; i++) {
            if (Checks.areEqual(this.elements[i], element)) {
                return i;
            }
        }
        return -1;
    }

    public final boolean isEmpty() {
        return this.size == 0;
    }

    public final Iterator iterator() {
        return listIterator(0);
    }

    /**
     * Opens a gap and writes with no checkMutable or bounds check.
     */
    public final void insertAt(int index, Object element) {
        this.modCount++;
        ensureCapacity(index, 1);
        this.elements[index] = element;
    }

    public final int lastIndexOf(Object element) {
        // Scans from the end, so the highest matching index wins.
        for (int i = this.size - 1; i >= 0; i--) {
            if (Checks.areEqual(this.elements[i], element)) {
                return i;
            }
        }
        return -1;
    }

    public final ListIterator listIterator() {
        return listIterator(0);
    }

    public final boolean remove(Object obj) {
        checkMutable();
        int indexOf = indexOf(obj);
        if (indexOf >= 0) {
            // Only the first match is removed.
            remove(indexOf);
        }
        return indexOf >= 0;
    }

    public final boolean removeAll(Collection collection) {
        checkMutable();
        // z false keeps elements absent from the collection, dropping every present one.
        return removeIf(0, this.size, collection, false) > 0;
    }

    public final Object removeAt(int index) {
        checkMutable();
        ListIndexChecks.checkElementIndex(index, this.size);
        return removeAtIndex(index);
    }

    public final boolean retainAll(Collection collection) {
        checkMutable();
        // z true keeps only elements present in the collection.
        return removeIf(0, this.size, collection, true) > 0;
    }

    public final Object set(int i, Object obj) {
        checkMutable();
        ListIndexChecks.checkElementIndex(i, this.size);
        Object[] objArr = this.elements;
        Object obj2 = objArr[i];
        // Replacing in place leaves modCount unchanged because the size does not change.
        objArr[i] = obj;
        return obj2;
    }

    public final List subList(int i, int i2) {
        ListIndexChecks.checkFromToIndex(i, i2, this.size);
        // The sublist reads this list's backing array starting at offset i with length i2 - i and
        // keeps a reference to this list.
        return new MutableObjectSubList(this.elements, i, i2 - i, null, this);
    }

    public final Object[] toArray(Object[] objArr) {
        if (objArr.length < this.size) {
            // A too-small target yields a new array of the target's runtime type holding exactly
            // size elements.
            return Arrays.copyOfRange(this.elements, 0, this.size, objArr.getClass());
        }
        HexEncoder.copyInto(this.elements, objArr, 0, 0, this.size);
        int i = this.size;
        if (i < objArr.length) {
            // With room to spare, the slot after the last element is set to null; copying 2
            // elements into a 4-slot array nulls slot 2 and leaves slot 3 as it was.
            objArr[i] = null;
        }
        return objArr;
    }

    public final String toString() {
        return SharedUtils.rangeToString(this.elements, 0, this.size, this);
    }

    public final ListIterator listIterator(int i) {
        // Accepts any position from 0 to size inclusive, size meaning the iterator starts at the
        // end.
        ListIndexChecks.checkPositionIndex(i, this.size);
        return new MutableObjectListIterator(this, i);
    }

    public final boolean addAll(int index, Collection elements) {
        checkMutable();
        ListIndexChecks.checkPositionIndex(index, this.size);
        int size = elements.size();
        insertAll(elements, index, size);
        return size > 0;
    }

    public final void add(int index, Object obj) {
        checkMutable();
        // index may equal size, which appends.
        ListIndexChecks.checkPositionIndex(index, this.size);
        this.modCount++;
        ensureCapacity(index, 1);
        this.elements[index] = obj;
    }

    public final Object[] toArray() {
        // Returns a copy of only the live prefix, never the spare capacity.
        return HexEncoder.copyOfRange(this.elements, 0, this.size);
    }
}
