/*
 * Wraps a float dimension with value equality and ordering based on Float.compare, so NaN equals
 * NaN and 0.0 differs from -0.0. hashCode uses the same float bits, which keeps it consistent with
 * equals. Printing goes through the static toDisplayString helper that other classes also call.
 */
package app.core;

public final class DimensionValue implements Comparable {
    public final float value;

    public DimensionValue(float value) {
        this.value = value;
    }

    public static final boolean isEqual(float l, float r) {
        return Float.compare(l, r) == 0;
    }

    public static String toDisplayString(float v) {
        // NaN prints as the unspecified marker, while 8.0 prints as "8.0.dp".
        return Float.isNaN(v) ? "Dp.Unspecified" : v + ".dp";
    }

    public static final DimensionValue fromValue(float v) {
        return new DimensionValue(v);
    }

    public float getValue() {
        return this.value;
    }

    @Override
    public int compareTo(Object o) {
        DimensionValue other = (DimensionValue)o;

        return Float.compare(this.value, other.value);
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof DimensionValue)) {
            return false;
        }
        DimensionValue dimensionValue = (DimensionValue)other;

        return Float.compare(this.value, dimensionValue.value) == 0;
    }

    @Override
    public int hashCode() {
        return Float.floatToIntBits(this.value);
    }

    @Override
    public String toString() {
        return toDisplayString(this.value);
    }
}
