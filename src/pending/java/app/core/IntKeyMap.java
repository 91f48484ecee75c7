/*
 * Sorted int-to-object map kept in two parallel arrays, where size counts the used slots. Lookups
 * binary search the key array. put inserts at the sorted position and reuses a slot holding the
 * ArrayGc.DELETED marker if one sits there. When isDirty is set, ArrayGc.collectGarbage compacts
 * the arrays before index-based reads and before growth, so the positions used by getKeyAt and
 * valueAt count live entries only.
 */
package app.core;

import java.util.Arrays;

public final class IntKeyMap implements Cloneable {
    public int size;
    public boolean isDirty;
    public int[] keys;
    public Object[] values;

    public IntKeyMap(int i) {
        // idealIntArraySize(10) gives 13 slots: 40 bytes first fits under 64 - 12 = 52, and 52 / 4
        // = 13.
        int idealIntArraySize = idealIntArraySize(10);
        this.keys = new int[idealIntArraySize];
        this.values = new Object[idealIntArraySize];
    }

    private static int idealIntArraySize(int i) {
        return idealByteArraySize(i * 4) / 4;
    }

    /**
     * Returns the smallest value of the form 2^n - 12, for n from 4 up, that is at least the
     * request; for 40 it tries 4, then 20, then returns 52.
     */
    private static int idealByteArraySize(int i) {
        for (int i2 = 4; i2 < 32; i2++) {
            int i3 = (1 << i2) - 12;
            if (i <= i3) {
                return i3;
            }
        }
        return i;
    }

    @Override
    public final IntKeyMap clone() {
        try {
            // The arrays are copied so the clone and this map grow and change independently, while
            // the stored value objects stay shared.
            IntKeyMap clone = (IntKeyMap) super.clone();
            clone.keys = (int[]) this.keys.clone();
            clone.values = (Object[]) this.values.clone();
            return clone;
        } catch (CloneNotSupportedException e) {
            throw sneakyThrow(e);
        }
    }

    public Object get(int i) {
        // A negative search result means the key is absent; a key whose slot holds the DELETED
        // marker also reads as null.
        int binarySearch = SparseArrays.binarySearch(this.size, i, this.keys);
        if (binarySearch >= 0) {
            Object[] objArr = this.values;
            if (objArr[binarySearch] != ArrayGc.DELETED) {
                return objArr[binarySearch];
            }
        }
        return null;
    }

    public void put(int i, Object obj) {
        int[] iArr = this.keys;
        int binarySearch = SparseArrays.binarySearch(this.size, i, iArr);
        if (binarySearch >= 0) {
            this.values[binarySearch] = obj;
            return;
        }
        // Complementing the negative search result gives the insertion point that keeps the keys
        // sorted.
        int i2 = ~binarySearch;
        if (i2 < this.size) {
            Object[] objArr = this.values;
            if (objArr[i2] == ArrayGc.DELETED) {
                this.keys[i2] = i;
                objArr[i2] = obj;
                return;
            }
        }
        // Compaction moves entries, so the insertion point is searched again afterwards.
        if (this.isDirty && this.size >= this.keys.length) {
            ArrayGc.collectGarbage(this);
            int[] iArr2 = this.keys;
            i2 = ~SparseArrays.binarySearch(this.size, i, iArr2);
        }
        int i3 = this.size;
        if (i3 >= this.keys.length) {
            // Grows to the next ideal size for size + 1; with all 13 slots full, 56 bytes maps to
            // 116, so the arrays become 29 slots.
            int idealIntArraySize = idealIntArraySize(i3 + 1);
            this.keys = Arrays.copyOf(this.keys, idealIntArraySize);
            this.values = Arrays.copyOf(this.values, idealIntArraySize);
        }
        int i4 = this.size;
        // Entries from the insertion point to the end shift one slot right to open a gap;
        // inserting at the end needs no shift.
        if (i4 - i2 != 0) {
            int[] iArr3 = this.keys;
            HexEncoder.copyInts(i2 + 1, i2, i4, iArr3, iArr3);
            Object[] objArr2 = this.values;
            HexEncoder.copyObjects(objArr2, objArr2, i2 + 1, i2, this.size);
        }
        this.keys[i2] = i;
        this.values[i2] = obj;
        this.size++;
    }

    public void append(int i, Object obj) {
        int i2 = this.size;
        // Only a key above the current last key takes the fast path; any other key falls back to
        // put so the order is kept.
        if (i2 != 0 && i <= this.keys[i2 - 1]) {
            put(i, obj);
            return;
        }
        if (this.isDirty && i2 >= this.keys.length) {
            ArrayGc.collectGarbage(this);
        }
        int i3 = this.size;
        if (i3 >= this.keys.length) {
            int idealIntArraySize = idealIntArraySize(i3 + 1);
            this.keys = Arrays.copyOf(this.keys, idealIntArraySize);
            this.values = Arrays.copyOf(this.values, idealIntArraySize);
        }
        this.keys[i3] = i;
        this.values[i3] = obj;
        this.size = i3 + 1;
    }

    public int size() {
        if (this.isDirty) {
            ArrayGc.collectGarbage(this);
        }
        return this.size;
    }

    public int getKeyAt(int i) {
        if (this.isDirty) {
            ArrayGc.collectGarbage(this);
        }
        return this.keys[i];
    }

    public Object valueAt(int i) {
        if (this.isDirty) {
            ArrayGc.collectGarbage(this);
        }
        if (i < this.values.length) {
            return this.values[i];
        }
        throw new ArrayIndexOutOfBoundsException();
    }

    @Override
    public String toString() {
        // Calling size() first runs any pending compaction before the loop reads this.size.
        if (size() <= 0) {
            return "{}";
        }
        StringBuilder sb = new StringBuilder(this.size * 28);
        sb.append('{');
        for (int i = 0; i < this.size; i++) {
            if (i > 0) {
                sb.append(", ");
            }
            sb.append(getKeyAt(i));
            sb.append('=');
            Object valueAt = valueAt(i);
            // A map stored inside itself prints as a marker instead of recursing without end.
            if (valueAt != this) {
                sb.append(valueAt);
            } else {
                sb.append("(this Map)");
            }
        }
        sb.append('}');
        return sb.toString();
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
