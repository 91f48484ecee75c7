/*
 * Runs one animation step on a SwipeDismissState as a coroutine body: kinds 0, 1 and 2 raise
 * primary, secondary or tertiary to 1, and any other kind returns primary to 0.
 */
package app.core

import kotlinx.coroutines.CoroutineScope

class PulseAnimationLambda(private val state: SwipeDismissState, private val kind: Int) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> {
                state.primary.animateTo(1f, SeriesLoader.tween(75, 2, Easings.defaultEasing))
            }
            1 -> {
                state.secondary.animateTo(1f, SeriesLoader.tween(225, 2, Easings.alternateEasing))
            }
            2 -> {
                state.tertiary.animateTo(1f, SeriesLoader.tween(225, 2, Easings.defaultEasing))
            }
            else -> {
                state.primary.animateTo(0f, SeriesLoader.tween(150, 2, Easings.defaultEasing))
            }
        }
    }
}
