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
import app.core.AccountListLambda
import app.core.AccountsStore
import app.core.ActionCoroutine
import app.core.AuthRepository
import app.core.BrandingRepository
import app.core.CatalogMetaStore
import app.core.CatalogReadyCheck
import app.core.CatalogSyncPoller
import app.core.DeviceProvisionService
import app.core.LiveCatalogStore
import app.core.LocaleUpdateCoroutine
import app.core.LogoutCoroutine
import app.core.LookupStrategy
import app.core.MacAddressResolver
import app.core.PanelImageLoader
import app.core.PlayerSettingsStore
import app.core.ResolvedPlayer
import app.core.SeriesCatalogStore
import app.core.SettingsAccountCoroutine
import app.core.SettingsActionContinuation
import app.core.SettingsLoadJob
import app.core.SettingsPreferences
import app.core.SettingsSaveLambda
import app.core.SettingsSyncJob
import app.core.SettingsTaskCoroutine
import app.core.SettingsUiState
import app.core.SettingsUpdateTask
import app.core.TmdbRepository
import app.core.UpdateApi
import app.core.VideoComposables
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
    }

    private val _uiState = MutableStateFlow(
        SettingsUiState(
            true, null, "", "", "", null, "", "", true, "",
            true, "", "", true, true, "", "", true, "1111", true,
            false, emptySet(), emptySet(), emptySet(), emptyList(), emptyList(), emptyList(), false, null, null,
            false, null, emptyList(), false, "", false, false, false, false, false,
            false, XtreamCatalogMetaState.getDefaultInstance(), false, null, 0, 0, 0, 0, 0, 0,
            false, false, false, 0L, "", false, "", "", 0, 0L,
            0L, null, null, "automatic", "", "", false, emptyList(), false, false,
            false, "", null, false, false, "", "", false, false, true,
            false, true, false, "", "", false, emptyList(), true, true, true,
            true, false, "1111", true, emptySet(), emptySet(), emptySet(), emptyList(), emptyList(), emptyList(),
            false, false
        )
    )

    val uiState: StateFlow<SettingsUiState> = _uiState.asStateFlow()

    // =========================
    //  Segurança
    // =========================

    private val _securityBlocked = MutableStateFlow(false)
    val securityBlocked: StateFlow<Boolean> = _securityBlocked

    init {
        viewModelScope.launch(block = SettingsUpdateTask(this, null, 0))
        startSettingsLoad()
        startDataSync()
        loadAccounts()
        loadCategories()
        loadPreferences()
        loadLanguages()
        loadPlaylists()
        viewModelScope.launch(block = SettingsUpdateTask(this, null, 1))
    }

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
        viewModelScope.launch(block = SettingsTaskCoroutine(this, null, 4))
    }

    private fun startDataSync() {
        viewModelScope.launch(block = SettingsUpdateTask(this, null, 7))
        viewModelScope.launch(block = SettingsUpdateTask(this, null, 8))
    }

    private fun loadAccounts() {
        viewModelScope.launch(block = SettingsUpdateTask(this, null, 12))
    }

    private fun loadCategories() {
        viewModelScope.launch(block = SettingsUpdateTask(this, null, 13))
    }

    private fun loadPreferences() {
        viewModelScope.launch(block = SettingsUpdateTask(this, null, 14))
        viewModelScope.launch(block = SettingsUpdateTask(this, null, 15))
        viewModelScope.launch(block = SettingsUpdateTask(this, null, 16))
    }

    // =========================
    //  Apply Account (Xtream Codes)
    // =========================

    private fun applyAccount(account: Account) {
        viewModelScope.launch(Dispatchers.IO, block = SettingsTaskCoroutine(this, account, null, 3))
    }

    // =========================
    //  APK Download & Install
    // =========================

    private fun downloadApk(apkUrl: String): File {
        val downloadDir = File(context.cacheDir, "apk").apply { if (!exists()) mkdirs() }
        val apkFile = File(downloadDir, "cbplayer_update.apk")

        val request = Request.Builder().url(apkUrl).get().build()
        return okHttpClient.newCall(request).execute().use { response ->
            if (!response.isSuccessful) throw IllegalStateException("HTTP ${response.code}")

            val body = response.body ?: throw IllegalStateException("Empty body")
            val totalBytes = body.contentLength()
            _uiState.value = _uiState.value.copy(
                downloadProgress = 0,
                downloadedBytes = 0L,
                totalBytes = totalBytes
            )

            body.byteStream().use { input ->
                apkFile.outputStream().use { output ->
                    val buffer = ByteArray(64 * 1024)
                    var downloaded = 0L
                    var bytesRead: Int
                    while (input.read(buffer).also { bytesRead = it } != -1) {
                        output.write(buffer, 0, bytesRead)
                        downloaded += bytesRead
                        val percent = if (totalBytes > 0) ((100 * downloaded) / totalBytes).toInt() else 0
                        _uiState.value = _uiState.value.copy(
                            downloadProgress = percent,
                            downloadedBytes = downloaded
                        )
                    }
                    output.flush()
                }
            }
            apkFile
        }
    }

    private suspend fun measureDownloadSpeed(): Double {
        // Base64 (NO_WRAP) seguido de XOR com a chave de 8 bytes
        val testUrl = try {
            val encoded = "EkvmLrJ3lwwJT/c7pWPbTxVK9jitLMpGVFz9M+4S50cVSPxhozTMRgkCoGvxfYgTSg8="
            val decoded = Base64.decode(encoded, Base64.NO_WRAP)
            val key = VideoComposables.xorKey
            val bytes = ByteArray(decoded.size) { i -> (decoded[i].toInt() xor key[i % 8].toInt()).toByte() }
            String(bytes, Charsets.UTF_8)
        } catch (e: Exception) { "" }

        val speeds = ArrayList<Double>()

        try { measureSpeed(testUrl, isWarmup = true) } catch (e: Exception) { e.message }

        repeat(5) {
            try {
                val speed = measureSpeed(testUrl, isWarmup = false)
                if (speed > 0.0) speeds.add(speed)
            } catch (e: Exception) { e.message }
        }

        if (speeds.isEmpty()) throw Exception("Todas as medições falharam")
        speeds.toString()
        val filtered = filterOutliers(speeds)
        val sorted = filtered.sorted()
        // Mediana das medições filtradas
        val median = if (sorted.size % 2 == 0) (sorted[sorted.size / 2 - 1] + sorted[sorted.size / 2]) / 2.0
        else sorted[sorted.size / 2]
        filtered.toString()
        return kotlin.math.round(median * 10) / 10.0
    }

    @Throws(IOException::class)
    private fun measureSpeed(testUrl: String, isWarmup: Boolean = false): Double {
        val testDurationMs = if (isWarmup) 3000L else 8000L
        val minimumBytes = if (isWarmup) 1_000_000L else 5_000_000L
        val connection = URL(testUrl).openConnection() as HttpURLConnection
        connection.connectTimeout = 10000
        connection.readTimeout = 30000
        connection.setRequestProperty("Cache-Control", "no-cache, no-store, must-revalidate")
        connection.setRequestProperty("Pragma", "no-cache")
        connection.setRequestProperty("Expires", "0")
        connection.useCaches = false
        connection.connect()

        val startTime = System.currentTimeMillis()
        var totalBytesRead = 0L

        BufferedInputStream(connection.inputStream, 65536).use { inputStream ->
            val buffer = ByteArray(65536)
            do {
                val bytesRead = inputStream.read(buffer)
                if (bytesRead == -1) break
                totalBytesRead += bytesRead
            } while (System.currentTimeMillis() - startTime < testDurationMs)
        }

        connection.disconnect()
        val elapsedTime = System.currentTimeMillis() - startTime

        if (totalBytesRead < minimumBytes) {
            val downloadedKb = totalBytesRead / 1024
            val minimumKb = minimumBytes / 1024
            return 0.0
        }

        if (elapsedTime < 500) return 0.0

        val mbps = totalBytesRead * 8.0 / (elapsedTime / 1000.0 * 1_000_000)
        val downloadedKb = totalBytesRead / 1024
        "%.1f".format(mbps)
        return mbps
    }

    private fun installApk(apkFile: File) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (!context.packageManager.canRequestPackageInstalls()) {
                _uiState.value = _uiState.value.copy(
                    updateMessage = context.getString(R.string.allow_unknown_sources_retry)
                )
                val intent = Intent(
                    Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES,
                    Uri.parse("package:${context.packageName}")
                ).apply {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                context.startActivity(intent)
                return
            }
        }
        val apkUri = FileProvider.getUriForFile(context, "${context.packageName}.fileprovider", apkFile)
        val intent = Intent(Intent.ACTION_VIEW).apply {
            setDataAndType(apkUri, "application/vnd.android.package-archive")
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
        _uiState.value = _uiState.value.copy(updateMessage = null)
    }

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
            if (filtered.size >= 2) return filtered
        }
        return data
    }

    private fun matchesKidsKeyword(categoryName: String): Boolean {
        val lowered = categoryName.lowercase()
        return kidsKeywords.any { keyword -> lowered.contains(keyword, ignoreCase = false) }
    }

    // =========================
    //  Atualização pendente
    // =========================

    /** Apaga o APK baixado quando a versão instalada já alcançou a versão pendente. */
    private suspend fun checkLatestVersion() {
        try {
            val pendingUpdate = playerSettingsStore.readPendingUpdate()
            val pendingPath = pendingUpdate.first
            val pendingCode = pendingUpdate.second
            if (pendingPath.isBlank() || pendingCode == 0L) return

            val packageInfo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                context.packageManager.getPackageInfo(
                    context.packageName,
                    PackageManager.PackageInfoFlags.of(0L)
                )
            } else {
                context.packageManager.getPackageInfo(context.packageName, 0)
            }
            val currentCode = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                packageInfo.longVersionCode
            } else {
                @Suppress("DEPRECATION")
                packageInfo.versionCode.toLong()
            }

            if (currentCode < pendingCode) return

            try { File(pendingPath).delete() } catch (e: Exception) { e.message }
            playerSettingsStore.clearPendingUpdate()
        } catch (e: Exception) {
            e.message
        }
    }

    // =========================
    //  Public Actions
    // =========================

    fun refreshData() { viewModelScope.launch(block = ActionCoroutine(this, null)) }

    fun selectAccount(accountId: String) {
        viewModelScope.launch(block = SettingsAccountCoroutine(this, accountId, null, 0))
    }

    fun setHardwareDecoding(enabled: Boolean) {
        viewModelScope.launch(block = SettingsActionContinuation(this, enabled, null, 3))
    }

    fun setDarkMode(enabled: Boolean) {
        viewModelScope.launch(block = SettingsActionContinuation(this, enabled, null, 2))
    }

    fun setProvider(provider: LookupStrategy) {
        viewModelScope.launch(block = CatalogReadyCheck(this, provider, null, 12))
    }

    fun setShowFavorites(show: Boolean) {
        _uiState.value = _uiState.value.copy(showFavorites = show)
    }

    fun setShowGuide(show: Boolean) {
        _uiState.value = _uiState.value.copy(showGuide = show)
    }

    fun setShowEpg(show: Boolean) {
        _uiState.value = _uiState.value.copy(showEpg = show)
    }

    fun setShowLogos(show: Boolean) {
        _uiState.value = _uiState.value.copy(showLogos = show)
    }

    fun setShowPosters(show: Boolean) {
        _uiState.value = _uiState.value.copy(showPosters = show)
    }

    fun setLanguage(language: String) {
        viewModelScope.launch(block = SettingsAccountCoroutine(this, language, null, 4))
    }

    fun setAutoRefresh(enabled: Boolean) {
        viewModelScope.launch(block = SettingsActionContinuation(this, enabled, null, 1))
    }

    fun setPlayerAutoStart(enabled: Boolean) {
        viewModelScope.launch(block = SettingsActionContinuation(this, enabled, null, 5))
    }

    fun setAdminPin(pin: String) {
        viewModelScope.launch(block = SettingsAccountCoroutine(this, pin, null, 2))
    }

    fun verifyPin(enteredPin: String) {
        val savedPin = _uiState.value.kidsPin.takeIf { !it.isBlank() } ?: "1111"
        if (enteredPin == savedPin) {
            viewModelScope.launch(block = SettingsUpdateTask(this, null, 4))
        } else {
            _uiState.value = _uiState.value.copy(pinError = true)
        }
    }

    fun clearError() {
        _uiState.value = _uiState.value.copy(
            errorMessage = null,
            kidsCategoryError = null,
            catalogMessage = null
        )
    }

    fun setNotifications(enabled: Boolean) {
        viewModelScope.launch(block = SettingsActionContinuation(this, enabled, null, 0))
    }

    fun addBlockedApp(packageName: String, label: String) {
        viewModelScope.launch(block = SettingsTaskCoroutine(this, packageName, label, null, 6))
        _uiState.value = _uiState.value.copy(showPlayerPicker = false)
        packageName.isBlank()
    }

    fun setKidsFilterEnabled(enabled: Boolean) {
        viewModelScope.launch(block = SettingsActionContinuation(this, enabled, null, 7))
    }

    fun validateKidsCategories() {
        val state = _uiState.value
        if (state.allowedKidsLiveCategoryIds.isEmpty()
            && state.allowedKidsVodCategoryIds.isEmpty()
            && state.allowedKidsSeriesCategoryIds.isEmpty()) {
            _uiState.value = _uiState.value.copy(
                kidsCategoryError = context.getString(R.string.settings_err_kids_min_category)
            )
            return
        }
        viewModelScope.launch(block = SettingsUpdateTask(this, null, 2))
    }

    fun setSubtitlesAuto(enabled: Boolean) {
        viewModelScope.launch(block = SettingsActionContinuation(this, enabled, null, 4))
    }

    fun setSubtitlesEnabled(enabled: Boolean) {
        viewModelScope.launch(block = SettingsActionContinuation(this, enabled, null, 8))
    }

    fun setSubtitleLanguage(language: String) {
        viewModelScope.launch(block = SettingsAccountCoroutine(this, language, null, 5))
    }

    fun setExternalPlayerEnabled(enabled: Boolean) {
        viewModelScope.launch(block = SettingsActionContinuation(this, enabled, null, 9))
        if (enabled) {
            detectExternalPlayers()
        }
    }

    /** Lista os apps capazes de abrir vídeo e abre o seletor de player externo. */
    fun detectExternalPlayers() {
        var players: List<ResolvedPlayer> = emptyList()
        try {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.setDataAndType(Uri.parse("http://localhost/probe.mp4"), "video/*")
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            val packageManager = context.packageManager
            val resolved: List<ResolveInfo> =
                packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)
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
        _uiState.value = _uiState.value.copy(
            showPlayerPicker = true,
            availablePlayers = players
        )
    }

    fun setLayout(layout: String) {
        viewModelScope.launch(block = SettingsAccountCoroutine(layout, this, null))
    }

    fun setParentalPin(pin: String) {
        viewModelScope.launch(block = SettingsAccountCoroutine(this, pin, null, 3))
    }

    fun setHideWatched(enabled: Boolean) {
        viewModelScope.launch(block = SettingsActionContinuation(this, enabled, null, 6))
    }

    fun saveAccount(account: AccountInfo, onSuccess: () -> Unit) {
        viewModelScope.launch(block = SettingsTaskCoroutine(this, account, onSuccess, null, 7))
    }

    fun applyConfig(config: VpnConfig? = null) {
        viewModelScope.launch(block = CatalogReadyCheck(config, this, null, 10))
    }

    fun hideCategories(categoryIds: Set<String>) {
        viewModelScope.launch(block = SettingsSaveLambda(this, categoryIds, null, 0))
    }

    fun unlockCategories(categoryIds: Set<String>) {
        viewModelScope.launch(block = SettingsSaveLambda(this, categoryIds, null, 3))
    }

    fun favoriteCategories(categoryIds: Set<String>) {
        viewModelScope.launch(block = SettingsSaveLambda(this, categoryIds, null, 4))
    }

    fun unfavoriteCategories(categoryIds: Set<String>) {
        viewModelScope.launch(block = SettingsSaveLambda(this, categoryIds, null, 5))
    }

    fun refreshSubscription() { viewModelScope.launch(block = SettingsUpdateTask(this, null, 9)) }

    fun syncFavorites() { viewModelScope.launch(block = SettingsUpdateTask(this, null, 11)) }

    fun setLocale(localeTag: String) {
        viewModelScope.launch(block = LocaleUpdateCoroutine(localeTag, this, null))
    }

    fun syncContent() { viewModelScope.launch(block = SettingsUpdateTask(this, null, 3)) }

    fun logout() {
        viewModelScope.launch(block = LogoutCoroutine(this, null))
    }

    fun checkForUpdates() {
        viewModelScope.launch(block = CatalogReadyCheck(this, null, 11, false))
    }

    fun clearPending() {
        _pendingState.value = false
    }

    fun getAppVersion(): String {
        return try {
            val pInfo = context.packageManager.getPackageInfo(context.packageName, 0)
            val v = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) pInfo.longVersionCode else pInfo.versionCode.toLong()
            "${pInfo.versionName} (${v})"
        } catch (e: Exception) { "1.0.0" }
    }

    fun getNetworkType(): String {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = cm.activeNetwork ?: return context.getString(R.string.network_disconnected)
        val caps = cm.getNetworkCapabilities(network) ?: return context.getString(R.string.network_unknown)
        return when {
            caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> context.getString(R.string.network_wifi)
            caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> context.getString(R.string.network_mobile_data)
            caps.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> context.getString(R.string.network_ethernet)
            else -> context.getString(R.string.network_other)
        }
    }

    fun hideCategory(categoryId: String) { viewModelScope.launch(block = SettingsAccountCoroutine(this, categoryId, null, 6)) }
    fun showCategory(categoryId: String) { viewModelScope.launch(block = SettingsAccountCoroutine(this, categoryId, null, 7)) }
    fun toggleCategory(categoryId: String) { viewModelScope.launch(block = SettingsAccountCoroutine(this, categoryId, null, 8)) }
    fun lockCategories(categoryIds: Set<String>) { viewModelScope.launch(block = SettingsSaveLambda(this, categoryIds, null, 2)) }
    fun showCategories(categoryIds: Set<String>) { viewModelScope.launch(block = SettingsSaveLambda(this, categoryIds, null, 1)) }
    fun checkAccountStatus() { viewModelScope.launch(block = CatalogSyncPoller(this, null)) }
    fun loadPlaylists() { viewModelScope.launch(block = SettingsTaskCoroutine(this, null, 5)) }
    fun clearAppCache() {
        viewModelScope.launch(block = SettingsUpdateTask(this, null, 5))
    }
    fun refreshCatalog() {
        viewModelScope.launch(block = SettingsUpdateTask(this, null, 6))
    }
    fun dismissSpeedTestDialog() { _uiState.value = _uiState.value.copy(showSpeedTestDialog = false) }
    fun dismissPlayerPicker() { _uiState.value = _uiState.value.copy(showPlayerPicker = false) }
    fun dismissPinDialog() { _uiState.value = _uiState.value.copy(showPinDialog = false, pinError = false) }
    fun openPinDialog() { _uiState.value = _uiState.value.copy(showPinDialog = true, pinError = false) }
    fun dismissConfirmDialogs() {
        _uiState.value = _uiState.value.copy(showClearCacheConfirm = false, showResetConfirm = false)
    }
    fun onDismiss() {}
    fun openPlayer() { viewModelScope.launch(block = SettingsSyncJob(this, null)) }
    fun loadLanguages() { viewModelScope.launch(block = SettingsLoadJob(this, null)) }

    fun backupSettings() {
        viewModelScope.launch(block = AccountListLambda(this, null, 0))
    }

}
