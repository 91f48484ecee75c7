/*
 * Maps int keys to objects in an open-addressing table that keeps one metadata byte per slot,
 * packed eight to a long. A key is hashed once: its low 7 bits form a tag that is compared against
 * eight metadata bytes at a time, and the bits above the tag pick the probe start. keys and values
 * are parallel arrays indexed by slot. equals, hashCode and toString walk the metadata and visit
 * only full slots, those whose byte is below 128. The constructor sizes the table through
 * allocate.
 */
package app.core;

import java.util.Arrays;

public final class IntObjectMap {
    /**
     * Count of stored entries; equals compares it first and toString uses it to place separators.
     */
    public int size;
    /**
     * Number of slots, 0 or one less than a power of two with a minimum of 7; ANDing with it wraps
     * probe indices.
     */
    public int capacityMask;
    /**
     * Slots still usable before the limit from ArrayUtil.maxLoadFor, minus size.
     */
    public int growthLeft;
    /**
     * Holds extra bytes after the last slot, so an 8-byte group read starting at any slot stays
     * inside the array.
     */
    public long[] metadata = ArrayUtil.EMPTY_LONGS;
    public int[] keys = EmptyIntArray.EMPTY;
    public Object[] values = SparseArrays.EMPTY_OBJECTS;

    /**
     * A negative expected size fails; otherwise ArrayUtil.expectedSizeToCapacity turns it into a
     * slot count that allocate builds.
     */
    public IntObjectMap(int i) {
        if (i < 0) {
            Preconditions2.fail("Capacity must be a positive value.");
            throw null;
        }
        allocate(ArrayUtil.expectedSizeToCapacity(i));
    }

    // Probes the metadata in groups of 8 slots, matching the low 7 hash bits per byte.
    public final Object get(int i) {
        // Scrambles the key by multiplying it and then XORing in its own value shifted 16 bits
        // left; the low 7 bits become the tag, and the bits above them the probe start.
        int iHash = -862048943 * i;
        int iHashInt = iHash ^ (iHash << 16);
        int i2 = iHashInt & 127;
        int i3 = this.capacityMask;
        int iHashInt2 = (iHashInt >>> 7) & i3;
        int i4 = 0;
        while (true) {
            long[] jArr = this.metadata;
            int i5 = iHashInt2 >> 3;
            int i6 = (iHashInt2 & 7) << 3;
            long j = jArr[i5] >>> i6;
            // Joins two longs to read eight bytes starting at any slot. The mask term is zero when
            // i6 is 0, because a Java shift by 64 shifts by 0 and would wrongly OR in the next
            // long.
            long j2 = ((jArr[i5 + 1] << (64 - i6)) & (-((long) i6) >> 63)) | j;
            // XOR with the tag repeated in every byte makes matching bytes zero, and j4 flags
            // those zero bytes; a flag can be a false hit, so each candidate's key is checked.
            long j3 = (i2 * 72340172838076673L) ^ j2;
            long j4 = ((~j3) & (j3 - 72340172838076673L)) & (-9187201950435737472L);
            while (true) {
                int iNumberOfTrailingZeros;
                if (j4 != 0) {
                    // The trailing zero count of the lowest flag, divided by 8, is the byte offset
                    // in the group: 15 trailing zeros give offset 1, so the slot is start + 1,
                    // wrapped by the mask.
                    iNumberOfTrailingZeros = ((Long.numberOfTrailingZeros(j4) >> 3) + iHashInt2) & i3;
                    if (this.keys[iNumberOfTrailingZeros] != i) {
                        j4 &= j4 - 1;
                        continue;
                    }
                } else {
                    // With no key match, the search ends only if the group holds a byte with its
                    // high bit set and bit 1 clear. Otherwise the start moves on by 8, then 16,
                    // then 24 slots.
                    if ((j2 & ((~j2) << 6) & (-9187201950435737472L)) == 0) {
                        i4 += 8;
                        iHashInt2 = (iHashInt2 + i4) & i3;
                        break;
                    }
                    iNumberOfTrailingZeros = -1;
                }
                if (iNumberOfTrailingZeros >= 0) {
                    return this.values[iNumberOfTrailingZeros];
                }
                // A missing key and a key stored with null both return null here, which is why
                // equals probes again for null values.
                return null;
            }
        }
    }

    @Override
    public final boolean equals(Object obj) {
        // Equal sizes, plus every entry of this map found in the other with an equal value, make
        // the maps equal, so only this map's slots are walked.
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof IntObjectMap)) {
            return false;
        }
        IntObjectMap intObjectMap = (IntObjectMap) obj;
        if (intObjectMap.size != this.size) {
            return false;
        }
        int[] iArr = this.keys;
        Object[] objArr = this.values;
        long[] jArr = this.metadata;
        int length = jArr.length - 2;
        if (length >= 0) {
            int i = 0;
            while (true) {
                long j = jArr[i];
                // A long whose every byte has its high bit set and low bit clear holds no full
                // slot and is skipped whole.
                if ((((~j) << 7) & j & (-9187201950435737472L)) != (-9187201950435737472L)) {
                    // Eight slots are scanned per long, except the long at index length, where
                    // only 7 are. With mask 15 the metadata is 3 longs and length is 1, so slots 0
                    // to 7 and then 8 to 14 are visited.
                    int i2 = 8 - ((~(i - length)) >>> 31);
                    for (int i3 = 0; i3 < i2; i3++) {
                        slot: {
                            if ((255 & j) < 128) {
                                int i4 = (i << 3) + i3;
                                int i5 = iArr[i4];
                                Object obj2 = objArr[i4];
                                if (obj2 == null) {
                                    if (intObjectMap.get(i5) == null) {
                                        // A null value only matches when the other map holds the key itself.
                                        int iHash = -862048943 * i5;
                                        // Repeats get's probe on the other map, but only asks
                                        // whether a slot for the key exists.
                                        int iHashInt = iHash ^ (iHash << 16);
                                        int i6 = iHashInt & 127;
                                        int i7 = intObjectMap.capacityMask;
                                        int iHashInt2 = (iHashInt >>> 7) & i7;
                                        int i8 = 0;
                                        while (true) {
                                            long[] jArr2 = intObjectMap.metadata;
                                            int i9 = iHashInt2 >> 3;
                                            int i10 = (iHashInt2 & 7) << 3;
                                            long j2 = (jArr2[i9] >>> i10) | ((jArr2[i9 + 1] << (64 - i10)) & (-((long) i10) >> 63));
                                            long j3 = (i6 * 72340172838076673L) ^ j2;
                                            long j4 = (j3 - 72340172838076673L) & (~j3) & (-9187201950435737472L);
                                            while (true) {
                                                int iNumberOfTrailingZeros;
                                                if (j4 != 0) {
                                                    iNumberOfTrailingZeros = (iHashInt2 + (Long.numberOfTrailingZeros(j4) >> 3)) & i7;
                                                    if (intObjectMap.keys[iNumberOfTrailingZeros] != i5) {
                                                        j4 &= j4 - 1;
                                                        continue;
                                                    }
                                                } else {
                                                    if ((j2 & ((~j2) << 6) & (-9187201950435737472L)) == 0) {
                                                        i8 += 8;
                                                        iHashInt2 = (iHashInt2 + i8) & i7;
                                                        break;
                                                    }
                                                    iNumberOfTrailingZeros = -1;
                                                }
                                                if (iNumberOfTrailingZeros < 0) {
                                                    return false;
                                                }
                                                break slot;
                                            }
                                        }
                                    }
                                    return false;
                                }
                                // A non-null value must equal the other map's lookup; a missing
                                // key yields null and fails.
                                if (!obj2.equals(intObjectMap.get(i5))) {
                                    return false;
                                }
                            }
                        }
                        j >>= 8;
                    }
                    if (i2 != 8) {
                        return true;
                    }
                }
                if (i == length) {
                    return true;
                }
                i++;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Sums key XOR value hash over the full slots. The sum does not depend on slot order, so
        // {1=null, 2=v} with v hashing to 3 gives (1 ^ 0) + (2 ^ 3) = 2 whatever the layout.
        int[] iArr = this.keys;
        Object[] objArr = this.values;
        long[] jArr = this.metadata;
        int length = jArr.length - 2;
        if (length >= 0) {
            int i2 = 0;
            int i3 = 0;
            while (true) {
                long j = jArr[i2];
                if ((((~j) << 7) & j & (-9187201950435737472L)) != (-9187201950435737472L)) {
                    int i4 = 8 - ((~(i2 - length)) >>> 31);
                    for (int i5 = 0; i5 < i4; i5++) {
                        if ((255 & j) < 128) {
                            int i6 = (i2 << 3) + i5;
                            i3 += iArr[i6] ^ (objArr[i6] != null ? objArr[i6].hashCode() : 0);
                        }
                        j >>= 8;
                    }
                    if (i4 != 8) {
                        return i3;
                    }
                }
                if (i2 == length) {
                    return i3;
                }
                i2++;
            }
        }
        return 0;
    }

    /**
     * Treats i as an already derived probe start and only masks it, without hashing. It returns
     * the first flagged slot of the first group that has a byte with its high bit set and low bit
     * clear, stepping between groups as get does.
     */
    public final int findInsertSlot(int i) {
        int i2 = this.capacityMask;
        int iHashInt = i & i2;
        int i4 = 0;
        while (true) {
            long[] jArr = this.metadata;
            int i5 = iHashInt >> 3;
            int i6 = (iHashInt & 7) << 3;
            long j = jArr[i5] >>> i6;
            long j2 = ((jArr[i5 + 1] << (64 - i6)) & (-((long) i6) >> 63)) | j;
            long j3 = j2 & ((~j2) << 7) & (-9187201950435737472L);
            if (j3 != 0) {
                return (iHashInt + (Long.numberOfTrailingZeros(j3) >> 3)) & i2;
            }
            i4 += 8;
            iHashInt = (iHashInt + i4) & i2;
        }
    }

    public final void allocate(int i) {
        int iMax;
        if (i > 0) {
            // Rounds the request up to the next all-ones value, with a minimum of 7: a request of
            // 10 gives mask 15, so 15 slots and ((15 + 15) & -8) >> 3 = 3 metadata longs.
            iMax = Math.max(7, -1 >>> Integer.numberOfLeadingZeros(i));
        } else {
            iMax = 0;
        }
        this.capacityMask = iMax;
        long[] jArr;
        if (iMax == 0) {
            jArr = ArrayUtil.EMPTY_LONGS;
        } else {
            int length = ((iMax + 15) & (-8)) >> 3;
            jArr = new long[length];
            Arrays.fill(jArr, 0, length, -9187201950435737472L);
        }
        this.metadata = jArr;
        int i2 = iMax >> 3;
        long j = 255L << ((iMax & 7) << 3);
        // Sets all bits of the byte just past the last slot, index capacityMask; for mask 15 that
        // is the top byte of long 1.
        jArr[i2] = (jArr[i2] & (~j)) | j;
        this.growthLeft = ArrayUtil.maxLoadFor(this.capacityMask) - this.size;
        // keys and values are replaced with new arrays of capacityMask entries.
        this.keys = new int[iMax];
        this.values = new Object[iMax];
    }

    @Override
    public final String toString() {
        // Prints entries in slot order as {k=v, k=v}. A value that is this map prints as (this)
        // instead of recursing, and commas are placed by counting entries against size.
        if (this.size == 0) {
            return "{}";
        }
        StringBuilder sb = new StringBuilder();
        sb.append('{');
        int[] iArr = this.keys;
        Object[] objArr = this.values;
        long[] jArr = this.metadata;
        int length = jArr.length - 2;
        if (length >= 0) {
            int i = 0;
            int i2 = 0;
            while (true) {
                long j = jArr[i2];
                if ((((~j) << 7) & j & (-9187201950435737472L)) != (-9187201950435737472L)) {
                    int i3 = 8 - ((~(i2 - length)) >>> 31);
                    for (int i4 = 0; i4 < i3; i4++) {
                        if ((255 & j) < 128) {
                            int i5 = (i2 << 3) + i4;
                            int i6 = iArr[i5];
                            Object obj = objArr[i5];
                            sb.append(i6);
                            sb.append("=");
                            if (obj == this) {
                                obj = "(this)";
                            }
                            sb.append(obj);
                            i++;
                            if (i < this.size) {
                                sb.append(", ");
                            }
                        }
                        j >>= 8;
                    }
                    if (i3 != 8) {
                        break;
                    }
                }
                if (i2 == length) {
                    break;
                }
                i2++;
            }
        }
        sb.append('}');
        return sb.toString();
    }
}
