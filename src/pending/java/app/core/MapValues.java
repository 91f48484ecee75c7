/*
 * Live values view over an IndexedHashMap. It reads size, membership and iteration straight from
 * the map, and clear or remove take whole entries out of it. Adding is rejected because a value
 * alone gives no key to store it under.
 */
package app.core;

import java.util.Collection;
import java.util.Iterator;

public final class MapValues extends SizedCollection {

    public final IndexedHashMap map;

    public MapValues(IndexedHashMap indexedHashMap) {
        this.map = indexedHashMap;
    }

    @Override // app.core.SizedCollection
    public final int getSize() {
        return this.map.size;
    }

    @Override // java.util.Collection
    public final boolean add(Object element) {
        throw new UnsupportedOperationException();
    }

    @Override // java.util.Collection
    public final boolean addAll(Collection collection) {
        throw new UnsupportedOperationException();
    }

    @Override // java.util.Collection
    public final void clear() {
        // Clearing the values empties the whole backing map, keys included.
        this.map.clear();
    }

    @Override // java.util.Collection
    public final boolean contains(Object element) {
        return this.map.containsValue(element);
    }

    @Override // java.util.Collection
    public final boolean isEmpty() {
        return this.map.isEmpty();
    }

    @Override // java.util.Collection, java.lang.Iterable
    public final Iterator iterator() {
        IndexedHashMap indexedHashMap = this.map;
        indexedHashMap.getClass();
        return new ItemIterator(indexedHashMap, 2);
    }

    /**
     * Removes exactly one entry: the live slot with the highest index holding an equal value.
     * Example: values [a, b, a] with all slots live, so remove(a) deletes slot 2 and keeps slot 0.
     */
    @Override // java.util.Collection
    public final boolean remove(Object element) {
        IndexedHashMap indexedHashMap = this.map;
        // The mutability check comes before the search, so it applies even when the element is
        // absent.
        indexedHashMap.ensureMutable();
        Object[] values = indexedHashMap.values;
        int index = indexedHashMap.used - 1;
        // Search backwards for the last live slot holding the element.
        if (index >= 0) {
            // Slots with a negative state are removed slots and are skipped even if their old
            // value matches.
            while (indexedHashMap.states[index] < 0 || !ObjectsUtil.areEqual(values[index], element)) {
                index--;
                if (index < 0) {
                    // Running past slot 0 means no match was found.
                    index = -1;
                    break;
                }
            }
        }
        if (index < 0) {
            return false;
        }
        indexedHashMap.removeAt(index);
        return true;
    }

    @Override // java.util.Collection
    public final boolean removeAll(Collection collection) {
        this.map.ensureMutable();
        return super.removeAll(collection);
    }

    @Override // java.util.Collection
    public final boolean retainAll(Collection collection) {
        this.map.ensureMutable();
        return super.retainAll(collection);
    }
}
