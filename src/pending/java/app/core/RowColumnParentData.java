/*
 * Mutable per-child layout data holding a weight, a fill flag and an optional cross-axis
 * alignment, with defaults 0, true and null. Instances are compared and hashed by those three
 * values.
 */
package app.core;

public final class RowColumnParentData {
    public float weight = 0;
    public boolean fill = true;

    public HorizontalAlignment crossAxisAlignment = null;

    public RowColumnParentData() {
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof RowColumnParentData)) return false;

        RowColumnParentData d = (RowColumnParentData)other;

        // Float.compare makes NaN weights equal and 0.0 differ from -0.0, which matches the
        // floatToIntBits hash.
        return Float.compare(this.weight, d.weight) == 0 &&
               this.fill == d.fill &&
               ObjectsUtil.areEqual(this.crossAxisAlignment, d.crossAxisAlignment);
    }

    @Override
    public int hashCode() {
        int result = Float.floatToIntBits(this.weight);
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false.
        result = result * 31 + (this.fill ? 1231 : 1237);
        HorizontalAlignment alignment = this.crossAxisAlignment;

        return result * 31 + (alignment == null ? 0 : alignment.hashCode());
    }

    @Override
    public String toString() {
        return "RowColumnParentData(weight=" + this.weight + ", fill=" + this.fill + ", crossAxisAlignment=" + this.crossAxisAlignment + ")";
    }
}
