/*
 * Keeps the activity's system bars hidden by hiding them again once a minute for as long as the
 * calling coroutine runs.
 */
package app.core

import android.app.Activity
import android.content.Context
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import kotlinx.coroutines.delay

class SystemBarsHider(private val context: Context) {
    suspend fun hide() {
        // A context that is not an Activity has no window, so hide returns at once.
        val activity = context as? Activity ?: return
        val window = activity.window
        val controller = WindowInsetsControllerCompat(window, window.decorView)
        // Hide the system bars again every minute in case they were revealed
        while (true) {
            controller.hide(WindowInsetsCompat.Type.systemBars())
            // The loop never exits on its own and ends only when the coroutine is cancelled.
            delay(60_000)
        }
    }
}
