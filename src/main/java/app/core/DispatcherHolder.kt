/*
 * The private constructor makes the companion's single instance, built once, the only holder there
 * is.
 */
package app.core

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** The dispatcher the branding warm-up does its network work on (Dispatchers.IO). */
class DispatcherHolder private constructor(val dispatcher: CoroutineDispatcher) {
    companion object {
        @JvmField
        val instance = DispatcherHolder(Dispatchers.IO)
    }
}
