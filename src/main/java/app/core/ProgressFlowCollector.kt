package app.core

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.animate
import androidx.compose.foundation.gestures.ScrollableState

/**
 * Scrolls by [distance] pixels, animating from 0 to [distance] with [animationSpec]
 * and feeding each step's delta to the scroll.
 */
internal suspend fun ScrollableState.smoothScrollBy(
    distance: Float,
    animationSpec: AnimationSpec<Float>,
) {
    // Tracks how much the scroll has really taken, so each frame asks only for the rest; if the
    // content hits an edge, the remainder is never lost or doubled.
    var consumed = 0f
    scroll {
        animate(0f, distance, animationSpec = animationSpec) { value, _ ->
            consumed += scrollBy(value - consumed)
        }
    }
}
