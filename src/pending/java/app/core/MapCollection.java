/*
 * Exposes the keys of an ArrayMap as a Collection view that reads and writes through to the map.
 * Membership and single removal look keys up with indexOf, toArray and the bulk removals walk
 * positions with keyAt, and iteration is delegated to EntryIterator. Removing through the view
 * deletes whole entries from the map, while adding is refused.
 */
package app.core;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Iterator;

public final class MapCollection implements Collection {
    public final ArrayMap backingMap;

    public MapCollection(ArrayMap arrayMap) {
        this.backingMap = arrayMap;
    }

    @Override // java.util.Collection
    public final boolean add(Object obj) {
        // A key alone can't form an entry, so additions always throw.
        throw new UnsupportedOperationException();
    }

    @Override // java.util.Collection
    public final boolean addAll(Collection collection) {
        throw new UnsupportedOperationException();
    }

    @Override // java.util.Collection
    public final void clear() {
        // Empties the whole map, values included.
        this.backingMap.clear();
    }

    @Override // java.util.Collection
    public final boolean contains(Object obj) {
        return this.backingMap.indexOf(obj) >= 0;
    }

    @Override // java.util.Collection
    public final boolean containsAll(Collection collection) {
        Iterator it = collection.iterator();
        while (it.hasNext()) {
            // Stops at the first absent element; an empty argument yields true.
            if (!contains(it.next())) {
                return false;
            }
        }
        return true;
    }

    @Override // java.util.Collection
    public final boolean isEmpty() {
        return this.backingMap.isEmpty();
    }

    @Override // java.util.Collection, java.lang.Iterable
    public final Iterator iterator() {
        return new EntryIterator(this.backingMap, 1);
    }

    @Override // java.util.Collection
    public final boolean remove(Object obj) {
        ArrayMapBase arrayMap = this.backingMap;
        int index = arrayMap.indexOf(obj);
        if (index < 0) {
            return false;
        }
        // Removes the whole entry, value included.
        arrayMap.removeAt(index);
        return true;
    }

    @Override // java.util.Collection
    public final boolean removeAll(Collection collection) {
        ArrayMapBase arrayMap = this.backingMap;
        int count = arrayMap.size;
        boolean z = false;
        int i = 0;
        while (i < count) {
            if (collection.contains(arrayMap.keyAt(i))) {
                arrayMap.removeAt(i);
                // removeAt shifts later entries down by one, so i steps back and count shrinks to
                // recheck the same slot; e.g. with size 3, removing at 0 re-examines index 0 with
                // count 2.
                i--;
                count--;
                z = true;
            }
            i++;
        }
        return z;
    }

    @Override // java.util.Collection
    public final boolean retainAll(Collection collection) {
        ArrayMapBase arrayMap = this.backingMap;
        int count = arrayMap.size;
        boolean z = false;
        int i = 0;
        while (i < count) {
            if (!collection.contains(arrayMap.keyAt(i))) {
                arrayMap.removeAt(i);
                // Same step-back as removeAll, keeping only the keys the argument contains.
                i--;
                count--;
                z = true;
            }
            i++;
        }
        return z;
    }

    @Override // java.util.Collection
    public final int size() {
        return this.backingMap.size;
    }

    @Override // java.util.Collection
    public final Object[] toArray() {
        ArrayMapBase arrayMap = this.backingMap;
        int count = arrayMap.size;
        Object[] objArr = new Object[count];
        for (int i = 0; i < count; i++) {
            objArr[i] = arrayMap.keyAt(i);
        }
        return objArr;
    }

    @Override // java.util.Collection
    public final Object[] toArray(Object[] objArr) {
        ArrayMapBase arrayMap = this.backingMap;
        int count = arrayMap.size;
        // An array that is too small is replaced by a new one of the same component type, sized to
        // count.
        if (objArr.length < count) {
            objArr = (Object[]) Array.newInstance(objArr.getClass().getComponentType(), count);
        }
        for (int i = 0; i < count; i++) {
            objArr[i] = arrayMap.keyAt(i);
        }
        // Per the Collection contract, a larger array gets null right after the last key; e.g.
        // length 5 with 3 keys sets index 3 and leaves index 4 untouched.
        if (objArr.length > count) {
            objArr[count] = null;
        }
        return objArr;
    }
}
