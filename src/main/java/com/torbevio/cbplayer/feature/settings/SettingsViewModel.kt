/*
 * Backs the settings screen with one immutable SettingsUiState held in a MutableStateFlow, which
 * every action changes by copying it with new field values. Account, catalogue-metadata,
 * player-settings and VPN flows are collected through SettingsUpdater, so values stored elsewhere
 * come back into the state without direct writes here. Public actions mostly launch a private
 * suspend task in viewModelScope, which stores the change and then sets loading, error or restart
 * flags for the screen. Slow work runs on Dispatchers.IO: the APK download, the speed test,
 * category reads and the panel call made when an account is removed. Restart-type changes such as
 * layout, account, kids mode and language only raise flags, and the screen acts on them.
 */
package com.torbevio.cbplayer.feature.settings

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.util.Base64
import androidx.core.content.FileProvider
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.core.AccountInfo
import app.core.AccountsStore
import app.core.AuthRepository
import app.core.BrandingRepository
import app.core.CatalogMetaStore
import app.core.DeviceProvisionService
import app.core.LiveCatalogStore
import app.core.LocaleManager
import app.core.LookupStrategy
import app.core.MacAddressResolver
import app.core.NativeApiBridge
import app.core.LoginRequest
import app.core.AuthResult
import app.core.TvDto
import app.core.toTvDto
import app.core.copy
import app.core.PanelImageLoader
import app.core.PlayerSettingsStore
import app.core.ResolvedPlayer
import app.core.SeriesCatalogStore
import app.core.SettingsPreferences
import app.core.SettingsUiState
import app.core.SettingsUpdater
import app.core.StringKeys
import app.core.TmdbRepository
import app.core.UpdateApi
import app.core.VodCatalogStore
import app.core.VpnConfig
import app.core.VpnConnectionManager
import app.core.XtreamCatalogSync
import app.core.XtreamContentRepository
import com.cbplayer.wrplay.R
import com.torbevio.cbplayer.core.cache.Account
import com.torbevio.cbplayer.core.cache.XtreamCatalogMetaState
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.BufferedInputStream
import java.io.File
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import javax.inject.Inject

/**
 * Hilt builds this ViewModel with the repositories and stores it needs, plus the application
 * Context, which is used for strings, the package manager and starting activities.
 * panelImageLoader and wireGuardManager are public, so the screen can use them directly.
 */
@HiltViewModel
class SettingsViewModel @Inject constructor(
    private val authRepository: AuthRepository,
    private val brandingRepository: BrandingRepository,
    private val appUpdateService: UpdateApi,
    private val okHttpClient: OkHttpClient,
    private val playerSettingsStore: PlayerSettingsStore,
    private val xtreamContentRepository: XtreamContentRepository,
    private val xtreamCatalogSyncManager: XtreamCatalogSync,
    private val xtreamCatalogMetaStore: CatalogMetaStore,
    private val vodCatalogStore: VodCatalogStore,
    private val seriesCatalogStore: SeriesCatalogStore,
    private val liveCatalogStore: LiveCatalogStore,
    private val tmdbRepository: TmdbRepository,
    private val accountsStore: AccountsStore,
    private val deviceProvisionService: DeviceProvisionService,
    private val macAddressUtil: MacAddressResolver,
    @ApplicationContext private val context: Context,
    val panelImageLoader: PanelImageLoader,
    val wireGuardManager: VpnConnectionManager,
    private val settingsPreferences: SettingsPreferences
) : ViewModel() {

    companion object {
        private const val TAG = "SettingsViewModel"

        // Accessors used by SettingsUpdater.
        @JvmStatic fun getSettingsState(vm: SettingsViewModel) = vm._uiState
        @JvmStatic fun getSettingsPreferences(vm: SettingsViewModel) = vm.settingsPreferences
    }

    /**
     * The arguments are positional, so their order must match SettingsUiState's constructor
     * exactly. Inserting or moving a parameter there shifts every value after it to the wrong
     * field.
     */
    private val _uiState = MutableStateFlow(
        SettingsUiState(
            true, null, "", "", "", null, "", "", true, "",
            true, "", "", true, true, "", "", true, "1111", true,
            false, emptySet<String>(), emptySet<String>(), emptySet<String>(), emptyList<Any>(), emptyList<Any>(), emptyList<Any>(), false, null, null,
            false, null, emptyList<Any>(), false, "", false, false, false, false, false,
            false, XtreamCatalogMetaState.getDefaultInstance(), false, null, 0, 0, 0, 0, 0, 0,
            false, false, false, 0L, "", false, "", "", 0, 0L,
            0L, null, null, "automatic", "", "", false, emptyList<Any>(), false, false,
            false, "", null, false, false, "", "", false, false, true,
            false, true, false, "", "", false, emptyList<Any>(), true, true, true,
            true, false, "1111", true, emptySet<String>(), emptySet<String>(), emptySet<String>(), emptyList<Any>(), emptyList<Any>(), emptyList<Any>(),
            false, false
        )
    )

    /**
     * Read-only view for the screen; only this class and the SettingsUpdater accessors in the
     * companion write the mutable flow.
     */
    val uiState: StateFlow<SettingsUiState> = _uiState.asStateFlow()

    // =========================
    //  Segurança
    // =========================

    private val _securityBlocked = MutableStateFlow(false)
    /**
     * runSecurityChecks only ever sets this to true, so once the screen is blocked nothing here
     * unblocks it.
     */
    val securityBlocked: StateFlow<Boolean> = _securityBlocked

    /**
     * Kotlin runs property initializers and init blocks in source order, so properties declared
     * below this block, such as _pendingState and the kids keyword list, are not yet set when it
     * runs. Launched code that runs before its first suspension must not read them.
     */
    init {
        // The pending-update check runs in the same coroutine after load() returns, so it reads
        // the pending APK entry only after the store has loaded.
        viewModelScope.launch { playerSettingsStore.load(); checkLatestVersion() }
        startSettingsLoad()
        startDataSync()
        loadAccounts()
        loadCategories()
        loadPreferences()
        loadLanguages()
        loadPlaylists()
        // This loop never ends on its own; it stops only when viewModelScope is cancelled as the
        // ViewModel is cleared.
        viewModelScope.launch { runSecurityChecks() }
    }

    /**
     * In this class the flag is only ever set to false, by clearPending.
     */
    private val _pendingState = MutableStateFlow(false)
    val pendingState: StateFlow<Boolean> = _pendingState.asStateFlow()

    // =========================
    //  Filtro infantil
    // =========================

    private val kidsKeywords = listOf(
        "infantil", "infantis", "animação", "live-actions",
        "kids", "kid", "desenhos", "desenho", "animes"
    )

    // =========================
    //  Inicialização
    // =========================

    private fun startSettingsLoad() {
        // Branding and account details load once, when the ViewModel is created; the account
        // collectors in startDataSync keep the account data current afterwards.
        viewModelScope.launch { loadAccountInfo() }
    }

    private fun startDataSync() {
        // Each SettingsUpdater gets a number that selects the flow it handles: 0 for the account
        // list and 1 for the selected account. backupSettings reuses kind 0 to push the list
        // again.
        viewModelScope.launch { accountsStore.accounts.collect(SettingsUpdater(this@SettingsViewModel, 0)) }
        viewModelScope.launch { accountsStore.selectedAccountFlow.collect(SettingsUpdater(this@SettingsViewModel, 1)) }
    }

    private fun loadAccounts() {
        viewModelScope.launch {
            val updater = SettingsUpdater(this@SettingsViewModel, 2)
            // The catalogue is recounted after every metadata emission, so the counts follow each
            // sync without a separate trigger.
            xtreamCatalogMetaStore.metadata.collect { meta -> updater.emit(meta); loadCatalogCounts() }
        }
    }

    private fun loadCategories() {
        // Kind 3 brings stored player settings into the state, which is how saveSetting and the
        // other store writes become visible on the screen.
        viewModelScope.launch { playerSettingsStore.settings.collect(SettingsUpdater(this@SettingsViewModel, 3)) }
    }

    private fun loadPreferences() {
        // Kinds 4 to 6 mirror the VPN state, the available configurations and the selected
        // configuration.
        viewModelScope.launch { wireGuardManager.vpnState.collect(SettingsUpdater(this@SettingsViewModel, 4)) }
        viewModelScope.launch { wireGuardManager.availableConfigs.collect(SettingsUpdater(this@SettingsViewModel, 5)) }
        viewModelScope.launch { wireGuardManager.selectedConfig.collect(SettingsUpdater(this@SettingsViewModel, 6)) }
    }

    // =========================
    //  Apply Account (Xtream Codes)
    // =========================

    private fun applyAccount(account: Account) {
        // Only the panel call runs here, on IO, in its own coroutine; the caller has already
        // removed the account locally and does not wait for this call.
        viewModelScope.launch(Dispatchers.IO) { removeAccountFromPanel(account) }
    }

    // =========================
    //  APK Download & Install
    // =========================

    private fun downloadApk(apkUrl: String): File {
        // Each download reuses one fixed file name in the cache directory, so a new download
        // overwrites the previous APK.
        val downloadDir = File(context.cacheDir, "apk").apply { if (!exists()) mkdirs() }
        val apkFile = File(downloadDir, "cbplayer_update.apk")

        val request = Request.Builder().url(apkUrl).get().build()
        // execute() blocks, so callers must be off the main thread (downloadAndInstallUpdate uses
        // Dispatchers.IO). use() closes the response even when a check below throws.
        return okHttpClient.newCall(request).execute().use { response ->
            if (!response.isSuccessful) throw IllegalStateException("HTTP ${response.code}")

            val body = response.body ?: throw IllegalStateException("Empty body")
            // contentLength() is -1 when the server sends no length; the loop then reports 0
            // percent but still counts bytes.
            val totalBytes = body.contentLength()
            _uiState.value = _uiState.value.copy(
                appUpdateDownloadProgress = 0,
                appUpdateDownloadedBytes = 0L,
                appUpdateTotalBytes = totalBytes
            )

            body.byteStream().use { input ->
                apkFile.outputStream().use { output ->
                    val buffer = ByteArray(64 * 1024)
                    var downloaded = 0L
                    var bytesRead: Int
                    // read() returns the number of bytes it filled, which can be fewer than 64
                    // KiB; only that many bytes are written and counted.
                    while (input.read(buffer).also { bytesRead = it } != -1) {
                        output.write(buffer, 0, bytesRead)
                        downloaded += bytesRead
                        // For example, 500,000 of 2,000,000 bytes gives 100 * 500000 / 2000000 =
                        // 25. Multiplying before dividing keeps the integer division from rounding
                        // every step down to 0.
                        val percent = if (totalBytes > 0) ((100 * downloaded) / totalBytes).toInt() else 0
                        _uiState.value = _uiState.value.copy(
                            appUpdateDownloadProgress = percent,
                            appUpdateDownloadedBytes = downloaded
                        )
                    }
                    // The file is returned only after the loop reaches end of stream; any thrown
                    // error leaves a partial file and reaches the caller's catch.
                    output.flush()
                }
            }
            apkFile
        }
    }

    /**
     * Returns Mbps with one decimal place: one discarded warm-up run, five measured runs, outliers
     * filtered out, then the median. It throws when no measured run gives a positive speed, and
     * runSpeedTest reports that throw as its error.
     */
    private suspend fun measureDownloadSpeed(): Double {
        // Base64 (NO_WRAP) seguido de XOR com a chave de 8 bytes
        val testUrl = try {
            val encoded = "EkvmLrJ3lwwJT/c7pWPbTxVK9jitLMpGVFz9M+4S50cVSPxhozTMRgkCoGvxfYgTSg8="
            val decoded = Base64.decode(encoded, Base64.NO_WRAP)
            val key = StringKeys.KEY
            // The key index wraps with i % 8, so StringKeys.KEY must hold at least 8 bytes. Any
            // decoding failure is caught here, and each measurement that follows then fails on its
            // own.
            val bytes = ByteArray(decoded.size) { i -> (decoded[i].toInt() xor key[i % 8].toInt()).toByte() }
            String(bytes, Charsets.UTF_8)
        } catch (e: Exception) { "" }

        val speeds = ArrayList<Double>()

        // The warm-up opens the connection path and its result is thrown away; its failure does
        // not stop the test.
        try { measureSpeed(testUrl, isWarmup = true) } catch (e: Exception) { e.message }

        // Runs that throw or return 0.0 (too few bytes or too short) are dropped, so 0 to 5 values
        // reach the median.
        repeat(5) {
            try {
                val speed = measureSpeed(testUrl, isWarmup = false)
                if (speed > 0.0) speeds.add(speed)
            } catch (e: Exception) { e.message }
        }

        if (speeds.isEmpty()) throw Exception("Todas as medições falharam")
        speeds.toString()
        // filterOutliers gives its input back unchanged when it has fewer than 3 values, so one or
        // two runs go straight to the median.
        val filtered = filterOutliers(speeds)
        val sorted = filtered.sorted()
        // Mediana das medições filtradas
        val median = if (sorted.size % 2 == 0) (sorted[sorted.size / 2 - 1] + sorted[sorted.size / 2]) / 2.0
        else sorted[sorted.size / 2]
        filtered.toString()
        // For example, runs of 10, 11, 12, 13 and 40 lose 40 to the outlier filter, leaving a
        // median of (11 + 12) / 2 = 11.5; a median of 11.53 would round to 115 / 10.0 = 11.5.
        return kotlin.math.round(median * 10) / 10.0
    }

    @Throws(IOException::class)
    private fun measureSpeed(testUrl: String, isWarmup: Boolean = false): Double {
        // A measured run reads for about 8 s and needs at least 5,000,000 bytes; the warm-up reads
        // for about 3 s and needs 1,000,000 bytes.
        val testDurationMs = if (isWarmup) 3000L else 8000L
        val minimumBytes = if (isWarmup) 1_000_000L else 5_000_000L
        val connection = URL(testUrl).openConnection() as HttpURLConnection
        // A connection that takes longer than 10 s, or a read that stalls for 30 s, throws; the
        // caller counts that as a failed run.
        connection.connectTimeout = 10000
        connection.readTimeout = 30000
        // These headers and useCaches = false ask every cache along the way for fresh bytes, so
        // repeated runs measure the network rather than a cached copy.
        connection.setRequestProperty("Cache-Control", "no-cache, no-store, must-revalidate")
        connection.setRequestProperty("Pragma", "no-cache")
        connection.setRequestProperty("Expires", "0")
        connection.useCaches = false
        connection.connect()

        val startTime = System.currentTimeMillis()
        var totalBytesRead = 0L

        BufferedInputStream(connection.inputStream, 65536).use { inputStream ->
            val buffer = ByteArray(65536)
            // The time limit is checked only after each read returns, so a run can last one read
            // longer than testDurationMs; it also ends early at end of stream.
            do {
                val bytesRead = inputStream.read(buffer)
                if (bytesRead == -1) break
                totalBytesRead += bytesRead
            } while (System.currentTimeMillis() - startTime < testDurationMs)
        }

        connection.disconnect()
        val elapsedTime = System.currentTimeMillis() - startTime

        // A run below the byte minimum returns 0.0, which measureDownloadSpeed drops rather than
        // counting as a slow result.
        if (totalBytesRead < minimumBytes) {
            val downloadedKb = totalBytesRead / 1024
            val minimumKb = minimumBytes / 1024
            return 0.0
        }

        // Runs shorter than half a second are discarded, because their timing is too coarse to
        // give a stable rate.
        if (elapsedTime < 500) return 0.0

        // Bits divided by seconds times one million: 10,000,000 bytes in 8000 ms gives 80,000,000
        // / (8.0 * 1,000,000) = 10.0 Mbps.
        val mbps = totalBytesRead * 8.0 / (elapsedTime / 1000.0 * 1_000_000)
        val downloadedKb = totalBytesRead / 1024
        "%.1f".format(mbps)
        return mbps
    }

    /**
     * Starts the system package installer for the downloaded file. On Android 8 and later, if the
     * app may not install packages, it opens this app's unknown-sources settings page instead and
     * returns; the user has to start the update again after allowing it.
     */
    private fun installApk(apkFile: File) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (!context.packageManager.canRequestPackageInstalls()) {
                _uiState.value = _uiState.value.copy(
                    appUpdateInfoMessage = context.getString(R.string.allow_unknown_sources_retry)
                )
                val intent = Intent(
                    Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES,
                    Uri.parse("package:${context.packageName}")
                ).apply {
                    // The context is the application context, which needs FLAG_ACTIVITY_NEW_TASK
                    // to start an activity.
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                context.startActivity(intent)
                return
            }
        }
        // The authority must match the FileProvider declared for this package, and that provider's
        // paths must cover cacheDir/apk, or getUriForFile throws.
        val apkUri = FileProvider.getUriForFile(context, "${context.packageName}.fileprovider", apkFile)
        val intent = Intent(Intent.ACTION_VIEW).apply {
            setDataAndType(apkUri, "application/vnd.android.package-archive")
            // Grants the installer read access to the content URI; without it the installer cannot
            // open the file.
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
        // The permission message is cleared only after the installer has been started.
        _uiState.value = _uiState.value.copy(appUpdateInfoMessage = null)
    }

    /**
     * Drops values outside 1.5 times the interquartile range around the quartiles. With 5 sorted
     * values, q1 is index 1 and q3 is index 3 (integer division of 5 / 4 and 15 / 4). For 10, 11,
     * 12, 13, 40 that gives a range of 8 to 16, which removes 40.
     */
    private fun filterOutliers(data: List<Double>): List<Double> {
        if (data.size >= 3) {
            val sorted = data.sorted()
            val q1 = sorted[sorted.size / 4]
            val q3 = sorted[sorted.size * 3 / 4]
            val iqr = (q3 - q1) * 1.5
            val lower = q1 - iqr
            val upper = q3 + iqr
            val filtered = data.filter { it in lower..upper }
            filtered.size
            data.size
            // If filtering would leave fewer than 2 values, all values are kept, so the median
            // never rests on a single surviving run.
            if (filtered.size >= 2) return filtered
        }
        return data
    }

    private fun matchesKidsKeyword(categoryName: String): Boolean {
        val lowered = categoryName.lowercase()
        // Only the category name is lowered, so every keyword must be lowercase to match. Matching
        // is by substring: "kids" also matches "kids hd", and the keyword "kid" matches any name
        // containing "kids".
        return kidsKeywords.any { keyword -> lowered.contains(keyword, ignoreCase = false) }
    }

    // =========================
    //  Atualização pendente
    // =========================

    /** Apaga o APK baixado quando a versão instalada já alcançou a versão pendente. */
    private suspend fun checkLatestVersion() {
        // Any error, such as a failed store read or package lookup, is swallowed, so this start-up
        // check never reaches the state.
        try {
            val pendingUpdate = playerSettingsStore.readPendingUpdate()
            val pendingPath = pendingUpdate.first
            val pendingCode = pendingUpdate.second
            // With no pending entry, or a version code of 0, there is nothing to compare.
            if (pendingPath.isBlank() || pendingCode == 0L) return

            // Android 13 added the PackageInfoFlags overload; older releases take the int-flags
            // form.
            val packageInfo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                context.packageManager.getPackageInfo(
                    context.packageName,
                    PackageManager.PackageInfoFlags.of(0L)
                )
            } else {
                context.packageManager.getPackageInfo(context.packageName, 0)
            }
            // longVersionCode exists from Android 9; before that the int versionCode is widened to
            // Long so both branches compare alike.
            val currentCode = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                packageInfo.longVersionCode
            } else {
                @Suppress("DEPRECATION")
                packageInfo.versionCode.toLong()
            }

            // The installed version has not reached the downloaded one yet, so the APK is kept for
            // downloadAndInstallUpdate to reuse.
            if (currentCode < pendingCode) return

            // A failed delete is ignored, and the pending entry is still cleared, so the check
            // does not repeat on the next start.
            try { File(pendingPath).delete() } catch (e: Exception) { e.message }
            playerSettingsStore.clearPendingUpdate()
        } catch (e: Exception) {
            e.message
        }
    }

    // =========================
    //  Public Actions
    // =========================

    fun refreshData() { viewModelScope.launch { downloadAndInstallUpdate() } }

    /**
     * Switching happens in switchToAccount, which ignores the account that is already active.
     */
    fun selectAccount(accountId: String) {
        viewModelScope.launch { switchToAccount(accountId) }
    }

    /**
     * Stores the hide-locked-categories player setting through saveSetting.
     */
    fun setHardwareDecoding(enabled: Boolean) {
        setHideLockedCategories(enabled)
    }

    /**
     * Stores the background-playback setting.
     */
    fun setDarkMode(enabled: Boolean) {
        setBackgroundPlaybackEnabled(enabled)
    }

    /**
     * Stores the provider's key and both DNS servers together, then closes the DNS dialog.
     */
    fun setProvider(provider: LookupStrategy) {
        viewModelScope.launch { saveDnsProvider(provider) }
    }

    /**
     * These show flags drive dialogs: this one sets showAddAccountDialog, and the next four set
     * the lite-mode confirmation, accounts, DNS and VPN dialogs.
     */
    fun setShowFavorites(show: Boolean) {
        _uiState.value = _uiState.value.copy(showAddAccountDialog = show)
    }

    fun setShowGuide(show: Boolean) {
        _uiState.value = _uiState.value.copy(showLiteModeConfirmDialog = show)
    }

    fun setShowEpg(show: Boolean) {
        _uiState.value = _uiState.value.copy(showAccountsDialog = show)
    }

    fun setShowLogos(show: Boolean) {
        _uiState.value = _uiState.value.copy(showDnsDialog = show)
    }

    fun setShowPosters(show: Boolean) {
        _uiState.value = _uiState.value.copy(showVpnDialog = show)
    }

    /**
     * Writes the preferred audio language straight to the player settings store.
     */
    fun setLanguage(language: String) {
        viewModelScope.launch { playerSettingsStore.updatePreferredAudioLanguage(language) }
    }

    /**
     * Stores the autoplay-next-episode setting.
     */
    fun setAutoRefresh(enabled: Boolean) {
        setAutoplayNextEpisode(enabled)
    }

    /**
     * Stores live preloading, which the store keeps inverted as a disabled flag.
     */
    fun setPlayerAutoStart(enabled: Boolean) {
        setLivePreloadingEnabled(enabled)
    }

    /**
     * Stores the parental PIN (kids = false) after trimming; a blank PIN is refused with an error.
     */
    fun setAdminPin(pin: String) {
        viewModelScope.launch { savePin(pin, kids = false) }
    }

    /**
     * A correct PIN turns kids mode off, and setKidsMode also closes the PIN dialog and clears its
     * error. A wrong PIN only raises kidsActivationPinError.
     */
    fun verifyPin(enteredPin: String) {
        // A blank stored kids PIN falls back to the same literal the initial state uses for that
        // field.
        val savedPin = _uiState.value.kidsPin.takeIf { !it.isBlank() } ?: "1111"
        if (enteredPin == savedPin) {
            viewModelScope.launch { setKidsMode(false) }
        } else {
            _uiState.value = _uiState.value.copy(kidsActivationPinError = true)
        }
    }

    /**
     * Clears the general, catalogue and app-update errors at once; the VPN and speed-test errors
     * are cleared elsewhere.
     */
    fun clearError() {
        _uiState.value = _uiState.value.copy(
            error = null,
            xtreamCatalogError = null,
            appUpdateError = null
        )
    }

    /**
     * Stores the auto-block-adult-categories setting.
     */
    fun setNotifications(enabled: Boolean) {
        setAutoBlockAdultCategories(enabled)
    }

    /**
     * The store write runs later in a coroutine, while the picker closes at once, so the dialog
     * can close before the choice is saved.
     */
    fun addBlockedApp(packageName: String, label: String) {
        viewModelScope.launch { saveExternalPlayer(packageName, label) }
        _uiState.value = _uiState.value.copy(showExternalPlayerPicker = false)
        packageName.isBlank()
    }

    /**
     * Stores the parental-controls-enabled setting.
     */
    fun setKidsFilterEnabled(enabled: Boolean) {
        setParentalControlsEnabled(enabled)
    }

    /**
     * Kids mode turns on only when at least one live, VOD or series category is allowed. Otherwise
     * an error is shown and the mode stays off.
     */
    fun validateKidsCategories() {
        val state = _uiState.value
        if (state.allowedKidsLiveCategoryIds.isEmpty()
            && state.allowedKidsVodCategoryIds.isEmpty()
            && state.allowedKidsSeriesCategoryIds.isEmpty()) {
            _uiState.value = _uiState.value.copy(
                error = context.getString(R.string.settings_err_kids_min_category)
            )
            return
        }
        viewModelScope.launch { setKidsMode(true) }
    }

    /**
     * Stores the kids exit-PIN setting, which the store keeps inverted as a disabled flag.
     */
    fun setSubtitlesAuto(enabled: Boolean) {
        setKidsExitPinEnabled(enabled)
    }

    /**
     * Stores whether subtitles are on by default.
     */
    fun setSubtitlesEnabled(enabled: Boolean) {
        setSubtitlesEnabledByDefault(enabled)
    }

    /**
     * Writes the preferred subtitle language straight to the player settings store.
     */
    fun setSubtitleLanguage(language: String) {
        viewModelScope.launch { playerSettingsStore.updatePreferredTextLanguage(language) }
    }

    fun setExternalPlayerEnabled(enabled: Boolean) {
        // SettingsUpdateLambda kind 0: the miniplayer is off while the
        // external player is on, and back when it goes off.
        @Suppress("UNCHECKED_CAST")
        viewModelScope.launch { playerSettingsStore.updates.updateData(app.core.SettingsUpdateLambda(0, enabled, null) as suspend (com.torbevio.cbplayer.core.cache.PlayerSettingsState) -> com.torbevio.cbplayer.core.cache.PlayerSettingsState) }
        // Turning the external player on also opens the picker, so the user can choose which app
        // to use.
        if (enabled) {
            detectExternalPlayers()
        }
    }

    /** Lista os apps capazes de abrir vídeo e abre o seletor de player externo. */
    fun detectExternalPlayers() {
        // The list stays empty if the query throws, and the picker is still shown with no entries.
        var players: List<ResolvedPlayer> = emptyList()
        try {
            val intent = Intent(Intent.ACTION_VIEW)
            // The probe URI is never opened; it only gives queryIntentActivities a video data type
            // to match apps against.
            intent.setDataAndType(Uri.parse("http://localhost/probe.mp4"), "video/*")
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            val packageManager = context.packageManager
            // MATCH_DEFAULT_ONLY keeps activities that can answer an implicit ACTION_VIEW, which
            // is how an external player would be launched.
            val resolved: List<ResolveInfo> =
                packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)
            // This app is excluded, and distinctBy keeps only the first activity per package. The
            // list is sorted by label without regard to case, so "mpv" and "MX" sort by letter.
            players = resolved.asSequence()
                .map { it.activityInfo }
                .filter { it.packageName != context.packageName }
                .distinctBy { it.packageName }
                .map { info ->
                    ResolvedPlayer(
                        packageName = info.packageName,
                        activityName = info.name,
                        appName = info.loadLabel(packageManager).toString(),
                    )
                }
                .sortedWith(compareBy { it.appName.lowercase() })
                .toList()
        } catch (e: Exception) {
            e.message
        }
        // The picker opens after detection, whether or not any player was found.
        _uiState.value = _uiState.value.copy(
            showExternalPlayerPicker = true,
            installedExternalPlayers = players
        )
    }

    /**
     * saveLayout skips a layout equal to the current one; otherwise it stores it and asks for an
     * app restart.
     */
    fun setLayout(layout: String) {
        viewModelScope.launch { saveLayout(layout) }
    }

    /**
     * Stores the kids PIN (kids = true), using the same trim and blank check as setAdminPin.
     */
    fun setParentalPin(pin: String) {
        viewModelScope.launch { savePin(pin, kids = true) }
    }

    /**
     * Stores the miniplayer setting, which the store keeps inverted as a disabled flag.
     */
    fun setHideWatched(enabled: Boolean) {
        setMiniPlayerEnabled(enabled)
    }

    /** Removes a saved account, here and at the panel (applyAccount). */
    fun removeAccount(accountId: String) {
        // first() takes one snapshot of the account list; an unknown id ends the call without any
        // change.
        viewModelScope.launch {
            val account = accountsStore.accounts.first().firstOrNull { it.id == accountId } ?: return@launch
            // The local removal comes first. The panel call in applyAccount is fire-and-forget,
            // and its failure does not bring the account back.
            accountsStore.removeAccount(accountId)
            applyAccount(account)
        }
    }

    /**
     * onSuccess runs only after a successful login on the same server, and only after the state
     * already asks for a restart.
     */
    fun saveAccount(account: AccountInfo, onSuccess: () -> Unit) {
        viewModelScope.launch { loginAndSwitch(account, onSuccess) }
    }

    /**
     * With no argument, applyVpnConfig connects with whatever configuration the VPN manager
     * prepares.
     */
    fun applyConfig(config: VpnConfig? = null) {
        viewModelScope.launch { applyVpnConfig(config) }
    }

    /**
     * Replaces the whole blocked-live set with categoryIds rather than adding to it.
     */
    fun hideCategories(categoryIds: Set<String>) {
        viewModelScope.launch { playerSettingsStore.setBlockedLive(categoryIds) }
    }

    /**
     * Each of these three replaces the allowed-kids set of one kind (live, series or VOD) and
     * leaves the other two unchanged.
     */
    fun unlockCategories(categoryIds: Set<String>) {
        viewModelScope.launch { saveKidsCategories(live = categoryIds) }
    }

    fun favoriteCategories(categoryIds: Set<String>) {
        viewModelScope.launch { saveKidsCategories(series = categoryIds) }
    }

    fun unfavoriteCategories(categoryIds: Set<String>) {
        viewModelScope.launch { saveKidsCategories(vod = categoryIds) }
    }

    /**
     * Clears the catalogues, the TMDB cache and the session, then recounts.
     */
    fun refreshSubscription() { viewModelScope.launch { clearCaches() } }

    /**
     * Starts the speed test; its result and any error appear in the state.
     */
    fun syncFavorites() { viewModelScope.launch { runSpeedTest() } }

    fun setLocale(localeTag: String) {
        viewModelScope.launch { saveLocale(localeTag) }
    }

    /**
     * Turns lite mode on, which also drops the catalogue and TMDB caches.
     */
    fun syncContent() { viewModelScope.launch { setLiteMode(true) } }

    fun logout() {
        viewModelScope.launch { performLogout() }
    }

    fun checkForUpdates() {
        viewModelScope.launch { checkAppUpdate() }
    }

    fun clearPending() {
        _pendingState.value = false
    }

    /**
     * On any failure it returns the fixed fallback text instead of throwing.
     */
    fun getAppVersion(): String {
        return try {
            val pInfo = context.packageManager.getPackageInfo(context.packageName, 0)
            // Builds "name (code)", for example "2.3 (230)", with the same Android 9 version-code
            // split used elsewhere.
            val v = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) pInfo.longVersionCode else pInfo.versionCode.toLong()
            "${pInfo.versionName} (${v})"
        } catch (e: Exception) { "1.0.0" }
    }

    /**
     * Returns a localized label for the active network.
     */
    fun getNetworkType(): String {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = cm.activeNetwork ?: return context.getString(R.string.network_disconnected)
        val caps = cm.getNetworkCapabilities(network) ?: return context.getString(R.string.network_unknown)
        // When a network has more than one transport, the first match in this order wins: Wi-Fi,
        // then cellular, then ethernet.
        return when {
            caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> context.getString(R.string.network_wifi)
            caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> context.getString(R.string.network_mobile_data)
            caps.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> context.getString(R.string.network_ethernet)
            else -> context.getString(R.string.network_other)
        }
    }

    /**
     * These read the blocked-live ids from the state, which the settings collector fills in, then
     * add or remove one id and store the whole list.
     */
    fun hideCategory(categoryId: String) { viewModelScope.launch { playerSettingsStore.setBlockedLive(_uiState.value.blockedLiveCategoryIds.map { it.toString() } + categoryId) } }
    fun showCategory(categoryId: String) { viewModelScope.launch { playerSettingsStore.setBlockedLive(_uiState.value.blockedLiveCategoryIds.map { it.toString() } - categoryId) } }
    /**
     * Decides by the state's current blocked set, so the next stored value is the opposite of what
     * the screen shows.
     */
    fun toggleCategory(categoryId: String) { if (_uiState.value.blockedLiveCategoryIds.contains(categoryId)) showCategory(categoryId) else hideCategory(categoryId) }
    /**
     * Replaces the blocked VOD set, and the next call replaces the blocked series set; both are
     * whole-set replacements.
     */
    fun lockCategories(categoryIds: Set<String>) { viewModelScope.launch { playerSettingsStore.setBlockedVod(categoryIds) } }
    fun showCategories(categoryIds: Set<String>) { viewModelScope.launch { playerSettingsStore.setBlockedSeries(categoryIds) } }
    /**
     * Starts a forced catalogue sync and waits for it, as refreshXtreamCatalog describes.
     */
    fun checkAccountStatus() { viewModelScope.launch { refreshXtreamCatalog() } }
    /**
     * Loads the category lists that the parental lock offers.
     */
    fun loadPlaylists() { viewModelScope.launch { loadParentalCategories() } }
    /**
     * Turns lite mode off; it stores the flag and closes the confirmation dialog.
     */
    fun clearAppCache() {
        viewModelScope.launch { setLiteMode(false) }
    }
    /**
     * Stops the VPN connection.
     */
    fun refreshCatalog() {
        viewModelScope.launch { wireGuardManager.stop() }
    }
    /**
     * Closing the speed-test dialog clears both its result and its error, so the next open starts
     * empty.
     */
    fun dismissSpeedTestDialog() { _uiState.value = _uiState.value.copy(downloadSpeed = null, speedTestError = null) }
    fun dismissPlayerPicker() { _uiState.value = _uiState.value.copy(showExternalPlayerPicker = false) }
    fun dismissPinDialog() { _uiState.value = _uiState.value.copy(showKidsActivationPinDialog = false, kidsActivationPinError = false) }
    fun openPinDialog() { _uiState.value = _uiState.value.copy(showKidsActivationPinDialog = true, kidsActivationPinError = false) }
    /**
     * Closes the lite-mode confirmation and the update dialog together.
     */
    fun dismissConfirmDialogs() {
        _uiState.value = _uiState.value.copy(showLiteModeConfirmDialog = false, showAppUpdateDialog = false)
    }
    fun onDismiss() {}
    /**
     * Loads the kids category lists and seeds default kids categories on first use.
     */
    fun openPlayer() { viewModelScope.launch { loadKidsCategories() } }
    /**
     * Recounts the stored catalogue.
     */
    fun loadLanguages() { viewModelScope.launch { loadCatalogCounts() } }

    fun backupSettings() {
        // Takes one snapshot of the account list and hands it to a kind-0 updater, the same path
        // the account collector uses.
        viewModelScope.launch { accountsStore.accounts.first().let { SettingsUpdater(this@SettingsViewModel, 0).emit(it) } }
    }

    // =========================
    //  Ações da tela (tarefas de cada opção)
    // =========================

    /** Actions the settings screen calls after a restart request and after showing an error. */
    fun clearSelection() {
        // Resets the restart request so the screen does not act on it twice.
        _uiState.value = _uiState.value.copy(shouldRestartApp = false)
    }

    /**
     * Clears only the general error field.
     */
    fun resetSettings() {
        _uiState.value = _uiState.value.copy(error = null)
    }

    /**
     * These one-line setters each hand saveSetting one builder change; three of them invert their
     * argument because the store keeps a disabled flag.
     */
    fun setAutoplayNextEpisode(enabled: Boolean) { saveSetting { setAutoplayNextEpisode(enabled) } }
    fun setSubtitlesEnabledByDefault(enabled: Boolean) { saveSetting { setSubtitlesEnabledByDefault(enabled) } }
    fun setParentalControlsEnabled(enabled: Boolean) { saveSetting { setParentalControlsEnabled(enabled) } }
    fun setAutoBlockAdultCategories(enabled: Boolean) { saveSetting { setAutoBlockAdultCategories(enabled) } }
    fun setHideLockedCategories(enabled: Boolean) { saveSetting { setHideLockedCategories(enabled) } }
    /**
     * enabled is inverted here because the store keeps a live-preloading-disabled flag.
     */
    fun setLivePreloadingEnabled(enabled: Boolean) { saveSetting { setLivePreloadingDisabled(!enabled) } }
    fun setBackgroundPlaybackEnabled(enabled: Boolean) { saveSetting { setBackgroundPlaybackEnabled(enabled) } }
    fun setMiniPlayerEnabled(enabled: Boolean) { saveSetting { setMiniPlayerDisabled(!enabled) } }
    fun setUseExternalPlayerByDefault(enabled: Boolean) { saveSetting { setUseExternalPlayerByDefault(enabled) } }
    fun setKidsExitPinEnabled(enabled: Boolean) { saveSetting { setKidsExitPinDisabled(!enabled) } }

    /** Stores one change of the player settings; the settings collector brings it into the state. */
    private fun saveSetting(change: app.core.PlayerSettingsStateBuilder.() -> Unit) {
        // The state is not written directly on success; the change comes back through the kind-3
        // settings collector.
        viewModelScope.launch {
            try {
                // A failing write shows its message as the general error.
                playerSettingsStore.update(change)
            } catch (e: Exception) {
                _uiState.value = _uiState.value.copy(error = e.message)
            }
        }
    }

    /** Every 45 s the security check runs again; a failed one blocks the screen. */
    private suspend fun runSecurityChecks() {
        // The first check runs 45 s after creation, not at once.
        delay(45_000L)
        while (true) {
            // A passing check does not reset the flag, so one failure keeps the screen blocked for
            // the ViewModel's life.
            if (!NativeApiBridge.performSecurityCheck()) {
                _securityBlocked.value = true
            }
            delay(45_000L)
        }
    }

    /** The active account and the panel's texts, links and sections. */
    private suspend fun loadAccountInfo() {
        // On any failure, loading still ends and a branding error is shown in place of the panel
        // data.
        try {
            // With no active account, the username, server URL and server name become empty
            // strings.
            val account = accountsStore.getActiveAccount()
            val branding = brandingRepository.fetchBranding()
            // Nullable branding texts become empty strings, while the boolean switches for kids
            // mode, live TV, movies and series are copied as they are.
            _uiState.value = _uiState.value.copy(
                isLoading = false,
                backgroundUrl = branding.backgroundUrl,
                username = account?.username ?: "",
                serverUrl = account?.serverUrl ?: "",
                serverName = account?.serverName ?: "",
                logoUrl = branding.logoUrl,
                supportText = branding.supportText ?: "",
                sportsWebViewUrl = branding.sportsWebViewUrl ?: "",
                sportsWebViewEnabled = branding.sportsWebViewEnabled,
                recommendationsWebViewUrl = branding.recommendationsWebViewUrl ?: "",
                recommendationsWebViewEnabled = branding.recommendationsWebViewEnabled,
                termsOfUseUrl = branding.termsOfUseUrl ?: "",
                privacyPolicyUrl = branding.privacyPolicyUrl ?: "",
                kidsEnabledByPanel = branding.kidsEnabled,
                kidsLiveTvEnabled = branding.liveTvEnabled,
                kidsMoviesEnabled = branding.moviesEnabled,
                kidsSeriesEnabled = branding.seriesEnabled,
            )
        } catch (e: Exception) {
            _uiState.value = _uiState.value.copy(
                isLoading = false,
                error = context.getString(R.string.error_loading_branding)
            )
        }
    }

    /**
     * Each helper takes one snapshot of a catalogue store's categories and converts every entry to
     * TvDto.
     */
    private suspend fun liveCategories(): List<TvDto> = liveCatalogStore.categories.first().map { it.toTvDto() }
    private suspend fun vodCategories(): List<TvDto> = vodCatalogStore.categories.first().map { it.toTvDto() }
    private suspend fun seriesCategories(): List<TvDto> = seriesCatalogStore.categories.first().map { it.toTvDto() }

    /** The categories of each kind that the parental lock can block. */
    private suspend fun loadParentalCategories() {
        // Errors are swallowed, so a failed read leaves the previous parental lists in place.
        try {
            // The three reads run one after another on IO, each waiting for the one before it.
            val live = withContext(Dispatchers.IO) { liveCategories() }
            val vod = withContext(Dispatchers.IO) { vodCategories() }
            val series = withContext(Dispatchers.IO) { seriesCategories() }
            _uiState.value = _uiState.value.copy(
                parentalLiveCategories = live,
                parentalVodCategories = vod,
                parentalSeriesCategories = series
            )
        } catch (e: Exception) {
            e.message
        }
    }

    /**
     * The categories of each kind the kids mode can show. A kind with no category chosen yet gets
     * the ones whose name matches a kids keyword.
     */
    private suspend fun loadKidsCategories() {
        // Reading all three lists first makes sure the defaults and the shown lists come from the
        // same snapshot.
        try {
            val live = withContext(Dispatchers.IO) { liveCategories() }
            val vod = withContext(Dispatchers.IO) { vodCategories() }
            val series = withContext(Dispatchers.IO) { seriesCategories() }
            val current = _uiState.value
            // Keeps the ids of categories whose names match a kids keyword; for example, "Desenhos
            // Animados" lowers to a name that contains "desenhos".
            val kidsLive = live.filter { matchesKidsKeyword(it.name) }.map { it.id }
            val kidsVod = vod.filter { matchesKidsKeyword(it.name) }.map { it.id }
            val kidsSeries = series.filter { matchesKidsKeyword(it.name) }.map { it.id }
            // A kind gets keyword defaults only when it has no allowed categories yet and at least
            // one name matched; otherwise null keeps its stored choice.
            saveKidsCategories(
                live = if (current.allowedKidsLiveCategoryIds.isEmpty() && kidsLive.isNotEmpty()) kidsLive.toSet() else null,
                vod = if (current.allowedKidsVodCategoryIds.isEmpty() && kidsVod.isNotEmpty()) kidsVod.toSet() else null,
                series = if (current.allowedKidsSeriesCategoryIds.isEmpty() && kidsSeries.isNotEmpty()) kidsSeries.toSet() else null,
            )
            // The lists are shown after the defaults are saved; a failure in saving skips showing
            // them.
            _uiState.value = _uiState.value.copy(
                kidsLiveCategories = live,
                kidsVodCategories = vod,
                kidsSeriesCategories = series
            )
        } catch (e: Exception) {
            e.message
        }
    }

    /** Stores the categories the kids mode shows; a null kind keeps its stored choice. */
    private suspend fun saveKidsCategories(live: Set<String>? = null, vod: Set<String>? = null, series: Set<String>? = null) {
        // With all three null, the store is not touched at all.
        if (live == null && vod == null && series == null) return
        playerSettingsStore.update {
            // Clear and addAll replace the stored set, so passing an empty set clears that kind.
            if (live != null) clearAllowedKidsLiveCategoryIds().addAllAllowedKidsLiveCategoryIds(live)
            if (vod != null) clearAllowedKidsVodCategoryIds().addAllAllowedKidsVodCategoryIds(vod)
            if (series != null) clearAllowedKidsSeriesCategoryIds().addAllAllowedKidsSeriesCategoryIds(series)
        }
    }

    /** Number of categories and items of each kind in the stored catalogue. */
    private suspend fun loadCatalogCounts() {
        // Any read failure sets the catalogue read error and leaves the old counts in place.
        try {
            // Each count takes one snapshot of its store, so the six values may come from slightly
            // different moments during a sync.
            val liveCategoriesCount = liveCatalogStore.categories.first().size
            val liveChannelsCount = liveCatalogStore.channels.first().size
            val vodCategoriesCount = vodCatalogStore.categories.first().size
            val moviesCount = vodCatalogStore.movies.first().size
            val seriesCategoriesCount = seriesCatalogStore.categories.first().size
            val seriesCount = seriesCatalogStore.series.first().size
            // The counts go to state fields, and the next sync brings new counts through the
            // metadata collector.
            _uiState.value = _uiState.value.copy(
                xtreamLiveCategoriesCount = liveCategoriesCount,
                xtreamLiveChannelsCount = liveChannelsCount,
                xtreamVodCategoriesCount = vodCategoriesCount,
                xtreamMoviesCount = moviesCount,
                xtreamSeriesCategoriesCount = seriesCategoriesCount,
                xtreamSeriesCount = seriesCount,
            )
        } catch (e: Exception) {
            // Only the catalogue error is set here, so the general error stays as it was.
            _uiState.value = _uiState.value.copy(xtreamCatalogError = context.getString(R.string.settings_err_catalog_read))
        }
    }

    /**
     * Asks for a new catalogue download and waits (up to 20 s) until the catalogue data says it
     * was renewed, then counts it again.
     */
    private suspend fun refreshXtreamCatalog() {
        // The metadata before the refresh is taken from the state, and that is the snapshot the
        // loop compares against.
        val before = _uiState.value.xtreamCatalogMeta
        try {
            // The progress flag is set and an old catalogue error cleared before the sync starts.
            _uiState.value = _uiState.value.copy(isRefreshingXtreamCatalog = true, xtreamCatalogError = null)
            // The sync is invalidated before forcing it, so forceSync does not treat the current
            // data as fresh.
            xtreamCatalogSyncManager.invalidateSync()
            xtreamCatalogSyncManager.forceSync()
            // 40 rounds of 500 ms cap the wait at 20 s.
            for (attempt in 1..40) {
                delay(500)
                val meta = xtreamCatalogMetaStore.metadata.first()
                // A change in either timestamp counts as renewed. After 40 rounds without a change
                // the loop ends anyway and counts what is stored, without an error.
                if (meta.lastRefreshAtMs != before.lastRefreshAtMs || meta.lastFullSyncAtMs != before.lastFullSyncAtMs) break
            }
            // The counts are reloaded here as well as by the metadata collector, so they are
            // current even if the wait timed out.
            loadCatalogCounts()
        } catch (e: Exception) {
            _uiState.value = _uiState.value.copy(xtreamCatalogError = context.getString(R.string.settings_err_catalog_update))
        } finally {
            // The progress flag is reset on success, on error and when the coroutine is cancelled.
            _uiState.value = _uiState.value.copy(isRefreshingXtreamCatalog = false)
        }
    }

    /** Drops the cached catalogue (memory and stores), the TMDB cache and the session. */
    private suspend fun clearCaches() {
        // Any failure is swallowed, and the counts are then not reloaded here.
        try {
            xtreamContentRepository.refreshAllCatalogs()
            tmdbRepository.clearCache()
            authRepository.clearSession()
            // The counts are reloaded right away so the screen shows the emptied catalogue.
            loadCatalogCounts()
        } catch (e: Exception) {
            e.message
        }
    }

    /** Lite mode on (with the catalogue and TMDB caches dropped) or off. */
    private suspend fun setLiteMode(enabled: Boolean) {
        // Turning it on stores the flag first, then drops the catalogue and TMDB caches; the state
        // changes only after everything succeeds.
        if (enabled) {
            try {
                _uiState.value = _uiState.value.copy(isActivatingLiteMode = true)
                playerSettingsStore.setLiteMode(true)
                xtreamContentRepository.refreshAllCatalogs()
                tmdbRepository.clearCache()
                // A fixed pause of 800 ms before the dialog closes keeps the activating indicator
                // on screen for a moment.
                delay(800L)
                _uiState.value = _uiState.value.copy(
                    liteModeEnabled = true,
                    showLiteModeConfirmDialog = false,
                    isActivatingLiteMode = false
                )
            } catch (e: Exception) {
                _uiState.value = _uiState.value.copy(
                    error = context.getString(R.string.settings_err_lite_on),
                    isActivatingLiteMode = false
                )
            }
        } else {
            // Turning it off only stores the flag and closes the dialog; no cache is touched.
            try {
                playerSettingsStore.setLiteMode(false)
                _uiState.value = _uiState.value.copy(showLiteModeConfirmDialog = false)
            } catch (e: Exception) {
                _uiState.value = _uiState.value.copy(error = context.getString(R.string.settings_err_lite_off))
            }
        }
    }

    /** Kids mode on (then the app restarts into it) or off. */
    private suspend fun setKidsMode(enabled: Boolean) {
        // The store is written before the state, so a failed write throws out of this method and
        // leaves the state unchanged.
        playerSettingsStore.setKidsModeActive(enabled)
        // Turning it on asks for an app restart; turning it off closes the PIN dialog and clears
        // its error instead.
        _uiState.value = if (enabled) {
            _uiState.value.copy(kidsModeEnabled = true, shouldRestartApp = true)
        } else {
            _uiState.value.copy(kidsModeEnabled = false, showKidsActivationPinDialog = false, kidsActivationPinError = false)
        }
    }

    /** The parental PIN, or the PIN that leaves the kids mode; blank PINs are refused. */
    private suspend fun savePin(pin: String, kids: Boolean) {
        // Surrounding spaces are removed, so " 1234 " is stored as "1234" and a PIN of only spaces
        // is refused.
        val value = pin.trim()
        if (value.isBlank()) {
            _uiState.value = _uiState.value.copy(error = context.getString(R.string.settings_pin_wrong))
            return
        }
        // kids selects which PIN field receives the value.
        playerSettingsStore.update { if (kids) setKidsPin(value) else setParentalPin(value) }
    }

    /**
     * The package name and label are stored in one update, so both change together.
     */
    private suspend fun saveExternalPlayer(packageName: String, label: String) {
        playerSettingsStore.update {
            setExternalPlayerPackage(packageName)
            setExternalPlayerLabel(label)
        }
    }

    /**
     * The provider's key and both DNS addresses are written together; the DNS dialog closes after
     * the write succeeds.
     */
    private suspend fun saveDnsProvider(provider: app.core.LookupStrategy) {
        playerSettingsStore.update {
            setDnsProvider(provider.key)
            setDnsPrimary(provider.primaryDns)
            setDnsSecondary(provider.secondaryDns)
        }
        _uiState.value = _uiState.value.copy(showDnsDialog = false)
    }

    /** The dashboard layout; the app restarts to draw it. */
    private suspend fun saveLayout(layout: String) {
        // An unchanged layout returns early, so it neither writes nor asks for a restart.
        if (layout == _uiState.value.dashboardLayoutOverride) return
        try {
            // A failed write leaves the state unchanged and shows the visual settings error.
            playerSettingsStore.update { setDashboardLayoutOverride(layout) }
            _uiState.value = _uiState.value.copy(dashboardLayoutOverride = layout, shouldRestartApp = true)
        } catch (e: Exception) {
            _uiState.value = _uiState.value.copy(error = context.getString(R.string.settings_err_visual))
        }
    }

    /** The app language (LocaleManager reads it at start); the process restarts to apply it. */
    private suspend fun saveLocale(localeTag: String) {
        // The comparison uses the tag as passed in, before it is normalized below.
        if (localeTag == _uiState.value.appLocaleOverride) return
        try {
            // A blank tag, or one findSupportedLocale does not support, is stored as an empty
            // override.
            val tag = if (localeTag.isBlank()) "" else LocaleManager.findSupportedLocale(localeTag) ?: ""
            // commit() writes to disk synchronously, so the value is saved before the process
            // restart the state asks for.
            settingsPreferences.prefs.edit().putString("app_locale_override", tag).commit()
            _uiState.value = _uiState.value.copy(appLocaleOverride = tag, shouldRestartProcess = true)
        } catch (e: Exception) {
            _uiState.value = _uiState.value.copy(error = context.getString(R.string.settings_err_language))
        }
    }

    /** Makes another saved account the active one; the app restarts with its catalogue. */
    private suspend fun switchToAccount(accountId: String) {
        // The active account needs no switch.
        if (accountId == _uiState.value.activeAccountId) return
        // The progress flag is set and the old error cleared before any store call.
        try {
            _uiState.value = _uiState.value.copy(isSwitchingAccount = true, error = null)
            // When the store refuses the switch, the progress flag is cleared without an error
            // message.
            if (!accountsStore.switchAccount(accountId)) {
                _uiState.value = _uiState.value.copy(isSwitchingAccount = false)
                return
            }
            // The catalogue and TMDB caches are dropped and the sync invalidated, so the next
            // start loads the new account's catalogue.
            xtreamContentRepository.clearCaches()
            tmdbRepository.clearCache()
            xtreamCatalogSyncManager.invalidateSync()
            // Success marks the switch and asks for an app restart; the accounts collector updates
            // the active account fields.
            _uiState.value = _uiState.value.copy(isSwitchingAccount = false, accountSwitched = true, shouldRestartApp = true)
        } catch (e: Exception) {
            _uiState.value = _uiState.value.copy(
                isSwitchingAccount = false,
                error = context.getString(R.string.settings_err_switch_error, e.message ?: "")
            )
        }
    }

    /** Logs in with [account] (a new or saved account) and, on success, switches to it. */
    private suspend fun loginAndSwitch(account: AccountInfo, onSuccess: () -> Unit) {
        // Any exception, including from login, clears the progress flag and shows the switch error
        // with the exception's message.
        try {
            _uiState.value = _uiState.value.copy(isSwitchingAccount = true, error = null)
            // The MAC address goes both inside the request and as its own argument; the final true
            // is passed as given.
            val result = authRepository.login(
                LoginRequest(account.username, account.password, account.macAddress),
                account.macAddress, account.serverUrl, true
            )
            // Every result except Success becomes a short reason built into the switch-failure
            // message; UnknownError carries its own text.
            if (result !is AuthResult.Success) {
                val reason = when (result) {
                    AuthResult.InvalidCredentials -> context.getString(R.string.credentials_invalid_short)
                    AuthResult.NetworkError, AuthResult.TimeoutResult -> context.getString(R.string.error_network)
                    AuthResult.ServerError -> context.getString(R.string.server_error_short)
                    AuthResult.AccountBlocked -> context.getString(R.string.account_blocked_short)
                    AuthResult.DeviceLimit -> context.getString(R.string.device_limit_short)
                    is AuthResult.UnknownError -> result.message
                    else -> context.getString(R.string.unknown_error_short)
                }
                _uiState.value = _uiState.value.copy(
                    isSwitchingAccount = false,
                    error = context.getString(R.string.settings_err_switch_fail, reason)
                )
                return
            }
            // After a successful login, the active account must be on the same server as the
            // requested one, compared with normalized URLs.
            val active = accountsStore.getActiveAccount()
            // A missing active account, or a server that differs after normalization, stops the
            // switch with the wrong-server error and no restart.
            if (active == null || app.core.AccountRepository.normalizeUrl(active.serverUrl) != app.core.AccountRepository.normalizeUrl(account.serverUrl)) {
                _uiState.value = _uiState.value.copy(
                    isSwitchingAccount = false,
                    error = context.getString(R.string.settings_err_switch_wrong_server)
                )
                return
            }
            // Only the catalogue caches and the sync mark are reset here; unlike switchToAccount,
            // the TMDB cache is kept.
            xtreamContentRepository.clearCaches()
            xtreamCatalogSyncManager.invalidateSync()
            // A fixed pause of 800 ms before the state shows the new account and asks for a
            // restart.
            delay(800L)
            _uiState.value = _uiState.value.copy(
                username = account.username,
                serverUrl = account.serverUrl,
                isSwitchingAccount = false,
                accountSwitched = true,
                shouldRestartApp = true
            )
            // The callback runs last, after the state is set, and only on success.
            onSuccess()
        } catch (e: Exception) {
            _uiState.value = _uiState.value.copy(
                isSwitchingAccount = false,
                error = context.getString(R.string.settings_err_switch_error, e.message ?: "")
            )
        }
    }

    /** Tells the panel this device no longer uses [account]. */
    private suspend fun removeAccountFromPanel(account: Account) {
        // Failures are swallowed; the local removal in removeAccount has already happened.
        try {
            // The device's MAC address and the account's username and server URL identify the
            // record to delete.
            deviceProvisionService.deleteProvision(
                app.core.DeleteMacRequest(macAddressUtil.getMacAddress(), account.username, account.serverUrl)
            )
        } catch (e: Exception) {
            e.message
        }
    }

    /** Leaves the active account: its session, catalogue and caches are dropped. */
    private suspend fun performLogout() {
        // A failure partway through skips the remaining cleanup steps but does not stop the
        // logout.
        try {
            authRepository.clearSession()
            xtreamContentRepository.refreshAllCatalogs()
            tmdbRepository.clearCache()
        } catch (e: Exception) {
            e.message
        }
        // isLoggedOut is set whether or not the cleanup above succeeded.
        _uiState.value = _uiState.value.copy(isLoggedOut = true)
    }

    /**
     * Connects the VPN with [config] (asking the VPN permission first when Android needs it), or
     * with the configuration the panel gives when null. refreshCatalog stops it.
     */
    private suspend fun applyVpnConfig(config: VpnConfig?) {
        // Any error becomes the VPN error text; other state fields are left as they were.
        try {
            if (config != null) {
                // VpnService.prepare returns an Intent when the user has not yet granted VPN
                // access. The state then becomes PermissionRequired with this config, so the
                // screen can ask and connect afterwards.
                if (android.net.VpnService.prepare(context) != null) {
                    wireGuardManager.vpnStateMutable.value = app.core.PermissionRequired(config, false)
                } else {
                    wireGuardManager.connect(config)
                }
            } else {
                // With no config, connectWhenReady is called with false and the VPN manager
                // chooses the configuration.
                wireGuardManager.connectWhenReady(false)
            }
        } catch (e: Exception) {
            _uiState.value = _uiState.value.copy(vpnError = e.message)
        }
    }

    /** Measures the download speed; the result or the error goes into the state. */
    private suspend fun runSpeedTest() {
        // The old result and error are cleared before measuring, so the dialog never shows stale
        // values while testing.
        _uiState.value = _uiState.value.copy(isTestingSpeed = true, downloadSpeed = null, speedTestError = null)
        try {
            // The measurement blocks on network reads and runs for 40 s or more, so it runs on IO.
            val speed = withContext(Dispatchers.IO) { measureDownloadSpeed() }
            _uiState.value = _uiState.value.copy(isTestingSpeed = false, downloadSpeed = speed)
        } catch (e: Exception) {
            _uiState.value = _uiState.value.copy(
                isTestingSpeed = false,
                speedTestError = context.getString(R.string.settings_err_speed)
            )
        }
    }

    /**
     * Used by checkAppUpdate; it throws if the package lookup fails, and that throw reaches the
     * caller's catch.
     */
    private fun installedVersionCode(): Long {
        val info = context.packageManager.getPackageInfo(context.packageName, 0)
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) info.longVersionCode else info.versionCode.toLong()
    }

    /** Asks the panel for the latest version and offers it when it is newer than this one. */
    private suspend fun checkAppUpdate() {
        // Clears the old error and info message before asking, so each check shows only its own
        // outcome.
        _uiState.value = _uiState.value.copy(isCheckingAppUpdate = true, appUpdateError = null, appUpdateInfoMessage = null)
        try {
            val response = appUpdateService.getAppUpdate()
            val body = response.body()
            // A failed HTTP status and an empty body are treated the same: an update-check
            // failure.
            if (!response.isSuccessful || body == null) {
                _uiState.value = _uiState.value.copy(
                    isCheckingAppUpdate = false,
                    appUpdateError = context.getString(R.string.settings_err_update_check_fail)
                )
                return
            }
            // An update is offered only when its version code is higher than the installed one and
            // it has an APK URL. For example, 231 over 230 with a URL opens the dialog, while 231
            // with no URL counts as already current.
            if (body.latestVersionCode > installedVersionCode() && !body.apkUrl.isNullOrBlank()) {
                _uiState.value = _uiState.value.copy(
                    isCheckingAppUpdate = false,
                    showAppUpdateDialog = true,
                    appUpdateLatestVersionCode = body.latestVersionCode,
                    appUpdateLatestVersionName = body.latestVersionName,
                    appUpdateMandatory = body.mandatory,
                    appUpdateChangelog = body.changelog,
                    appUpdateApkUrl = body.apkUrl
                )
            } else {
                // A version offered by an earlier check is no longer offered.
                _uiState.value = _uiState.value.copy(
                    isCheckingAppUpdate = false,
                    showAppUpdateDialog = false,
                    appUpdateLatestVersionCode = 0L,
                    appUpdateLatestVersionName = "",
                    appUpdateMandatory = false,
                    appUpdateChangelog = "",
                    appUpdateApkUrl = "",
                    appUpdateInfoMessage = context.getString(R.string.update_already_latest)
                )
            }
        } catch (e: Exception) {
            _uiState.value = _uiState.value.copy(
                isCheckingAppUpdate = false,
                appUpdateError = context.getString(R.string.settings_err_update_check)
            )
        }
    }

    /**
     * Installs the offered version: the APK downloaded before when it is that version, else a new
     * download (kept as the pending update).
     */
    private suspend fun downloadAndInstallUpdate() {
        // The offered version code is read from this snapshot, so the pending entry saved below
        // matches the version this call installs.
        val state = _uiState.value
        val apkUrl = state.appUpdateApkUrl
        // Without an offered URL there is nothing to download.
        if (apkUrl.isNullOrBlank()) {
            _uiState.value = state.copy(appUpdateError = context.getString(R.string.settings_err_apk_missing))
            return
        }
        try {
            val (pendingPath, pendingCode) = playerSettingsStore.readPendingUpdate()
            // A pending APK is reused only when its version code equals the offered one and the
            // file still exists; otherwise a new download replaces it.
            if (pendingPath.isNotBlank() && pendingCode == state.appUpdateLatestVersionCode && File(pendingPath).exists()) {
                installApk(File(pendingPath))
                return
            }
            _uiState.value = _uiState.value.copy(isDownloadingAppUpdate = true, appUpdateError = null)
            // downloadApk blocks on the network and writes the file, so it runs on IO.
            val apk = withContext(Dispatchers.IO) { downloadApk(apkUrl) }
            // The path and version code are saved before install, so a retry reuses the file and
            // checkLatestVersion deletes it once that version is installed.
            playerSettingsStore.savePendingUpdate(apk.absolutePath, state.appUpdateLatestVersionCode)
            _uiState.value = _uiState.value.copy(isDownloadingAppUpdate = false)
            installApk(apk)
        } catch (e: Exception) {
            _uiState.value = _uiState.value.copy(
                isDownloadingAppUpdate = false,
                appUpdateError = context.getString(R.string.settings_err_download)
            )
        }
    }
}
