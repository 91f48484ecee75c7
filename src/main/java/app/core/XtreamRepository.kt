/*
 * Wraps an Xtream-style player API for the current stored account or an explicit config, and
 * returns Result values, flows or plain suspend results. Every catalogue and EPG call goes through
 * loadCategories. It tries the configured base URL, then the branding-supplied domains in
 * parallel, and finally retries the failed domains with a fallback user agent. Each attempt is a
 * callApi, which builds one service and runs the caller's request lambda against it. When another
 * domain wins, persistServerUrl writes it to the current account, so later currentConfig calls
 * start from that server.
 */
package app.core

import android.content.Context
import com.torbevio.cbplayer.core.cache.Account
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.concurrent.CancellationException
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.Response

/**
 * Holds no mutable state of its own. The current server lives in accountsStore, so one shared
 * instance needs no per-call setup.
 */
@Singleton
class XtreamRepository @Inject constructor(
    @ApplicationContext private val context: Context,
    private val xtreamServiceFactory: XtreamServiceFactory,
    private val brandingRepository: PanelAccessChecker,
    private val accountsStore: AccountsStore
) {

    /**
     * Checks the current account's credentials with no domain fallback: only the saved base URL
     * and the default service are used.
     */
    suspend fun fetchUserInfo(): Result<AuthResponse> {
        return try {
            // A missing or incomplete account yields an Error without any network call.
            val config = currentConfig() ?: return Result.Error("Nenhuma conta Xtream ativa", null)
            val service = xtreamServiceFactory.create(config.baseUrl)
            val response = service.playerApi(config.username, config.password, "get_user_info")

            if (response.isSuccessful) {
                val body = response.body()
                // A 2xx reply still fails unless userInfo.auth equals 1. An empty body and auth 0
                // both map to invalid credentials with no exception attached.
                if (body != null && body.userInfo?.auth == 1) {
                    Result.Success(body)
                } else {
                    Result.Error("Credenciais inválidas", null)
                }
            } else {
                // Non-2xx replies carry both a readable message and an exception built from the
                // same status code.
                val errorMessage = describeHttpError(response.code(), "Erro de conexão")
                Result.Error(errorMessage, httpError(response.code()))
            }
        } catch (e: Exception) {
            // Cancellation is rethrown so the caller's coroutine stops instead of receiving a
            // network Error.
            if (e is CancellationException) throw e
            Result.Error("Erro de rede: ${e.message}", e)
        }
    }

    /**
     * Tries the configured base URL first (default user agent, then the fallback one),
     * then the branding domains, and finally retries the failed domains with the fallback user agent.
     */
    suspend fun loadCategories(
        config: XtreamConfig,
        retryUserAgent: String?,
        apply302Fix: Boolean,
        callByType: suspend (XtreamService, XtreamConfig) -> Response<*>?
    ): Pair<Any?, String?> {
        // A failed branding lookup becomes an empty list, which sends the call down the single-URL
        // path below.
        val domains = try {
            brandingRepository.getBranding(false).xtreamServers
        } catch (e: Exception) {
            e.message
            emptyList()
        }

        // Without branding domains only the base URL is tried, first with the default service and
        // then with the first fallback user agent.
        if (domains.isEmpty()) {
            val single = callApi(
                config.baseUrl, config, retryUserAgent, callByType, null, apply302Fix
            )
            if (single.first != null) return single
            return callApi(
                config.baseUrl, config, retryUserAgent, callByType, fallbackUserAgents.first(), apply302Fix
            )
        }

        // Domains with a priority come before those without, lower priorities first, with
        // serverUrl breaking ties. For example, priorities 2, null and 1 are ordered 1, 2, null.
        val byPriority =
            domains.sortedWith(compareBy({ it.priorityValue == null }, { it.priorityValue }, { it.serverUrl }))
        val anyWithGeo = byPriority.any { it.serverUrl == config.baseUrl }
        // The slot at index 0 stands for the configured base URL, which is tried first.
        val ordered =
            if (anyWithGeo) {
                val currentFirst = byPriority.firstOrNull { it.serverUrl == config.baseUrl }
                val others = byPriority.filter { it.serverUrl != config.baseUrl }
                listOf(currentFirst) + others
            } else {
                listOf(null) + byPriority
            }

        // The base URL is tried before any branding domain, first with no sessionValue. A success
        // here returns without touching the stored account.
        val primary = callApi(config.baseUrl, config, retryUserAgent, callByType, null, apply302Fix)
        if (primary.first != null) {
            return primary
        }

        val fallbackUa = fallbackUserAgents.first()
        // Second attempt on the base URL, this time passing the fallback user agent as
        // sessionValue.
        val primaryAltUa = callApi(config.baseUrl, config, retryUserAgent, callByType, fallbackUa, apply302Fix)
        if (primaryAltUa.first != null) {
            return primaryAltUa
        }

        val failedBases = mutableListOf<String>()
        // All remaining domains are queried concurrently and every reply is awaited. Failures are
        // recorded, then the first success in priority order is taken, so a slower higher-priority
        // domain still beats a faster lower one.
        val found = coroutineScope {
            // Null and base-URL entries are dropped, so the base URL already tried above is not
            // repeated, and the rest keep their priority order.
            ordered.filterNotNull()
                .filter { it.serverUrl != config.baseUrl }
                .map { domain ->
                    async {
                        domain.serverUrl to callApi(
                            domain.serverUrl, config, retryUserAgent, callByType, null, apply302Fix
                        )
                    }
                }
                .awaitAll()
                .onEach { (base, res) -> if (res.first == null) failedBases.add(base) }
                .firstOrNull { it.second.first != null }
                ?.let { (base, res) ->
                    persistServerUrl(base, retryUserAgent)
                    // Before this body is returned, the winning domain has been saved on the
                    // current account together with retryUserAgent.
                    res
                }
        }
        if (found != null) {
            return found
        }

        // An empty list means no other domain was tried, for example when branding listed only the
        // base URL, so there is nothing left to retry.
        if (failedBases.isEmpty()) {
            return Pair(null, null)
        }

        // Second concurrent round over only the failed domains, now with the fallback user agent.
        // A winner is persisted with that user agent.
        val retried = coroutineScope {
            failedBases
                .map { base ->
                    async {
                        base to callApi(base, config, retryUserAgent, callByType, fallbackUa, apply302Fix)
                    }
                }
                .awaitAll()
                .firstOrNull { it.second.first != null }
                ?.let { (base, res) ->
                    persistServerUrl(base, fallbackUa)
                    res
                }
        }
        // Pair(null, null) means no server produced a body. The flows turn it into an Error, and
        // fetchForCurrentAccount turns it into an exception.
        return retried ?: Pair(null, null)
    }

    /**
     * Runs one request against serverUrl and returns the body paired with that server, or (null,
     * null) on any failure. When choosing the service, apply302Fix takes precedence over
     * sessionValue, and sessionValue is still handed to the redirect-fix service.
     */
    suspend fun callApi(
        serverUrl: String,
        baseConfig: XtreamConfig,
        userAgent: String?,
        callByType: suspend (XtreamService, XtreamConfig) -> Response<*>?,
        sessionValue: String?,
        apply302Fix: Boolean
    ): Pair<Any?, String?> {
        return try {
            val service = when {
                apply302Fix -> xtreamServiceFactory.createWithRedirectFix(serverUrl, sessionValue)
                sessionValue != null -> xtreamServiceFactory.createWithUserAgent(serverUrl, sessionValue)
                else -> xtreamServiceFactory.create(serverUrl)
            }
            // The request lambda receives the config rebased by withBaseUrl onto this server, so
            // the credentials stay the same while the host changes.
            val config = baseConfig.withBaseUrl(serverUrl)
            val response = callByType(service, config)
            // A null response, a non-2xx status and an empty body all count as failure. The server
            // URL is returned only alongside a body.
            val body = if (response?.isSuccessful == true) response.body() else null
            Pair(body, if (body != null) serverUrl else null)
        } catch (e: Exception) {
            // Cancellation propagates to the caller. Every other exception becomes (null, null).
            if (e is CancellationException) throw e
            e.message
            Pair(null, null)
        }
    }

    fun getXtreamServiceFactory(): XtreamServiceFactory = xtreamServiceFactory

    /** Server and credentials of the current account; null without an account or server. */
    suspend fun currentConfig(): XtreamConfig? {
        val account = accountsStore.getCurrentAccount() ?: return null
        // A blank server or username counts as no account, while a blank password is accepted.
        if (account.serverUrl.isBlank() || account.username.isBlank()) return null
        return XtreamConfig(account.serverUrl, account.username, account.password)
    }

    /** Confere as credenciais de [config] no servidor (get_user_info). */
    fun authenticate(config: XtreamConfig): Flow<Result<AuthResponse>> = flow {
        // Emissions come from AuthenticateFlow, which is handed this flow's collector.
        AuthenticateFlow(config, this@XtreamRepository).run(this)
    }

    // ── Catálogo para a sincronização: Loading, depois Success ou Error ──
    fun getLiveCategories(credentials: XtreamConfig): Flow<Result<List<TvDto>>> =
        catalogFlow(credentials) { service, config -> service.getCategories(config.username, config.password, "get_live_categories") }

    fun getVodCategories(credentials: XtreamConfig): Flow<Result<List<TvDto>>> =
        catalogFlow(credentials) { service, config -> service.getCategories(config.username, config.password, "get_vod_categories") }

    fun getSeriesCategories(credentials: XtreamConfig): Flow<Result<List<TvDto>>> =
        catalogFlow(credentials) { service, config -> service.getCategories(config.username, config.password, "get_series_categories") }

    /**
     * Each getter passes its own player_api action to catalogFlow. The stream and series getters
     * send null as the category argument.
     */
    fun getLiveStreams(credentials: XtreamConfig): Flow<Result<List<XtreamChannel>>> =
        catalogFlow(credentials) { service, config -> service.getLiveStreams(config.username, config.password, "get_live_streams", null) }

    fun getVodStreams(credentials: XtreamConfig): Flow<Result<List<XtreamMovie>>> =
        catalogFlow(credentials) { service, config -> service.getVodStreams(config.username, config.password, "get_vod_streams", null) }

    fun getSeries(credentials: XtreamConfig): Flow<Result<List<XtreamSeries>>> =
        catalogFlow(credentials) { service, config -> service.getSeries(config.username, config.password, "get_series", null) }

    /**
     * Detail calls also go through the full domain fallback, so a detail lookup can rewrite the
     * account's stored server.
     */
    fun getStreamInfo(config: XtreamConfig, streamId: Int): Flow<Result<XtreamMovieInfo>> =
        catalogFlow(config) { service, cfg -> service.getVodInfo(cfg.username, cfg.password, "get_vod_info", streamId) }

    fun getSeriesInfo(config: XtreamConfig, seriesId: Int): Flow<Result<XtreamSeriesInfo>> =
        catalogFlow(config) { service, cfg -> service.getSeriesInfo(cfg.username, cfg.password, "get_series_info", seriesId) }

    fun getShortEpg(config: XtreamConfig, streamId: Int, limit: Int): Flow<Result<List<EpgProgram>>> = flow {
        emit(Result.Loading())
        val (body, _) = loadCategories(config, null, false) { service, cfg ->
            service.getShortEpg(cfg.username, cfg.password, "get_short_epg", streamId, limit)
        }
        @Suppress("UNCHECKED_CAST")
        val listings = (body as Map<String, List<EpgProgram>>?)?.get("epg_listings")
        if (listings != null) emit(Result.Success(listings)) else emit(Result.Error("EPG indisponível", null))
    }

    private fun <T> catalogFlow(
        config: XtreamConfig,
        call: suspend (XtreamService, XtreamConfig) -> Response<*>?
    ): Flow<Result<T>> = flow {
        // Loading is always emitted first. The fetch uses no retry user agent and no redirect fix,
        // and the server that answered is discarded.
        emit(Result.Loading())
        val (body, _) = loadCategories(config, null, false, call)
        @Suppress("UNCHECKED_CAST")
        if (body != null) emit(Result.Success(body as T)) else emit(Result.Error("Nenhum servidor respondeu", null))
    }

    // ── Catálogo da conta atual; uma falha vira exceção para quem coleta ──
    private suspend fun <T> fetchForCurrentAccount(
        what: String,
        call: suspend (XtreamService, XtreamConfig) -> Response<*>?
    ): T {
        // Unlike the flows, this reads the account itself and throws IllegalStateException when
        // there is none or when no server answered. The message names what, for example "Erro ao
        // carregar filmes".
        val config = currentConfig() ?: throw IllegalStateException("Nenhuma conta Xtream ativa")
        val (body, _) = loadCategories(config, null, false, call)
        @Suppress("UNCHECKED_CAST")
        return body as T? ?: throw IllegalStateException("Erro ao carregar $what")
    }

    /**
     * action is passed straight through, so this one method serves live, VOD and series
     * categories.
     */
    suspend fun fetchCategories(action: String): List<TvDto> =
        fetchForCurrentAccount("categorias") { service, config -> service.getCategories(config.username, config.password, action) }

    suspend fun fetchLiveStreams(categoryId: String? = null): List<XtreamChannel> =
        fetchForCurrentAccount("canais") { service, config -> service.getLiveStreams(config.username, config.password, "get_live_streams", categoryId) }

    suspend fun fetchVodStreams(categoryId: String? = null): List<XtreamMovie> =
        fetchForCurrentAccount("filmes") { service, config -> service.getVodStreams(config.username, config.password, "get_vod_streams", categoryId) }

    suspend fun fetchSeries(categoryId: String? = null): List<XtreamSeries> =
        fetchForCurrentAccount("séries") { service, config -> service.getSeries(config.username, config.password, "get_series", categoryId) }

    suspend fun fetchSeriesInfo(seriesId: Int): XtreamSeriesInfo =
        fetchForCurrentAccount("episódios") { service, config -> service.getSeriesInfo(config.username, config.password, "get_series_info", seriesId) }

    /** A grade completa do canal (get_simple_data_table). */
    suspend fun fetchEpg(streamId: Int): List<EpgProgram> {
        // A table without "epg_listings" gives an empty list, while a failed fetch throws.
        val table: Map<String, List<EpgProgram>> = fetchForCurrentAccount("EPG") { service, config ->
            service.getSimpleDataTable(config.username, config.password, "get_simple_data_table", streamId)
        }
        return table["epg_listings"].orEmpty()
    }

    /** The server fallback's name for [persistServerUrl]: keeps the server that answered. */
    internal suspend fun refreshSession(serverUrl: String, userAgent: String?) =
        persistServerUrl(serverUrl, userAgent)

    /** Stores [serverUrl] on the current account when it differs from the saved one. */
    private suspend fun persistServerUrl(serverUrl: String, userAgent: String?) {
        // Any store failure is swallowed, so the response loadCategories already has is still
        // returned.
        try {
            val account: Account = accountsStore.getCurrentAccount() ?: return
            // An unchanged URL skips the write, so repeated successes on the saved server cause no
            // store update.
            if (account.serverUrl == serverUrl) return
            // Credentials, MAC and session expiry are carried over. Only the server, the user
            // agent and the current-time argument change.
            accountsStore.updateAccount(
                account.username,
                account.password,
                account.macAddress,
                serverUrl,
                userAgent,
                account.sessionValidUntilMs,
                System.currentTimeMillis()
            )
        } catch (e: Exception) {
            e.message
        }
    }

    companion object {
        private const val TAG = "XtreamRepository"
        /**
         * Only one fallback user agent is listed, and loadCategories always uses the first.
         */
        private val fallbackUserAgents = listOf("Lavf/60.16.100")

        /**
         * Unlisted codes get fallback with the code appended. For example, 404 with "Erro de
         * conexão" gives "Erro de conexão: 404".
         */
        fun describeHttpError(code: Int, fallback: String): String {
            return when (code) {
                401, 403 -> "Credenciais inválidas ou expiradas"
                429 -> "Servidor ocupado. Aguarde alguns segundos e tente novamente."
                500, 502, 503, 504 -> "Servidor temporariamente indisponível"
                else -> "$fallback: $code"
            }
        }

        /**
         * 401 and 403 become AuthError. Every other code, 429 and 5xx included, becomes a plain
         * ApiException with message "HTTP <code>".
         */
        fun httpError(code: Int): ApiException {
            return when (code) {
                401, 403 -> AuthError(code, "Credenciais inválidas ou expiradas")
                else -> ApiException(code, "HTTP $code")
            }
        }
    }
}
