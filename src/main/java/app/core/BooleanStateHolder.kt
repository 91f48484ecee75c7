/*
 * Holds one process-wide Compose boolean state, starting false, that composables can observe.
 */
package app.core

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

object BooleanStateHolderCompat {
    val flag: MutableState<Boolean> = mutableStateOf(false)
}
