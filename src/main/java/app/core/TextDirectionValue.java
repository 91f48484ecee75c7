package app.core;

/**
 * A boxed TextDirection value, as the paragraph style saver keeps it.
 */
public final class TextDirectionValue {
    public final int packedValue;

    public TextDirectionValue(int packedValue) {
        this.packedValue = packedValue;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof TextDirectionValue && ((TextDirectionValue) other).packedValue == this.packedValue;
    }

    @Override
    public int hashCode() {
        return this.packedValue;
    }
}
