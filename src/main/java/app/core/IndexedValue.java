/*
 * Immutable pair of an int index and any value, with equality, hashing and string form over both
 * fields.
 */
package app.core;

public final class IndexedValue {
    public final int index;
    public final Object value;

    public IndexedValue(int index, Object value) {
        this.index = index;
        this.value = value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof IndexedValue)) {
            return false;
        }
        IndexedValue indexedValue = (IndexedValue) obj;
        if (this.index != indexedValue.index) {
            return false;
        }
        return ObjectsUtil.areEqual(this.value, indexedValue.value);
    }

    @Override
    public final int hashCode() {
        // The hash is index times 31 plus the value's hash, with a null value counting as 0. For
        // example, index 2 with a null value gives 62.
        int hash = this.index * 31;
        Object obj = this.value;
        return hash + (obj == null ? 0 : obj.hashCode());
    }

    @Override
    public final String toString() {
        return "IndexedValue(index=" + this.index + ", value=" + this.value + ')';
    }
}
