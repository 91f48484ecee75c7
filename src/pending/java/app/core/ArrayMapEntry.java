/*
 * Presents one slot of an ArrayCollection as a Map.Entry. Key and value are read live from the
 * owner's parallel keys and values arrays at a fixed index, so the entry reflects later writes to
 * that slot. equals and hashCode follow the Map.Entry contract by comparing both key and value,
 * with a null hashing to zero.
 */
package app.core;

import java.util.Map;

public final class ArrayMapEntry implements Map.Entry, EntryMarker {
    public final int index;
    public final ArrayCollection owner;

    public ArrayMapEntry(ArrayCollection arrayCollection, int index) {
        this.owner = arrayCollection;
        this.index = index;
    }

    @Override // java.util.Map.Entry
    public final boolean equals(Object other) {
        if (!(other instanceof Map.Entry)) {
            return false;
        }
        Map.Entry entry = (Map.Entry) other;
        return Checks.equal(entry.getKey(), getKey()) && Checks.equal(entry.getValue(), getValue());
    }

    @Override // java.util.Map.Entry
    public final Object getKey() {
        return this.owner.keys[this.index];
    }

    @Override // java.util.Map.Entry
    public final Object getValue() {
        return this.owner.values[this.index];
    }

    @Override // java.util.Map.Entry
    public final int hashCode() {
        Object key = getKey();
        int keyHash = key != null ? key.hashCode() : 0;
        Object value = getValue();
        // The key and value hashes are XORed; for example, a key hash of 6 and a value hash of 3
        // give 5.
        return (value != null ? value.hashCode() : 0) ^ keyHash;
    }

    @Override // java.util.Map.Entry
    public final Object setValue(Object value) {
        ArrayCollection arrayCollection = this.owner;
        arrayCollection.ensureWritable();
        Object[] values = arrayCollection.values;
        // The values array may still be null when no value has been stored yet. It is then created
        // with the same length as keys, so this index is valid in it.
        if (values == null) {
            int length = arrayCollection.keys.length;
            if (length < 0) {
                throw new IllegalArgumentException("capacity must be non-negative.");
            }
            values = new Object[length];
            arrayCollection.values = values;
        }
        int position = this.index;
        // Returns the value that was previously in the slot, or null if the array was just
        // created.
        Object previous = values[position];
        values[position] = value;
        return previous;
    }

    @Override
    public final String toString() {
        return getKey() + "=" + getValue();
    }
}
