/*
 * Maps a double through an owner's scaling and one of its two functions. Mode 0 applies inverse
 * first and then scales the result; any other mode scales first and then applies forward.
 */
package app.core;

public final class DoubleTransform implements DoubleFunction {
    public final int mode;
    public final TransformOwner owner;

    public DoubleTransform(TransformOwner owner, int n) {
        this.mode = n;
        this.owner = owner;
    }

    @Override
    public final double apply(double d) {
        switch (this.mode) {
            case 0: {
                return TransformOwnerKt.scaleValue(owner.inverse.apply(d), owner.offset, owner.scale);
            }
            default: {
                return owner.forward.apply(TransformOwnerKt.scaleValue(d, owner.offset, owner.scale));
            }
        }
    }
}
