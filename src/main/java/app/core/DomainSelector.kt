package app.core

import android.content.Context
import androidx.datastore.core.DataStore
import com.torbevio.cbplayer.core.cache.DomainPrefs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * [DomainSelector] — reads and updates the domain indices stored in [DomainPrefs].
 * Writes are serialized via a mutex.
 */
class DomainSelector(
    val source: DataStore<DomainPrefs>,
    val context: Context
) {
    /**
     * One mutex per instance, so writes are serialized only among callers sharing this selector.
     */
    private val mutex = Mutex()

    /**
     * Update the stored domain state while holding the mutex.
     */
    suspend fun refreshDomain(timestampMs: Long) {
        mutex.withLock {
            source.updateData { it.toBuilder().setLastRetryMs(timestampMs).build() }
        }
    }

    /**
     * Load active domain index; values of 0 or below fall back to 2.
     */
    suspend fun loadActiveIndex(): Int {
        val prefs = source.data.first()
        // Zero or negative indices fall back to 2, so an unset field never yields index 0.
        return prefs.activeIndex.takeIf { it > 0 } ?: 2
    }

    /**
     * Load retry state (active/preferred index and failure/retry timestamps).
     */
    suspend fun loadRetryState(): DomainRetryState {
        // Reads one snapshot, so all four fields come from the same stored state.
        val prefs = source.data.first()
        return DomainRetryState(
            activeIndex = prefs.activeIndex.takeIf { it > 0 } ?: 2,
            preferredIndex = prefs.preferredIndex.takeIf { it > 0 } ?: 2,
            firstFailureMs = prefs.firstFailureMs,
            lastRetryMs = prefs.lastRetryMs
        )
    }

    /**
     * Execute [block] with [index] under the mutex, after storing [index] as the active one
     * (and as the preferred one when [setPreferred] is true).
     */
    suspend fun runLocked(
        index: Int,
        setPreferred: Boolean,
        block: (Int) -> Unit
    ) {
        mutex.withLock {
            // The store update and block both run on the default dispatcher while the mutex is
            // held, so block must not lock this mutex again.
            withContext(Dispatchers.Default) {
                RunLockedBlock(this@DomainSelector, index, setPreferred) { prefs ->
                    if (setPreferred) prefs.toBuilder().setActiveIndex(index).setPreferredIndex(index).build()
                    else prefs.toBuilder().setActiveIndex(index).build()
                }.run()
                // Runs only after updateData returns, so block sees the new index already stored;
                // if the update throws, block is skipped.
                block(index)
            }
        }
    }

    companion object
}
