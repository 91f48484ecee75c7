package app.core;

import java.io.Serializable;
import java.util.Collection;
import java.util.Iterator;

/**
 * Live key-set view over an IndexedHashMap, so adding or removing here changes the map itself.
 */
public final class MapKeySet2 extends SetBase implements Serializable {

    /**
     * A shared empty view over IndexedHashMap.EMPTY.
     */
    public static final MapKeySet2 EMPTY;

    public final IndexedHashMap map;

    static {
        IndexedHashMap indexedHashMap = IndexedHashMap.EMPTY;
        EMPTY = new MapKeySet2(IndexedHashMap.EMPTY);
    }

    /**
     * A fresh set gets its own map with initial capacity 8.
     */
    public MapKeySet2() {
        this(new IndexedHashMap(8));
    }

    @Override // app.core.SizedCollection
    public final int getSize() {
        return this.map.size;
    }

    @Override // java.util.Collection, java.util.Set
    public final boolean add(Object element) {
        // Reports a change only when insertKey returns a non-negative index.
        return this.map.insertKey(element) >= 0;
    }

    @Override // java.util.Collection, java.util.Set
    public final boolean addAll(Collection collection) {
        // The map is checked for mutability before the inherited bulk operation changes any
        // element.
        this.map.ensureMutable();
        return super.addAll(collection);
    }

    @Override // java.util.Collection, java.util.Set
    public final void clear() {
        this.map.clear();
    }

    @Override // java.util.Collection, java.util.Set
    public final boolean contains(Object element) {
        return this.map.containsKey(element);
    }

    @Override // java.util.Collection
    public final boolean isEmpty() {
        return this.map.isEmpty();
    }

    @Override // java.util.Collection, java.lang.Iterable
    public final Iterator iterator() {
        IndexedHashMap indexedHashMap = this.map;
        indexedHashMap.getClass();
        // Iterator mode 1 walks this map for the key set, where MapValues uses mode 2.
        return new ItemIterator(indexedHashMap, 1);
    }

    @Override // java.util.Collection, java.util.Set
    public final boolean remove(Object element) {
        IndexedHashMap indexedHashMap = this.map;
        indexedHashMap.ensureMutable();
        // A negative index means the element is absent, so nothing is removed.
        int index = indexedHashMap.indexOf(element);
        if (index < 0) {
            return false;
        }
        indexedHashMap.removeAt(index);
        return true;
    }

    @Override // java.util.Collection, java.util.Set
    public final boolean removeAll(Collection collection) {
        this.map.ensureMutable();
        return super.removeAll(collection);
    }

    @Override // java.util.Collection, java.util.Set
    public final boolean retainAll(Collection collection) {
        this.map.ensureMutable();
        return super.retainAll(collection);
    }

    public MapKeySet2(IndexedHashMap indexedHashMap) {
        super(0);
        this.map = indexedHashMap;
    }
}
