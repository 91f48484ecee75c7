/*
 * Asks the native bridge for an account profile's branding settings as JSON and turns the answer
 * into a ProbeOutcome, with repo.blockState shared as the channel for blocking. An error payload
 * blocks only when it mentions security_violation. A normal payload is parsed into SettingsAccount
 * and passed through checkLicense and then validateSnapshot, and the first of them to leave a
 * block reason ends the probe as Handled. BrandingSuccess is returned only when both leave it
 * null. Thrown failures resolve to Ignored, except cancellation, which propagates to the caller.
 */
package app.core

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import java.util.Locale
import kotlinx.coroutines.CancellationException

class BrandingProbeCoroutine(
    private val accountId: Int,
    private val profileId: Int,
    private val repo: AccountRepository2
) {
    suspend fun run(): ProbeOutcome {
        // Read once here, so the checks below see whatever checkLicense and validateSnapshot write
        // into this same blockState.
        val state = repo.blockState
        return try {
            val json = NativeApiBridge.probeBranding(accountId, profileId)
            val preview = if (json.length <= 1000) json else json.substring(0, 1000)

            if (json.contains("tmdbApiKey")) {
                val idx = json.indexOf("\"tmdbApiKey\"")
                val end = minOf(idx + 80, json.length)
                val ctx = json.substring(idx, end)
            }

            // Errors are recognised by substring rather than by parsing, so any payload containing
            // the quoted error key takes this branch.
            if (json.contains("\"error\"")) {
                if (json.contains("security_violation")) {
                    state.value = BlockReason(repo.getDefaultBlockMessage())
                    ProbeOutcome.Handled
                } else {
                    ProbeOutcome.Ignored
                }
            } else {
              val apiData = try {
                  // Malformed JSON or a null parse result both yield Ignored without touching the
                  // block state.
                  Gson().fromJson(json, SettingsAccount::class.java) ?: return ProbeOutcome.Ignored
              } catch (e: JsonSyntaxException) {
                  return ProbeOutcome.Ignored
              }

              val tmdb = apiData.tmdbApiKey
              if (tmdb != null && tmdb.isNotEmpty()) {
                  if (tmdb.length > 8) {
                      tmdb.take(8) + "..."
                  }
              } else {
                  json.take(500)
              }

              repo.checkLicense(apiData)
              // checkLicense signals a block by writing the shared state rather than by returning
              // a value, so the state is inspected right after the call.
              if (state.value != null) return ProbeOutcome.Handled

              repo.validateSnapshot(apiData)
              if (state.value != null) return ProbeOutcome.Handled

              state.value = null
              BrandingSuccess(apiData)
            }
        } catch (cancellation: CancellationException) {
            // Rethrown so that a cancelled caller is not reported as Ignored by the generic
            // handler below.
            throw cancellation
        } catch (e: Exception) {
          val msg = e.message?.lowercase(Locale.ROOT) ?: ""
          // Matched against the lowercased message, so the casing of the bridge's error text does
          // not matter.
          val isClockError = msg.contains("panel signature") ||
                             msg.contains("signature headers") ||
                             msg.contains("panel timestamp") ||
                             msg.contains("invalid-decryption-error") ||
                             (msg.contains("failed to connect") && msg.contains("invalid-decryption-error"))

          if (isClockError) {
              // The window is 7 × 24 × 60 × 60 × 1000 = 604,800,000 ms, seven days. A false result
              // sets the default block and a true result clears it.
              val synced = repo.panelStore.awaitExpiry(7L * 24 * 60 * 60 * 1000, System.currentTimeMillis())
              if (!synced) {
                  state.value = BlockReason(repo.getDefaultBlockMessage())
              } else {
                  state.value = null
              }
          }
          ProbeOutcome.Ignored
        }
    }
}
