/*
 * Authenticates a user against Xtream-style servers and keeps a local session that lets the app
 * stay logged in without network for up to seven days. login first passes a native security check,
 * then tryAllServers runs a chain: a chosen server alone, or else the account's registered server,
 * then the remaining branding servers in parallel, then failed ones again with each alternate
 * User-Agent, then timed-out ones one at a time on a 20 s client. Network, timeout or server
 * errors then go to the Worker route and finally to the offline check against the stored account.
 * Each online success goes through refreshSession, which stores the account and sets _authState to
 * AUTHENTICATED.
 */
package app.core

import com.google.gson.GsonBuilder
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import okhttp3.FormBody
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.IOException
import java.io.InterruptedIOException
import java.net.SocketTimeoutException
import java.util.concurrent.TimeUnit

/**
 * Repositorio de autenticacao via API Xtream.
 *
 *   - servidor especifico (troca de conta) ou servidor registrado da conta
 *   - tentativa paralela em todos os servidores do branding
 *   - retry com User-Agent alternativo nos servidores que falharam
 *   - retry lento nos servidores que deram timeout
 *   - fallback via Worker e modo offline (valido por 7 dias desde o ultimo login online)
 */
class XtreamAuthRepository(
    private val playlistRepository: PanelAccessChecker,
    private val accountRepository: AccountsStore,
    private val okHttpClientHolder: DeviceProvisionService,
    private val loginDiagnostics: LoginDiagnostics,
    private val subscriptionManager: SubscriptionManager
) : AuthRepository {

    /**
     * Written by checkSession, login's fallbacks, offlineFallback, clearSession and
     * refreshSession; it starts UNAUTHENTICATED until one of them succeeds.
     */
    private val _authState = MutableStateFlow(AuthState.UNAUTHENTICATED)

    // Clientes HTTP criados sob demanda
    private val okHttpClient by lazy {
        // Default client for requestServer: 3 s connect and read timeouts keep a dead server from
        // stalling the parallel phase, and a server that times out here is retried later with
        // okHttpClientSlowRetry.
        OkHttpClient.Builder()
            .connectTimeout(3, TimeUnit.SECONDS)
            .readTimeout(3, TimeUnit.SECONDS)
            .build()
    }

    /**
     * Used only by retrySlowServers; its 20 s limits give servers that timed out at 3 s a second,
     * slower chance.
     */
    private val okHttpClientSlowRetry by lazy {
        OkHttpClient.Builder()
            .connectTimeout(20, TimeUnit.SECONDS)
            .readTimeout(20, TimeUnit.SECONDS)
            .build()
    }

    /**
     * Used only by cloudflareFallback, so Worker requests, which add a hop to the origin server,
     * get the same 20 s limits as the slow retry.
     */
    private val okHttpClientWorker by lazy {
        OkHttpClient.Builder()
            .connectTimeout(20, TimeUnit.SECONDS)
            .readTimeout(20, TimeUnit.SECONDS)
            .build()
    }

    // User-Agents alternativos usados no retry da fase 2
    private val userAgents = listOf(
        "Lavf/60.16.100",
        "Mozilla/5.0 (Linux; Android 10) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/120.0.0.0 Mobile Safari/537.36"
    )

    /**
     * Decides whether the stored account may be used without a login; any exception counts as no
     * session, so callers only see true or false.
     */
    override suspend fun checkSession(): Boolean {
        return try {
            // No current account means nothing to restore, so the state is reset and the check
            // fails.
            val account = accountRepository.getCurrentAccount()
            if (account == null) {
                _authState.value = AuthState.UNAUTHENTICATED
                return false
            }

            val now = System.currentTimeMillis()
            // sessionValidUntilMs is set to seven days ahead by refreshSession, offlineFallback
            // and the renewal below, so a value still in the future means a prior grant has not
            // run out.
            val isOfflineSession = account.sessionValidUntilMs > now

            if (isOfflineSession) {
                // Sessao offline ainda valida
                _authState.value = AuthState.AUTHENTICATED
                return true
            }

            // Sessao expirada: renova se o ultimo login online tiver menos de 7 dias
            val checkedAt = System.currentTimeMillis()
            val lastOnline = account.lastOnlineAuthAtMs
            // Renewal needs a recorded online login no older than SEVEN_DAYS_MS (604,800,000 ms):
            // a login 3 days ago extends the session to now plus seven days, while one 8 days ago,
            // or a zero timestamp, ends it as unauthenticated.
            if (lastOnline > 0L && checkedAt - lastOnline <= SEVEN_DAYS_MS) {
                accountRepository.extendSession(account.id, checkedAt + SEVEN_DAYS_MS)
            } else {
                _authState.value = AuthState.UNAUTHENTICATED
                return false
            }

            _authState.value = AuthState.AUTHENTICATED
            true
        } catch (e: Exception) {
            // Any failure reading or extending the account, thrown from either the lookup or
            // extendSession, is treated as logged out.
            _authState.value = AuthState.UNAUTHENTICATED
            false
        }
    }

    /**
     * Entry point for a login; allowOfflineFallback decides whether a stored account may be
     * accepted when no server answers.
     */
    override suspend fun login(
        loginRequest: LoginRequest,
        loginKind: String,
        serverUrl: String?,
        allowOfflineFallback: Boolean
    ): AuthResult {
        // Kept as a local so the result checks below compare against the same NetworkError value
        // that tryAllServers returns.
        val networkError = AuthResult.NetworkError
        // Valida o dominio permitido e o estado da API nativa antes de autenticar
        val securityOk = try {
            // Only this flag decides whether login goes on; the ready and blocked values read
            // below are passed to diagnostics but do not gate the attempt.
            val hasAllowedDomain = NativeApiBridge.getAllowedDomain().length > 0
            val nativeState = NativeApiBridge
            val ready = nativeState.isReady
            val blocked = nativeState.isBlocked()
            // getBlockReason is read only when isBlocked reports true, so blockReason is null
            // whenever the bridge is not blocked.
            val blockReason = if (nativeState.isBlocked()) nativeState.getBlockReason() else null
            loginDiagnostics.noteSecurityState(ready, blocked, blockReason)
            if (!hasAllowedDomain) {
                loginDiagnostics.logEvent("security_check: FAILED (getAllowedDomain vazio)")
            } else {
                loginDiagnostics.logEvent("security_check: OK")
            }
            hasAllowedDomain
        } catch (e: Exception) {
            // An exception from the bridge is recorded with the library's load state and counts as
            // a failed check.
            loginDiagnostics.recordSecurityException(
                e.message,
                NativeApiBridge.isLoaded,
                true
            )
            loginDiagnostics.logEvent("security_check: EXCEPTION ${e.message}")
            false
        }
        // A failed check stops before any network call or stored-account lookup, so neither online
        // nor offline login can succeed.
        if (!securityOk) {
            loginDiagnostics.recordFailure(
                "security_check",
                "SecurityValidationFailed",
                "getAllowedDomain falhou ou SecureNativeApi bloqueada",
                false
            )
            return AuthResult.UnknownError("Erro de validação do sistema")
        }

        return try {
            val authResult = tryAllServers(loginRequest, loginKind, serverUrl)
            // Definite answers (success, bad credentials, blocked account, device limit, no
            // servers, unknown error) are returned at once; only NetworkError, TimeoutResult and
            // ServerError go on to the Worker and offline routes.
            if (authResult is AuthResult.TrialSuccess ||
                (authResult != networkError &&
                    authResult != AuthResult.TimeoutResult &&
                    authResult != AuthResult.ServerError)
            ) {
                return authResult
            }

            // Erro de rede, timeout ou servidor: tenta via Worker
            val workerResult = cloudflareFallback(loginRequest, loginKind, serverUrl)
            // A non-null Worker result is either a success or the first explicit rejection, and
            // both outrank the direct error.
            if (workerResult != null) {
                return workerResult
            }

            // Fallback offline se permitido
            if (!allowOfflineFallback) {
                // Without offline permission the caller sees the error from the direct servers,
                // not a Worker outcome, since the Worker returned null.
                return authResult
            }
            // Offline mode is tried last, only after both online routes produced no definite
            // answer.
            offlineFallback(loginRequest, serverUrl)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // Any other unexpected exception is handled like a network error: the offline route if
            // allowed, NetworkError otherwise.
            if (!allowOfflineFallback) {
                return networkError
            }
            offlineFallback(loginRequest, serverUrl)
        }
    }

    /**
     * Confere a sessao da conta atual no seu servidor: true quando o servidor aceita as
     * credenciais salvas.
     */
    suspend fun validateSession(): Boolean {
        val account = accountRepository.getCurrentAccount() ?: return false
        // A blank serverUrl leaves no server to ask, so the session is reported invalid without a
        // request.
        if (account.serverUrl.isBlank()) return false
        // Uses the default 3 s client with no User-Agent override and touches neither the stored
        // account nor _authState, so it is a pure check.
        val result = requestServer(
            account.serverUrl,
            LoginRequest(account.username, account.password, account.macAddress)
        )
        return result is AuthResult.TrialSuccess
    }

    /** As credenciais salvas da conta ativa, ou null sem conta. */
    suspend fun getSavedCredentialsValue(): SavedCredentials? = accountRepository.getActiveCredentials()

    /**
     * Limpa a sessao ativa: remove a conta atual do DB.
     */
    override suspend fun clearSession() {
        try {
            accountRepository.clearActiveAccount()
        } catch (_: Exception) {
            // If the account could not be removed, the state is left as it was, so the UI does not
            // show logged out while the account is still stored.
            return
        }
        try {
            _authState.value = AuthState.UNAUTHENTICATED
        } catch (_: Exception) {}
    }

    /**
     * Retry lento, executado sequencialmente nos servidores que deram timeout.
     */
    suspend fun retrySlowServers(
        servers: List<Pair<String, String>>,
        loginRequest: LoginRequest,
        loginKind: String
    ): AuthResult? {
        // Returns null rather than an error so callers can tell that no slow retry happened from a
        // failed one.
        if (servers.isEmpty()) return null

        loginDiagnostics.logEvent("server_auth: fase3 retry LENTO (20s) em ${servers.size} servidor(es)")

        // Servers are tried one after another in list order, and the first success ends the loop
        // without trying the rest.
        for ((baseUrl, serverName) in servers) {
            val requestStartedAt = System.currentTimeMillis()
            // No User-Agent override is sent here; only the longer client differs from the first
            // attempt, and a thrown exception becomes null so the next server is still tried.
            val result = try {
                requestServer(
                    baseUrl = baseUrl,
                    loginRequest = loginRequest,
                    userAgent = null,
                    client = okHttpClientSlowRetry
                )
            } catch (e: CancellationException) { throw e } catch (e: Exception) { null }

            val elapsed = System.currentTimeMillis() - requestStartedAt

            if (result is AuthResult.TrialSuccess) {
                loginDiagnostics.addTiming(baseUrl, elapsed, "ok_slow_retry")
                loginDiagnostics.setServerHost(baseUrl)
                loginDiagnostics.logEvent("server_auth: retry LENTO FUNCIONOU em $baseUrl (${elapsed}ms)")
                // A slow success is persisted exactly like a fast one, so the saved account points
                // at this server.
                refreshSession(
                    baseUrl,
                    serverName,
                    loginRequest,
                    loginKind,
                    result.expiry,
                    result.auth
                )
                return result
            } else {
                // Failures are only timed; the loop continues, and null comes back once every
                // server has failed.
                loginDiagnostics.addTiming(baseUrl, elapsed, "slow_retry_failed")
            }
        }

        return null
    }

    /**
     * Modo offline: verifica se existe conta valida no DB local.
     * A sessao offline vale ate 7 dias apos o ultimo login online.
     */
    suspend fun offlineFallback(loginRequest: LoginRequest, serverUrl: String?): AuthResult {
        // Accepts a login from local data when no server could be reached, under the same
        // seven-day rule that checkSession applies.
        return try {
            // Username is trimmed as in tryAllServers so both find the same stored account; the
            // password is matched as typed.
            val normUsername = loginRequest.username.trim()
            val account = accountRepository.findAccount(
                normUsername,
                loginRequest.password,
                serverUrl
            )
            if (account == null) {
                loginDiagnostics.logEvent("offline_fallback: sem conta correspondente")
                return AuthResult.InvalidCredentials
            }

            // Verifica se a sessao offline ainda esta dentro dos 7 dias do ultimo login online
            val now = System.currentTimeMillis()
            val lastOnline = account.lastOnlineAuthAtMs
            // Example: lastOnline 6 days ago passes and the session is renewed; 7 days plus one
            // millisecond ago, or a zero value meaning no online login, returns NetworkError.
            if (lastOnline <= 0L || now - lastOnline > SEVEN_DAYS_MS) {
                loginDiagnostics.logEvent("offline_fallback: sessao offline expirada (lastOnline=$lastOnline)")
                return AuthResult.NetworkError
            }

            // Renews the offline window to now plus seven days while leaving lastOnlineAuthAtMs
            // alone, so repeated offline logins cannot stretch past seven days from the last
            // online one.
            accountRepository.updateAuth(account.id, now + SEVEN_DAYS_MS, null, null)

            loginDiagnostics.logEvent("offline_fallback: SUCESSO")
            _authState.value = AuthState.AUTHENTICATED
            // expiry 0 marks a result with no server-provided expiry; unlike online successes this
            // path does not call refreshSession, so nothing is saved to the subscription.
            AuthResult.TrialSuccess(expiry = 0L, auth = "0")
        } catch (e: Exception) {
            // Errors from the account lookup or update become UnknownError with the exception
            // message.
            AuthResult.UnknownError("Erro no modo offline: ${e.message}")
        }
    }

    /**
     * Tenta autenticar nos servidores do branding: servidor especifico (troca de conta),
     * servidor registrado, tentativa paralela, retry com UA alternativo e retry lento.
     */
    @Throws(IOException::class)
    suspend fun tryAllServers(
        loginRequest: LoginRequest,
        loginKind: String,
        serverUrl: String?
    ): AuthResult {
        // Kept as locals so the equality checks and final result all use the same instances that
        // requestServer returns.
        val networkError = AuthResult.NetworkError
        val timeoutError = AuthResult.TimeoutResult
        return try {
            // Branding is read before syncServerList runs, so this attempt uses the server list as
            // it was loaded at that moment.
            val branding = playlistRepository.getBranding()
            playlistRepository.syncServerList()
            AuthScope.instance.open().use {
                val servers = branding.xtreamServers
                // An empty branding list returns NoServers, which login passes straight back
                // without trying the Worker or offline mode.
                if (servers.isEmpty()) {
                    loginDiagnostics.logEvent("branding_fetch: 0 servidores")
                    loginDiagnostics.recordFailure(
                        "branding_fetch",
                        "NoServersConfigured",
                        "Lista xtreamServers vazia no branding",
                        false
                    )
                    return AuthResult.NoServers
                }
                loginDiagnostics.logEvent("branding_fetch: ${servers.size} servidores")

                // A given serverUrl (account switch) limits this call to that server; registered
                // and branding servers are not tried, and the Worker route in login still receives
                // the same serverUrl.
                if (serverUrl != null) {
                    // Troca de conta: tenta apenas o servidor escolhido
                    loginDiagnostics.logEvent("account_switch: tentando servidor específico $serverUrl")
                    val switchStartedAt = System.currentTimeMillis()
                    val switchResult = try {
                        requestServer(serverUrl, loginRequest)
                    } catch (e: CancellationException) { throw e } catch (e: Exception) { null }
                    val switchElapsed = System.currentTimeMillis() - switchStartedAt

                    if (switchResult is AuthResult.TrialSuccess) {
                        loginDiagnostics.addTiming(serverUrl, switchElapsed, "ok_account_switch")
                        loginDiagnostics.setServerHost(serverUrl)
                        val account = accountRepository.findAccount(
                            loginRequest.username.trim(),
                            loginRequest.password,
                            serverUrl
                        )
                        // The display name comes from the stored account when it has a non-blank
                        // name, otherwise from the URL host, and falls back to the raw URL when it
                        // cannot be parsed.
                        val serverName = account?.serverName?.takeIf { it.isNotBlank() }
                            ?: try { serverUrl.toHttpUrl().host } catch (e: Exception) { serverUrl }
                        refreshSession(
                            serverUrl,
                            serverName,
                            loginRequest,
                            loginKind,
                            switchResult.expiry,
                            switchResult.auth
                        )
                        return switchResult
                    }

                    loginDiagnostics.addTiming(serverUrl, switchElapsed, "failed_account_switch")
                    // Only a timeout earns a slow retry; a refusal or network error ends the
                    // switch attempt right away.
                    if (switchResult == timeoutError) {
                        val account = accountRepository.findAccount(
                            loginRequest.username.trim(),
                            loginRequest.password,
                            serverUrl
                        )
                        val serverName = account?.serverName?.takeIf { it.isNotBlank() }
                            ?: try { serverUrl.toHttpUrl().host } catch (e: Exception) { serverUrl }
                        val slowResult = retrySlowServers(listOf(serverUrl to serverName), loginRequest, loginKind)
                        if (slowResult != null) {
                            return slowResult
                        }
                    }
                    loginDiagnostics.logEvent("account_switch: rota direta esgotada; avaliando fallback Worker")
                    // A null switchResult means requestServer threw, which is reported as
                    // NetworkError so login can still try the Worker.
                    return switchResult ?: networkError
                }

                // Sorting by priority, then name, then url fixes the launch order, though in the
                // parallel phase the first server to answer successfully wins.
                val sortedServers = servers.sortedWith(
                    compareBy({ it.priority }, { it.name }, { it.url })
                )
                val account = accountRepository.findAccount(
                    loginRequest.username.trim(),
                    loginRequest.password
                )
                // The registered server is tried alone first, so a user who already logged in
                // keeps the same server when it still works.
                val registeredUrl = account?.serverUrl?.takeIf { it.isNotBlank() }
                // Servidores que deram timeout: url -> nome
                val timedOutServers = LinkedHashMap<String, String>()

                if (registeredUrl != null) {
                    loginDiagnostics.logEvent("server_auth: tentando servidor registrado $registeredUrl")
                    val registeredStartedAt = System.currentTimeMillis()
                    val registeredResult = try {
                        requestServer(registeredUrl, loginRequest)
                    } catch (e: CancellationException) { throw e } catch (e: Exception) { null }
                    val registeredElapsed = System.currentTimeMillis() - registeredStartedAt

                    if (registeredResult is AuthResult.TrialSuccess) {
                        loginDiagnostics.addTiming(registeredUrl, registeredElapsed, "ok_registered")
                        loginDiagnostics.setServerHost(registeredUrl)
                        // registeredUrl is non-null here only when account is non-null, but the
                        // compiler cannot infer that, so a safe call is used.
                        val serverName = account?.serverName?.takeIf { it.isNotBlank() }
                            ?: try { registeredUrl.toHttpUrl().host } catch (e: Exception) { registeredUrl }
                        refreshSession(
                            registeredUrl,
                            serverName,
                            loginRequest,
                            loginKind,
                            registeredResult.expiry,
                            registeredResult.auth
                        )
                        return registeredResult
                    }

                    loginDiagnostics.addTiming(registeredUrl, registeredElapsed, "failed_registered")
                    // Only a timed-out registered server is queued for the slow retry; other
                    // failures of it are not retried, because it is also removed from the
                    // candidates below.
                    if (registeredResult == timeoutError) {
                        val serverName = account?.serverName?.takeIf { it.isNotBlank() }
                            ?: try { registeredUrl.toHttpUrl().host } catch (e: Exception) { registeredUrl }
                        timedOutServers[registeredUrl] = serverName
                    }
                }

                // Excluding the registered URL stops the same server being asked twice in the
                // parallel phase.
                val candidates = if (registeredUrl != null) {
                    sortedServers.filter { it.url != registeredUrl }
                } else {
                    sortedServers
                }

                // Fase 1: todos os servidores em paralelo, o primeiro sucesso vence
                val failedServers = ArrayList<XtreamServerInfo2>()
                // coroutineScope waits for every launched child, so the block returns only after
                // the winner is known and the other attempts are cancelled.
                val parallelResult = coroutineScope {
                    // complete only takes effect on its first call: the first successful server
                    // fills it and later calls, including the null from the joiner below, are
                    // ignored.
                    val winner = CompletableDeferred<Pair<XtreamServerInfo2, AuthResult.TrialSuccess>?>()
                    // Each branding candidate gets its own coroutine, so total time is set by the
                    // slowest server rather than the sum of all of them.
                    val attempts = candidates.map { server ->
                        launch {
                            val startedAt = System.currentTimeMillis()
                            val result = requestServer(server.url, loginRequest)
                            val elapsed = System.currentTimeMillis() - startedAt
                            if (result is AuthResult.TrialSuccess) {
                                loginDiagnostics.addTiming(server.url, elapsed, "ok_parallel")
                                winner.complete(server to result)
                            } else {
                                loginDiagnostics.addTiming(server.url, elapsed, "failed_parallel")
                                // The lock serializes updates to both timedOutServers and
                                // failedServers from attempts that may finish at the same time;
                                // timeouts go to the slow retry list and every other failure to
                                // the User-Agent retry list.
                                synchronized(timedOutServers) {
                                    if (result == AuthResult.TimeoutResult) {
                                        timedOutServers[server.url] = server.name
                                    } else {
                                        failedServers.add(server)
                                    }
                                }
                            }
                        }
                    }
                    // Joiner: once every attempt has finished with no success it completes the
                    // deferred with null, so the await below cannot hang when all servers fail.
                    launch {
                        attempts.joinAll()
                        winner.complete(null)
                    }
                    val winning = winner.await()
                    // Cancels the attempts still running and the joiner; after a success this also
                    // keeps slower servers from adding more entries to the retry lists.
                    coroutineContext.cancelChildren()
                    // Only the winning server's session is saved; refreshSession runs inside the
                    // scope after the other children are cancelled.
                    winning?.let { (server, result) ->
                        loginDiagnostics.setServerHost(server.url)
                        refreshSession(server.url, server.name, loginRequest, loginKind, result.expiry, result.auth)
                        result
                    }
                }
                if (parallelResult != null) {
                    return parallelResult
                }

                // Fase 2: servidores que falharam, com User-Agent alternativo
                if (failedServers.isNotEmpty()) {
                    loginDiagnostics.logEvent(
                        "server_auth: fase2 retry ${failedServers.size} servidores com UA alternativo"
                    )
                    // Each User-Agent gets a full parallel round over the failed servers, in list
                    // order, and the first round with a success ends the phase.
                    for (userAgent in userAgents) {
                        val retried = coroutineScope {
                            val winner = CompletableDeferred<Pair<XtreamServerInfo2, AuthResult.TrialSuccess>?>()
                            val attempts = failedServers.map { server ->
                                launch {
                                    // Phase 2 failures and timeouts are not recorded, so servers
                                    // that only time out here are not added to the slow retry.
                                    val result = requestServer(server.url, loginRequest, userAgent)
                                    if (result is AuthResult.TrialSuccess) {
                                        winner.complete(server to result)
                                    }
                                }
                            }
                            launch {
                                attempts.joinAll()
                                winner.complete(null)
                            }
                            val winning = winner.await()
                            coroutineContext.cancelChildren()
                            winning?.let { (server, result) ->
                                loginDiagnostics.setServerHost(server.url)
                                refreshSession(server.url, server.name, loginRequest, loginKind, result.expiry, result.auth)
                                result
                            }
                        }
                        if (retried != null) {
                            return retried
                        }
                    }
                }

                // At this point the parallel and User-Agent phases produced no success; only
                // timed-out servers still get a slow retry.
                loginDiagnostics.logEvent("server_auth: todos os servidores falharam")
                if (timedOutServers.isNotEmpty()) {
                    // timedOutServers is a LinkedHashMap, so slow retries run in the order the
                    // timeouts were recorded, with the registered server first when it timed out.
                    val slowResult = retrySlowServers(
                        timedOutServers.map { (url, name) -> url to name },
                        loginRequest,
                        loginKind
                    )
                    if (slowResult != null) {
                        return slowResult
                    }
                    loginDiagnostics.logEvent(
                        "server_auth: retry LENTO falhou em todos os ${timedOutServers.size} servidor(es)"
                    )
                }

                // TimeoutResult when any server timed out, otherwise NetworkError; login treats
                // both alike and moves on to the Worker.
                if (timedOutServers.isEmpty()) networkError else timeoutError
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            loginDiagnostics.logEvent("server_auth: exception ${e.message}")
            // Failures from branding, the account store or the scope become NetworkError, which
            // lets login continue to the Worker and offline routes.
            networkError
        }
    }

    /**
     * Faz a requisicao de login a um servidor Xtream em Dispatchers.IO.
     * @param userAgent User-Agent alternativo (fase 2)
     * @param client cliente a usar (curto ou longo timeout)
     */
    suspend fun requestServer(
        baseUrl: String,
        loginRequest: LoginRequest,
        userAgent: String? = null,
        client: OkHttpClient = okHttpClient
    ): AuthResult = withContext(Dispatchers.IO) {
        try {
            // Trailing slashes are stripped so the path joins with exactly one slash, and
            // addQueryParameter percent-encodes the username and password.
            val authUrl = (baseUrl.trimEnd('/') + "/player_api.php").toHttpUrl().newBuilder()
                .addQueryParameter("username", loginRequest.username)
                .addQueryParameter("password", loginRequest.password)
                .build()
            val builder = Request.Builder()
                .url(authUrl)
                .get()
            // Only phase 2 passes a userAgent; otherwise the client's default User-Agent header is
            // sent.
            if (userAgent != null) {
                builder.header("User-Agent", userAgent)
            }
            // requireUpstreamHeader is false because direct servers do not send the Worker's
            // header.
            executeAuthRequest(client, builder.build(), baseUrl, false)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // Any other error, including a malformed baseUrl rejected by toHttpUrl, becomes
            // TimeoutResult when isTimeout finds a timeout in its cause chain and NetworkError
            // otherwise; that choice decides whether the server gets a slow retry.
            if (isTimeout(e)) AuthResult.TimeoutResult else AuthResult.NetworkError
        }
    }

    /**
     * Executa a requisicao e interpreta a resposta JSON do Xtream.
     * @param requireUpstreamHeader exige o header do Worker indicando resposta da origem
     */
    @Throws(IOException::class)
    fun executeAuthRequest(
        client: OkHttpClient,
        request: Request,
        baseUrl: String,
        requireUpstreamHeader: Boolean
    ): AuthResult {
        // Runs blocking on the calling thread, so callers wrap it in Dispatchers.IO; use closes
        // the response on every return path.
        client.newCall(request).execute().use { response ->
            val body = response.body?.string()?.trim().orEmpty()
            // Only the first 200 characters of the trimmed body are kept for diagnostics.
            loginDiagnostics.noteHttpResult(response.code, body.take(200))

            // O Worker informa neste header se o servidor de origem respondeu
            if (requireUpstreamHeader) {
                // For Worker calls, a missing header or any value other than "1" means the origin
                // server did not answer, so even a 200 response counts as a network error.
                val upstreamOk = response.headers[X_CB_UPSTREAM_HEADER] == "1"
                if (!upstreamOk) {
                    return AuthResult.NetworkError
                }
            }

            if (response.isSuccessful) {
                val gson = GsonBuilder().setLenient().serializeNulls().create()
                // An empty 2xx body is treated as a network error, not as rejected credentials.
                if (body.isBlank()) return AuthResult.NetworkError
                // Bodies starting with "<" are taken as HTML pages, which usually come from a
                // wrong URL rather than a Xtream endpoint.
                if (body.startsWith("<", ignoreCase = true)) {
                    return AuthResult.UnknownError("Servidor retornou uma página HTML. Verifique a URL do servidor Xtream.")
                }
                // A body that still fails to parse throws here, and requestServer or
                // cloudflareFallback turn that into NetworkError.
                val authResponse = gson.fromJson(body, AuthResponse::class.java)

                val userInfo = authResponse.userInfo
                // Success needs auth == 1 and a status of exactly "Active", compared
                // case-sensitively, unlike the blocked statuses below.
                if (userInfo != null && userInfo.auth == 1 && userInfo.status == "Active") {
                    // expDate pode vir em segundos ou milissegundos; normaliza para epoch seconds
                    val parsedExpiryMs = userInfo.expDate?.takeIf { it.isNotBlank() }
                        ?.let { value -> value.trim().toLongOrNull() }
                        ?.takeIf { it > 0L }
                        ?.let { numeric ->
                            if (numeric < 1_000_000_000_000L) numeric * 1000L else numeric
                        }
                    // Values below 1,000,000,000,000 are taken as seconds: "2000000000" becomes
                    // 2,000,000,000,000 ms and then 2,000,000,000 s, while "2000000000000" is
                    // already ms and gives the same 2,000,000,000 s; a missing, blank, non-numeric
                    // or non-positive value gives 0.
                    val parsedExpiryEpochSeconds =
                        if (parsedExpiryMs != null && parsedExpiryMs > 0L) parsedExpiryMs / 1000L else 0L

                    // The is_trial value is carried in the auth field, and refreshSession later
                    // saves it as the auth status.
                    val auth = userInfo.isTrial ?: "0"

                    loginDiagnostics.logEvent("server_auth: SUCESSO em $baseUrl")
                    return AuthResult.TrialSuccess(expiry = parsedExpiryEpochSeconds, auth = auth)
                }

                // auth == 0 is checked before the status, so a response with auth 0 and status
                // "Banned" is reported as invalid credentials.
                if (userInfo != null && userInfo.auth == 0) {
                    return AuthResult.InvalidCredentials
                }

                val status = userInfo?.status
                // equals on a nullable String returns false for null, so a missing user_info
                // object or status skips this branch.
                if (status.equals("Banned", ignoreCase = true) ||
                    status.equals("Disabled", ignoreCase = true) ||
                    status.equals("Expired", ignoreCase = true)
                ) {
                    return AuthResult.AccountBlocked
                }

                // Any message containing "max", in any case, is read as a connection or device
                // limit.
                if (userInfo?.message?.contains("max", ignoreCase = true) == true) {
                    return AuthResult.DeviceLimit
                }

                return AuthResult.UnknownError(userInfo?.message ?: "Erro desconhecido")
            }

            // Non-2xx responses are classified by code; only 500, 502 and 503 become ServerError,
            // so other 5xx codes such as 504 fall to NetworkError.
            return when (response.code) {
                401 -> AuthResult.InvalidCredentials
                // A 403 with an HTML body is treated like a gateway or filter page (network
                // error), while a plain 403 means refused credentials.
                403 -> if (body.trimStart().startsWith("<", ignoreCase = true)) AuthResult.NetworkError else AuthResult.InvalidCredentials
                429 -> AuthResult.UnknownError("Servidor ocupado. Aguarde alguns segundos e tente novamente.")
                500, 502, 503 -> AuthResult.ServerError
                else -> AuthResult.NetworkError
            }
        }
    }

    /**
     * Distinguishes timeouts from other failures, because only timeouts get the slow retry and the
     * TimeoutResult outcome.
     */
    private fun isTimeout(e: Exception): Boolean {
        if (e is SocketTimeoutException) return true
        // Percorre a cadeia de causas (no maximo 8 niveis)
        var current: Throwable? = e
        var depth = 0
        // Checks the exception and at most seven causes; the depth limit also stops a cyclic cause
        // chain from looping forever. Example: an IOException whose cause is a
        // SocketTimeoutException returns true on the second pass.
        while (current != null && depth < 8) {
            if (current is SocketTimeoutException) return true
            // OkHttp reports some timeouts as InterruptedIOException with "timeout" in the message
            // instead of SocketTimeoutException.
            if (current is InterruptedIOException &&
                current.message?.contains("timeout", ignoreCase = true) == true) return true
            current = current.cause
            depth++
        }
        return false
    }

    /**
     * Salva a conta autenticada, sincroniza a assinatura, registra a conta no servidor
     * e marca o estado como autenticado.
     */
    suspend fun refreshSession(
        baseUrl: String,
        serverName: String,
        loginRequest: LoginRequest,
        loginKind: String,
        trialExpiryEpochSec: Long,
        status: String
    ) {
        // A single timestamp serves both as the last online login and as the base of the seven-day
        // window, keeping checkSession and offlineFallback consistent.
        val now = System.currentTimeMillis()
        val sessionValidUntilMs = now + SEVEN_DAYS_MS

        // The account is saved first, so a failure here propagates before the subscription update,
        // the registration and the state change.
        accountRepository.saveAccount(
            loginRequest.username,
            loginRequest.password,
            loginKind,
            baseUrl,
            serverName,
            sessionValidUntilMs,
            now
        )

        // Salva a data de expiracao e o auth_status na assinatura
        if (trialExpiryEpochSec > 0L) {
            // Expiry and auth status are saved only when the server sent an expiry; with 0 both
            // writes are skipped, and errors from them do not fail the login.
            try {
                subscriptionManager.saveExpiry(trialExpiryEpochSec)
                subscriptionManager.saveAuthStatus(status)
            } catch (_: Exception) {}
        }

        try {
            val registration = AccountRegistration(
                loginKind,
                baseUrl,
                serverName,
                loginRequest.username,
                loginRequest.password
            )
            // Registration is limited to 5 s; a timeout yields null and, like any exception here,
            // does not block or fail the login.
            val response = withTimeoutOrNull(5000L) {
                okHttpClientHolder.registerAccount(registration)
            }
            // An unsuccessful registration response only has its error body read; the login still
            // proceeds.
            if (response != null && !response.isSuccessful) {
                response.errorBody()?.string()
            }
        } catch (_: Exception) {}

        // Set last, so observers see AUTHENTICATED only after the account is stored.
        _authState.value = AuthState.AUTHENTICATED
    }

    /**
     * Autenticacao via Worker, usada quando os servidores diretos falharam por erro de rede,
     * timeout ou erro de servidor. Usa o servidor informado ou a lista de servidores do branding.
     * Retorna o primeiro sucesso, ou a primeira recusa (credenciais, bloqueio, limite de dispositivos).
     */
    suspend fun cloudflareFallback(
        loginRequest: LoginRequest,
        loginKind: String,
        serverUrl: String?
    ): AuthResult? {
        // The Worker URL comes from a system property with a built-in default; trim lets a
        // whitespace-only value count as blank.
        val workerUrl = (System.getProperty("cbplayer.auth.worker.url") ?: "https://auth-worker.example").trim()
        val workerSecret = NativeApiBridge.getAuthWorkerSecret().trim()
        // Without both a URL and a secret the Worker cannot be called, so null tells login to go
        // on to offline mode.
        if (workerUrl.isBlank() || workerSecret.isBlank()) return null

        // A given serverUrl is tried alone, labelled by its host; otherwise all branding servers
        // are used, ordered by workerPriority, then priority, then url.
        val baseList = if (serverUrl != null && !serverUrl.isBlank()) {
            val label = try {
                serverUrl.toHttpUrl().host
            } catch (e: Exception) { serverUrl }
            listOf(serverUrl to label)
        } else {
            // getBranding with forceRefresh = false is run under runCatching, so a failure here
            // leaves an empty list and a null result instead of an exception.
            val branding = runCatching { playlistRepository.getBranding(forceRefresh = false) }.getOrNull()
            (branding?.xtreamServers ?: emptyList())
                .sortedWith(compareBy({ it.workerPriority }, { it.priority }, { it.url }))
                .map { it.url to it.name }
        }.distinctBy { (baseUrl, _) -> AccountRepository.normalizeUrl(baseUrl) }

        // distinctBy keeps the first entry for each normalized URL, so two branding entries that
        // normalize to the same server are asked only once.
        if (baseList.isEmpty()) return null

        loginDiagnostics.logEvent("server_auth: iniciando fallback Cloudflare em ${baseList.size} servidor(es)")

        // Holds the first explicit refusal so that, if no server accepts, login reports that
        // refusal rather than falling back to offline mode.
        var firstRejection: AuthResult? = null
        for ((baseUrl, serverName) in baseList) {
            val requestStartedAt = System.currentTimeMillis()
            // Each server is asked through the Worker in turn; the URL reaches the Worker in the
            // X-CB-Baseurl header, credentials go in a POST form body, and requireUpstreamHeader
            // is true.
            val result = withContext(Dispatchers.IO) {
                try {
                    val request = Request.Builder()
                        .url(workerUrl.trimEnd('/') + "/a")
                        .header("X-Auth-Secret", workerSecret)
                        .header("X-CB-Baseurl", baseUrl)
                        .post(
                            FormBody.Builder()
                                .add("username", loginRequest.username)
                                .add("password", loginRequest.password)
                                .build()
                        )
                        .build()
                    executeAuthRequest(okHttpClientWorker, request, baseUrl, true)
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    if (isTimeout(e)) AuthResult.TimeoutResult else AuthResult.NetworkError
                }
            }
            val elapsed = System.currentTimeMillis() - requestStartedAt
            // The timing label adds a "worker_" prefix to resultLabel, e.g. "worker_timeout" for a
            // timed-out server.
            loginDiagnostics.addTiming(baseUrl, elapsed, "worker_" + resultLabel(result))
            if (result is AuthResult.TrialSuccess) {
                loginDiagnostics.setServerHost(baseUrl)
                loginDiagnostics.logEvent("server_auth: Worker SUCESSO em $baseUrl")
                refreshSession(baseUrl, serverName, loginRequest, loginKind, result.expiry, result.auth)
                return result
            }
            // Only refusals count; network, timeout and server errors leave firstRejection
            // unchanged and the loop moves to the next server.
            if ((result == AuthResult.InvalidCredentials ||
                    result == AuthResult.AccountBlocked ||
                    result == AuthResult.DeviceLimit) && firstRejection == null
            ) {
                firstRejection = result
            }
        }

        loginDiagnostics.logEvent("server_auth: fallback Cloudflare sem sucesso")
        // Null when every server failed only with network, timeout, server or unknown errors.
        return firstRejection
    }

    /**
     * Constants and the label mapping are shared with callers through the companion object.
     */
    companion object {
        /**
         * Header the Worker sets to "1" when the origin server responded; checked in
         * executeAuthRequest when requireUpstreamHeader is true.
         */
        const val X_CB_UPSTREAM_HEADER = "X-CB-Upstream-Response"

        // 7 dias em ms
        const val SEVEN_DAYS_MS = 7L * 24 * 60 * 60 * 1000L

        /** Rotulo do resultado usado nos tempos de diagnostico. */
        fun resultLabel(result: AuthResult): String = when (result) {
            is AuthResult.InvalidCredentials -> "invalid_credentials"
            is AuthResult.AccountBlocked -> "account_blocked"
            is AuthResult.ServerError -> "server_error"
            is AuthResult.DeviceLimit -> "device_limit"
            is AuthResult.NetworkError -> "network_error"
            is AuthResult.TimeoutResult -> "timeout"
            is AuthResult.NoServers -> "no_servers"
            is AuthResult.UnknownError -> "unknown"
            else -> "other_error"
        }
    }
}
