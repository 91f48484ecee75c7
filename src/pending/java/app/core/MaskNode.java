/*
 * Mask shape holding start and end points plus nullable clipped and inverted flags, reporting type
 * "mask".
 */
package app.core;

public final class MaskNode extends BaseSession implements MaskShape {
    public MaskPoint startPoint;
    public MaskPoint endPoint;

    public Boolean clipped;
    public Boolean inverted;

    @Override
    public final String getMaskType() {
        return "mask";
    }
}
