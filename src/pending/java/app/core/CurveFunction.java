/*
 * Evaluates one of four piecewise curves built from a shared CurveParams set, chosen by the type
 * code. Types 2 and 3 are forward forms: slope times x below a threshold, otherwise (scale·x +
 * offset) raised to gamma. Types 0 and 1 solve those forms back for x. Types 1 and 3 also add a
 * linear offset below the break and a power offset above it.
 */
package app.core;

public final class CurveFunction implements Curve {
    public final int type;
    public final CurveParams params;

    public CurveFunction(CurveParams curveParams, int i) {
        this.type = i;
        this.params = curveParams;
    }

    @Override // app.core.Curve
    public final double evaluate(double d) {
        switch (this.type) {
            case 0:
                // The break is threshold × slope, the value the forward linear part yields at the
                // threshold. Example: threshold 0.1 and slope 10 give a break of 1.0, so input 0.5
                // returns 0.05.
                double d2 = this.params.threshold * this.params.slope;
                double d3 = this.params.scale;
                double d4 = this.params.offset;
                double d5 = this.params.slope;
                double d6 = this.params.gamma;
                if (d < d2) {
                    return d / d5;
                }
                // This is the inverse of y = (scale·x + offset)^gamma: take the gamma root,
                // subtract offset, then divide by scale.
                return (Math.pow(d, 1.0d / d6) - d4) / d3;
            case 1:
                double d7 = this.params.threshold * this.params.slope;
                double d8 = this.params.scale;
                double d9 = this.params.offset;
                double d10 = this.params.slope;
                double d11 = this.params.powerOffset;
                double d12 = this.params.linearOffset;
                double d13 = this.params.gamma;
                // The break is compared with >=, so an input exactly at threshold × slope takes
                // the power branch, as in type 0.
                if (d >= d7) {
                    return (Math.pow(d - d11, 1.0d / d13) - d9) / d8;
                }
                // Removes the linear offset before dividing by slope.
                return (d - d12) / d10;
            case 2:
                double d14 = this.params.threshold;
                double d15 = this.params.scale;
                double d16 = this.params.offset;
                double d17 = this.params.slope;
                double d18 = this.params.gamma;
                // Input exactly at the threshold takes the power branch.
                if (d >= d14) {
                    return Math.pow((d15 * d) + d16, d18);
                }
                return d * d17;
            default:
                double d19 = this.params.threshold;
                double d20 = this.params.scale;
                double d21 = this.params.offset;
                double d22 = this.params.slope;
                double d23 = this.params.powerOffset;
                double d24 = this.params.linearOffset;
                double d25 = this.params.gamma;
                // Type 3 and any unknown type code land here.
                return d >= d19 ? Math.pow((d * d20) + d21, d25) + d23 : (d22 * d) + d24;
        }
    }
}
