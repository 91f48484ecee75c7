/*
 * Keeps per-item data for an exit transition: the converter, key and duration, a timer taken
 * through ChipScreen.copyVector, the start time, and lastTime starting at Long.MIN_VALUE. It also
 * holds snapshot state for the value and for visibility, which starts true. dismiss sets
 * visibility false first, then invokes onDismiss.
 */
package app.core

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

class ExitTransitionState(initialValue: Any?, enterSpec: ValueConverter, timer0: VelocityVector?, startTime0: Long, key0: Any?, duration0: Long, onDismiss0: ZeroArgFunction) {
    val enterSpec: ValueConverter = enterSpec
    val key: Any? = key0
    final val duration: Long
    final val onDismiss: ZeroArgFunction
    final val valueState: MutableState<Any?>

    var timer: VelocityVector = ChipScreen.copyVector(timer0)

    var startTime: Long = startTime0

    var lastTime: Long = Long.MIN_VALUE

    val visibleState: MutableState<Boolean>

    init {
        this.duration = duration0
        this.onDismiss = onDismiss0
        this.valueState = mutableStateOf(initialValue)
        this.visibleState = mutableStateOf(true)
    }

    fun dismiss() {
        this.visibleState.value = false
        this.onDismiss.invoke()
    }
}
