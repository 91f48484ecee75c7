/*
 * Checks for an app update and reports the result through the settings view model's state. run
 * marks the check as running and fetches the response text on the IO dispatcher. handleResponse
 * then rejects error replies, parses the JSON, and compares the version with the installed version
 * code. Each outcome is written into state as one copy. Every path that returns or throws sets
 * isCheckingUpdate back to false.
 */
package app.core

import android.content.pm.PackageInfo
import android.os.Build
import com.cbplayer.wrplay.R
import com.torbevio.cbplayer.feature.settings.SettingsViewModel
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UpdateCheckTask(
    private val model: SettingsViewModel
) {

    suspend fun run() {
        val state = SettingsViewModel.getSettingsState(model)
        // Mark the check as running and clear earlier results
        state.value = state.value.copy(isCheckingUpdate = true, updateError = null, updateMessage = null)
        try {
            val text: String = withContext(Dispatchers.IO, FetchLatestVersionLambda(2, 1, null))
            // Because handleResponse runs inside this try, an exception it throws, such as one
            // from the package lookup, ends in the generic failure message.
            handleResponse(text)
        } catch (e: Exception) {
            e.message
            state.value = state.value.copy(
                isCheckingUpdate = false,
                updateError = SettingsViewModel.getContext(model).getString(R.string.settings_err_update_check_fail)
            )
        }
    }

    private fun handleResponse(s: String) {
        var info: AppUpdateResponse?
        val state = SettingsViewModel.getSettingsState(model)
        // This is a case-sensitive raw substring test made before parsing. Any body containing the
        // quoted key, even inside release notes, is treated as an error reply.
        if (s.contains("\"error\"", ignoreCase = false)) {
            state.value = state.value.copy(
                isCheckingUpdate = false,
                updateError = SettingsViewModel.getContext(model).getString(R.string.settings_err_update_check)
            )
            return
        }
        try {
            // Gson returns null for empty input, and a parse failure is also turned into null.
            // Both cases give the invalid-response error.
            info = Gson().fromJson(s, AppUpdateResponse::class.java)
        } catch (e: Exception) {
            info = null
        }
        val info2 = info
        if (info2 == null) {
            state.value = state.value.copy(
                isCheckingUpdate = false,
                updateError = SettingsViewModel.getContext(model).getString(R.string.settings_err_invalid_response)
            )
            return
        }
        val packageInfo: PackageInfo = SettingsViewModel.getContext(model).packageManager
            .getPackageInfo(SettingsViewModel.getContext(model).packageName, 0)
        // longVersionCode exists from API 28. Older devices widen the int versionCode instead.
        val versionCode = if (Build.VERSION.SDK_INT >= 28) packageInfo.longVersionCode else packageInfo.versionCode.toLong()
        val downloadUrl = info2.downloadUrl
        // If the installed code is 42, a server code of 42 reports "already latest". A server code
        // of 43 with a blank URL also reports "already latest" rather than an error.
        if (info2.versionCode <= versionCode || downloadUrl == null || downloadUrl.isBlank()) {
            state.value = state.value.copy(
                isCheckingUpdate = false,
                updateMessage = SettingsViewModel.getContext(model).getString(R.string.update_already_latest)
            )
            return
        }
        // Null release notes become an empty string. updateError and updateMessage stay null from
        // the reset in run.
        state.value = state.value.copy(
            isCheckingUpdate = false,
            updateAvailable = true,
            latestVersionCode = info2.versionCode,
            latestVersionName = info2.versionName,
            isUpdateMandatory = info2.isMandatory,
            updateReleaseNotes = info2.releaseNotes ?: "",
            updateDownloadUrl = downloadUrl
        )
    }
}
