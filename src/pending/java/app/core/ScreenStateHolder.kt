/*
 * Reads current and default from source's active rules on every access, and canTransition holds
 * only when from equals current and to equals default; it also keeps a Compose state starting at
 * SizeCompare(0L) and an insertion-ordered cache.
 */
package app.core

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import java.util.LinkedHashMap

class ScreenStateHolder(
    @JvmField val source: Registry,
    @JvmField var options: LayoutOptions
) : TransitionRules {

    @JvmField
    val pendingState: MutableState<SizeCompare> = mutableStateOf(SizeCompare(0L))

    @JvmField
    val cache = LinkedHashMap<Any?, Any?>()

    override val current: Any?
        get() = source.activeRules().current

    override val default: Any?
        get() = source.activeRules().default

    override fun canTransition(from: Enum<*>, to: Enum<*>): Boolean {
        return from == current && to == default
    }
}
