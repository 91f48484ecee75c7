/*
 * Wraps an int font style code as a value object. Equality and hashing depend only on the wrapped
 * int, and toString maps 0 to Normal, 1 to Italic and any other value to Invalid.
 */
package app.core;

public final class FontStyleValue {
    public final int value;

    public FontStyleValue(int value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object obj) {
        // Null, or any object that is not a FontStyleValue, is never equal.
        if (obj instanceof FontStyleValue) {
            int other = ((FontStyleValue) obj).value;
            if (this.value == other) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return value;
    }

    @Override
    public final String toString() {
        int value = this.value;
        if (value == 0) {
            return "Normal";
        }
        if (value == 1) {
            return "Italic";
        }
        return "Invalid";
    }
}
