/*
 * Describes a tween animation by duration, delay and easing, and builds a VectorizedTween from
 * those three values. Equality and the hash cover all three.
 */
package app.core;

public final class ParametrizedModifier implements RenderFactory2 {
    public final int duration;
    public final int delay;
    public final FloatTransform easing;

    public ParametrizedModifier(int i, FloatTransform floatTransform, int i2) {
        // Delay is always 0 here, and mask bit 4 replaces the easing with Easings2.standard. For
        // example, (300, null, 4) yields duration 300, delay 0 and the standard easing.
        this(i, 0, (i2 & 4) != 0 ? Easings2.standard : floatTransform);
    }

    public final boolean equals(Object obj) {
        if (!(obj instanceof ParametrizedModifier)) {
            return false;
        }
        ParametrizedModifier other = (ParametrizedModifier) obj;
        return other.duration == this.duration && other.delay == this.delay && ObjectsUtil.areEqual(other.easing, this.easing);
    }

    public final int hashCode() {
        // easing must be non-null, because its hashCode is called directly.
        return ((this.easing.hashCode() + (this.duration * 31)) * 31) + this.delay;
    }

    @Override
    public final VectorizedSpec create(StateFactory v) {
        return new VectorizedTween(this.duration, this.delay, this.easing);
    }

    public ParametrizedModifier(int i, int i2, FloatTransform floatTransform) {
        this.duration = i;
        this.delay = i2;
        this.easing = floatTransform;
    }
}
