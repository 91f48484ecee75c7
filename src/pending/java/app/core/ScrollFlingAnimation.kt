/*
 * Animates the target to one of two values fixed at construction: startValue when useStartValue is
 * true, and endValue otherwise.
 */
package app.core

internal class ScrollFlingAnimation(
    private val useStartValue: Boolean,
    private val animatable: SwipeTarget,
    private val startValue: Float,
    private val endValue: Float
) {
    suspend fun run() {
        if (useStartValue) {
            CoroutineDelay.animate(animatable, startValue)
        } else {
            CoroutineDelay.animate(animatable, endValue)
        }
    }
}
