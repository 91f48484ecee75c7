package com.torbevio.cbplayer

import app.core.AbnormalExitDetector
import app.core.AccountsStore
import app.core.AppConfig
import app.core.HiltApplicationBase
import app.core.DeviceCapabilityDetector
import app.core.DeviceIntegrityChecker
import app.core.DeviceProvisionService
import app.core.DomainSelector
import app.core.FileResolver
import app.core.GlobalExceptionHandler
import app.core.LocaleManager
import app.core.MacAddressResolver
import app.core.NativeApiBridge
import app.core.PlaybackReportManager
import app.core.PlayerSettingsStore
import app.core.PresenceHeartbeatManager
import app.core.Telemetry
import app.core.TmdbRepository
import app.core.VpnConnectedState
import app.core.VpnConnectionManager
import app.core.XtreamCatalogSync

import android.content.Context
import android.content.Intent

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.media3.common.util.Log

import coil.ImageLoader
import coil.ImageLoaderFactory
import coil.decode.SvgDecoder
import coil.disk.DiskCache
import coil.memory.MemoryCache
import coil.request.CachePolicy

import dagger.hilt.android.HiltAndroidApp

import java.io.File

import javax.inject.Inject
import javax.inject.Named

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

import okhttp3.OkHttpClient

@HiltAndroidApp
class CBPlayerApplication : HiltApplicationBase(), DefaultLifecycleObserver, ImageLoaderFactory {

    @Inject
    lateinit var deviceProvisionService: DeviceProvisionService

    /**
     * Scope de vida da aplicação.
     * SupervisorJob para que falhas não cancelem tarefas irmãs.
     */
    private val applicationScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    /** Failsafe agendado ao ir para o background — cancelado a cada onStart. */
    private var backgroundFailsafeJob: Job? = null
    /**
     * Sinaliza que o WireGuard foi desligado pelo failsafe no background.
     * Só nesse caso o onStart religa a VPN.
     */
    @Volatile @JvmField var vpnDisconnectedByFailsafe = false

    /**
     * Subpasta do cacheDir com o cache de imagens da sessão.
     * Limpa por [clearSessionImageDiskCache].
     */
    @JvmField val sessionImageCacheDirName = "session_image_cache"

    /** Atraso do failsafe da VPN em background (2 min). */
    @JvmField val BACKGROUND_FAILSAFE_MS = 120000L

    @Inject lateinit var wireGuardManager: app.core.VpnConnectionManager
    @Inject lateinit var macAddressUtil: app.core.MacAddressResolver
    @Inject lateinit var securityChecker: app.core.DeviceIntegrityChecker
    @Inject lateinit var domainFallbackStore: app.core.DomainSelector
    @Inject lateinit var playerSettingsStore: app.core.PlayerSettingsStore
    @Inject lateinit var abnormalExitDetector: app.core.AbnormalExitDetector
    @Inject lateinit var globalExceptionHandler: app.core.GlobalExceptionHandler
    @Inject lateinit var tmdbRepository: app.core.TmdbRepository
    @Inject lateinit var deviceCapabilityDetector: app.core.DeviceCapabilityDetector
    @Inject lateinit var playbackReportManager: app.core.PlaybackReportManager
    @Inject lateinit var presenceHeartbeatManager: app.core.PresenceHeartbeatManager
    /** Cliente HTTP usado também pelo carregador de imagens. */
    @Inject @Named("image") lateinit var okHttpClient: OkHttpClient
    @Inject lateinit var accountsStore: app.core.AccountsStore
    @Inject lateinit var xtreamCatalogSyncManager: app.core.XtreamCatalogSync

    override fun onCreate() {
        super<HiltApplicationBase>.onCreate()
        Log.setLogLevel(Log.LOG_LEVEL_ERROR)

        // ── Detecção de Crash Anterior ──
        // Lê o relatório do crash anterior antes de registrar o novo lançamento.
        try {
            // The previous crash report must be read before recordLaunch, because recording the
            // new launch could replace the state the report is built from.
            abnormalExitDetector.lastCrashReport()?.let { crashLog ->
                globalExceptionHandler.reportPreviousCrash(crashLog)
            }
            abnormalExitDetector.recordLaunch()
        } catch (e: Exception) {
            e.message
        }

        // Device registration and daily catalog upkeep run on IO under the SupervisorJob, so a
        // failure in one does not cancel the other.
        applicationScope.launch(Dispatchers.IO) {
            app.core.ProvisionDeviceRunner(this@CBPlayerApplication, macAddressUtil.getCanonicalMac(), 1).run()
        }

        // ── Lifecycle ──
        // Observa o ciclo de vida do processo (failsafe da VPN em background).
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)

        applicationScope.launch(Dispatchers.IO) { xtreamCatalogSyncManager.runDailyMaintenance() }

        // The app's resolver (DnsResolver, OkHttp's Dns) follows the DNS servers the settings store.
        applicationScope.launch(Dispatchers.IO) {
            playerSettingsStore.settings.collect { settings ->
                val provider = app.core.LookupStrategy.entries.firstOrNull { it.key == settings.dnsProvider } ?: app.core.LookupStrategy.AUTOMATIC
                app.core.DnsResolver.Companion.current.set(app.core.DnsConfig(provider, settings.dnsPrimary, settings.dnsSecondary))
            }
        }

        initializeApp()

        // Once the native bridge is up, the VPN's auto-connect (ApplicationInitTask case 1): up
        // to 3 s for the tunnel to be Disconnected, then connectWhenReady(true), which connects
        // when the panel's auto_connect_vpn asks for it.
        applicationScope.launch(Dispatchers.IO) {
            try {
                var elapsed = 0
                while (wireGuardManager.vpnState.value !is app.core.Disconnected && elapsed < 3000) {
                    delay(200)
                    elapsed += 200
                }
                wireGuardManager.connectWhenReady(true)
            } catch (e: Exception) {
                e.message
            }
        }
    }


    /**
     * Inicialização centralizada da aplicação, na ordem:
     * 1. Inicializa o NativeApiBridge
     * 2. Inicializa o domínio de trabalho (índice 2 padrão)
     * 3. Detecta depurador e bloqueia o app
     * 4. Detecta capacidades do dispositivo
     * 5. Instala o capturador global de erros
     */
    private fun initializeApp() {
        // 1. Inicializa NativeApiBridge
        try {
            if (!app.core.NativeApiBridge.initialize(this)) {
                if (app.core.NativeApiBridge.isBlocked()) {
                    app.core.NativeApiBridge.getBlockReason()
                }
            }
        } catch (e: Exception) {
            e.message
        }

        // 2. Inicializa o domínio de trabalho
        // Padrão: índice 2
        val activeIndex = try {
            val savedIndex = getSharedPreferences("cb_player_settings", Context.MODE_PRIVATE)
                .getInt("active_domain_index", 2).let { if (it > 0) it else 2 }
            app.core.AppConfig.activeDomainIndex = savedIndex
            savedIndex
        } catch (e: Exception) {
            2
        }

        try {
            // Sincroniza o índice do domínio com a camada de dados (NativeApiBridge)
            app.core.NativeApiBridge.setActiveDomainIndex(activeIndex)

            // This read and the apply below block the main thread, so the saved domain is already
            // in place when the first screen starts. The apply runs only when the stored index
            // differs from the one in preferences.
            val storedIndex = runBlocking { domainFallbackStore.loadActiveIndex() }
            if (storedIndex != activeIndex) {
                runBlocking { domainFallbackStore.runLocked(activeIndex, false) {} }
            }
        } catch (e: Exception) {
            e.message
        }

        // 3. Detecta depurador e bloqueia o app via NativeApiBridge
        try {
            val integrity = securityChecker.detect()
            if (integrity.isDebuggerAttached) {
                // Blocking goes through NativeApiBridge, so the state can later be read from its
                // isBlocked and blockReason.
                app.core.NativeApiBridge.blockApp("Debugger detectado - execução não permitida")
            }
        } catch (e: Exception) {
        }

        // 4. Detecta capacidades do dispositivo
        try {
            deviceCapabilityDetector.probe()
        } catch (e: Exception) {
        }

        // 5. Inicializa o capturador global de erros
        try {
            // This is installed last, so failures in the earlier setup steps are caught by their
            // own try blocks and not by this handler.
            Thread.setDefaultUncaughtExceptionHandler(globalExceptionHandler)
        } catch (e: Exception) {
        }
    }

    /**
     * Aplica o idioma ao Context base.
     */
    override fun attachBaseContext(base: Context) {
        // Seta o índice de domínio antes do super.attachBaseContext().
        try {
            // This runs before onCreate and before injection, so it reads preferences straight
            // from the base context. AppConfig then has the domain index even for code that runs
            // during attachBaseContext.
            val savedIndex = base.getSharedPreferences("cb_player_settings", Context.MODE_PRIVATE)
                .getInt("active_domain_index", 2)
                .let { if (it > 0) it else 2 }
            app.core.AppConfig.activeDomainIndex = savedIndex
        } catch (e: Exception) {}

        super.attachBaseContext(LocaleManager.applyLocale(base))
    }

    override fun newImageLoader(): ImageLoader {
        return ImageLoader.Builder(this)
            .okHttpClient(okHttpClient)
            .components {
                add(SvgDecoder.Factory())
            }
            .memoryCache { MemoryCache.Builder(this).build() }
            .diskCache {
                DiskCache.Builder()
                    .directory(FileResolver.resolveFile(sessionImageCacheDirName, cacheDir))
                    .build()
            }
            .diskCachePolicy(CachePolicy.ENABLED)
            .crossfade(true)
            .build()
    }

    /**
     * Executado toda vez que o aplicativo retorna ao foreground.
     */
    override fun onStart(owner: LifecycleOwner) {
        // ── Bit foreground em disco ────────
        try {
            // The foreground bit is written on every start and stop. AbnormalExitDetector can then
            // tell whether the process died while visible.
            abnormalExitDetector.markForeground(true)
        } catch (e: Exception) {}

        // Heartbeat de presença enquanto o app estiver em foreground.
        try {
            presenceHeartbeatManager.start()
        } catch (e: Exception) {}

        // Cancela o failsafe agendado no onStop.
        backgroundFailsafeJob?.cancel()
        backgroundFailsafeJob = null

        // Se o WireGuard foi desligado pelo failsafe no background, religa ao voltar ao foreground.
        if (vpnDisconnectedByFailsafe) {
            // The flag is cleared before the reconnect is launched, so a quick second onStart does
            // not start another reconnect.
            vpnDisconnectedByFailsafe = false
            applicationScope.launch(Dispatchers.IO) { wireGuardManager.connectWhenReady(replace = false) }
        }

        applicationScope.launch(Dispatchers.IO) { playbackReportManager.onAppForeground() }
    }

    /**
     * Marca a sessão como encerrada de forma limpa.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        try {
            abnormalExitDetector.markSessionClean()
        } catch (e: Exception) {}
        // This flush is launched and not awaited, so it may not finish if the process ends first.
        applicationScope.launch(Dispatchers.IO) { playbackReportManager.flushPending() }
    }

    /**
     * Executado pouco antes do aplicativo ser minimizado.
     */
    override fun onPause(owner: LifecycleOwner) {
    }

    /**
     * Executado quando o aplicativo sai do foreground e vai para background.
     *
     * Com a VPN conectada, agenda o failsafe de [BACKGROUND_FAILSAFE_MS].
     */
    override fun onStop(owner: LifecycleOwner) {
        // ── Bit foreground em disco ────────
        try {
            abnormalExitDetector.markForeground(false)
        } catch (e: Exception) {}
        // Encerra o heartbeat enquanto o app estiver em background.
        try {
            presenceHeartbeatManager.stop()
        } catch (e: Exception) {}
        applicationScope.launch(Dispatchers.IO) { playbackReportManager.onAppBackground() }


        // ── Failsafe VPN ────────────
        if (wireGuardManager.vpnState.value is VpnConnectedState) {
            // The job is kept so that onStart can cancel it. If the app returns within
            // BACKGROUND_FAILSAFE_MS, for example after one minute of a two-minute delay, the VPN
            // stays connected and the flag stays false.
            backgroundFailsafeJob = applicationScope.launch(Dispatchers.IO) {
                delay(BACKGROUND_FAILSAFE_MS)
                wireGuardManager.stop()
                // The flag is set only after disconnect returns. A cancel that arrives during the
                // delay leaves it false, so onStart reconnects only when this job really
                // disconnected the VPN.
                vpnDisconnectedByFailsafe = true
            }
        }
    }

    /**
     * Apaga recursivamente o diretório de cache de imagens da sessão.
     */
    fun clearSessionImageDiskCache() {
        try {
            val dir = FileResolver.resolveFile(sessionImageCacheDirName, cacheDir)
            // A missing directory is left alone. Coil's disk cache builds its files again as they
            // are needed.
            if (dir.exists()) deleteRecursively(dir)
        } catch (e: Exception) {}
    }

    private fun deleteRecursively(file: File): Boolean = try {
        // A null from listFiles, which happens on an I/O error or for a non-directory, skips the
        // children. The delete of this directory then fails and returns false.
        if (file.isDirectory) file.listFiles()?.forEach { deleteRecursively(it) }
        file.delete()
    } catch (e: Exception) {
        false
    }

    /**
     * Relança a Activity inicial e encerra o processo atual.
     */
    fun restartProcess(): Boolean {
        // The result is null when the package has no launcher activity, and then no restart is
        // attempted.
        val intent = packageManager.getLaunchIntentForPackage(packageName)
            ?: return false
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        try {
            startActivity(intent)
        } catch (e: Exception) {
            return false
        }
        try {
            // The session is marked clean before exit(0), so the next launch does not report this
            // planned restart as an abnormal exit.
            abnormalExitDetector.markSessionClean()
        } catch (e: Exception) {}
        // This line is reached only if startActivity did not throw. When it returns false, the
        // current process keeps running.
        Runtime.getRuntime().exit(0)
        return true
    }

    /**
     * Reinicia o processo após a troca de idioma.
     */
    fun restartProcessForLocaleChange(): Boolean = restartProcess()

    /**
     * Agenda um único reinício por troca de domínio; chamadas repetidas enquanto
     * um reinício está pendente são ignoradas.
     */
    fun scheduleDomainRestart() {
        val coordinator = Telemetry.instance
        // startRestart acts as a gate: only the first call while a restart is pending goes on, and
        // later calls return here.
        if (!coordinator.startRestart()) return
        applicationScope.launch {
            coordinator.performRestart(this@CBPlayerApplication)
        }
    }
}
