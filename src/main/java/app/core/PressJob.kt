/*
 * Waits out the system's long-press timeout, then sets the long-press flag and calls the
 * long-press action. If the job is cancelled during the wait, delay throws and neither step runs.
 */
package app.core

import android.view.ViewConfiguration
import androidx.compose.runtime.MutableState
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * The long-press job of a key-pressed control (started by [KeyPressHandler] on a confirm key's
 * down event and cancelled on its up event): once the key has been held for the system's
 * long-press timeout, it marks the press as long and runs [onLongPress], so the release no
 * longer counts as a click. [kind] is the variant of the compiled lambda class; every caller
 * passes 1.
 */
class PressJob(
    private val onLongPress: () -> Unit,
    private val longPressed: MutableState<Boolean>,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
    @Suppress("unused") private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(ViewConfiguration.getLongPressTimeout().toLong())
        // The flag is set before the callback, so whatever the callback triggers, and the later
        // release, already see a long press.
        longPressed.value = true
        onLongPress()
    }
}
