/*
 * Supports a delayed retry of server authentication. One helper waits and then emits a timestamped
 * event. The other repeats the server request and records its latency and outcome.
 */
package app.core

import kotlinx.coroutines.delay

private suspend fun runDelayedRetry(
    isAlive: () -> Boolean,
    startTime: Long,
    manager: Callback2,
    resultHolder: ResultHolder
) {
    // The wait happens only while isAlive reports true. The event is emitted and stored either
    // way.
    if (isAlive()) {
        delay(RetryDelays.RETRY_DELAY_MS)
    }

    val result = AddItemEvent(startTime)
    manager.emit(result)
    resultHolder.result = result
}

private suspend fun retryAuthentication(
    server: XtreamServerInfo2,
    cleanUrl: String,
    repository: XtreamAuthRepository,
    metadata: LoginRequest
): ObjectTriple<XtreamServerInfo2, AuthResult, String> {
    val retryStartTime = System.currentTimeMillis()
    return try {
        val baseUrl = server.baseUrl
        // Only the first 20 characters of cleanUrl are logged.
        repository.diagnostics.event("server_auth: retry $baseUrl UA=${cleanUrl.take(20)}")
        val result = repository.requestServer(baseUrl, metadata, cleanUrl)
        // The reason is ok_ua_fallback for a TrialSuccess, and otherwise retry_ plus the
        // repository's error code.
        repository.diagnostics.recordAttempt(
            host = server.baseUrl,
            latencyMs = System.currentTimeMillis() - retryStartTime,
            reason = if (result is TrialSuccess) "ok_ua_fallback" else "retry_${repository.errorCode(result)}"
        )
        ObjectTriple(server, result, cleanUrl)
    } catch (e: Exception) {
        repository.diagnostics.recordAttempt(
            host = server.baseUrl,
            latencyMs = System.currentTimeMillis() - retryStartTime,
            reason = "retry_exception"
        )
        // Any exception becomes EmptyResponse, so the caller still gets a triple for this server.
        ObjectTriple(server, EmptyResponse, cleanUrl)
    }
}
