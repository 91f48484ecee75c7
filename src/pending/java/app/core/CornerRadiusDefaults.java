package app.core;

public abstract class CornerRadiusDefaults {
    public static final CornerRadii defaultRadii = CornerRadiusDefaults.percentRadii();

    /**
     * All four corners share one DpCornerSize instance.
     */
    public static final CornerRadii ofDp(float radiusDp) {
        DpCornerSize dpCornerSize = new DpCornerSize(radiusDp);
        return new CornerRadii(dpCornerSize, dpCornerSize, dpCornerSize, dpCornerSize);
    }

    // Bits of n select which of the given corners fall back to zero; the bottom start corner is always zero.
    public static CornerRadii ofDpCorners(float topStartDp, float topEndDp, float bottomEndDp, int n) {
        if ((n & 1) != 0) {
            topStartDp = 0.0f;
        }
        if ((n & 4) != 0) {
            bottomEndDp = 0.0f;
        }
        float bottomStartDp = 0.0f;
        return new CornerRadii(new DpCornerSize(topStartDp), new DpCornerSize(topEndDp), new DpCornerSize(bottomEndDp), new DpCornerSize(bottomStartDp));
    }

    /**
     * Fifty percent on every corner makes a fully rounded pill or circle.
     */
    public static final CornerRadii percentRadii() {
        PercentCornerSize percentCornerSize = new PercentCornerSize(50);
        return new CornerRadii(percentCornerSize, percentCornerSize, percentCornerSize, percentCornerSize);
    }
}
