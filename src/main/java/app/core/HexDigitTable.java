package app.core;

import java.util.Arrays;

public abstract class HexDigitTable {
    // Indexed by ASCII code: '0'-'9' map to 0-9, 'A'-'Z' and 'a'-'z' to 10-35, everything else to -1.
    public static final byte[] hexValues;

    static {
        // There are only 128 entries, so callers must keep the index in 0..127. Example: 'f' (102)
        // → 15 and '/' (47) → -1.
        byte[] bArr = new byte[128];
        Arrays.fill(bArr, (byte) -1);
        for (int i = 0; i < 10; i++) {
            bArr[i + 48] = (byte) i;
        }
        for (int i2 = 0; i2 < 26; i2++) {
            byte b = (byte) (i2 + 10);
            bArr[i2 + 65] = b;
            bArr[i2 + 97] = b;
        }
        hexValues = bArr;
    }
}
