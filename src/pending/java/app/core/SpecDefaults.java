/*
 * Gives five MotionTokens animation specs local names; each field holds the same spec reference as
 * its MotionTokens counterpart, read when this class initializes.
 */
package app.core;

import androidx.compose.animation.core.FiniteAnimationSpec;

/**
 * Named aliases for the shared MotionTokens specs.
 */
public abstract class SpecDefaults {
    public static final FiniteAnimationSpec fastSpec = MotionTokens.fast;
    public static final FiniteAnimationSpec mediumSpec = MotionTokens.medium;
    public static final FiniteAnimationSpec slowSpec = MotionTokens.slow;
    public static final FiniteAnimationSpec stiffSpec = MotionTokens.stiff;
    public static final FiniteAnimationSpec bouncySpec = MotionTokens.bouncy;
}
