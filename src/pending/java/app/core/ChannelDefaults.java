/*
 * Builds a set of default enter and exit effects from size, slide and fade specs. The static block
 * fills the public constants once, while the factory methods make a fresh EnterEffect or
 * ExitEffect on each call. Each effect wraps one EffectData that holds a single spec in one slot,
 * with the other slots left null. The anchor-based methods pick an alignment and a SizeLambda,
 * then hand off to createWithScope or createScoped.
 */
package app.core;

import androidx.compose.animation.core.FiniteAnimationSpec;

import androidx.compose.animation.core.AnimationSpec;

/**
 * Shared default enter and exit transition specs.
 */
public abstract class ChannelDefaults {
    public static final StateFactory DEFAULT_CONFIG;
    public static final FiniteAnimationSpec DEFAULT_STATE;
    public static final FiniteAnimationSpec DEFAULT_SHARED;
    public static final FiniteAnimationSpec DEFAULT_FLOW;

    static {
        ConverterFunctions forward = ConverterFunctions.FORWARD;
        ConverterFunctions backward = ConverterFunctions.BACKWARD;
        StateFactory baseConverter = DefaultConverters.BASE;
        // The forward and backward converter functions are paired into one StateFactory.
        DEFAULT_CONFIG = new StateFactory(forward, backward);
        // This takes the same MotionSpecs.create(5, null) call that the two $default methods use
        // as their fallback.
        DEFAULT_STATE = MotionSpecs.create(5, null);
        int i = PackedOffset.DEFAULT;
        Object obj = ThresholdHolder.INSTANCE;
        // Packs 1 and 1, the smallest nonzero offset, used as the visibility threshold.
        long l = OffsetPacking.pack(1, 1);
        DEFAULT_SHARED = MotionSpecs.create(1, new PackedOffset(l));
        long d = ValueUtils.packInts(1, 1);
        // This has the same arguments as the size spec that createDefaultStore, createLatestStore
        // and createBasicStore rebuild locally.
        DEFAULT_FLOW = MotionSpecs.create(1, new PackedSize(d));
    }

    /**
     * When (i & 1) is 0, delegate goes to FadeSpec unchanged, so a null delegate reaches FadeSpec
     * as null.
     */
    public static EnterEffect createWithDefaults$default(FiniteSpec delegate, int i) {
        // Bit 1 of i selects the default spring spec instead of delegate.
        AnimationSpec initial = (i & 1) != 0 ? MotionSpecs.create(5, null) : delegate;
        // The literal 62 is the bitmask passed to EffectData when only the fade spec is given; the
        // other create methods pass 59 or 61 to match their own argument.
        return new EnterEffect(new EffectData(new FadeSpec(initial), null, null, null, null, 62));
    }

    /**
     * The SizeChange fills the third EffectData slot, and both createLatestStore and
     * createBasicStore route through here.
     */
    public static final EnterEffect createWithScope(AnchorAlignment scope, wq0 initial, FiniteAnimationSpec delegate) {
        return new EnterEffect(new EffectData(null, null, new SizeChange(scope, initial, delegate), null, null, 59));
    }

    /**
     * This follows the same fallback rule as createWithDefaults$default but returns an ExitEffect.
     */
    public static ExitEffect createStore$default(FiniteSpec delegate, int i) {
        AnimationSpec initial = (i & 1) != 0 ? MotionSpecs.create(5, null) : delegate;
        return new ExitEffect(new EffectData(new FadeSpec(initial), null, null, null, null, 62));
    }

    public static ExitEffect createDefaultStore() {
        Object obj = ThresholdHolder.INSTANCE;
        long d = ValueUtils.packInts(1, 1);
        FiniteAnimationSpec spec = MotionSpecs.create(1, new PackedSize(d));
        VerticalAnchor anchor = Anchors.DEFAULT_VERTICAL;
        // anchor.equals(anchor) is always true, so unless the default equals the alternate anchor,
        // the default alignment is chosen and the fallback is never used.
        return createScoped(anchor.equals(Anchors.ALT_VERTICAL) ? Anchors.ALT_VERTICAL_ALIGNMENT : anchor.equals(anchor) ? Anchors.DEFAULT_VERTICAL_ALIGNMENT : Anchors.FALLBACK_ALIGNMENT, new SizeLambda(1, 13), spec);
    }

    /**
     * This is the exit version of createWithScope and is called by createDefaultStore.
     */
    public static final ExitEffect createScoped(AnchorAlignment scope, wq0 initial, FiniteAnimationSpec delegate) {
        return new ExitEffect(new EffectData(null, null, new SizeChange(scope, initial, delegate), null, null, 59));
    }

    /**
     * SlideOffsetFn gets 0 here and 1 in createSharedStore, which is the only difference between
     * the enter and exit slide builders.
     */
    public static final EnterEffect createFlowStore(AnimationSpec initial, wq0 scope) {
        return new EnterEffect(new EffectData(null, new SlideSpec(initial, new SlideOffsetFn(scope, 0)), null, null, null, 61));
    }

    public static final ExitEffect createSharedStore(AnimationSpec initial, wq0 scope) {
        return new ExitEffect(new EffectData(null, new SlideSpec(initial, new SlideOffsetFn(scope, 1)), null, null, null, 61));
    }

    /**
     * This works like createBasicStore but takes the horizontal anchors and SizeLambda(1, 12).
     */
    public static EnterEffect createLatestStore() {
        Object obj = ThresholdHolder.INSTANCE;
        long d = ValueUtils.packInts(1, 1);
        FiniteAnimationSpec spec = MotionSpecs.create(1, new PackedSize(d));
        HorizontalAnchor anchor = Anchors.DEFAULT_HORIZONTAL;
        return createWithScope(anchor.equals(Anchors.ALT_HORIZONTAL) ? Anchors.ALT_HORIZONTAL_ALIGNMENT : anchor.equals(anchor) ? Anchors.DEFAULT_HORIZONTAL_ALIGNMENT : Anchors.FALLBACK_ALIGNMENT, new SizeLambda(1, 12), spec);
    }

    /**
     * This differs from createDefaultStore only in returning an EnterEffect and passing
     * SizeLambda(1, 11) instead of (1, 13).
     */
    public static EnterEffect createBasicStore() {
        Object obj = ThresholdHolder.INSTANCE;
        long d = ValueUtils.packInts(1, 1);
        FiniteAnimationSpec spec = MotionSpecs.create(1, new PackedSize(d));
        VerticalAnchor anchor = Anchors.DEFAULT_VERTICAL;
        return createWithScope(anchor.equals(Anchors.ALT_VERTICAL) ? Anchors.ALT_VERTICAL_ALIGNMENT : anchor.equals(anchor) ? Anchors.DEFAULT_VERTICAL_ALIGNMENT : Anchors.FALLBACK_ALIGNMENT, new SizeLambda(1, 11), spec);
    }
}
