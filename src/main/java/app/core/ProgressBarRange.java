/*
 * Value type for a progress indicator: a current value plus the ValueRange it lies in. A NaN
 * current value is rejected at construction, and equality and hashing use both fields.
 */
package app.core;

public final class ProgressBarRange {
    /**
     * Shared placeholder with current 0 in the empty range 0 to 0.
     */
    public static final ProgressBarRange INDETERMINATE = new ProgressBarRange(0.0F, new ValueRange(0.0F, 0.0F));
    public final float current;
    public final ValueRange range;

    public ProgressBarRange(float f, ValueRange range2) {
        this.current = f;
        this.range = range2;
        // Fields are assigned before this check, but a NaN still aborts construction; it must be
        // excluded because equals compares current with ==, and NaN never equals itself.
        if (Float.isNaN(f)) {
            throw new IllegalArgumentException("current must not be NaN");
        }
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ProgressBarRange)) {
            return false;
        }
        ProgressBarRange progressBarRange = (ProgressBarRange) obj;
        return this.current == progressBarRange.current && Checks.areEqual(this.range, progressBarRange.range);
    }

    public int hashCode() {
        int i = Float.floatToIntBits(this.current) * 31;
        return (this.range.hashCode() + i) * 31;
    }

    public String toString() {
        // Always prints steps=0, since the class holds no step count.
        return "ProgressBarRangeInfo(current=" + this.current + ", range=" + this.range + ", steps=0)";
    }
}
