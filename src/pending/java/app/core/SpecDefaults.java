package app.core;

/**
 * Named aliases for the shared MotionTokens specs.
 */
public abstract class SpecDefaults {
    public static final MotionSpec fastSpec = MotionTokens.fast;
    public static final MotionSpec mediumSpec = MotionTokens.medium;
    public static final MotionSpec slowSpec = MotionTokens.slow;
    public static final MotionSpec stiffSpec = MotionTokens.stiff;
    public static final MotionSpec bouncySpec = MotionTokens.bouncy;
}
