/*
 * Animation spec that builds its vectorized form from the StateFactory passed as owner.
 */
package app.core;

import androidx.compose.animation.core.AnimationSpec;
import androidx.compose.animation.core.VectorizedAnimationSpec;

public interface RenderFactory2 extends AnimationSpec {
    VectorizedAnimationSpec create(StateFactory owner);
}
