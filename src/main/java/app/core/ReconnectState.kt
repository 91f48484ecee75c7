/*
 * Calls remoteSource.runLocked for the given attempt and passes its results out through the two
 * Ref holders, which it shares with the code that created it.
 */
package app.core

import com.torbevio.cbplayer.CBPlayerApplication
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Ref

/**
 * After another domain answered: stores its index as the active one (DataStore and the
 * "cb_player_settings" mirror read at start), then hands the application over for the restart.
 */
class ReconnectState(
    private val attempt: Int,
    private val source: Ref.IntRef,
    private val repository: AccountRepository2,
    private val options: Ref.ObjectRef<Any?>,
    private val application: CBPlayerApplication
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The callback copies the index it receives into source, the shared IntRef.
        repository.remoteSource.runLocked(attempt, false) { index ->
            source.element = index
        }
        // Only a stored switch leads to a restart.
        options.element = application
    }
}
