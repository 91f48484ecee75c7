/*
 * Immutable key-value pair that implements Map.Entry and carries next and prev links for chaining
 * entries. setValue always throws. The links are the only mutable state, and they play no part in
 * equality, hashing or toString.
 */
package app.core;

import java.util.Map;

public final class LinkedMapEntry<K, V> implements Map.Entry<K, V> {
    public final K key;
    public final V value;
    public LinkedMapEntry<K, V> next;
    public LinkedMapEntry<K, V> prev;

    public LinkedMapEntry(K key, V value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public final K getKey() {
        return this.key;
    }

    @Override
    public final V getValue() {
        return this.value;
    }

    @Override
    public final V setValue(V v) {
        throw new UnsupportedOperationException("An entry modification is not supported");
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof LinkedMapEntry)) {
            return false;
        }
        LinkedMapEntry linkedMapEntry = (LinkedMapEntry) obj;
        // Only another LinkedMapEntry can be equal, so a different Map.Entry with the same key and
        // value is not; key and value must be non-null here and in hashCode.
        return this.key.equals(linkedMapEntry.key) && this.value.equals(linkedMapEntry.value);
    }

    public final int hashCode() {
        return this.value.hashCode() ^ this.key.hashCode();
    }

    public final String toString() {
        return this.key + "=" + this.value;
    }
}
