/*
 * Immutable keyboard-type and IME-action pair with value equality; a constructor mask substitutes
 * defaults, and toString reports fixed values for the other options.
 */
package app.core;

public final class KeyboardOptions {
    /**
     * Mask 31 sets bits 4 and 8, so Default holds keyboardType 1 and imeAction 1, not the 0s
     * passed.
     */
    public static final KeyboardOptions Default = new KeyboardOptions(0, 0, 31);
    public final int keyboardType;
    public final int imeAction;

    /**
     * Only bits 4 and 8 of defaultsMask are read; e.g. mask 4 with (3, 2) gives keyboardType 1 and
     * imeAction 2.
     */
    public KeyboardOptions(int keyboardType, int imeAction, int defaultsMask) {
        // bits of defaultsMask replace the matching argument with its default value
        if ((defaultsMask & 4) != 0) {
            keyboardType = 1;
        }

        if ((defaultsMask & 8) != 0) {
            imeAction = 1;
        }

        this.keyboardType = keyboardType;
        this.imeAction = imeAction;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (other instanceof KeyboardOptions) {
            KeyboardOptions options = (KeyboardOptions) other;
            return this.keyboardType == options.keyboardType && this.imeAction == options.imeAction;
        }

        return false;
    }

    @Override
    public final int hashCode() {
        // Only the two fields feed the hash, consistent with equals; for Default (1, 1): ((38161 +
        // 1) * 31 + 1) * 31 = 36673713.
        return ((38161 + this.keyboardType) * 31 + this.imeAction) * 31;
    }

    @Override
    public final String toString() {
        return "KeyboardOptions(capitalization=None, autoCorrect=true, keyboardType=" + ChannelUtils.keyboardTypeName(this.keyboardType) + ", imeAction=" + ImeActionNames.describe(this.imeAction) + ", platformImeOptions=null)";
    }
}
