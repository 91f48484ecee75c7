/*
 * Applies a color space's transfer function to one component value. Mode 0 converts to linear and
 * any other mode converts from linear, both through ColorSpaceOps.
 */
package app.core;

import android.graphics.ColorSpace;

public final class ColorSpaceConverter implements DoubleOperator {
    public final int mode;
    public final ColorSpace space;

    public ColorSpaceConverter(int mode, ColorSpace colorSpace) {
        this.mode = mode;
        this.space = colorSpace;
    }

    @Override
    public final double convert(double d) {
        double result;
        switch (this.mode) {
            case 0:
                result = ColorSpaceOps.toLinear(this.space, d);
                break;
            default:
                result = ColorSpaceOps.fromLinear(this.space, d);
                break;
        }
        return result;
    }
}
