/*
 * Detects, at the next launch, that the previous process died while its session was open and the
 * app was in the foreground. All state lives in one private SharedPreferences file. recordLaunch
 * opens a session, markForeground tracks visibility with a timestamp, and markSessionClean closes
 * the session. lastCrashReport must run before recordLaunch, because recordLaunch sets the open
 * flag again and clears the foreground bit. On Android 11 and later the report also carries the
 * system's last exit reason.
 */
package app.core

import android.app.ActivityManager
import android.app.ApplicationExitInfo
import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Tells on the next launch whether the previous process ended without passing through a clean
 * exit while the app was visible (a crash, an ANR, a kill by the system). Each launch marks the
 * session open, the lifecycle writes the foreground bit, and a clean exit or planned restart
 * closes the session.
 */
class AbnormalExitDetector(@JvmField val context: Context) {

    /**
     * A getter, so each use asks the context for the file by name; the platform hands back the
     * same instance for the same name.
     */
    private val prefs: SharedPreferences
        get() = context.getSharedPreferences("cb_abnormal_exit", Context.MODE_PRIVATE)

    /**
     * Description of the previous session's abnormal end, or null when it ended cleanly, was in
     * the background, or no session was recorded. Must be read before [recordLaunch].
     */
    fun lastCrashReport(): String? {
        val p = prefs
        // Both flags must be set. A session closed by markSessionClean gives null, and so does one
        // whose last markForeground was false. Missing keys default to false, so a first install
        // reports nothing.
        if (!p.getBoolean(KEY_SESSION_OPEN, false) || !p.getBoolean(KEY_FOREGROUND, false)) return null
        val launchedAt = p.getLong(KEY_LAUNCHED_AT, 0L)
        val foregroundAt = p.getLong(KEY_FOREGROUND_AT, 0L)
        // Locale.US fixes the digits and separators whatever the device locale is; a new formatter
        // is built on each call.
        val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
        val report = StringBuilder("Encerramento anormal da sessão anterior (app em primeiro plano)")
        // Zero means the key was never written, so that line is left out; with both stamps at 0
        // the report is just the heading plus, perhaps, the exit reason.
        if (launchedAt > 0L) report.append("\nSessão iniciada em ").append(format.format(Date(launchedAt)))
        if (foregroundAt > 0L) report.append("\nEm primeiro plano desde ").append(format.format(Date(foregroundAt)))
        // Added only when lastExitReason finds a record, which needs Android 11 or later and a
        // successful query.
        lastExitReason()?.let { report.append("\nMotivo informado pelo sistema: ").append(it) }
        return report.toString()
    }

    /** Opens the session of this launch. */
    fun recordLaunch() {
        // Foreground is reset to false, so a death before the first markForeground(true) is not
        // reported. KEY_FOREGROUND_AT is left as it was. commit writes synchronously, as in
        // markForeground.
        prefs.edit()
            .putBoolean(KEY_SESSION_OPEN, true)
            .putBoolean(KEY_FOREGROUND, false)
            .putLong(KEY_LAUNCHED_AT, System.currentTimeMillis())
            .commit()
    }

    /**
     * Only true stamps KEY_FOREGROUND_AT, so the report shows when the app last came forward.
     * After false the old stamp stays, but lastCrashReport returns null before it would read it.
     */
    fun markForeground(foreground: Boolean) {
        val editor = prefs.edit().putBoolean(KEY_FOREGROUND, foreground)
        if (foreground) editor.putLong(KEY_FOREGROUND_AT, System.currentTimeMillis())
        // Written at once: the process may die right after this call.
        editor.commit()
    }

    /** Closes the session: the next launch reports nothing. */
    fun markSessionClean() {
        // Clearing both flags makes lastCrashReport's first check fail; the timestamps stay but
        // are read only when both flags are set.
        prefs.edit().putBoolean(KEY_SESSION_OPEN, false).putBoolean(KEY_FOREGROUND, false).commit()
    }

    /** The system's record of how this app's last process ended (Android 11 and later). */
    private fun lastExitReason(): String? {
        // getHistoricalProcessExitReasons exists only from API 30 (R); older devices get no reason
        // line.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) return null
        return try {
            val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            // Arguments are this package, pid 0 for any process, and at most one record, so this
            // is the newest exit the system kept; no record gives null.
            val info = manager.getHistoricalProcessExitReasons(context.packageName, 0, 1).firstOrNull() ?: return null
            // Listed reasons get a short label, and SIGNALED adds the signal number from status.
            // Any other code is shown as its number: reason 99 gives "código 99".
            val reason = when (info.reason) {
                ApplicationExitInfo.REASON_CRASH -> "crash"
                ApplicationExitInfo.REASON_CRASH_NATIVE -> "crash nativo"
                ApplicationExitInfo.REASON_ANR -> "ANR"
                ApplicationExitInfo.REASON_LOW_MEMORY -> "memória baixa"
                ApplicationExitInfo.REASON_SIGNALED -> "sinal ${info.status}"
                ApplicationExitInfo.REASON_EXCESSIVE_RESOURCE_USAGE -> "uso excessivo de recursos"
                else -> "código ${info.reason}"
            }
            // A non-blank system description follows in parentheses, e.g. label "ANR" with
            // description d becomes "ANR (d)".
            if (info.description.isNullOrBlank()) reason else "$reason (${info.description})"
        } catch (e: Exception) {
            // Any failure of the system query only drops the reason line; lastCrashReport still
            // builds its report.
            null
        }
    }

    /**
     * Preference keys that every method shares; a renamed key would no longer see values written
     * under the old name.
     */
    companion object {
        private const val KEY_SESSION_OPEN = "session_open"
        private const val KEY_FOREGROUND = "in_foreground"
        private const val KEY_LAUNCHED_AT = "launched_at"
        private const val KEY_FOREGROUND_AT = "foreground_at"
    }
}
