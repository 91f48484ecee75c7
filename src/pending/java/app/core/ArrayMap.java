/*
 * Map built on ArrayMapBase's arrays: hashes, keyValues with two slots per entry, and count as the
 * number of entries. This class adds lazily created Map views, bulk key operations and a
 * pre-sizing putAll. The compute, merge, forEach and replaceAll methods hand the map to the
 * default algorithms of the j$ Map helper.
 */
package app.core;

import j$.util.Map$_CC;

import java.util.Arrays;
import java.util.Collection;
import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.function.BiConsumer;
import java.util.function.BiFunction;
import java.util.function.Function;

public final class ArrayMap extends ArrayMapBase implements Map, j$.util.Map {
    /**
     * The view caches start null and are filled on the first call to entrySet, keySet or values,
     * so later calls return the same view object.
     */
    public EntrySetView entrySetCache;
    public KeySetView keySetCache;
    public ValuesView valuesCache;

    /**
     * The compute family, merge, forEach and replaceAll pass this map to the helper's default
     * implementations rather than working on the arrays directly.
     */
    @Override
    public Object compute(Object key, BiFunction function) {
        return Map$_CC.$default$compute(this, key, function);
    }

    @Override
    public Object computeIfAbsent(Object key, Function function) {
        return Map$_CC.$default$computeIfAbsent(this, key, function);
    }

    @Override
    public Object computeIfPresent(Object key, BiFunction function) {
        return Map$_CC.$default$computeIfPresent(this, key, function);
    }

    /**
     * Treats the collection's elements as keys. It returns true only when each one is present, and
     * true for an empty collection.
     */
    public final boolean containsAll(Collection collection) {
        Iterator it = collection.iterator();
        while (it.hasNext()) {
            if (!super.containsKey(it.next())) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final Set entrySet() {
        EntrySetView entrySet = this.entrySetCache;
        if (entrySet != null) {
            return entrySet;
        }
        EntrySetView created = new EntrySetView(this);
        this.entrySetCache = created;
        return created;
    }

    /**
     * Removes each element as a key and detects a change by comparing the entry count before and
     * after. Removing only absent keys, or an empty collection, returns false.
     */
    public final boolean removeAll(Collection collection) {
        int i = this.count;
        Iterator it = collection.iterator();
        while (it.hasNext()) {
            super.remove(it.next());
        }
        return i != this.count;
    }

    @Override
    public void forEach(BiConsumer consumer) {
        Map$_CC.$default$forEach(this, consumer);
    }

    @Override
    public final Set keySet() {
        KeySetView keySet = this.keySetCache;
        if (keySet != null) {
            return keySet;
        }
        KeySetView created = new KeySetView(this);
        this.keySetCache = created;
        return created;
    }

    @Override
    public Object merge(Object key, Object value, BiFunction function) {
        return Map$_CC.$default$merge(this, key, value, function);
    }

    @Override
    public final void putAll(Map map) {
        // Sizes the arrays for count plus the incoming size before any put. For example, 3 entries
        // plus a 5-entry map grow the arrays to 8 hashes and 16 key/value slots. Keys already
        // present only replace values, which leaves the extra room unused.
        int size = map.size();
        int i = this.count + size;
        int i2 = this.count;
        int[] hashes = this.hashes;
        if (hashes.length < i) {
            this.hashes = Arrays.copyOf(hashes, i);
            this.keyValues = Arrays.copyOf(this.keyValues, i * 2);
        }
        // Count is read again after the copy, and only a concurrent change can make it differ;
        // that case raises ConcurrentModificationException before anything is inserted.
        if (this.count != i2) {
            throw new ConcurrentModificationException();
        }
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            put(entry.getKey(), entry.getValue());
        }
    }

    @Override
    public void replaceAll(BiFunction function) {
        Map$_CC.$default$replaceAll(this, function);
    }

    @Override
    public final Collection values() {
        ValuesView values = this.valuesCache;
        if (values != null) {
            return values;
        }
        ValuesView created = new ValuesView(this);
        this.valuesCache = created;
        return created;
    }

    public ArrayMap(int i) {
        super(i);
    }
}
