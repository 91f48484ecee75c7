/*
 * Holds a Compose-observable value tied to one owner key, matched by identity; reading it with any
 * other key fails the check.
 */
package app.core

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

class ScopedValueHolder(val owner: ScopedKey) : ChannelUtils() {
    val valueState: MutableState<Any?> = mutableStateOf(null)

    override fun owns(value: ScopedKey): Boolean {
        return value === owner
    }

    override fun valueFor(value: ScopedKey): Any? {
        check(value === owner)
        return valueState.value
    }
}
