/*
 * Maps int keys to int values in one open-addressed table, keeping one control byte per slot,
 * eight to a long, in controls. A byte below 128 marks a used slot and holds seven bits of its
 * key's hash, 0x80 bytes fill a fresh table and 0xFF marks the sentinel just past the last slot.
 * indexOf and findEmptySlot test eight bytes per probe step with word-wide bit tricks. equals,
 * hashCode and toString walk the words and visit used slots in slot order. allocate must run
 * before any lookup, since it creates controls, keys and values.
 */
package app.core;

import java.util.Arrays;

public final class IntIntMap {
    /**
     * keys and values hold bucketMask slots and the control byte at position bucketMask is the
     * sentinel; probe positions wrap with & bucketMask.
     */
    public int bucketMask;
    public int[] keys;
    public int size;
    public int growthLeft;
    public int[] values;
    /**
     * Slot s lives in byte s&7 of word s>>3; allocate adds a padding word so an eight-byte window
     * can always read controls[pos + 1].
     */
    public long[] controls;

    /**
     * Returns the slot holding key, or -1. The mixed hash's low 7 bits are the tag kept in control
     * bytes, and the bits above pick the start slot.
     */
    public final int indexOf(int key) {
        int mixed = key * 0xcc9e2d51;
        mixed ^= mixed << 16;
        int h2 = mixed & 127;
        int mask = bucketMask;
        int hash = (mixed >>> 7) & mask;
        int step = 0;
        while (true) {
            long[] controls = this.controls;
            int pos = hash >> 3;
            int shift = (hash & 7) << 3;

            // Read eight control bytes starting at the probe position, taking the rest from the next word
            long word = controls[pos] >>> shift;
            // Java masks long shift counts to six bits, so with shift 0 the next word would be
            // ORed in unshifted; (-(long) shift >> 63) is all ones for shift > 0 and zero for 0,
            // dropping that term.
            word |= (controls[pos + 1] << (64 - shift)) & (-(long) shift >> 63);

            // XOR with the tag copied into every byte zeroes exactly the bytes equal to it; used
            // and free bytes differ in bit 7, so only used bytes can zero.
            long matchMask = word ^ (h2 * 0x0101010101010101L);

            // Bytes equal to h2 become zero; pick them out
            long match = ~matchMask & (matchMask - 72340172838076673L) & 0x8080808080808080L;

            while (match != 0) {
                // Trailing zeros / 8 is the byte offset in the window; e.g. a flag at bit 23 gives
                // offset 2, so slot (hash + 2) & mask. Flagged candidates are confirmed by
                // comparing keys[index].
                int index = ((Long.numberOfTrailingZeros(match) >> 3) + hash) & mask;
                if (keys[index] == key) {
                    return index;
                }
                match &= match - 1;
            }

            // An empty slot in the group ends the probe
            if (((~word << 6) & word & 0x8080808080808080L) != 0) {
                return -1;
            }

            // Steps of 8, 16, 24… put the window at hash, hash+8, hash+24, hash+48…, wrapped by
            // the mask.
            step += 8;
            hash = (hash + step) & mask;
        }
    }

    /**
     * Equal when the other map has the same size and each used slot's key maps there to the same
     * value; capacity and slot layout may differ.
     */
    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }

        if (!(other instanceof IntIntMap)) {
            return false;
        }

        IntIntMap that = (IntIntMap) other;

        if (that.size != this.size) {
            return false;
        }

        int[] keys = this.keys;
        int[] values = this.values;
        long[] controls = this.controls;
        int lastIndex = controls.length - 2;

        if (lastIndex >= 0) {
            int i = 0;
            while (true) {
                long ctrl = controls[i];
                long empty = ~ctrl << 7;

                // A word is skipped only when all eight bytes have bit 7 set and bit 0 clear (the
                // constant is 0x8080808080808080). The count below is 8 for earlier words and 7
                // for the last, since ~(i - lastIndex) >>> 31 is 1 only at i == lastIndex; e.g.
                // bucketMask 15 scans slots 0..7 and then 8..14.
                if ((ctrl & empty & 0x8080808080808080L) != -9187201950435737472L) {
                    // The last group holds one slot less (the sentinel)
                    int count = 8 - (~(i - lastIndex) >>> 31);
                    int j = 0;

                    while (j < count) {
                        long entry = ctrl & 255;
                        if (entry < 128) {
                            int index = i * 8 + j;
                            int key = keys[index];
                            int value = values[index];
                            int otherIndex = that.indexOf(key);

                            if (otherIndex < 0 || value != that.values[otherIndex]) {
                                return false;
                            }
                        }
                        ctrl >>= 8;
                        j++;
                    }

                    if (count != 8) {
                        return true;
                    }
                }

                if (i == lastIndex) {
                    return true;
                }

                i++;
            }
        }

        return true;
    }

    /**
     * Sums key ^ value over used slots with wrapping int overflow, so slot order does not matter
     * and equal maps hash alike; e.g. {1=2, 3=3} gives 3 + 0 = 3.
     */
    @Override
    public final int hashCode() {
        int[] keys = this.keys;
        int[] values = this.values;
        long[] controls = this.controls;
        int lastIndex = controls.length - 2;
        int hash = 0;

        if (lastIndex >= 0) {
            int i = 0;
            while (true) {
                long ctrl = controls[i];
                long empty = ~ctrl << 7;

                if ((ctrl & empty & 0x8080808080808080L) != -9187201950435737472L) {
                    int count = 8 - (~(i - lastIndex) >>> 31);
                    int j = 0;

                    while (j < count) {
                        long entry = ctrl & 255;
                        if (entry < 128) {
                            int index = i * 8 + j;
                            int key = keys[index];
                            int value = values[index];
                            hash += key ^ value;
                        }
                        ctrl >>= 8;
                        j++;
                    }

                    if (count != 8) {
                        break;
                    }
                }

                if (i == lastIndex) {
                    break;
                }

                i++;
            }
        }

        return hash;
    }

    /**
     * capacity <= 0 gives bucketMask 0 and the HashTables.EMPTY words; otherwise the mask is at
     * least 7.
     */
    public final void allocate(int capacity) {
        int bucketMask = capacity > 0 ? Math.max(7, HashTables.capacityFor(capacity)) : 0;
        this.bucketMask = bucketMask;

        long[] controls;
        if (bucketMask == 0) {
            controls = HashTables.EMPTY;
        } else {
            // Word count is ceil((bucketMask + 8) / 8): mask 7 gives 2 and mask 15 gives 3, one
            // word beyond the slots and sentinel.
            int len = ((bucketMask + 15) & -8) >> 3;
            controls = new long[len];
            Arrays.fill(controls, 0, len, -9187201950435737472L);
        }

        this.controls = controls;

        // Mark the sentinel byte after the last slot
        int index = bucketMask >> 3;
        long ctrl = controls[index];
        long bytes = 255;
        int shift = (bucketMask & 7) << 3;
        // Overwrites only the byte for position bucketMask with 0xFF, keeping the other seven; for
        // mask 7 that is the top byte of controls[0].
        ctrl = (bytes << shift) | (ctrl & ~(bytes << shift));
        controls[index] = ctrl;

        // size is not reset, so entries already counted reduce the growth budget, while keys and
        // values become fresh zero-filled arrays.
        this.growthLeft = HashTables.loadedCapacity(this.bucketMask) - size;
        this.keys = new int[bucketMask];
        this.values = new int[bucketMask];
    }

    /**
     * Returns the first slot on the indexOf probe sequence, started from the raw hash, whose byte
     * has bit 7 set and bit 0 clear; 0xFF never qualifies. There is no not-found result: it keeps
     * probing until such a byte appears.
     */
    public final int findEmptySlot(int hash) {
        int mask = bucketMask;
        int index = hash & mask;
        int step = 0;

        while (true) {
            long[] controls = this.controls;
            int pos = index >> 3;
            int bits = (index & 7) << 3;

            long ctrl = controls[pos] >>> bits;

            long hi = (controls[pos + 1] << (64 - bits)) & (-(long) bits >> 63);

            long test = ctrl | hi;
            long empty = ~test << 7;
            long mask64 = test & empty & 0x8080808080808080L;

            if (mask64 != 0) {
                return (index + (Long.numberOfTrailingZeros(mask64) >> 3)) & mask;
            }

            step += 8;
            index = (index + step) & mask;
        }
    }

    /**
     * Lists entries as key=value in slot order, e.g. {1=2, 3=4}; count < size keeps a separator
     * off the last entry.
     */
    @Override
    public final String toString() {
        int size = this.size;

        if (size == 0) {
            return "{}";
        }

        StringBuilder sb = new StringBuilder("{");

        int[] keys = this.keys;
        int[] values = this.values;
        long[] controls = this.controls;
        int lastIndex = controls.length - 2;
        int count = 0;

        if (lastIndex >= 0) {
            int i = 0;
            while (true) {
                long ctrl = controls[i];
                long empty = ~ctrl << 7;

                if ((ctrl & empty & 0x8080808080808080L) != -9187201950435737472L) {
                    int bits = 8 - (~(i - lastIndex) >>> 31);
                    int j = 0;

                    while (j < bits) {
                        long entry = ctrl & 255;
                        if (entry < 128) {
                            int index = i * 8 + j;
                            int key = keys[index];
                            int value = values[index];
                            sb.append(key);
                            sb.append("=");
                            sb.append(value);
                            count++;
                            if (count < size) {
                                sb.append(", ");
                            }
                        }
                        ctrl >>= 8;
                        j++;
                    }

                    if (bits != 8) {
                        break;
                    }
                }

                if (i == lastIndex) {
                    break;
                }

                i++;
            }
        }

        sb.append('}');
        return sb.toString();
    }
}
