/*
 * Copies every filled slot of the source's IntObjectTable into an insertion-ordered map keyed by
 * int, mapping each entry's state through the factory's creator and keeping its policy; the source
 * version is passed through unchanged.
 */
package app.core;

import java.util.LinkedHashMap;

public final class MapSnapshotProvider implements RenderFactory2 {
    public final SnapshotSource source;

    public MapSnapshotProvider(SnapshotSource source) {
        this.source = source;
    }

    @Override
    public final SnapshotResult create(StateFactory factory) {
        LinkedHashMap values = new LinkedHashMap();
        SnapshotSource source = this.source;
        IntObjectTable table = (IntObjectTable) source.slots;
        int[] keys = table.keys;
        Object[] objArr = table.values;
        long[] control = table.metadata;
        // size is the index of the last control group; with fewer than two longs the empty map
        // returns at once.
        int size = control.length - 2;
        if (size < 0) {
            return new SnapshotResult(values, source.version);
        }
        // Scan the control bytes eight slots at a time; a byte below 0x80 marks a filled slot
        int i = 0;
        while (true) {
            long l = control[i];
            if ((((~l) << 7) & l & (-9187201950435737472L)) != -9187201950435737472L) {
                // Earlier groups scan 8 slots, but at i == size the shift gives 1 and only 7 are
                // scanned; with size 2, groups 0 and 1 read 8 each and group 2 reads 7.
                int range = 8 - ((~(i - size)) >>> 31);
                for (int j = 0; j < range; j++) {
                    if ((l & 255) < 128) {
                        // Group 2, byte 3 maps to slot 19.
                        int slotIndex = (i << 3) + j;
                        int key = keys[slotIndex];
                        SlotEntry entry = (SlotEntry) objArr[slotIndex];
                        values.put(key, new SnapshotRecord(factory.creator.invoke(entry.state), entry.policy));
                    }
                    l >>= 8;
                }
                if (range != 8) {
                    return new SnapshotResult(values, source.version);
                }
            }
            // Reached at the last group when the mask test skipped it.
            if (i == size) {
                return new SnapshotResult(values, source.version);
            }
            i++;
        }
    }
}
