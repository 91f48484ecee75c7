/*
 * An indexed source of float animation specs, one for each dimension of an animated vector; the
 * index counts dimensions from 0.
 */
package app.core;

import androidx.compose.animation.core.FloatAnimationSpec;

/**
 * Compose's Animations (animation-core, internal): one float animation spec per vector
 * dimension, by index.
 */
public interface AnimationList {
    FloatAnimationSpec get(int index);
}
