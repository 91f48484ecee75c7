package app.core;

import androidx.compose.animation.core.AnimationSpec;

/**
 * Creates a vectorized spec for the given owner.
 */
public interface RenderFactory2 extends AnimationSpec {
    VectorizedSpec create(StateFactory owner);
}
