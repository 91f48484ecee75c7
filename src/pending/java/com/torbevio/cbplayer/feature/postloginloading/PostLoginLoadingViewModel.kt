package com.torbevio.cbplayer.feature.postloginloading

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.core.AccountsStore
import app.core.AuthRepository
import app.core.BaseViewModel
import app.core.CatalogMetaStore
import app.core.CatalogReadyCheck
import app.core.ContentType
import app.core.DeviceCapabilityDetector
import app.core.DeviceProvisionService
import app.core.EmptyTag
import app.core.LiveCatalogStore
import app.core.LoadingCoroutine
import app.core.LoadingCrashChecker
import app.core.LoadingStepItem
import app.core.LoadingUiState
import app.core.LoginSyncCoroutine
import app.core.MacAddressResolver
import app.core.PanelAccessChecker
import app.core.PlayerSettingsStore
import app.core.PostLoginCheckCoroutine
import app.core.PostLoginLoadingCoroutine
import app.core.ProgressSnapshot
import app.core.ProvisionResponse
import app.core.SectionFlags
import app.core.SeriesCatalogStore
import app.core.StateUpdateCoroutine
import app.core.SubscriptionManager
import app.core.SyncSourceCoroutine
import app.core.TmdbRepository
import app.core.VodCatalogStore
import app.core.XtreamCatalogSync
import app.core.XtreamRepository
import com.cbplayer.wrplay.R
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import retrofit2.Response

@HiltViewModel
class PostLoginLoadingViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val savedStateHandle: SavedStateHandle,
    private val xtreamCatalogSyncManager: XtreamCatalogSync,
    private val tmdbRepository: TmdbRepository,
    private val brandingRepository: PanelAccessChecker,
    private val xtreamRepository: XtreamRepository,
    private val liveCatalogStore: LiveCatalogStore,
    private val vodCatalogStore: VodCatalogStore,
    private val seriesCatalogStore: SeriesCatalogStore,
    private val xtreamCatalogMetaStore: CatalogMetaStore,
    private val crashDetectionStore: LoadingCrashChecker,
    private val deviceCapabilityDetector: DeviceCapabilityDetector,
    private val playerSettingsStore: PlayerSettingsStore,
    private val accountsStore: AccountsStore,
    private val notificationRepository: SubscriptionManager,
    private val macAddressUtil: MacAddressResolver,
    private val deviceProvisionService: DeviceProvisionService,
    private val authRepository: AuthRepository,
    val panelImageLoader: EmptyTag
) : BaseViewModel() {

    companion object {
        private const val STARTED_AT_KEY = "post_login_loading_started_at_ms"
    }

    private val loadingTimeoutMs: Long = 30_000L
    /**
     * The start time is stored in SavedStateHandle, so the 30 s budget keeps counting from the
     * first launch after process recreation instead of restarting.
     */
    private val startedAtMs: Long = savedStateHandle.get<Long>(STARTED_AT_KEY)
        ?: System.currentTimeMillis().also { savedStateHandle.set(STARTED_AT_KEY, it) }

    private var stepJob: Job? = null
    private var timerJob: Job? = null
    private val handledKeys = mutableSetOf<String>()
    @Volatile private var progress: ProgressSnapshot
    @Volatile private var stepsDone: Boolean = false

    private val stateHolder = MutableStateFlow(
        LoadingUiState(
            message = context.getString(R.string.postlogin_default_message)
        )
    )
    val uiState: StateFlow<LoadingUiState> = stateHolder.asStateFlow()
    /**
     * Defaults to false when the navigation argument is absent.
     */
    private val forceRefresh: Boolean = savedStateHandle.get<Boolean>("forceRefresh") ?: false

    init {
        progress = ProgressSnapshot(
            liveChannels = 0,
            movies = 0,
            series = 0,
            metaHasLiveChannels = false,
            metaHasMovies = false,
            metaHasSeries = false
        )
        viewModelScope.launch(block = LoadingCoroutine(this, null, 0))
        viewModelScope.launch(block = LoadingCoroutine(this, null, 1))
        scheduleTimeout()
        startLoading()
    }

    private fun buildSteps(
        active: ContentType?,
        liveChannels: Int,
        movies: Int,
        series: Int,
        preparingUse: Int,
        preparingUseDone: Boolean,
        flags: SectionFlags = xtreamCatalogSyncManager.getContentFlags()
    ): List<LoadingStepItem> {
        val steps = mutableListOf<LoadingStepItem>()
        if (flags.liveTv) {
            steps.add(
                LoadingStepItem(
                    type = ContentType.LIVE_TV,
                    title = context.getString(R.string.postlogin_step_live_tv),
                    count = context.getString(R.string.postlogin_count_channels, liveChannels),
                    isDone = liveChannels > 0,
                    isCurrent = active == ContentType.LIVE_TV
                )
            )
        }
        if (flags.movies) {
            steps.add(
                LoadingStepItem(
                    type = ContentType.MOVIES,
                    title = context.getString(R.string.nav_movies),
                    count = context.getString(R.string.postlogin_count_items, movies),
                    isDone = movies > 0,
                    isCurrent = active == ContentType.MOVIES
                )
            )
        }
        if (flags.series) {
            steps.add(
                LoadingStepItem(
                    type = ContentType.SERIES,
                    title = context.getString(R.string.nav_series),
                    count = context.getString(R.string.postlogin_count_items, series),
                    isDone = series > 0,
                    isCurrent = active == ContentType.SERIES
                )
            )
        }
        // The finalizing step is always added, even when every content section is disabled, so the
        // list is never empty.
        steps.add(
            LoadingStepItem(
                type = ContentType.PREPARING_USE,
                title = context.getString(R.string.postlogin_step_finalizing),
                count = "",
                isDone = preparingUseDone,
                isCurrent = active == ContentType.PREPARING_USE
            )
        )
        return steps
    }

    private fun pickActiveStep(
        liveChannels: Int,
        movies: Int,
        series: Int,
        preparingUseDone: Boolean,
        flags: SectionFlags = xtreamCatalogSyncManager.getContentFlags()
    ): ContentType {
        // Steps are checked in a fixed order, live TV, movies, then series; the first enabled
        // section still at zero count is active, and when all are filled the finalizing step is.
        if (flags.liveTv && liveChannels <= 0) return ContentType.LIVE_TV
        if (flags.movies && movies <= 0) return ContentType.MOVIES
        if (flags.series && series <= 0) return ContentType.SERIES
        return ContentType.PREPARING_USE
    }

    private suspend fun finishLoading() {
        // The step job is cancelled first so the step coroutine cannot overwrite state after
        // finishing begins.
        stepJob?.cancel()
        try {
            withContext(Dispatchers.IO, LoadingCoroutine(this, null, 2))
        } catch (e: Exception) {
            e.message
        }
        // Finishing always clears the timeout flag, even if the finishing work threw.
        stateHolder.value = stateHolder.value.copy(isTimedOut = false)
    }

    private fun parseTimestampMs(raw: String?): Long? {
        if (raw.isNullOrBlank()) return null
        val parsed = raw.trim().toLongOrNull() ?: return null
        if (parsed <= 0L) return null
        // Values below 10^12 are treated as seconds and converted to milliseconds
        return if (parsed < 1_000_000_000_000L) parsed * 1000L else parsed
    }

    private fun scheduleTimeout() {
        timerJob?.cancel()
        // Remaining time is measured against the persisted start: if 12 s have already passed, the
        // timer job waits only 18 s.
        val elapsed = System.currentTimeMillis() - startedAtMs
        val remaining = loadingTimeoutMs - elapsed
        // Once the budget is spent, the screen is marked ready without launching a timer, but only
        // when nothing is busy and no timeout is showing.
        if (remaining <= 0L) {
            if (!stateHolder.value.isBusy && !stateHolder.value.isTimedOut) {
                stateHolder.value = stateHolder.value.copy(ready = true)
            }
            return
        }
        timerJob = viewModelScope.launch(block = StateUpdateCoroutine(remaining, this, null, 2))
    }

    private suspend fun runPostLoginCheck(): Boolean {
        return withContext(Dispatchers.IO, PostLoginCheckCoroutine(this, null))
    }

    private suspend fun runCatalogReadyCheck(): Boolean {
        return withContext(
            Dispatchers.IO,
            CatalogReadyCheck(
                this,
                null,
                5,
                false
            )
        )
    }

    private suspend fun provisionAndSync() {
        try {
            // Provisioning is skipped until the MAC migration has run and a non-blank canonical
            // MAC is available.
            if (!macAddressUtil.isMigrationDone()) return
            val macAddress = macAddressUtil.getCanonicalMac()
            if (macAddress.isBlank()) return
            // The provisioning request gets 2.5 s; a timeout, a null body or an invalid body ends
            // provisioning silently and leaves loading to the other paths.
            val response = withTimeoutOrNull(
                2_500L,
                SyncSourceCoroutine(
                    this,
                    macAddress,
                    null,
                    1
                )
            ) as Response<*>? ?: return
            val body = response.body() as ProvisionResponse? ?: return
            if (!body.isValid) return
            // A valid response with no playlists has nothing to sync, so loading finishes straight
            // away.
            if (!body.hasData() || body.playlists().isEmpty()) {
                finishLoading()
                return
            }
            val previousSelectedId = withContext(Dispatchers.IO, LoadingCoroutine(this, null, 9)) as String?
            var changed = previousSelectedId != null && body.playlists().any { entry ->
                AccountsStore.buildId(entry.username(), entry.password()) == previousSelectedId
            }
            val selectedAccountId = if (changed) previousSelectedId else {
                val primary = body.playlists().first()
                AccountsStore.buildId(primary.username(), primary.password())
            }
            withContext(
                Dispatchers.IO,
                LoginSyncCoroutine(this, macAddress, body, selectedAccountId, null, 9)
            )
            // Loading is finished here only when a previous selection existed and is no longer
            // among the playlists.
            if (previousSelectedId != null && !changed) {
                finishLoading()
            }
        } catch (e: Exception) {
            e.message
        }
    }

    private fun startLoading() {
        // Restarting cancels the previous step job and resets counts to zero, while title,
        // subtitle and the ready flag carry over into the new state.
        stepJob?.cancel()
        stepsDone = false
        progress = progress.copy(liveChannels = 0, movies = 0, series = 0)

        val initialSteps = buildSteps(ContentType.LIVE_TV, 0, 0, 0, 0, false)
        val state = stateHolder.value
        stateHolder.value = LoadingUiState(
            title = state.title,
            subtitle = state.subtitle,
            message = context.getString(R.string.postlogin_msg_live_tv_short),
            steps = initialSteps,
            ready = state.ready
        )

        stepJob = viewModelScope.launch(block = LoadingCoroutine(this, null, 3))
        viewModelScope.launch(block = PostLoginLoadingCoroutine(this, null))
    }

    fun clearError() {
        stateHolder.value = stateHolder.value.copy(isTimedOut = false)
    }

    fun retry() {
        // Clearing the handled keys lets a retry process them again.
        handledKeys.clear()
        startLoading()
    }
}
