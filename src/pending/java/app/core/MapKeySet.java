/*
 * Set view over the keys of an ArrayMap: lookups, size and removals go straight to the map, so
 * changes made through either are seen by the other, while adding keys is refused because no value
 * could go with them.
 */
package app.core;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

public final class MapKeySet implements Set {
    public final ArrayMap map;

    public MapKeySet(ArrayMap map) {
        this.map = map;
    }

    @Override
    public final boolean add(Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean addAll(Collection collection) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void clear() {
        this.map.clear();
    }

    @Override
    public final boolean contains(Object obj) {
        return this.map.containsKey(obj);
    }

    @Override
    public final boolean containsAll(Collection collection) {
        return this.map.containsAll(collection);
    }

    @Override
    public final boolean equals(Object obj) {
        ArrayMap arrayMap = this.map;
        if (this != obj) {
            if (obj instanceof Set) {
                Set set = (Set) obj;
                try {
                    // Equal to any Set of the same size whose every element is a key; a
                    // NullPointerException or ClassCastException from that check makes the result
                    // false.
                    if (arrayMap.count == set.size() && arrayMap.containsAll(set)) {
                        return true;
                    }
                } catch (NullPointerException | ClassCastException ignored) {
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int i;
        HashMapStorage storage = this.map;
        int i2 = 0;
        // Sums the key hashes with null counted as 0, so order doesn't matter: keys hashing to 3
        // and 5 give 8.
        for (int i3 = storage.count - 1; i3 >= 0; i3--) {
            Object key = storage.keyAt(i3);
            if (key == null) {
                i = 0;
            } else {
                i = key.hashCode();
            }
            i2 += i;
        }
        return i2;
    }

    @Override
    public final boolean isEmpty() {
        return this.map.isEmpty();
    }

    @Override
    public final Iterator iterator() {
        return new EntryIterator(this.map, 0);
    }

    @Override
    public final boolean remove(Object obj) {
        HashMapStorage storage = this.map;
        int index = storage.indexOfKey(obj);
        // A negative index means the key is absent, and the map is left unchanged.
        if (index >= 0) {
            storage.removeAt(index);
            return true;
        }
        return false;
    }

    @Override
    public final boolean removeAll(Collection collection) {
        return this.map.removeAll(collection);
    }

    @Override
    public final boolean retainAll(Collection collection) {
        HashMapStorage storage = this.map;
        int i = storage.count;
        // Walks from the last index down so each removeAt only shifts entries already checked.
        for (int i2 = i - 1; i2 >= 0; i2--) {
            if (!collection.contains(storage.keyAt(i2))) {
                storage.removeAt(i2);
            }
        }
        // Reports a change by comparing the count before and after.
        return i != storage.count;
    }

    @Override
    public final int size() {
        return this.map.count;
    }

    @Override
    public final Object[] toArray() {
        HashMapStorage storage = this.map;
        int i = storage.count;
        Object[] objArr = new Object[i];
        for (int i2 = 0; i2 < i; i2++) {
            objArr[i2] = storage.keyAt(i2);
        }
        return objArr;
    }

    @Override
    public final Object[] toArray(Object[] objArr) {
        HashMapStorage storage = this.map;
        int i = storage.count;
        Object[] objArr2 = objArr;
        // A too-small array is replaced by a new one of the same component type and exact size.
        if (objArr.length < i) {
            objArr2 = (Object[]) Array.newInstance(objArr.getClass().getComponentType(), i);
        }
        for (int i2 = 0; i2 < i; i2++) {
            objArr2[i2] = storage.keyAt(i2);
        }
        // When the array is longer than the key count, the slot right after the last key is set to
        // null, as Collection.toArray requires.
        if (objArr2.length > i) {
            objArr2[i] = null;
        }
        return objArr2;
    }
}
