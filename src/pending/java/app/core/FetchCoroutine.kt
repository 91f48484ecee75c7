/*
 * Runs a SportsMatchFetcher block on the IO dispatcher, passing code 1, 3 or 4 for mode 0, 1 or
 * any other.
 */
package app.core

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FetchCoroutine(private val mode: Int, private val value: String) {
    suspend fun run() = withContext(Dispatchers.IO, SportsMatchFetcher(when (mode) {
        0 -> 1
        1 -> 3
        else -> 4
    }, value, null))
}
