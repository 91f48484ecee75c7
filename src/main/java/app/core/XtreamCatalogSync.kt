package app.core

import android.util.Log
import com.torbevio.cbplayer.core.cache.XtreamCatalogMetaState
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * XtreamCatalogSync - Sincroniza catálogo Xtream em background
 *
 * Estratégia:
 * 1. Este serviço roda em background para popular/atualizar a Store local.
 * 2. TTL de 1 hora: Se o catálogo local for recente, não faz sync completo.
 * 3. Refresh incremental no máximo a cada 30min.
 */
@Singleton
class XtreamCatalogSync(
    private val accountsStore: AccountsStore,
    private val networkRepository: XtreamRepository,
    private val liveStore: LiveCatalogStore,
    private val vodStore: VodCatalogStore,
    private val seriesStore: SeriesCatalogStore,
    private val metaStore: CatalogMetaStore
) {
    companion object {
        private const val TAG = "XtreamCatalogSync"
        // Cache de 1 HORA
        private const val TTL_MS = 60 * 60 * 1000L
        // Intervalo mínimo entre refreshes incrementais
        private const val REFRESH_INTERVAL_MS = 30 * 60 * 1000L
        // Enquanto o app está em foreground, verificar incremental a cada minuto
        private const val FOREGROUND_POLL_MS = 60 * 1000L
        // Espera máxima por um sync completo pedido por quem chama
        private const val FULL_SYNC_WAIT_MS = 120 * 1000L
        private const val DAY_MS = 24 * 60 * 60 * 1000L
    }

    /**
     * SupervisorJob keeps one failed launch from cancelling the scope and the other jobs.
     */
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    // Evita múltiplas sincronizações concorrentes
    private val syncMutex = Mutex()
    @Volatile
    var contentFlags: SectionFlags = SectionFlags(true, true, true)
    @Volatile
    private var isSyncRunning = false
    @Volatile
    private var refreshLoopJob: Job? = null
    @Volatile
    private var backgroundJob: Job? = null

    fun isSyncInProgress(): Boolean = isSyncRunning

    /** Same as [isSyncInProgress], as the application's idle check reads it. */
    fun isSyncing(): Boolean = isSyncRunning

    /** Seções habilitadas pelo painel para a conta ativa. */
    fun updateFlags(flags: SectionFlags) {
        contentFlags = flags
    }

    /**
     * Marca o catálogo como desatualizado: a próxima verificação faz o sync completo.
     * Os dados continuam na Store até lá.
     */
    suspend fun invalidateSync() {
        metaStore.updateData { meta ->
            meta.toBuilder()
                .setLastFullSyncAtMs(0L)
                .setLastRefreshAtMs(0L)
                .build()
        }
    }

    /** Depois de um login: o catálogo da conta é sincronizado de novo na próxima verificação. */
    suspend fun onLoginSucceeded() {
        invalidateSync()
    }

    /** true se a Store tem o catálogo da conta ativa para as seções ativas, mesmo antigo. */
    suspend fun hasCachedCatalog(): Boolean {
        val activeAccount = accountsStore.getActiveAccount() ?: return false
        val meta = metaStore.data.first()
        if (meta.serverUrl != activeAccount.serverUrl || meta.accountId != activeAccount.id) {
            return false
        }
        val flags = contentFlags
        return (!flags.live || (meta.hasLiveCategories && meta.hasLiveChannels)) &&
            (!flags.vod || (meta.hasVodCategories && meta.hasMovies)) &&
            (!flags.series || (meta.hasSeriesCategories && meta.hasSeries))
    }

    /** Sincroniza categorias e conteúdo e espera o fim; true se o catálogo ficou pronto. */
    suspend fun syncCatalog(): Boolean = ensureFullCatalogReady(FULL_SYNC_WAIT_MS)

    /** Garante o catálogo básico quando ele falta ou expirou. */
    suspend fun syncIfNeeded(): Boolean = ensureBasicCatalogReady()

    /** Atualiza catálogo e conteúdo da conta informada; sem ela, da conta ativa. */
    suspend fun refreshInBackground(serverUrl: String?, accountId: String?) {
        if (serverUrl != null && accountId != null) {
            refreshCatalog(serverUrl, accountId)
            return
        }
        val activeAccount = accountsStore.getActiveAccount() ?: return
        refreshCatalog(activeAccount.serverUrl, activeAccount.id)
    }

    /** Atualização forçada: limpa e refaz a sincronização completa em background. */
    fun forceSync() {
        startBackgroundSync()
    }

    /** Interrompe a sincronização em background e o loop de refresh. */
    fun cancelSync() {
        backgroundJob?.cancel()
        backgroundJob = null
        stopRefreshLoop()
    }

    suspend fun clearCache() {
        clearCatalog()
    }

    /**
     * Acompanha a renovação do catálogo até um estado final: pronto, ou sem sync em andamento que
     * possa ainda completá-lo.
     */
    suspend fun refreshCatalogRenewalStateUntilTerminal() {
        val startedAt = System.currentTimeMillis()
        while (System.currentTimeMillis() - startedAt < FULL_SYNC_WAIT_MS) {
            if (ensureFullCatalogReady(FULL_SYNC_WAIT_MS)) return
            if (!isSyncRunning) return
            delay(750L)
        }
    }

    /**
     * Manutenção diária: um catálogo completo com mais de um dia é refeito do zero; um mais novo
     * só recebe o refresh incremental.
     */
    suspend fun runDailyMaintenance() {
        val activeAccount = accountsStore.getActiveAccount() ?: return
        val now = System.currentTimeMillis()
        val meta = metaStore.data.first()
        val sameAccount = meta.serverUrl == activeAccount.serverUrl && meta.accountId == activeAccount.id
        if (sameAccount && meta.lastFullSyncAtMs != 0L && now - meta.lastFullSyncAtMs > DAY_MS) {
            startBackgroundSync()
        } else {
            refreshIfStale(now)
        }
    }

    /**
     * Limpa e refaz a sincronização completa em background
     */
    fun startBackgroundSync() {
        backgroundJob = scope.launch {
            try {
                resyncCatalog()
            } catch (e: Exception) {
                // falha silenciosa
            }
        }
    }

    /**
     * Limpa o catálogo e refaz a sincronização completa da conta ativa.
     */
    private suspend fun resyncCatalog() {
        val activeAccount = accountsStore.getActiveAccount() ?: return
        val serverUrl = activeAccount.serverUrl
        val accountId = activeAccount.id

        // The mutex is not reentrant, so the clear runs inside this lock without taking it again.
        // Clearing comes before the sync so stale data from an earlier account never mixes with
        // new data.
        syncMutex.withLock {
            clearCatalog()
            isSyncRunning = true
            try {
                val now = System.currentTimeMillis()
                performSync(now, serverUrl, accountId)
                fetchAndStoreCatalog(now, serverUrl, accountId)
            } finally {
                isSyncRunning = false
            }
        }
    }

    /**
     * Loop de refresh periódico ENQUANTO o app está em foreground.
     * Usa um intervalo curto e, na maior parte dos ticks, faz uma
     * sincronização incremental (pula se catálogo ainda está fresco).
     */
    fun startRefreshLoop() {
        // Evitar múltiplos loops
        if (refreshLoopJob?.isActive == true) return
        refreshLoopJob = scope.launch {
            // Ao entrar em foreground, tentar atualizar incrementalmente a cada 1 min
            while (isActive) {
                try {
                    refreshIfStale(System.currentTimeMillis())
                } catch (e: Exception) {
                    // não deixa o loop morrer por exceção inesperada
                }
                // The first check runs at once; later checks follow 60 s after each attempt ends.
                delay(FOREGROUND_POLL_MS)
            }
        }
    }

    fun stopRefreshLoop() {
        // Cancelling ends the loop at its next delay or suspension point. A refresh that the loop
        // has already launched keeps running in the scope.
        refreshLoopJob?.cancel()
        refreshLoopJob = null
    }

    /**
     * Tenta assegurar catálogo completo (categorias + canais/filmes/séries).
     * Se o catálogo não está pronto, tenta disparar/esperar um sync curto.
     * @param maxWaitMs tempo máximo para aguardar a conclusão do sync
     * @return true se catálogo completo ficou pronto dentro do tempo, false caso contrário
     */
    suspend fun ensureFullCatalogReady(maxWaitMs: Long): Boolean {
        val activeAccount = accountsStore.getActiveAccount() ?: return false
        val serverUrl = activeAccount.serverUrl
        val accountId = activeAccount.id
        val startedAt = System.currentTimeMillis()
        var attempts = 0
        val maxAttempts = 1

        // With maxAttempts = 1, this method starts at most one sync. Later iterations only poll
        // for a sync started by someone else.
        while (System.currentTimeMillis() - startedAt < maxWaitMs && attempts < maxAttempts) {
            val checkedAt = System.currentTimeMillis()
            if (isFullSyncFresh(metaStore.data.first(), serverUrl, accountId, checkedAt)) {
                return true
            }

            var shouldSync = false
            // The running flag is checked and set under the lock so only one caller claims the
            // sync. Returning from inside withLock still releases the lock.
            syncMutex.withLock {
                // Revalida dentro do lock: outro sync pode ter concluído enquanto aguardava
                val lockedAt = System.currentTimeMillis()
                if (isFullSyncFresh(metaStore.data.first(), serverUrl, accountId, lockedAt)) {
                    return true
                }
                // If another sync is running, no attempt is used up. The loop waits 750 ms and
                // checks freshness again until maxWaitMs runs out.
                if (!isSyncRunning) {
                    isSyncRunning = true
                    shouldSync = true
                    attempts++
                    Log.d(
                        TAG,
                        "\uD83D\uDE80 ensureFullCatalogReady: Iniciando sync completo (tentativa $attempts/$maxAttempts)..."
                    )
                }
            }

            if (shouldSync) {
                try {
                    performSync(System.currentTimeMillis(), serverUrl, accountId)
                    fetchAndStoreCatalog(System.currentTimeMillis(), serverUrl, accountId)
                    return true
                } catch (e: Exception) {
                    // An AuthError is rethrown to the caller. The finally block below still clears
                    // the running flag first.
                    if (e is AuthError) {
                        throw e
                    }
                    if (attempts >= maxAttempts) {
                        syncMutex.withLock { isSyncRunning = false }
                        return false
                    }
                } finally {
                    // This runs on every exit path (success, return false, or rethrow), so the
                    // flag never stays set after this method's own sync.
                    syncMutex.withLock { isSyncRunning = false }
                }
            }

            delay(750L)
        }
        return false
    }


    /**
     * Tenta disparar/aguardar uma sincronização para garantir catálogo BÁSICO (categorias e,
     * idealmente, TTL curto). O conteúdo completo, se desatualizado, é atualizado em background.
     *
     * Retorna true se o catálogo básico está pronto (ou foi ativado com sucesso).
     */
    suspend fun ensureBasicCatalogReady(): Boolean {
        val now = System.currentTimeMillis()
        val activeAccount = accountsStore.getActiveAccount() ?: return false
        val serverUrl = activeAccount.serverUrl
        val accountId = activeAccount.id
        val meta = metaStore.data.first()

        if (meta.serverUrl == serverUrl && meta.accountId == accountId) {
            val lastRefreshAtMs = meta.lastRefreshAtMs
            // A lastRefreshAtMs of 0 means categories were never fetched. Within the 1-hour TTL,
            // only category flags are checked here, not content.
            if (lastRefreshAtMs != 0L && now - lastRefreshAtMs <= TTL_MS) {
                val flags = contentFlags
                if ((!flags.live || meta.hasLiveCategories) &&
                    (!flags.vod || meta.hasVodCategories) &&
                    (!flags.series || meta.hasSeriesCategories)
                ) {
                    // Categorias prontas: se o conteúdo completo expirou, atualiza em background
                    if (!isFullSyncFresh(meta, serverUrl, accountId, now)) {
                        syncMutex.withLock {
                            if (isSyncRunning) {
                                Log.d(
                                    TAG,
                                    "\u26a0\ufe0f ensureBasicCatalogReady: Sync já em andamento, NÃO disparando background sync"
                                )
                            } else {
                                isSyncRunning = true
                                // The launched job clears the flag without the lock. Until it
                                // finishes, other callers see a sync in progress and do not start
                                // one.
                                scope.launch {
                                    try {
                                        refreshCatalog(serverUrl, accountId)
                                    } finally {
                                        isSyncRunning = false
                                    }
                                }
                            }
                        }
                        return true
                    }
                    refreshIfStale(now)
                    return true
                }
            }
        }

        if (!isFullSyncFresh(meta, serverUrl, accountId, now)) {
            // Any exception, including AuthError, becomes false here instead of reaching the
            // caller.
            return withContext(Dispatchers.IO) {
                try {
                    performSync(now, serverUrl, accountId)
                } catch (e: Exception) {
                    false
                }
            }
        }
        refreshIfStale(now)
        return true
    }

    /**
     * Verifica se o catálogo local está FRESCO (menos de 1 hora)
     * e contém categorias + conteúdo completo para as seções ativas.
     */
    suspend fun isCatalogFresh(now: Long): Boolean {
        val activeAccount = accountsStore.getActiveAccount() ?: return false

        val meta = metaStore.data.first()
        return isFullSyncFresh(meta, activeAccount.serverUrl, activeAccount.id, now)
    }

    fun isFullSyncFresh(
        meta: XtreamCatalogMetaState,
        serverUrl: String,
        accountId: String,
        now: Long
    ): Boolean {
        // Verificar se é da mesma conta
        if (meta.serverUrl != serverUrl || meta.accountId != accountId) {
            return false
        }

        // Verificar se sync completo ainda não expirou (1 hora)
        val isFresh = meta.lastFullSyncAtMs != 0L && (now - meta.lastFullSyncAtMs) <= TTL_MS

        // Verificar se dados existem para as seções ativadas
        val flags = contentFlags
        // A disabled section counts as satisfied. An enabled one needs both its categories and its
        // content flag.
        val hasRequiredContent = (!flags.live || (meta.hasLiveCategories && meta.hasLiveChannels)) &&
                                  (!flags.vod || (meta.hasVodCategories && meta.hasMovies)) &&
                                  (!flags.series || (meta.hasSeriesCategories && meta.hasSeries))

        return isFresh && hasRequiredContent
    }

    /**
     * Executa sincronização básica - busca as categorias das seções ativas e salva na Store
     */
    suspend fun performSync(now: Long, serverUrl: String, accountId: String): Boolean {
        val guard = CatalogWriteGuard.instance.acquire()
        try {
            val credentials = getCredentials() ?: return false

            var meta = metaStore.data.first()

            // Limpar catálogo se mudou de conta
            if (meta.serverUrl.isNotBlank() && (meta.serverUrl != serverUrl || meta.accountId != accountId)) {
                clearCatalog()
                meta = metaStore.data.first()
            }

            val metaBuilder = XtreamCatalogMetaState.newBuilder()
            metaBuilder.setServerUrl(serverUrl)
            metaBuilder.setAccountId(accountId)
            // contentFlags is read once, so one sync uses a single consistent set of sections even
            // if the field changes meanwhile.
            val flags = contentFlags

            if (flags.live) {
                val liveCategories = executeRequest(networkRepository.getLiveCategories(credentials))
                val liveCategoriesProto = liveCategories.map { it.toProto() }
                liveStore.updateCategories(liveCategoriesProto, now)
            }

            if (flags.vod) {
                val vodCategories = executeRequest(networkRepository.getVodCategories(credentials))
                val vodCategoriesProto = vodCategories.map { it.toProto() }
                vodStore.updateCategories(vodCategoriesProto, now)
            }

            if (flags.series) {
                val seriesCategories = executeRequest(networkRepository.getSeriesCategories(credentials))
                val seriesCategoriesProto = seriesCategories.map { it.toProto() }
                seriesStore.updateCategories(seriesCategoriesProto, now)
            }

            // Content timestamps and content flags are copied unchanged, so a category-only sync
            // never makes the full catalog look fresh.
            metaBuilder.setLastFullSyncAtMs(meta.lastFullSyncAtMs)
            metaBuilder.setLastRefreshAtMs(now)
            // Category flags follow the enabled sections, not the number of categories returned.
            // An empty category list still counts as present.
            metaBuilder.setHasLiveCategories(flags.live)
            metaBuilder.setHasVodCategories(flags.vod)
            metaBuilder.setHasSeriesCategories(flags.series)
            metaBuilder.setHasLiveChannels(meta.hasLiveChannels)
            metaBuilder.setHasMovies(meta.hasMovies)
            metaBuilder.setHasSeries(meta.hasSeries)

            val updatedMeta = metaBuilder.build()
            metaStore.updateData { updatedMeta }
            return true
        } finally {
            guard.close()
        }
    }

    /**
     * Sync BÁSICO: categorias
     */
    suspend fun syncNow(): Boolean {
        val now = System.currentTimeMillis()
        val activeAccount = accountsStore.getActiveAccount() ?: return false
        val serverUrl = activeAccount.serverUrl
        val accountId = activeAccount.id
        return withContext(Dispatchers.IO) {
            try {
                performSync(now, serverUrl, accountId)
                hasAllCategories()
            } catch (e: Exception) {
                false
            }
        }
    }

    /**
     * Verifica se todas as categorias necessárias estão preenchidas.
     */
    private suspend fun hasAllCategories(): Boolean {
        val meta = metaStore.data.first()
        // Only the sections enabled in contentFlags need their category flags.
        val flags = contentFlags
        return (!flags.live || meta.hasLiveCategories) &&
            (!flags.vod || meta.hasVodCategories) &&
            (!flags.series || meta.hasSeriesCategories)
    }

    /**
     * Atualiza o catálogo (categorias + conteúdo completo).
     */
    private suspend fun refreshCatalog(serverUrl: String, accountId: String) {
        try {
            val now = System.currentTimeMillis()
            performSync(now, serverUrl, accountId)
            fetchAndStoreCatalog(now, serverUrl, accountId)
        } catch (e: Exception) {
            // Silencioso
        }
    }

    /**
     * Atualiza catálogo se necessário (com verificação de TTL)
     */
    suspend fun refreshIfStale(now: Long) {
        val activeAccount = accountsStore.getActiveAccount() ?: return

        val meta = metaStore.data.first()

        val fullSyncFresh = isFullSyncFresh(meta, activeAccount.serverUrl, activeAccount.id, now)
        // Zero means never refreshed. Example: after a refresh at t=0, polls at 29 min skip and
        // the one at 30 min refreshes.
        val shouldRefresh = meta.lastRefreshAtMs == 0L ||
            (now - meta.lastRefreshAtMs) >= REFRESH_INTERVAL_MS

        // Only a fresh full catalog is refreshed here. A stale or missing one is left to the
        // ensure* methods and startBackgroundSync.
        if (fullSyncFresh && shouldRefresh) {
            scope.launch {
                syncMutex.withLock {
                    // return@launch from inside withLock releases the lock and skips the refresh
                    // when another sync holds the flag.
                    if (isSyncRunning) return@launch
                    isSyncRunning = true
                }
                try {
                    refreshCatalog(activeAccount.serverUrl, activeAccount.id)
                } finally {
                    isSyncRunning = false
                }
            }
        }
    }

    /**
     * Busca as listas completas (canais, filmes, séries)
     */
    private suspend fun fetchLiveStreams(credentials: XtreamConfig): List<*> {
        return executeRequest(networkRepository.getLiveStreams(credentials))
    }

    private suspend fun fetchVodStreams(credentials: XtreamConfig): List<*> {
        return executeRequest(networkRepository.getVodStreams(credentials))
    }

    private suspend fun fetchSeriesList(credentials: XtreamConfig): List<*> {
        return executeRequest(networkRepository.getSeries(credentials))
    }

    /**
     * Busca TUDO (canais + filmes + séries) e salva na Store
     */
    suspend fun fetchAndStoreCatalog(now: Long, serverUrl: String, accountId: String) {
        val guard = CatalogWriteGuard.instance.acquire()
        try {
            val credentials = getCredentials() ?: return
            metaStore.data.first()

            val metaBuilder = XtreamCatalogMetaState.newBuilder()
            metaBuilder.setServerUrl(serverUrl)
            metaBuilder.setAccountId(accountId)
            val flags = contentFlags

            // 1. Buscar TUDO em paralelo
            val (channels, movies, series) = coroutineScope {
                val live = async { if (flags.live) fetchLiveStreams(credentials) else null }
                val vod = async { if (flags.vod) fetchVodStreams(credentials) else null }
                val seriesList = async { if (flags.series) fetchSeriesList(credentials) else null }
                Triple(live.await(), vod.await(), seriesList.await())
            }

            // Convert entities to proto
            val channelsProto = (channels ?: emptyList<Any?>()).filterIsInstance<XtreamChannel>().mapNotNull { channel ->
                try {
                    channel.toProto()
                } catch (e: Exception) {
                    null
                }
            }

            if (flags.live) {
                liveStore.updateChannels(channelsProto, now)
            }

            val moviesProto = (movies ?: emptyList<Any?>()).filterIsInstance<XtreamMovie>().mapNotNull { movie ->
                try {
                    movie.toProto()
                } catch (e: Exception) {
                    null
                }
            }

            if (flags.vod) {
                vodStore.updateContent(moviesProto, now)
            }

            val seriesProto = (series ?: emptyList<Any?>()).filterIsInstance<XtreamSeries>().mapNotNull { serie ->
                try {
                    serie.toProto()
                } catch (e: Exception) {
                    null
                }
            }

            if (flags.series) {
                seriesStore.updateContent(seriesProto, now)
            }

            val lastFullSyncAt = now
            metaBuilder.setLastFullSyncAtMs(lastFullSyncAt)
            metaBuilder.setLastRefreshAtMs(now)
            metaBuilder.setHasLiveCategories(flags.live)
            metaBuilder.setHasVodCategories(flags.vod)
            metaBuilder.setHasSeriesCategories(flags.series)
            // An enabled section that yields no items is marked missing. This keeps
            // isFullSyncFresh false until a later sync returns content.
            metaBuilder.setHasLiveChannels(flags.live && channelsProto.isNotEmpty())
            metaBuilder.setHasMovies(flags.vod && moviesProto.isNotEmpty())
            metaBuilder.setHasSeries(flags.series && seriesProto.isNotEmpty())

            val updatedMeta = metaBuilder.build()
            metaStore.updateData { updatedMeta }
        } finally {
            guard.close()
        }
    }

    /**
     * Remove todos os dados do catálogo
     */
    suspend fun clearCatalog() {
        val guard = CatalogWriteGuard.instance.acquire()
        try {
            liveStore.clear()
            vodStore.clear()
            seriesStore.clear()
            metaStore.clear()
        } finally {
            guard.close()
        }
    }

    /**
     * Retorna as credenciais da conta ativa
     */
    suspend fun getCredentials(): XtreamConfig? {
        val activeAccount = accountsStore.getActiveAccount() ?: return null

        // A blank server makes credentials null, and performSync then returns false without
        // writing anything.
        if (activeAccount.serverUrl.isBlank()) return null

        return XtreamConfig(
            activeAccount.serverUrl,
            activeAccount.username,
            activeAccount.password
        )
    }


    suspend fun <T> executeRequest(flow: Flow<Result<T>>): T {
        // Loading emissions are skipped. This suspends until the flow emits Success or Error, and
        // throws if it completes without one.
        val result = flow.first { it !is Result.Loading }
        return when (result) {
            is Result.Success -> result.data
            is Result.Error -> {
                val auth = result.throwable
                if (auth is AuthError) {
                    throw auth
                }
                // Only AuthError keeps its type. Every other failure becomes an
                // IllegalStateException with the result's message.
                throw IllegalStateException(result.message)
            }
            is Result.Loading -> {
                throw IllegalStateException("Falha ao carregar dados")
            }
        }
    }
}

/** The name the sync's callers and continuations use for [XtreamCatalogSync]. */
typealias XtreamCatalogSyncManager = XtreamCatalogSync
