/*
 * Encodes header lists as HPACK header blocks into an OutputBuffer. It keeps an encoder-side
 * dynamic table matching what the receiving decoder will hold. writeHeaders emits any pending
 * table size update, then picks the shortest form for each header: a full index, a literal with an
 * indexed name, or a literal with a new name. Indexed literals are added through
 * insertIntoDynamicTable, which calls evictToSize to stay within tableSizeLimit.
 */
package app.core;

import java.util.ArrayList;
import java.util.Arrays;

public final class HpackWriter {
    public final OutputBuffer out;
    public int tableSizeLimit = 4096;
    public int pendingMinTableSize = Integer.MAX_VALUE;
    public boolean sizeUpdatePending;

    /**
     * The table fills from the end toward index 0, so the newest entry sits at nextEntryIndex + 1
     * and the oldest at the last slot.
     */
    public HeaderEntry[] dynamicTable = new HeaderEntry[8];
    /**
     * Next free slot; it moves down on insertion and up on eviction.
     */
    public int nextEntryIndex = dynamicTable.length - 1;

    public int entryCount;

    public int tableByteSize;

    public HpackWriter(OutputBuffer out) {
        this.out = out;
    }

    public final void writeHeaders(ArrayList headerBlock) {
        if (sizeUpdatePending) {
            if (pendingMinTableSize < tableSizeLimit) {
                // Emit the smallest size set since the last update.
                writeInteger(pendingMinTableSize, 0x1F, 0x20);
            }
            sizeUpdatePending = false;
            pendingMinTableSize = Integer.MAX_VALUE;
            writeInteger(tableSizeLimit, 0x1F, 0x20); // Emit current
        }

        for (int i = 0, size = headerBlock.size(); i < size; i++) {
            HeaderEntry header = (HeaderEntry) headerBlock.get(i);
            Bytes name = header.name.toAsciiLowercase();
            Bytes value = header.value;
            int headerIndex = -1;
            int headerNameIndex = -1;

            Integer staticIndex = (Integer) HpackTables.nameToIndex.get(name);
            if (staticIndex != null) {
                // The static map gives a zero-based position, while HPACK indexes start at 1.
                headerNameIndex = staticIndex + 1;
                // A full name and value match is tried only for static indexes 2 through 7,
                // against this entry and the one after it.
                if (2 <= headerNameIndex && headerNameIndex < 8) {
                    if (ObjectsUtil.areEqual(HpackTables.staticTable[staticIndex].value, value)) {
                        headerIndex = headerNameIndex;
                    } else if (ObjectsUtil.areEqual(HpackTables.staticTable[headerNameIndex].value, value)) {
                        headerIndex = staticIndex + 2;
                    }
                }
            }

            if (headerIndex == -1) {
                for (int j = nextEntryIndex + 1, length = dynamicTable.length;
                     j < length; j++) {
                    if (ObjectsUtil.areEqual(dynamicTable[j].name, name)) {
                        if (ObjectsUtil.areEqual(dynamicTable[j].value, value)) {
                            // Dynamic indexes follow the static table: the newest entry, j =
                            // nextEntryIndex + 1, gets staticTable.length + 1.
                            headerIndex = HpackTables.staticTable.length + (j - nextEntryIndex);
                            break;
                        } else if (headerNameIndex == -1) {
                            // A static name match takes priority; otherwise the first dynamic name
                            // match found is kept, and that is the newest one.
                            headerNameIndex = HpackTables.staticTable.length + (j - nextEntryIndex);
                        }
                    }
                }
            }

            if (headerIndex != -1) {
                // Indexed Header Field.
                writeInteger(headerIndex, 0x7F, 0x80);
            } else if (headerNameIndex == -1) {
                // Literal Header Field with Incremental Indexing - New Name.
                out.writeByte(0x40);
                writeString(name);
                writeString(value);
                insertIntoDynamicTable(header);
            } else if (name.rangeEquals(0, HeaderEntry.pseudoPrefix, HeaderEntry.pseudoPrefix.size()) && !ObjectsUtil.areEqual(HeaderEntry.indexedPseudoHeader, name)) {
                // Literal Header Field without Indexing - Indexed Name.
                writeInteger(headerNameIndex, 0x0F, 0x00);
                // Pseudo-header names other than indexedPseudoHeader are sent without indexing and
                // are never added to the table.
                writeString(value);
            } else {
                // Literal Header Field with Incremental Indexing - Indexed Name.
                writeInteger(headerNameIndex, 0x3F, 0x40);
                writeString(value);
                insertIntoDynamicTable(header);
            }
        }
    }

    public final void insertIntoDynamicTable(HeaderEntry entry) {
        int delta = entry.size;

        if (delta > tableSizeLimit) {
            // An entry larger than the table limit clears the whole table.
            Arrays.fill(dynamicTable, null);
            nextEntryIndex = dynamicTable.length - 1;
            entryCount = 0;
            tableByteSize = 0;
            return;
        }

        // A result of zero or less means the entry fits as is, and evictToSize then does nothing.
        int bytesToRecover = (tableByteSize + delta) - tableSizeLimit;
        evictToSize(bytesToRecover);

        // When the array is full it doubles, the old entries move into the upper half in the same
        // order, and nextEntryIndex points just below them.
        if (entryCount + 1 > dynamicTable.length) {
            HeaderEntry[] doubled = new HeaderEntry[dynamicTable.length * 2];
            System.arraycopy(dynamicTable, 0, doubled, dynamicTable.length, dynamicTable.length);
            nextEntryIndex = dynamicTable.length - 1;
            dynamicTable = doubled;
        }

        int index = nextEntryIndex--;
        dynamicTable[index] = entry;
        entryCount++;
        tableByteSize += delta;
    }

    /**
     * prefixMask is the all-ones value of the prefix width, and bits fills the rest of the first
     * byte. For 1337 with mask 0x1F, the first byte is bits | 31 and 1306 remains. 1306 & 0x7F =
     * 26 is written as 154, then 10 is written.
     */
    public final void writeInteger(int value, int prefixMask, int bits) {
        if (value < prefixMask) {
            out.writeByte(bits | value);
            return;
        }

        out.writeByte(bits | prefixMask);

        // Subtracting the mask so that we don't write it again.
        value -= prefixMask;

        while (value >= 0x80) {
            int b = value & 0x7F;
            out.writeByte(b | 0x80);
            value >>>= 7;
        }
        out.writeByte(value);
    }


    /**
     * (bits + 7) >> 3 rounds the Huffman bit total up to whole bytes, so 61 bits need 8. Huffman
     * is used only when that count is strictly below the raw length.
     */
    public final void writeString(Bytes data) {
        int length = data.size();
        long huffmanBits = 0L;
        for (int i = 0; i < length; i++) {
            byte b = data.getByte(i);
            huffmanBits += (long) HuffmanCodes.codeLengths[b & 0xff];
        }
        if ((int) (huffmanBits + 7 >> 3) < data.size()) {
            OutputBuffer huffmanBuffer = new OutputBuffer();
            long accumulator = 0L;
            int accumulatorBits = 0;
            int byteCount = data.size();
            for (int i = 0; i < byteCount; i++) {
                int symbol = data.getByte(i) & 0xff;
                int code = HuffmanCodes.codes[symbol];
                byte codeLength = HuffmanCodes.codeLengths[symbol];
                accumulator = accumulator << codeLength | code;
                accumulatorBits += codeLength;
                while (accumulatorBits >= 8) {
                    accumulatorBits -= 8;
                    huffmanBuffer.writeByte((int) (accumulator >> accumulatorBits));
                }
            }
            // With 3 bits pending, they move to the top of the byte and 255 >>> 3 = 31 sets the
            // five low bits to one.
            if (accumulatorBits > 0) {
                // Pad the last byte with one bits.
                huffmanBuffer.writeByte((int) (accumulator << 8 - accumulatorBits | 255L >>> accumulatorBits));
            }
            Bytes huffmanBytes = huffmanBuffer.readByteString(huffmanBuffer.size);
            writeInteger(huffmanBytes.size(), 0x7F, 0x80);
            huffmanBytes.writeTo(out, huffmanBytes.size());
        } else {
            // Literal without Huffman coding.
            writeInteger(data.size(), 0x7F, 0x00);
            data.writeTo(out, data.size());
        }
    }

    /**
     * Drops the oldest entries until at least bytesToRecover bytes are freed, then shifts the
     * survivors so they stay packed at the array's end. Example: length 8, nextEntryIndex 5,
     * entries at 6 and 7, and 40 bytes to free with a 50-byte entry at 7. The entry at 6 moves to
     * 7, slot 6 is cleared and nextEntryIndex becomes 6.
     */
    public final void evictToSize(int bytesToRecover) {
        if (bytesToRecover > 0) {
            int entriesToEvict = 0;
            int i = dynamicTable.length - 1;
            while (i >= nextEntryIndex && bytesToRecover > 0) {
                bytesToRecover -= dynamicTable[i].size;
                tableByteSize -= dynamicTable[i].size;
                entryCount--;
                entriesToEvict++;
                i--;
            }

            System.arraycopy(dynamicTable, nextEntryIndex + 1,
                    dynamicTable, nextEntryIndex + 1 + entriesToEvict, entryCount);
            Arrays.fill(dynamicTable, nextEntryIndex + 1,
                    nextEntryIndex + 1 + entriesToEvict, null);
            nextEntryIndex += entriesToEvict;
        }
    }
}
