/*
 * Hex codec over a 16-character alphabet. Encoding looks up a precomputed table that holds the
 * high and low digit of every byte value, and decoding turns each pair of characters back into one
 * byte.
 */
package app.core;

import java.io.IOException;

public final class HexEncoding extends BaseEncoding {
    /**
     * Entries 0–255 hold the high-nibble digit of each byte value, and entries 256–511 hold its
     * low-nibble digit. Example: byte 171 maps to chars[10] at index 171 and chars[11] at index
     * 427.
     */
    public final char[] encodeTable = new char[512];

    public HexEncoding(Alphabet alphabet) {
        super(alphabet, null);
        char[] cArr = alphabet.chars;
        // The alphabet must have exactly 16 characters, one per nibble value.
        StringResources.checkArgument(cArr.length == 16);
        for (int i = 0; i < 256; i++) {
            this.encodeTable[i] = cArr[i >>> 4];
            this.encodeTable[i | 256] = cArr[i & 15];
        }
    }

    @Override
    public final int decode(byte[] bArr, CharSequence charSequence) throws CacheIoException {
        // Odd-length input is rejected before any byte is written.
        if (charSequence.length() % 2 == 1) {
            throw new CacheIoException("Invalid input length " + charSequence.length());
        }
        int i = 0;
        int i2 = 0;
        while (i < charSequence.length()) {
            // The first character of each pair gives the high nibble. bArr must hold at least half
            // the input length.
            bArr[i2] = (byte) ((this.alphabet.decode(charSequence.charAt(i)) << 4) | this.alphabet.decode(charSequence.charAt(i + 1)));
            i += 2;
            i2++;
        }
        // Returns the number of bytes written, which is half the input length.
        return i2;
    }

    @Override
    public final void encodeTo(StringBuilder sb, byte[] bArr, int i) throws IOException {
        // Requires 0 ≤ i ≤ bArr.length; only the first i bytes are encoded.
        StringResources.checkPositionIndexes(0, i, bArr.length);
        for (int i2 = 0; i2 < i; i2++) {
            // Masking maps signed bytes to 0..255, so a negative byte such as -1 indexes the table
            // at 255.
            int i3 = bArr[i2] & 255;
            sb.append(this.encodeTable[i3]);
            sb.append(this.encodeTable[i3 | 256]);
        }
    }
}
