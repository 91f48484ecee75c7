/*
 * Runs one operation against a single fallback server through callApi, discarding callApi's second
 * return value and tagging the result with that server's URL and name.
 */
package app.core

/**
 * Executes the operation against a single fallback server.
 */
private suspend fun <T> XtreamRepository.attemptServerOperation(
    config: FlavorSpecific,
    operationName: String,
    serverUrl: String,
    serverName: String,
    operation: suspend (Any?, Any?) -> T,
    fallbackUa: String,
    useCatalogClient: Boolean
): ServerAttemptResult<T> {
    val (result, _) = callApi<T>(serverUrl, config, operationName, operation, fallbackUa, useCatalogClient)
    return ServerAttemptResult(serverUrl, serverName, result)
}
