/*
 * Declares five operations over AnimationVector start, target and velocity: two that also take a
 * play time, one without it, a duration query, and an enabled flag.
 */
package app.core;

import androidx.compose.animation.core.AnimationVector;

public interface AnimatableState {
    AnimationVector enter(long playTime, AnimationVector initial, AnimationVector target, AnimationVector velocity);

    AnimationVector interpolate(AnimationVector initial, AnimationVector target, AnimationVector velocity);

    AnimationVector exit(long playTime, AnimationVector initial, AnimationVector target, AnimationVector velocity);

    long getDuration(AnimationVector initial, AnimationVector target, AnimationVector velocity);

    boolean isEnabled();
}
