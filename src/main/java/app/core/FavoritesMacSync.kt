/*
 * Moves data stored under a device's old MAC key to its canonical MAC, then reconciles the change
 * with the server. runSync first rekeys four local stores once, guarded by a shared-preferences
 * flag. It then asks the native bridge to reconcile and falls back to registerDeviceMap when that
 * answer is unusable. The migration is marked done only on a success result, so a failed run is
 * repeated on the next call.
 */
package app.core

import com.torbevio.cbplayer.core.favorites.FavoritesRepository
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.withTimeoutOrNull
import retrofit2.Response

class FavoritesMacSync(
    private val prefs: MacPrefs,
    private val gson: Gson,
    private val favoritesRepository: FavoritesRepository,
    private val syncApi: FavoritesRepository2,
    private val retryApi: PlaybackHistoryStore,
    private val keyStore: AccountRepository,
    internal val errorReporter: DeviceProvisionService,
) {
    /**
     * SupervisorJob keeps one failed child coroutine from cancelling the others in this scope.
     */
    internal val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    suspend fun runSync() {
        val stored = prefs.getStoredValue("persisted_mac") ?: prefs.findDeviceMac()

        val canonical = prefs.getCanonicalMac()

        // The comparison ignores case, so a stored "AA:BB" against a canonical "aa:bb" needs no
        // migration.
        val needsMigration = !stored.isNullOrBlank() && !stored.equals(canonical, ignoreCase = true)
        val isEffectivelyComplete = try {
            val prefs2 = prefs.context.getSharedPreferences("cb_mac_prefs", 0)
            prefs2.getBoolean("favorites_rekey_done", false)
        } catch (_: Exception) { false }

        // The flag is written only after all four rekey calls return; if any of them throws, the
        // outer catch skips the flag and the rekey runs again next time.
        if (needsMigration && !isEffectivelyComplete) {
            try {
                favoritesRepository.rekeyMac(stored!!, canonical)
                syncApi.rekeyMac(stored, canonical)
                retryApi.rekeyMac(stored, canonical)
                keyStore.rekeyMac(stored, canonical)
                try {
                    prefs.context.getSharedPreferences("cb_mac_prefs", 0).edit()
                        .putBoolean("favorites_rekey_done", true).apply()
                } catch (_: Exception) {
                }
            } catch (e: Exception) {
                // Ignore
            }
        }

        // The server step is tracked apart from the local rekey, so it can still be pending after
        // the local flag is set.
        if (prefs.isMigrationDone()) return

        if (!needsMigration || stored == null) {
            prefs.markMigrationDone()
            return
        }

        // A call that takes longer than five seconds yields null and is treated like an error
        // reply.
        val response = withTimeoutOrNull(5000L) {
            NativeApiBridge.performDeviceProvisionReconcile(stored, canonical)
        }

        if (response == null || response.isBlank() || response.contains("\"error\"")) {
            // No usable answer: try the refresh call and accept its result instead
            val fallback: Response<RekeyResponse>? = runCatching {
                withTimeoutOrNull(5000L) {
                    errorReporter.registerDeviceMap(
                        mapOf("action" to "reconcile", "legacyMac" to stored, "canonicalMac" to canonical)
                    )
                }
            }.getOrNull()
            // Both HTTP success and a body that reports success are needed before the migration is
            // marked done.
            if (fallback != null && fallback.isSuccessful) {
                val body = fallback.body()
                if (body != null && body.isSuccess()) {
                    prefs.markMigrationDone()
                }
            }
            return
        }

        val parsed = try {
            gson.fromJson(response, RekeyResponse::class.java)
        } catch (_: Exception) {
            null
        }
        if (parsed != null && parsed.isSuccess()) {
            prefs.markMigrationDone()
        } else if (parsed != null) {
            parsed.message
        } else {
            response.take(200)
        }
    }

    companion object
}
