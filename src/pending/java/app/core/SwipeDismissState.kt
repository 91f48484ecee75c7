/*
 * Holds swipe-to-dismiss values as Compose states and plain fields. dismiss runs animation step 0,
 * marks the state dismissed, waits on animatable, then runs step 1.
 */
package app.core

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope

/**
 * Estado que gerencia o estado do swipe-to-dismiss.
 */
class SwipeDismissState(
    var position: Vectors,
    val dismissThreshold: Float,
    val dismissEnabled: Boolean
) {
    val startX = SparseArrays.create(0f)
    val startY = SparseArrays.create(0f)
    val progress = SparseArrays.create(0f)
    val animatable = Job()
    val isDismissed: MutableState<Boolean> = mutableStateOf(false)
    val isAnimating: MutableState<Boolean> = mutableStateOf(false)
    var anchor: Vectors? = null
    var offsetX: Float? = null
    var offsetY: Float? = null
    
    /**
     * Each coroutineScope returns only after its step's child coroutines finish. animatable is a
     * bare Job, so join waits until it is completed or cancelled elsewhere.
     */
    suspend fun dismiss() {
        coroutineScope(SwipeAnimationStep(this, 0))
        isDismissed.value = true
        animatable.join()
        coroutineScope(SwipeAnimationStep(this, 1))
    }
}
