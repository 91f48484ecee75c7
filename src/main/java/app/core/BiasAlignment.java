/*
 * Holds a horizontal and a vertical bias and turns them into the offset that places content of one
 * packed size inside space of another. Equality and hashing compare both biases bit-for-bit.
 */
package app.core;

public final class BiasAlignment {
    /**
     * A bias of -1 puts content at the start, 0 centers it, and 1 puts it at the end, because the
     * offset is (bias + 1) times half the leftover space.
     */
    public final float horizontalBias;
    public final float verticalBias;

    public BiasAlignment(float f, float f2) {
        this.horizontalBias = f;
        this.verticalBias = f2;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BiasAlignment)) {
            return false;
        }
        BiasAlignment biasAlignment = (BiasAlignment) obj;
        // Float.compare treats NaN as equal to itself and tells 0.0 from -0.0, which matches the
        // floatToIntBits values used in hashCode.
        if (Float.compare(this.horizontalBias, biasAlignment.horizontalBias) != 0) {
            return false;
        }
        if (Float.compare(this.verticalBias, biasAlignment.verticalBias) != 0) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return (Float.floatToIntBits(this.horizontalBias) * 31) + Float.floatToIntBits(this.verticalBias);
    }

    public final long calculateOffset(long j, long j2, LayoutDirection layoutDirection) {
        // The low 32 bits hold the height, the high 32 bits the width.
        float f = ((float) (((int) (j2 & 4294967295L)) - ((int) (j & 4294967295L)))) / 2.0f;
        // f is half the leftover height. The horizontal term below uses half the leftover width,
        // taken from the high halves of the two packed sizes.
        float horizontal = this.horizontalBias;
        float one = 1;
        // In right-to-left layouts the horizontal bias is negated so start and end swap. Example:
        // space width 200 and content width 100 with bias -1 gives 0 in Ltr but (1 + 1) × 50 = 100
        // in Rtl.
        float f2 = ((layoutDirection != LayoutDirection.Ltr ? horizontal * -1 : horizontal) + one) * (((float) (((int) (j2 >> 32)) - ((int) (j >> 32)))) / 2.0f);
        float f3 = (one + this.verticalBias) * f;
        // Both offsets are rounded to whole pixels before packing.
        return CoroutineDelay2.packOffset(CoroutineBuildersKt.roundToInt(f2), CoroutineBuildersKt.roundToInt(f3));
    }

    @Override // java.lang.Object
    public final String toString() {
        return "BiasAlignment(horizontalBias=" + this.horizontalBias + ", verticalBias=" + this.verticalBias + ')';
    }
}
