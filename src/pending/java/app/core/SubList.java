/*
 * Mutable view over a contiguous range of a MutableObjectList, sharing the root's backing array.
 * Views can nest: each change is forwarded through the parent views up to the root, and every view
 * on that path adjusts its own size and modCount as the call returns. Public methods take indices
 * relative to the view and add offset; insert, insertAll, removeAtInternal, removeRangeInternal
 * and batchRemove take absolute positions in the root. Most accessors first compare modCount with
 * the root's, so a change made outside this chain of views makes later calls throw.
 */
package app.core;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Collection;
import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

public final class SubList extends MutableListBase implements RandomAccess, Serializable {

    /**
     * Absolute index, in the root's array, of this view's first element; a nested view adds its
     * own start to its parent's offset.
     */
    public final int offset;
    public final SubList parent;
    public final MutableObjectList root;
    public int size;
    /**
     * Re-read from the root after each insert, so reads see the root's current array.
     */
    public Object[] array;

    public SubList(Object[] array, int offset, int i, SubList subList, MutableObjectList objectList) {
        super(0);
        this.array = array;
        this.offset = offset;
        this.size = i;
        parent = subList;
        root = objectList;
        // Starts equal to the root's count; a later mismatch means the root changed without going
        // through this view.
        modCount = MutableObjectList.access$getModCount$p(objectList);
    }

    public static final int access$getModCount$p(SubList subList) {
        return subList.modCount;
    }

    public final void checkForComodification() {
        if (MutableObjectList.access$getModCount$p(root) != modCount) {
            throw new ConcurrentModificationException();
        }
    }

    /**
     * index is an absolute position and i the number of elements; the call climbs through each
     * parent to the root, and each level grows its size by i.
     */
    public final void insertAll(Collection collection, int index, int i) {
        modCount++;
        MutableObjectList objectList = root;
        SubList subList = parent;
        if (subList != null) {
            subList.insertAll(collection, index, i);
        } else {
            MutableObjectList objectList2 = MutableObjectList.EMPTY;
            objectList.insertAll(collection, index, i);
        }
        array = objectList.array;
        size += i;
    }

    public final void checkWritable() {
        // Read-only roots reject every public mutating call before anything else is checked.
        if (root.readOnly) {
            throw new UnsupportedOperationException();
        }
    }

    @Override
    public final boolean add(Object obj) {
        checkWritable();
        checkForComodification();
        // offset + size is the root position just past this view's last element, so the element is
        // appended to the view.
        insert(offset + size, obj);
        return true;
    }

    @Override
    public final boolean addAll(Collection collection) {
        checkWritable();
        checkForComodification();
        int size = collection.size();
        insertAll(collection, offset + this.size, size);
        // Reports a change only when the collection was non-empty.
        return size > 0;
    }

    /**
     * i is an absolute root position; each level shrinks its size by one as the call returns.
     */
    public final Object removeAtInternal(int i) {
        modCount++;
        SubList subList = parent;
        Object object;
        if (subList != null) {
            object = subList.removeAtInternal(i);
        } else {
            MutableObjectList objectList = MutableObjectList.EMPTY;
            object = root.removeAtIndex(i);
        }
        size--;
        return object;
    }

    /**
     * i2 is a count, not an end index: clear passes (offset, size). modCount moves only when
     * something is removed.
     */
    public final void removeRangeInternal(int i, int i2) {
        if (i2 > 0) {
            modCount++;
        }
        SubList subList = parent;
        if (subList != null) {
            subList.removeRangeInternal(i, i2);
        } else {
            MutableObjectList objectList = MutableObjectList.EMPTY;
            root.removeRangeInternal(i, i2);
        }
        size -= i2;
    }

    @Override
    public final void clear() {
        checkWritable();
        checkForComodification();
        removeRangeInternal(offset, size);
    }

    /**
     * z is true for retainAll and false for removeAll; the root filters the i2 elements starting
     * at i and returns how many it removed, which every level subtracts from its size.
     */
    public final int batchRemove(int i, int i2, Collection collection, boolean z) {
        SubList subList = parent;
        int removed;
        if (subList != null) {
            removed = subList.batchRemove(i, i2, collection, z);
        } else {
            MutableObjectList objectList = MutableObjectList.EMPTY;
            removed = root.removeIf(i, i2, collection, z);
        }
        if (removed > 0) {
            modCount++;
        }
        size -= removed;
        return removed;
    }

    @Override
    public final boolean equals(Object obj) {
        checkForComodification();
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof List)) {
            return false;
        }
        List list = (List) obj;
        Object[] objArr = array;
        int i = size;
        // Any List of the same size with equal elements in the same order compares equal.
        if (i != list.size()) {
            return false;
        }
        for (int i2 = 0; i2 < i; i2++) {
            if (!ObjectsUtil.areEqual(objArr[offset + i2], list.get(i2))) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final Object get(int i) {
        checkForComodification();
        CollectionChecks checks = ReadOnlyList.Companion;
        int size = this.size;
        checks.getClass();
        CollectionChecks.checkElementIndex(i, size);
        return array[offset + i];
    }

    @Override
    public final int getSize() {
        checkForComodification();
        return size;
    }

    @Override
    public final int hashCode() {
        checkForComodification();
        Object[] objArr = array;
        int i = size;
        int i2 = 1;
        for (int i3 = 0; i3 < i; i3++) {
            Object obj = objArr[offset + i3];
            // Uses the same formula as List.hashCode: start at 1, then multiply by 31 and add each
            // element's hash, with 0 for null.
            i2 = (i2 * 31) + (obj != null ? obj.hashCode() : 0);
        }
        return i2;
    }

    @Override
    public final int indexOf(Object obj) {
        checkForComodification();
        int i = size;
        for (int i2 = 0; i2 < i; i2++) {
            if (ObjectsUtil.areEqual(array[offset + i2], obj)) {
                return i2;
            }
        }
        return -1;
    }

    @Override
    public final boolean isEmpty() {
        checkForComodification();
        return this.size == 0;
    }

    @Override
    public final Iterator iterator() {
        return listIterator(0);
    }

    /**
     * Example: take root [a, b, c, d, e], view V = subList(1, 4) with offset 1, and W =
     * V.subList(1, 2) with offset 2. W.add(x) calls insert(3, x), V forwards position 3 unchanged,
     * and the root inserts x at 3; W's size goes from 1 to 2 and V's from 3 to 4.
     */
    public final void insert(int i, Object obj) {
        modCount++;
        MutableObjectList objectList = root;
        SubList subList = parent;
        if (subList != null) {
            subList.insert(i, obj);
        } else {
            MutableObjectList objectList2 = MutableObjectList.EMPTY;
            objectList.insertAt(i, obj);
        }
        array = objectList.array;
        size++;
    }

    @Override
    public final int lastIndexOf(Object obj) {
        checkForComodification();
        for (int i = size - 1; i >= 0; i--) {
            if (ObjectsUtil.areEqual(array[offset + i], obj)) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public final ListIterator listIterator() {
        return listIterator(0);
    }

    @Override
    public final boolean remove(Object obj) {
        checkWritable();
        checkForComodification();
        // Only the first equal element is removed.
        int indexOf = indexOf(obj);
        if (indexOf >= 0) {
            remove(indexOf);
        }
        return indexOf >= 0;
    }

    @Override
    public final boolean removeAll(Collection collection) {
        checkWritable();
        checkForComodification();
        return batchRemove(offset, size, collection, false) > 0;
    }

    @Override
    public final Object removeAt(int i) {
        checkWritable();
        checkForComodification();
        CollectionChecks checks = ReadOnlyList.Companion;
        int size = this.size;
        checks.getClass();
        CollectionChecks.checkElementIndex(i, size);
        return removeAtInternal(this.offset + i);
    }

    @Override
    public final boolean retainAll(Collection collection) {
        checkWritable();
        checkForComodification();
        return batchRemove(this.offset, this.size, collection, true) > 0;
    }

    @Override
    public final Object set(int i, Object obj) {
        checkWritable();
        checkForComodification();
        CollectionChecks checks = ReadOnlyList.Companion;
        int size = this.size;
        checks.getClass();
        CollectionChecks.checkElementIndex(i, size);
        Object[] objArr = array;
        int i2 = offset + i;
        Object obj2 = objArr[i2];
        // Replacing an element is not a structural change, so modCount stays the same.
        objArr[i2] = obj;
        return obj2;
    }

    @Override
    public final List subList(int i, int i2) {
        CollectionChecks checks = ReadOnlyList.Companion;
        int size = this.size;
        checks.getClass();
        CollectionChecks.checkFromToIndex(i, i2, size);
        // The child's offset is absolute: for a view with offset 2, subList(1, 3) gives offset 3
        // and size 2, with this view as parent.
        return new SubList(array, offset + i, i2 - i, this, root);
    }

    @Override
    public final Object[] toArray(Object[] objArr) {
        checkForComodification();
        int length = objArr.length;
        int i = size;
        int i2 = offset;
        // A too-small array is replaced by a new one of the same runtime type holding exactly size
        // elements.
        if (length < i) {
            return Arrays.copyOfRange(array, i2, i + i2, objArr.getClass());
        }
        HexEncoder.copyInto(array, objArr, 0, i2, i + i2);
        int i3 = size;
        // When the array has room, the slot after the last copied element is set to null: copying
        // size 3 into length 5 fills 0 to 2 and nulls 3.
        if (i3 < objArr.length) {
            objArr[i3] = null;
        }
        return objArr;
    }

    @Override
    public final String toString() {
        checkForComodification();
        return BoundsUtils.rangeToString(array, offset, size, this);
    }

    @Override
    public final ListIterator listIterator(int i) {
        checkForComodification();
        CollectionChecks checks = ReadOnlyList.Companion;
        int size = this.size;
        checks.getClass();
        // A position index may equal size, so listIterator(size) starts at the end.
        CollectionChecks.checkPositionIndex(i, size);
        return new ReadOnlyListIterator2(this, i);
    }

    @Override
    public final void add(int i, Object obj) {
        checkWritable();
        checkForComodification();
        CollectionChecks checks = ReadOnlyList.Companion;
        int size = this.size;
        checks.getClass();
        CollectionChecks.checkPositionIndex(i, size);
        insert(offset + i, obj);
    }

    @Override
    public final boolean addAll(int i, Collection collection) {
        checkWritable();
        checkForComodification();
        CollectionChecks checks = ReadOnlyList.Companion;
        int size = this.size;
        checks.getClass();
        CollectionChecks.checkPositionIndex(i, size);
        int size2 = collection.size();
        insertAll(collection, offset + i, size2);
        return size2 > 0;
    }

    @Override
    public final Object[] toArray() {
        checkForComodification();
        Object[] objArr = array;
        int i = offset;
        // Copies the root-array range from offset up to offset + size into a new array.
        return HexEncoder.copyOfRange(objArr, i, size + i);
    }
}
