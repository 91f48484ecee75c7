package app.core

import android.content.Context
import com.cbplayer.wrplay.R
import org.json.JSONObject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Kotlin wrapper for the native server challenge implementation.
 *
 * Provides access to the challenge, its validation status and TTL management.
 */
object ServerChallenge {

    /**
     * Public constant; nothing in this object reads it.
     */
    const val NATIVE_CLASS_SIGNATURE = "CBP_SERVER_CHALLENGE_V1_2026"

    /**
     * Native method to check if challenge is required based on TTL.
     *
     * @param installTimestamp First install timestamp (Unix epoch seconds)
     * @return true if challenge is required
     */
    private external fun nativeIsChallengeRequired(installTimestamp: Long): Boolean

    /**
     * Native method to calculate the challenge response.
     *
     * @param nonce Challenge nonce
     * @param deviceId Device identifier
     * @param timestamp Unix timestamp in seconds
     * @param packageName Application package name
     * @return Calculated response
     */
    private external fun nativeCalculateResponse(
        nonce: String,
        deviceId: String,
        timestamp: Long,
        packageName: String
    ): String

    /**
     * Native method to get a status message.
     *
     * @param statusCode Status code
     * @return Status message
     */
    private external fun nativeGetStatusMessage(statusCode: Int): String

    /**
     * Native method to get TTL in days.
     *
     * @return TTL value in days
     */
    private external fun nativeGetTtlDays(): Int

    init {
        // This runs when the object is first used, before any external method, so each external
        // call can find its native code; if the library is missing, that first use throws.
        System.loadLibrary("cbplayer_native")
    }

    /**
     * Check if server challenge is required based on TTL.
     *
     * @param context Application context
     * @return true if challenge is required
     */
    fun isChallengeRequired(context: Context): Boolean {
        val installTimestamp = getInstallTimestamp(context)
        return nativeIsChallengeRequired(installTimestamp)
    }

    /**
     * Execute the challenge on the IO dispatcher.
     *
     * @param context Application context
     * @return ExecuteChallengeResult of the challenge
     */
    suspend fun executeChallenge(context: Context): ExecuteChallengeResult {
        return withContext(Dispatchers.IO) {
            runChallenge(context)
        }
    }

    /**
     * The challenge body (kind 9 of DispatchedLambda, written out here): grace period first, then
     * the cached validation, then the native bridge.
     */
    private fun runChallenge(context: Context): ExecuteChallengeResult {
        return try {
            if (!isChallengeRequired(context)) {
                return ExecuteChallengeResult(ExecuteChallengeStatus.NOT_REQUIRED, "Dentro do per\u00edodo de gra\u00e7a", false)
            }
            if (wasRecentlyValidated(context)) {
                return ExecuteChallengeResult(ExecuteChallengeStatus.VALIDATED, "Valida\u00e7\u00e3o em cache", false)
            }
            val response = JSONObject(NativeApiBridge.performServerChallenge(context))
            // A response with no error field is a verdict: only an explicit true valid passes, and
            // a missing valid counts as failure.
            if (!response.has("error")) {
                if (response.optBoolean("valid", false)) {
                    saveValidationStatus(context, ExecuteChallengeStatus.VALIDATED)
                    return ExecuteChallengeResult(ExecuteChallengeStatus.VALIDATED, "Aplicativo verificado", false)
                }
                saveValidationStatus(context, ExecuteChallengeStatus.FAILED)
                return ExecuteChallengeResult(ExecuteChallengeStatus.FAILED, context.getString(R.string.challenge_unauthorized), true)
            }
            val error = response.optString("error", "unknown")
            val errorMessage = response.optString("message", "Erro desconhecido")
            // Only security_violation or blocked are saved as a failed status; any other error
            // code is reported as ERROR without being persisted.
            val violation = error == "security_violation" || error == "blocked"
            if (violation) {
                saveValidationStatus(context, ExecuteChallengeStatus.FAILED)
            }
            ExecuteChallengeResult(if (violation) ExecuteChallengeStatus.FAILED else ExecuteChallengeStatus.ERROR, errorMessage, violation)
        } catch (e: SecurityException) {
            ExecuteChallengeResult(ExecuteChallengeStatus.FAILED, e.message ?: context.getString(R.string.challenge_security_error), true)
        } catch (e: Exception) {
            ExecuteChallengeResult(ExecuteChallengeStatus.ERROR, "Erro: " + e.message, false)
        }
    }

    /**
     * Get the installation timestamp for TTL tracking.
     *
     * @param context Application context
     * @return Installation timestamp (Unix epoch seconds)
     */
    fun getInstallTimestamp(context: Context): Long {
        // Every method here uses this same file name and the same keys; a rename in one place
        // leaves the values apart.
        val prefs = context.getSharedPreferences(
            "server_challenge_prefs",
            Context.MODE_PRIVATE
        )

        // Until registerInstallTimestamp has run, this returns the current time, so the app counts
        // as installed just now.
        var timestamp = prefs.getLong(
            "install_timestamp",
            System.currentTimeMillis() / 1000 // Default to current time when not registered yet
        )

        return timestamp
    }

    /**
     * Register install timestamp if not already set.
     *
     * @param context Application context
     */
    fun registerInstallTimestamp(context: Context) {
        val prefs = context.getSharedPreferences(
            "server_challenge_prefs",
            Context.MODE_PRIVATE
        )

        // The existing value is kept, so later calls never move the install time forward.
        if (!prefs.contains("install_timestamp")) {
            val currentTime = System.currentTimeMillis() / 1000
            prefs.edit()
                .putLong("install_timestamp", currentTime)
                .apply()
        }
    }

    /**
     * Save the validation status.
     *
     * @param context Application context
     * @param status Validation status
     */
    fun saveValidationStatus(context: Context, status: ExecuteChallengeStatus) {
        val prefs = context.getSharedPreferences(
            "server_challenge_prefs",
            Context.MODE_PRIVATE
        )

        // Time is stored in seconds, not milliseconds, the unit wasRecentlyValidated compares
        // against.
        prefs.edit()
            .putLong("last_validation_timestamp", System.currentTimeMillis() / 1000)
            .putInt("validation_status", status.statusCode)
            .apply()
    }

    /**
     * Get the time-to-live in days.
     *
     * @return TTL in days
     */
    val ttlDays: Int get() = nativeGetTtlDays()

    /**
     * Check if the app was validated recently.
     *
     * @param context Application context
     * @return true if the saved status is 3 and was saved in the last 24 hours
     */
    fun wasRecentlyValidated(context: Context): Boolean {
        val prefs = context.getSharedPreferences(
            "server_challenge_prefs",
            Context.MODE_PRIVATE
        )

        // With no saved values, the status is 0, so the result is false.
        val lastValidation = prefs.getLong("last_validation_timestamp", 0)
        val lastStatus = prefs.getInt("validation_status", 0)

        // Valid only for status 3 within the last 24 hours
        val currentTime = System.currentTimeMillis() / 1000
        val ageSeconds = currentTime - lastValidation
        val ageHours = ageSeconds / 3600

        // 86400 seconds is 24 hours; for example a status 3 saved 90000 seconds ago gives false. A
        // clock set back gives a negative age, which still passes.
        return lastStatus == 3 && ageSeconds < 86400
    }
}
