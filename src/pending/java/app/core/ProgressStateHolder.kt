/*
 * Holds progress as Compose mutable state, starting from SizeCompare(0L).
 */
package app.core

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

class ProgressStateHolder : ProgressSource {
    val progress: MutableState<SizeCompare> = mutableStateOf(SizeCompare(0L))
}
