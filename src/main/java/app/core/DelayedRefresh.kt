/*
 * Waits 100 ms for kinds 0 and 1, or 300 ms otherwise, then requests focus and ignores any
 * failure.
 */
package app.core

import androidx.compose.ui.focus.FocusRequester

class DelayedRefresh(
    private val refresher: FocusRequester,
    private val kind:      Int,
) {
    suspend fun run() {
        CoroutineDelay2.delay(if (kind == 0 || kind == 1) 100L else 300L)
        try { refresher.requestFocus() } catch (e: Exception) {}
    }
}
