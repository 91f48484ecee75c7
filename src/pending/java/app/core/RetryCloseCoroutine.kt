/*
 * Closes the handler stored under a session key, polling the map up to 20 times at 16 ms intervals
 * while the key is absent.
 */
package app.core

import kotlinx.coroutines.delay

private suspend fun retryClose(sessions: MutableMap<String, EAGainHandler>, sessionKey: String) {
    var attempts = 0
    while (attempts < 20) {
        val handler = sessions[sessionKey]
        if (handler == null) {
            attempts++
            delay(16)
            continue
        }
        try { handler.close() } catch (e: Exception) {}
        break
    }
}
