/*
 * Asks several servers for the same result at once and settles on one of them.
 */
package app.core

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

// Runs the operation on every retryable server in parallel and keeps the first server that returned a result
internal suspend fun <T : Any> tryWithServerFallback(repository: XtreamRepository, retryableServers: List<Pair<String, String>>, config: XtreamConfig, operation: suspend (String, String) -> T?): Pair<T, String>? = coroutineScope {
  // Every call finishes before any result is picked, so the slowest server sets the wait. An
  // exception counts the same as a null result.
  val results = retryableServers.map { (serverUrl, userAgent) ->
    async(Dispatchers.IO) {
      val result = try {
        operation(serverUrl, userAgent)
      } catch (e: Exception) {
        null
      }
      Triple(serverUrl, userAgent, result)
    }
  }.awaitAll()

  // The winner is chosen by list order, not by finishing time. If the second and third servers
  // both succeed, the second wins.
  for ((activatedServer, usedUa, result) in results) {
    if (result != null) {
      // The session switches only when the winner is not the configured base URL.
      if (activatedServer != config.baseUrl) {
        repository.refreshSession(activatedServer, usedUa)
      }
      return@coroutineScope Pair(result, activatedServer)
    }
  }
  null
}
