/*
 * Stores a map in parallel arrays: hashes holds one key hash per entry in ascending order, array
 * holds entry i's key at slot 2i and its value at slot 2i+1, and size counts the live entries.
 * Both lookups binary-search hashes, then scan the run of equal hashes for the exact key. They
 * return the entry index, or, when the key is absent, the bitwise complement of an insertion
 * point. equals, hashCode and toString walk the first size entries.
 */
package app.core;

import java.util.Map;

public final class ArrayHashMap {
    public Object[] array;
    public int size;
    /**
     * Key hashes, one per entry, sorted ascending; both binary searches give wrong answers if this
     * order is broken.
     */
    public int[] hashes;

    /**
     * Returns the null key's entry index, or a negative ~p when no entry has a null key; an empty
     * map gives -1, which equals ~0.
     */
    public final int indexOfNullKey() {
        int i = this.size;
        if (i == 0) {
            return -1;
        }
        int[] iArr = this.hashes;
        int low = 0;
        int high = i - 1;
        int index;
        // binary search for the hash 0 used by the null key
        while (true) {
            if (low > high) {
                index = ~low;
                break;
            }
            // The unsigned shift halves the sum without turning negative, even when low + high
            // overflows int.
            index = (low + high) >>> 1;
            int midHash = iArr[index];
            if (midHash < 0) {
                low = index + 1;
            } else if (midHash <= 0) {
                break;
            } else {
                high = index - 1;
            }
        }
        // A hash of 0 can also belong to a non-null key whose hashCode is 0, so the run of zero
        // hashes is scanned both ways. Example: hashes [-5, 0, 0, 7], a non-null key at entry 1
        // and null at entry 2; the search stops at mid 1, array[2] is non-null, and the right scan
        // returns 2.
        if (index < 0 || this.array[index << 1] == null) {
            return index;
        }
        int i2 = index + 1;
        while (i2 < i && this.hashes[i2] == 0) {
            if (this.array[i2 << 1] == null) {
                return i2;
            }
            i2++;
        }
        int i3 = index - 1;
        while (i3 >= 0 && this.hashes[i3] == 0) {
            if (this.array[i3 << 1] == null) {
                return i3;
            }
            i3--;
        }
        // With no null key in the run, i2 has stopped just past its end, so ~i2 marks an insertion
        // slot after the equal-hash run.
        return ~i2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            try {
                if (obj instanceof ArrayHashMap) {
                    ArrayHashMap arrayHashMap = (ArrayHashMap) obj;
                    int i4 = this.size;
                    if (i4 == arrayHashMap.size) {
                        for (int i5 = 0; i5 < i4; i5++) {
                            Object[] objArr2 = this.array;
                            int i6 = i5 << 1;
                            Object obj5 = objArr2[i6];
                            Object obj6 = objArr2[i6 + 1];
                            int otherIndex = obj5 == null ? arrayHashMap.indexOfNullKey() : arrayHashMap.indexOfKey(obj5.hashCode(), obj5);
                            Object otherValue = otherIndex >= 0 ? arrayHashMap.array[(otherIndex << 1) + 1] : null;
                            // A missing key also gives otherValue null, so a null value counts as
                            // a match only if the other map really holds the key.
                            if (obj6 == null) {
                                if (otherValue != null || (obj5 == null ? arrayHashMap.indexOfNullKey() : arrayHashMap.indexOfKey(obj5.hashCode(), obj5)) < 0) {
                                    return false;
                                }
                            } else if (!obj6.equals(otherValue)) {
                                return false;
                            }
                        }
                        return true;
                    }
                } else if (obj instanceof Map && this.size == ((Map) obj).size()) {
                    int i = this.size;
                    for (int i2 = 0; i2 < i; i2++) {
                        Object[] objArr = this.array;
                        int i3 = i2 << 1;
                        Object obj2 = objArr[i3];
                        Object obj3 = objArr[i3 + 1];
                        Object obj4 = ((Map) obj).get(obj2);
                        if (obj3 == null) {
                            if (obj4 != null || !((Map) obj).containsKey(obj2)) {
                                return false;
                            }
                        } else if (!obj3.equals(obj4)) {
                            return false;
                        }
                    }
                    return true;
                }
            } catch (NullPointerException | ClassCastException e) {
            }
            // Reached for non-map arguments, for size mismatches, and when the other map's get or
            // containsKey throws NullPointerException or ClassCastException.
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int[] iArr = this.hashes;
        Object[] objArr = this.array;
        int i = this.size;
        int i2 = 1;
        int i3 = 0;
        for (int i4 = 0; i4 < i; i4++) {
            Object obj = objArr[i2];
            // Each entry adds its value hash XOR its stored key hash, so the total does not depend
            // on entry order; a null value adds 0. i2 starts at 1 and steps by 2, so it visits
            // only value slots.
            i3 += (obj != null ? obj.hashCode() : 0) ^ iArr[i4];
            i2 += 2;
        }
        return i3;
    }

    /**
     * Same search as indexOfNullKey, but for hash i and with ObjectsUtil.areEqual matching keys;
     * equals passes the key's hashCode as i.
     */
    public final int indexOfKey(int i, Object obj) {
        int i2 = this.size;
        if (i2 == 0) {
            return -1;
        }
        int[] iArr = this.hashes;
        int low = 0;
        int high = i2 - 1;
        int index;
        while (true) {
            if (low > high) {
                index = ~low;
                break;
            }
            index = (low + high) >>> 1;
            int midHash = iArr[index];
            if (midHash < i) {
                low = index + 1;
            } else if (midHash <= i) {
                break;
            } else {
                high = index - 1;
            }
        }
        if (index < 0 || ObjectsUtil.areEqual(obj, this.array[index << 1])) {
            return index;
        }
        int i3 = index + 1;
        while (i3 < i2 && this.hashes[i3] == i) {
            if (ObjectsUtil.areEqual(obj, this.array[i3 << 1])) {
                return i3;
            }
            i3++;
        }
        int i4 = index - 1;
        while (i4 >= 0 && this.hashes[i4] == i) {
            if (ObjectsUtil.areEqual(obj, this.array[i4 << 1])) {
                return i4;
            }
            i4--;
        }
        return ~i3;
    }

    @Override
    public final String toString() {
        int i = this.size;
        if (i <= 0) {
            return "{}";
        }
        StringBuilder sb = new StringBuilder(i * 28);
        sb.append('{');
        int i2 = this.size;
        for (int i3 = 0; i3 < i2; i3++) {
            if (i3 > 0) {
                sb.append(", ");
            }
            Object[] objArr = this.array;
            int i4 = i3 << 1;
            Object obj = objArr[i4];
            // A map stored inside itself prints as (this Map), which keeps toString from recursing
            // without end.
            if (obj != this) {
                sb.append(obj);
            } else {
                sb.append("(this Map)");
            }
            sb.append('=');
            Object obj2 = this.array[i4 + 1];
            if (obj2 != this) {
                sb.append(obj2);
            } else {
                sb.append("(this Map)");
            }
        }
        sb.append('}');
        return sb.toString();
    }
}
