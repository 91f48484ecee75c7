/*
 * A single suspendable action whose kind picks one of four behaviours: cycling an index through a
 * list, applying a delayed resume prompt in the player, preparing an update APK in settings, or
 * animating to a position. Each constructor fills target, position and extra for its kind, and
 * run() casts them back by kind, so a kind paired with the wrong payload fails with a
 * ClassCastException. The continuation parameters are accepted but never stored.
 */
package app.core

import androidx.compose.runtime.MutableIntState
import com.cbplayer.wrplay.R
import com.torbevio.cbplayer.feature.player.PlayerViewModel
import com.torbevio.cbplayer.feature.settings.SettingsViewModel
import java.io.File
import kotlin.coroutines.Continuation
import kotlinx.coroutines.withContext

class ActionCoroutine {
    /**
     * What is acted on: a list for kind 0, the player view model for kind 1, the animation holder
     * for other kinds; kind 2 leaves it null.
     */
    var target: Any? = null
    /**
     * Delay in milliseconds between steps for kind 0, the resume check id for kind 1, and the
     * animation target value for other kinds.
     */
    var position: Long = 0
    /**
     * Kind-specific payload: a MutableIntState for kind 0, the media id for kind 1, the settings
     * view model for kind 2, and AnimationSettings otherwise.
     */
    val extra: Any?
    val kind: Int

    constructor(position: Long, model: PlayerViewModel, mediaId: String, continuation: Continuation<Any?>?) : super() {
        this.kind = 1
        this.position = position
        this.target = model
        this.extra = mediaId
    }

    constructor(viewModel: SettingsViewModel, continuation: Continuation<Any?>?) : super() {
        this.kind = 2
        this.extra = viewModel
    }

    constructor(target: Any?, position: Long, extra: Any?, continuation: Continuation<Any?>?, kind: Int) : super() {
        this.kind = kind
        this.target = target
        this.position = position
        this.extra = extra
    }

    suspend fun run(): Any? {
        return when (kind) {
            0 -> {
                val list = target as List<*>
                // An empty or single-item list has nothing to cycle, so the action ends at once.
                if (list.size <= 1) {
                    return Unit
                }
                CoroutineDelay2.delay(position)
                // Runs until the coroutine is cancelled, moving the index on modulo the list size;
                // with 3 items it goes 1, 2, 0, 1 and so on.
                while (true) {
                    val phase = extra as MutableIntState
                    phase.intValue = (phase.intValue + 1) % list.size
                    CoroutineDelay2.delay(position)
                }
            }
            1 -> {
                val model = target as PlayerViewModel
                // After waiting 10 seconds, it acts only if no newer resume check has replaced
                // this one and the prompt still names the same media id.
                CoroutineDelay2.delay(10000L)
                if (position != model.resumeCheckId) {
                    return Unit
                }
                val uiState = (model.uiState.value as PlayerUiState)
                val prompt = uiState.resumePrompt
                if (prompt?.mediaId != extra as String) {
                    return Unit
                }
                val show = model.resumeSource ?: return Unit
                val duration = (prompt as ResumePromptState).position
                val state = model.uiState
                val uiState2 = (model.uiState.value as PlayerUiState)
                // The prompt and the pending check are cleared before resuming, so the same prompt
                // is not applied twice.
                state.value = uiState2.copy(resumePrompt = null)
                model.pendingResumeCheck = null
                model.resumeFrom(show, duration)
                return Unit
            }
            2 -> {
                val viewModel = extra as SettingsViewModel
                val uiState3 = (viewModel.uiState.value as SettingsUiState)
                val savedSize = uiState3.latestVersionCode
                val tuple = viewModel.apkStore.readCachedApk()
                val path = tuple.first as String
                val localVersion = (tuple.second as Number).toLong()
                // A cached APK is reused only when its recorded version equals the latest version
                // code and the file still exists. A cache entry with a mismatched version has its
                // file deleted, with delete errors ignored, and the record cleared.
                if (!StringChecks.isBlank(path) && localVersion == savedSize) {
                    val file = File(path)
                    if (file.exists()) {
                        viewModel.onApkReady(file)
                        return Unit
                    }
                    viewModel.apkStore.clear()
                } else if (!StringChecks.isBlank(path)) {
                    try {
                        File(path).delete()
                    } catch (e: Exception) {
                        e.message
                    }
                    viewModel.apkStore.clear()
                }
                val uiState4 = (viewModel.uiState.value as SettingsUiState)
                val url = uiState4.downloadUrl
                // Without a download URL, an error message is shown and nothing is downloaded.
                if (StringChecks.isBlank(url)) {
                    viewModel.uiState.value = (viewModel.uiState.value as SettingsUiState).copy(
                        errorMessage = viewModel.context.getString(R.string.settings_err_apk_missing),
                    )
                    return Unit
                }
                viewModel.uiState.value = (viewModel.uiState.value as SettingsUiState).copy(
                    isDownloading = true,
                    errorMessage = null,
                    infoMessage = null,
                )
                try {
                    // The download runs on the IO dispatcher; on success the path and version code
                    // are stored, so a later run can reuse the file instead of downloading again.
                    val file = withContext(
                        AppDispatchers.io,
                        ApkDownloadLambda(viewModel, url, null),
                    ) as File
                    val absolutePath = file.absolutePath
                    viewModel.apkStore.dataStore.update(StoreUpdateLambda(absolutePath, savedSize, null, 2))
                    file.absolutePath
                    viewModel.uiState.value = (viewModel.uiState.value as SettingsUiState).copy(
                        isDownloading = false,
                    )
                    viewModel.onApkReady(file)
                } catch (e: Exception) {
                    e.message
                    viewModel.uiState.value = (viewModel.uiState.value as SettingsUiState).copy(
                        isDownloading = false,
                        errorMessage = viewModel.context.getString(R.string.settings_err_download),
                    )
                }
                return Unit
            }
            else -> {
                val settings = extra as AnimationSettings
                val holder = target as AnimationTarget
                // Suspends until the animation to position ends; the end reason is not used.
                holder.animatable.animateTo(PositionValue(position), settings.spec).endReason
                return Unit
            }
        }
    }
}
