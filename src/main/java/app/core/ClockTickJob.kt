/*
 * Runs one of two coroutine jobs on a shared MutableState picked by caseIndex: 0 clears a true
 * flag after 3 seconds, and any other index rewrites the HH:mm time every minute forever.
 */
package app.core

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class ClockTickJob(
    private val state: MutableState<Any?>,
    private val caseIndex: Int
) {
    suspend fun invoke() {
        when (caseIndex) {
            0 -> { // wait 3s, then reset the flag
                // The cast throws if the state holds anything but a Boolean, including null.
                if (state.value as Boolean) {
                    delay(3000L)
                    state.value = false
                }
            }
            else -> { // clockTicker: refresh the "HH:mm" text every minute
                while (true) {
                    // The first time update comes a full minute after start, not at once.
                    delay(60000L)
                    val sdf = SimpleDateFormat("HH:mm", Locale.getDefault())
                    state.value = sdf.format(Date())
                }
            }
        }
    }
}
