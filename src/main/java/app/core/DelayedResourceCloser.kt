/*
 * Requests focus on the held FocusRequester after a suspending delay, and drops errors thrown by
 * the focus request.
 */
package app.core

import androidx.compose.ui.focus.FocusRequester

class DelayedResourceCloser(private val resource: FocusRequester) {
    suspend fun closeAfterDelay() {
        try {
            CoroutineDelay2.delay(50L)
            resource.requestFocus()
        } catch (e: Throwable) {
            e.message
        }
    }

    suspend fun closeAfterShortDelay() {
        // This 16 ms wait sits outside the try, so a failure here propagates, unlike the 50 ms
        // variant.
        CoroutineDelay2.delay(16L)

        try {
            resource.requestFocus()
        } catch (e: Throwable) {
        }
    }
}
