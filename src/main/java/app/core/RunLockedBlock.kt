/*
 * Applies a caller-supplied transform to the DomainPrefs store, then records the chosen mirror
 * index in shared preferences and in AppConfig. If recording fails, run() restores the store
 * snapshot taken before the transform, writes a fallback index, attaches any rollback errors as
 * suppressed, and rethrows the original failure.
 */
package app.core

import android.annotation.SuppressLint
import android.content.Context
import com.torbevio.cbplayer.core.cache.DomainPrefs
import kotlinx.coroutines.flow.first
import java.io.IOException

class RunLockedBlock(
    private val repository: DomainSelector,
    private val domainIndex: Int,
    private val setBaseUrl: Boolean,
    private val composable: (DomainPrefs) -> DomainPrefs
) {
    @SuppressLint("ApplySharedPref")
    private fun persistIndex(index: Int, reloadMetadataAfterCommit: Boolean) {
        // A zero or negative index throws IllegalArgumentException before anything is written, and
        // run() treats it like any other persistence failure.
        require(index > 0) // Failed requirement.
        val prefs = repository.context.getSharedPreferences("cb_player_settings", Context.MODE_PRIVATE)
        // commit() writes synchronously and returns false on failure, which becomes an
        // IOException; AppConfig is updated only after a successful commit.
        if (
            !prefs.edit().apply {
                putInt("active_domain_index", index)
                if (reloadMetadataAfterCommit) {
                    putBoolean("post_failover_tmdb_refresh", true)
                }
            }.commit()
        ) {
            throw IOException("Cannot persist active domain mirror")
        }
        AppConfig.activeDomainIndex = index
    }

    suspend fun run() {
        // The snapshot must be read before updateData so the rollback can restore it.
        val previous = repository.source.data.first()
        repository.source.updateData {
            composable(it)
        }
        try {
            persistIndex(domainIndex, setBaseUrl)
        } catch (composableFailure: Exception) {
            // Restore the previous prefs, then persist a valid index before rethrowing
            try {
                repository.source.updateData {
                    previous
                }
            } catch (rollbackFailure: Exception) {
                composableFailure.addSuppressed(rollbackFailure)
            }
            // Uses the snapshot's index when positive, otherwise 2; for example, a stored 0 gives
            // 2.
            val fallback = previous.getActiveIndex().takeIf { it > 0 } ?: 2
            try {
                persistIndex(fallback, false)
            } catch (rollbackFailure: Exception) {
                composableFailure.addSuppressed(rollbackFailure)
            }
            throw composableFailure
        }
    }
}
