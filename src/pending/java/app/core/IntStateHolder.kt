/*
 * Wraps the starting Int as IntValue in Compose mutable state.
 */
package app.core

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

class IntStateHolder(value: Int) : IntValueHolder {
    @JvmField
    val state: MutableState<IntValue> = mutableStateOf(IntValue(value))
}
