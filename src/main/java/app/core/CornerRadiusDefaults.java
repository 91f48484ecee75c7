/*
 * Builds RoundedCornerShape values for Compose. It offers equal dp radii on every corner,
 * per-corner dp radii with some corners forced to zero, and a 50 percent radius on every corner
 * that gives a fully rounded shape.
 */
package app.core;

import androidx.compose.foundation.shape.RoundedCornerShape;

public abstract class CornerRadiusDefaults {
    public static final RoundedCornerShape defaultRadii = CornerRadiusDefaults.percentRadii();

    public static final RoundedCornerShape ofDp(float radiusDp) {
        DpCornerSize dpCornerSize = new DpCornerSize(radiusDp);
        return new RoundedCornerShape(dpCornerSize, dpCornerSize, dpCornerSize, dpCornerSize);
    }

    // Bits of n select which of the given corners fall back to zero; the bottom start corner is always zero.
    public static RoundedCornerShape ofDpCorners(float topStartDp, float topEndDp, float bottomEndDp, int n) {
        if ((n & 1) != 0) {
            topStartDp = 0.0f;
        }
        // Only bits 1 and 4 are tested, so topEndDp always passes through. For example, n = 5
        // zeroes both top start and bottom end, leaving only top end rounded.
        if ((n & 4) != 0) {
            bottomEndDp = 0.0f;
        }
        float bottomStartDp = 0.0f;
        return new RoundedCornerShape(new DpCornerSize(topStartDp), new DpCornerSize(topEndDp), new DpCornerSize(bottomEndDp), new DpCornerSize(bottomStartDp));
    }

    public static final RoundedCornerShape percentRadii() {
        // Fifty percent of the shorter side on every corner turns a square into a circle and a
        // longer box into a pill.
        PercentCornerSize percentCornerSize = new PercentCornerSize(50);
        return new RoundedCornerShape(percentCornerSize, percentCornerSize, percentCornerSize, percentCornerSize);
    }

    /** CircleShape. */
    public static final RoundedCornerShape circle = CornerRadiusDefaults.percentRadii();

    /** RoundedCornerShape(radiusDp.dp). */
    public static RoundedCornerShape rounded(float radiusDp) {
        return ofDp(radiusDp);
    }
}
