/*
 * Runs the screen shown right after login: it checks the session, may pull the device's
 * provisioned playlists, syncs the catalogue and drives a list of loading steps in uiState. Two
 * coroutines run side by side: runLoading does the work, and observeProgress turns the live counts
 * in the catalogue stores into step progress until runLoading sets stepsDone. A separate timer,
 * measured from a start time kept in SavedStateHandle, ends in onLoadingTimeout. When the
 * catalogue is not ready, runLoading switches to the next untried saved account through
 * runPostLoginLoad and runs again, until an account works or none is left.
 */
package com.torbevio.cbplayer.feature.postloginloading

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.core.AccountsStore
import app.core.AuthError
import app.core.AuthRepository
import app.core.BaseViewModel
import app.core.CatalogMetaStore
import app.core.ContentType
import app.core.DeviceCapabilityDetector
import app.core.DeviceProvisionService
import app.core.PanelImageLoader
import app.core.LiveCatalogStore
import app.core.LoadingCrashChecker
import app.core.LoadingStepItem
import app.core.LoadingUiState
import app.core.MacAddressResolver
import app.core.PanelAccessChecker
import app.core.PlayerSettingsStore
import app.core.PostLoginCheckCoroutine
import app.core.ProgressSnapshot
import app.core.ProvisionResponse
import app.core.SectionFlags
import app.core.SeriesCatalogStore
import app.core.SubscriptionManager
import app.core.TmdbRepository
import app.core.VodCatalogStore
import app.core.XtreamCatalogSync
import app.core.XtreamRepository
import app.core.XtreamUserInfo
import com.cbplayer.wrplay.R
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import retrofit2.Response

/**
 * UI state has one writer, stateHolder; every change copies the current value, so each field keeps
 * what the last writer left unless it is set again.
 */
@HiltViewModel
class PostLoginLoadingViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val savedStateHandle: SavedStateHandle,
    private val xtreamCatalogSyncManager: XtreamCatalogSync,
    private val tmdbRepository: TmdbRepository,
    private val brandingRepository: PanelAccessChecker,
    internal val xtreamRepository: XtreamRepository,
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
    val panelImageLoader: PanelImageLoader
) : BaseViewModel() {

    companion object {
        /**
         * Key under which the first start time is saved, so a recreated view model keeps the same
         * time budget instead of starting a fresh one.
         */
        private const val STARTED_AT_KEY = "post_login_loading_started_at_ms"
    }

    private val loadingTimeoutMs: Long = 30_000L
    /**
     * Read once: after process recreation the saved value wins, so the 30 s budget counts from the
     * first creation, not from this instance.
     */
    private val startedAtMs: Long = savedStateHandle.get<Long>(STARTED_AT_KEY)
        ?: System.currentTimeMillis().also { savedStateHandle.set(STARTED_AT_KEY, it) }

    /**
     * Collector of store counts (observeProgress); cancelled by finishLoading and on the login
     * redirect so it stops rewriting the steps.
     */
    private var stepJob: Job? = null
    private var timerJob: Job? = null
    private var loadJob: Job? = null
    private val handledKeys = mutableSetOf<String>()
    /**
     * Written by the observeProgress collector and read by runLoading once loading ends, hence
     * volatile.
     */
    @Volatile private var progress: ProgressSnapshot
    /**
     * Set just before the final state is written, so a late store emission cannot put the steps
     * back into progress.
     */
    @Volatile private var stepsDone: Boolean = false

    private val stateHolder = MutableStateFlow(
        LoadingUiState(
            message = context.getString(R.string.postlogin_default_message)
        )
    )
    val uiState: StateFlow<LoadingUiState> = stateHolder.asStateFlow()
    /**
     * Navigation argument; when true, the previous sync is invalidated so the catalogue is rebuilt
     * from scratch.
     */
    private val forceRefresh: Boolean = savedStateHandle.get<Boolean>("forceRefresh") ?: false

    init {
        progress = ProgressSnapshot(0, 0, 0, false, false, false)
        // Result ignored here; runLoading runs the same check again and acts on it.
        viewModelScope.launch { PostLoginCheckCoroutine(this@PostLoginLoadingViewModel).check() }
        viewModelScope.launch { crashDetectionStore.checkCrashRecovery() }
        // Runs before startLoading, so on restore with the budget already spent the screen can be
        // marked ready at once.
        scheduleTimeout()
        startLoading()
    }

    /**
     * One step per section enabled in flags, in the fixed order live, movies, series, plus a final
     * PREPARING_USE step that is always present; a section counts as done as soon as its count is
     * above zero.
     */
    private fun buildSteps(
        active: ContentType?,
        liveChannels: Int,
        movies: Int,
        series: Int,
        preparingUse: Int,
        preparingUseDone: Boolean,
        flags: SectionFlags = xtreamCatalogSyncManager.contentFlags
    ): List<LoadingStepItem> {
        val steps = mutableListOf<LoadingStepItem>()
        if (flags.liveTv) {
            steps.add(
                LoadingStepItem(
                    ContentType.LIVE_TV,
                    context.getString(R.string.postlogin_step_live_tv),
                    context.getString(R.string.postlogin_count_channels, liveChannels),
                    liveChannels > 0,
                    active == ContentType.LIVE_TV
                )
            )
        }
        if (flags.movies) {
            steps.add(
                LoadingStepItem(
                    ContentType.MOVIES,
                    context.getString(R.string.nav_movies),
                    context.getString(R.string.postlogin_count_items, movies),
                    movies > 0,
                    active == ContentType.MOVIES
                )
            )
        }
        if (flags.series) {
            steps.add(
                LoadingStepItem(
                    ContentType.SERIES,
                    context.getString(R.string.nav_series),
                    context.getString(R.string.postlogin_count_items, series),
                    series > 0,
                    active == ContentType.SERIES
                )
            )
        }
        steps.add(
            LoadingStepItem(
                ContentType.PREPARING_USE,
                context.getString(R.string.postlogin_step_finalizing),
                "",
                preparingUseDone,
                active == ContentType.PREPARING_USE
            )
        )
        return steps
    }

    /**
     * The first enabled section still at zero items is the active one. Example: live and movies
     * enabled, 120 channels and 0 movies, so MOVIES; when every enabled section has items,
     * PREPARING_USE.
     */
    private fun pickActiveStep(
        liveChannels: Int,
        movies: Int,
        series: Int,
        preparingUseDone: Boolean,
        flags: SectionFlags = xtreamCatalogSyncManager.contentFlags
    ): ContentType {
        if (flags.liveTv && liveChannels <= 0) return ContentType.LIVE_TV
        if (flags.movies && movies <= 0) return ContentType.MOVIES
        if (flags.series && series <= 0) return ContentType.SERIES
        return ContentType.PREPARING_USE
    }

    /**
     * Stops the progress collector, clears the crash state on IO, ignoring any error, and drops
     * the timeout flag; it does not set ready.
     */
    private suspend fun finishLoading() {
        stepJob?.cancel()
        try {
            withContext(Dispatchers.IO) { crashDetectionStore.clearCrashState() }
        } catch (e: Exception) {
            e.message
        }
        stateHolder.value = stateHolder.value.copy(isTimedOut = false)
    }

    /**
     * Returns null for null, blank, non-numeric or non-positive input. Example: "1500" is below
     * the threshold and becomes 1_500_000, while "2000000000000" is kept as milliseconds.
     */
    private fun parseTimestampMs(raw: String?): Long? {
        if (raw.isNullOrBlank()) return null
        val parsed = raw.trim().toLongOrNull() ?: return null
        if (parsed <= 0L) return null
        // Values below 10^12 are treated as seconds and converted to milliseconds
        return if (parsed < 1_000_000_000_000L) parsed * 1000L else parsed
    }

    /**
     * Schedules onLoadingTimeout for what is left of the budget. Example: started 12_000 ms ago,
     * so remaining is 18_000 and the timer waits that long.
     */
    private fun scheduleTimeout() {
        timerJob?.cancel()
        val elapsed = System.currentTimeMillis() - startedAtMs
        val remaining = loadingTimeoutMs - elapsed
        // Budget already spent (e.g. restored after 35 s): no timer is started; the screen is
        // marked ready only when nothing is loading and no timeout is shown.
        if (remaining <= 0L) {
            if (!stateHolder.value.isBusy && !stateHolder.value.isTimedOut) {
                stateHolder.value = stateHolder.value.copy(ready = true)
            }
            return
        }
        timerJob = viewModelScope.launch {
            delay(remaining)
            onLoadingTimeout()
        }
    }

    /**
     * A true result means the session must go back to login (see runLoading).
     */
    private suspend fun runPostLoginCheck(): Boolean {
        return withContext(Dispatchers.IO) { PostLoginCheckCoroutine(this@PostLoginLoadingViewModel).check() }
    }

    /**
     * Waits up to the same 30 s budget for the whole catalogue; an AuthError thrown here is
     * handled in runLoading.
     */
    private suspend fun runCatalogReadyCheck(): Boolean {
        return withContext(Dispatchers.IO) {
            xtreamCatalogSyncManager.ensureFullCatalogReady(loadingTimeoutMs)
        }
    }

    /**
     * Best effort: every failure, timeout or invalid answer just returns and loading carries on.
     * Only a valid answer with playlists rewrites the saved accounts.
     */
    private suspend fun provisionAndSync() {
        try {
            if (!macAddressUtil.isMigrationDone()) return
            val macAddress = macAddressUtil.getCanonicalMac()
            if (macAddress.isBlank()) return
            // The provision call gets 2.5 s; a timeout gives null and ends provisioning.
            val response = withTimeoutOrNull(2_500L) {
                deviceProvisionService.getDeviceProvision(macAddress)
            } as Response<*>? ?: return
            val body = response.body() as ProvisionResponse? ?: return
            if (!body.isValid) return
            // A valid answer without playlists leaves the accounts untouched and calls
            // finishLoading.
            if (!body.hasData() || body.playlists().isEmpty()) {
                finishLoading()
                return
            }
            val previousSelectedId = withContext(Dispatchers.IO) { accountsStore.getActiveAccount()?.id }
            // True only when the account active before the call is among the returned playlists,
            // in which case it stays selected; otherwise the first playlist becomes the selection.
            var changed = previousSelectedId != null && body.playlists().any { entry ->
                AccountsStore.buildId(entry.username, entry.serverUrl) == previousSelectedId
            }
            val selectedAccountId = if (changed) previousSelectedId else {
                val primary = body.playlists().first()
                AccountsStore.buildId(primary.username, primary.serverUrl)
            }
            withContext(Dispatchers.IO) {
                accountsStore.saveProvisionedAccounts(macAddress, body.playlists(), selectedAccountId)
            }
            // The previous active account was not in the provisioned list and has been replaced,
            // so finishLoading runs here.
            if (previousSelectedId != null && !changed) {
                finishLoading()
            }
        } catch (e: Exception) {
            e.message
        }
    }

    /**
     * Restarts both coroutines from scratch; cancelling the old ones first keeps two collectors or
     * two loads from writing the state at once.
     */
    private fun startLoading() {
        stepJob?.cancel()
        loadJob?.cancel()
        stepsDone = false
        // Counts restart at zero but the meta flags are kept from the last snapshot.
        progress = ProgressSnapshot(0, 0, 0, progress.metaHasLiveChannels, progress.metaHasMovies, progress.metaHasSeries)

        val initialSteps = buildSteps(ContentType.LIVE_TV, 0, 0, 0, 0, false)
        val state = stateHolder.value
        // A new state object: title, subtitle and ready carry over, and every other field takes
        // LoadingUiState's defaults, which clears old errors, timeouts and redirects.
        stateHolder.value = LoadingUiState(
            title = state.title,
            subtitle = state.subtitle,
            message = context.getString(R.string.postlogin_msg_live_tv_short),
            steps = initialSteps,
            ready = state.ready
        )

        stepJob = viewModelScope.launch { observeProgress() }
        loadJob = viewModelScope.launch { runLoading() }
    }

    /** Counts of the catalogue in the Store, as the sync writes it, shown as the steps' progress. */
    private suspend fun observeProgress() {
        // combine emits only after all four flows have emitted once, then again on every change to
        // any of them.
        combine(
            liveCatalogStore.channels,
            vodCatalogStore.movies,
            seriesCatalogStore.series,
            xtreamCatalogMetaStore.data,
        ) { channels, movies, series, meta ->
            ProgressSnapshot(channels.size, movies.size, series.size, meta.hasLiveChannels, meta.hasMovies, meta.hasSeries)
        }.collect { snapshot ->
            progress = snapshot
            // progress is updated before this check, so runLoading still reads the latest counts
            // after the UI stops following them.
            if (stepsDone) return@collect
            val active = pickActiveStep(snapshot.liveChannels, snapshot.movies, snapshot.series, false)
            stateHolder.value = stateHolder.value.copy(
                message = stepMessage(active),
                steps = buildSteps(active, snapshot.liveChannels, snapshot.movies, snapshot.series, 0, false),
            )
        }
    }

    private fun stepMessage(active: ContentType): String = when (active) {
        ContentType.LIVE_TV -> context.getString(R.string.postlogin_msg_loading_live_tv)
        ContentType.MOVIES -> context.getString(R.string.postlogin_msg_loading_movies)
        ContentType.SERIES -> context.getString(R.string.postlogin_msg_loading_series)
        ContentType.PREPARING_USE -> context.getString(R.string.postlogin_msg_preparing_use)
    }

    /**
     * The loading itself: a session the server refuses goes back to the login; otherwise the
     * catalogue is synced into the Store (from scratch on a forced refresh) and the screen goes on.
     */
    private suspend fun runLoading() {
        // Busy marks work in progress; onLoadingTimeout uses it to choose between the timeout
        // screen and going on.
        stateHolder.value = stateHolder.value.copy(isBusy = true, isTimedOut = false, errorMessage = null)
        if (runPostLoginCheck()) {
            stepJob?.cancel()
            stateHolder.value = stateHolder.value.copy(isBusy = false, navigateToLogin = true)
            return
        }
        // Runs before the catalogue check so a provisioned account switch is already saved when
        // the sync starts.
        provisionAndSync()
        if (forceRefresh) {
            try {
                xtreamCatalogSyncManager.invalidateSync()
            } catch (e: Exception) {
                e.message
            }
        }
        // Any exception other than AuthError counts as not ready and leads to the account
        // fallback.
        val ready = try {
            runCatalogReadyCheck()
        } catch (e: Exception) {
            // A refused session (AuthError) also ends here: the user logs in again.
            if (e is AuthError) {
                stepJob?.cancel()
                stateHolder.value = stateHolder.value.copy(isBusy = false, navigateToLogin = true)
                return
            }
            false
        }
        // No catalogue from this account: the next saved account is tried (runPostLoginLoad),
        // until none is left and the screen shows why.
        if (!ready) {
            // Recursion: each round adds the active account to triedAccountIds, so it stops once
            // every saved account has been tried.
            if (runPostLoginLoad()) runLoading()
            return
        }
        // stepsDone goes first so the collector cannot overwrite the final steps written below.
        stepsDone = true
        finishLoading()
        val done = progress
        stateHolder.value = stateHolder.value.copy(
            isBusy = false,
            ready = true,
            message = context.getString(R.string.postlogin_msg_preparing_use),
            steps = buildSteps(ContentType.PREPARING_USE, done.liveChannels, done.movies, done.series, 0, true),
        )
        // Cancelled last so the timeout cannot fire after the ready state is set.
        timerJob?.cancel()
    }

    /** End of the time budget: still busy shows the timeout (with retry), otherwise go on. */
    private fun onLoadingTimeout() {
        val state = stateHolder.value
        // A finished, redirected or failed screen is left as it is.
        if (state.ready || state.navigateToLogin || state.errorMessage != null) return
        stateHolder.value = if (state.isBusy) state.copy(isTimedOut = true) else state.copy(ready = true)
    }

    internal val accountRepository: AccountsStore get() = accountsStore

    /** Accounts tried in this loading (the active one first); another saved account is tried next. */
    internal val triedAccountIds = mutableSetOf<String>()

    /**
     * Returns true only after switching to an account not yet in triedAccountIds. Example:
     * accounts A and B with A active: A is recorded and B is switched to; if B also fails, both
     * are recorded, nothing is left and the message for several accounts is shown.
     */
    internal suspend fun runPostLoginLoad(): Boolean {
        try {
            // 1. Busca a lista de todas as contas
            val allAccounts = accountRepository.accountsFlow.first()

            // 2. Busca a conta ativa real (para pegar o ID correto)
            val realActiveAccount = accountRepository.getActiveAccount()
            // The active account is recorded before the search, so it is never picked again.
            realActiveAccount?.id?.let {
                triedAccountIds.add(it)
            }

            // Se não houver contas no total, encerra.
            if (allAccounts.isEmpty()) {
                // With no saved accounts the screen only stops being busy, with no error message.
                stateHolder.value = stateHolder.value.copy(
                    isBusy = false,
                    errorMessage = null,
                )
                return false
            }

            // 3. Ignora as contas já tentadas nesta sessão (inclui a conta atual)
            val nextAccountToTry = allAccounts.firstOrNull { account ->
                account.id !in triedAccountIds
            }

            if (nextAccountToTry == null) {
                stateHolder.value = stateHolder.value.copy(
                    isBusy = false,
                    errorMessage = if (allAccounts.size == 1) {
                        // A single saved account that failed gets the no-servers message rather
                        // than the all-accounts one.
                        context.getString(R.string.postlogin_error_no_servers)
                    } else {
                        context.getString(R.string.postlogin_error_all_accounts_failed)
                    },
                )
                return false
            }

            // 4. Executa a troca da conta no Repository
            accountRepository.switchAccount(nextAccountToTry.id)

            // Busy stays true so a timeout during the next round shows the timeout screen.
            stateHolder.value = stateHolder.value.copy(
                message = context.getString(R.string.postlogin_msg_trying_alt_account),
                isBusy = true,
                errorMessage = null
            )
            return true
        } catch (e: Exception) {
            // A failure while reading or switching accounts ends the fallback with its own error.
            stateHolder.value = stateHolder.value.copy(
                isBusy = false,
                errorMessage = context.getString(R.string.postlogin_error_switch_account),
            )
        }
        return false
    }

    /**
     * Same rules as parseTimestampMs, so the result is always in milliseconds or null.
     */
    internal fun parseExpiryMillis(raw: String?): Long? = parseTimestampMs(raw)

    /** Keeps the account's expiry and trial flag, from which the expiry notices are shown. */
    internal suspend fun scheduleExpiryReminder(userInfo: XtreamUserInfo, expiryMs: Long) {
        try {
            // Stored in seconds: an expiry of 90_000 ms is saved as 90. A missing trial flag is
            // saved as "0". Errors are ignored.
            notificationRepository.saveExpiry(expiryMs / 1000L)
            notificationRepository.saveAuthStatus(userInfo.isTrial ?: "0")
        } catch (e: Exception) {
            e.message
        }
    }

    /**
     * Only clears the timeout flag; errorMessage and ready are left as they are.
     */
    fun clearError() {
        stateHolder.value = stateHolder.value.copy(isTimedOut = false)
    }

    /** Goes on without waiting any longer for the loading: marks the screen ready. */
    fun proceed() {
        // Also clears the timeout, so the screen leaves the timeout view and goes on while loading
        // may still run.
        stateHolder.value = stateHolder.value.copy(isTimedOut = false, ready = true)
    }

    fun retry() {
        // triedAccountIds is not cleared here, so accounts that already failed are still skipped
        // by the fallback, and the timer is not rescheduled.
        handledKeys.clear()
        startLoading()
    }
}
