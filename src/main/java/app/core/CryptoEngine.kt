/*
 * Builds one request URL per allowed domain and path, asks it through WorkerClient with retries,
 * and emits the bridge's decrypted body of each successful answer. Nothing runs until the flow is
 * collected. Each collection walks domains in the order getAllowedRootDomains gives them, and
 * every path for one domain runs before the next domain.
 */
package app.core

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Requests through the native bridge's transport ([WorkerClient]) on the bridge's allowed root
 * domains. Answers go through [NativeApiBridge.decryptIfNeeded] before they are emitted; nothing
 * is decoded or signed here.
 */
class CryptoEngine(private val bridge: NativeApiBridge) {

    /**
     * For each allowed root domain, asks each of the "|"-separated [paths] under [basePath] and
     * emits every answer with status 200; a failed request is tried up to [attempts] times. Blank
     * paths are skipped, so an empty list of paths asks nothing.
     */
    fun observeDomainsEncrypted(paths: String, basePath: String, attempts: Int): Flow<String> = flow {
        // Read once per collection and used for every request in it.
        val timeoutMs = bridge.fetchTimeoutMs
        // Example: " a| /b/ ||" gives the paths a and b. Blank pieces vanish after trimming.
        val wanted = paths.split("|").map { it.trim().trim('/') }.filter { it.isNotEmpty() }
        for (domain in bridge.getAllowedRootDomains()) {
            for (path in wanted) {
                // Trailing slashes are trimmed and empty pieces, such as an empty basePath, are
                // filtered out, so the URL never has an empty segment or a double slash.
                val url = listOf("https://" + domain.trim().trimEnd('/'), basePath.trim('/'), path)
                    .filter { it.isNotEmpty() }
                    .joinToString("/")
                // An attempts of 0 or less still tries once.
                for (attempt in 1..attempts.coerceAtLeast(1)) {
                    // status, body, error code
                    val answer = WorkerClient.INSTANCE.execute(url, emptyArray(), timeoutMs)
                    // Only the exact string "200" counts. getOrNull keeps a short answer array
                    // from throwing and treats it as a failure.
                    if (answer.getOrNull(0) == "200") {
                        emit(bridge.decryptIfNeeded(answer.getOrNull(1).orEmpty()))
                        // Ends the retries for this path only, so one collection can emit several
                        // answers, up to one for each domain and path pair.
                        break
                    }
                }
            }
        }
    }
}
