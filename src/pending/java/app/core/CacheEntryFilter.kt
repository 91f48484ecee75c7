package app.core

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@Suppress("NewApi")
class CacheEntryFilter {

    suspend fun search(query: String): ArrayList<SportsMatch> {
        val fetcher = withContext(Dispatchers.IO) { SportsMatchFetcher(5, "") }
        val q = query.lowercase()

        // The match is case-insensitive, because both the championship and the query are
        // lowercased. An empty query matches every entry.
        return fetcher.filterTo(ArrayList()) {
            it.championship.lowercase().contains(q)
        }
    }
    suspend fun getValidEntries(): ArrayList<SportsMatch> {
        val fetcher = withContext(Dispatchers.IO) { SportsMatchFetcher(5, "") }
        // The clock is in whole seconds and is passed to isNearStart.
        val now = System.currentTimeMillis() / 1000

        return fetcher.filterTo(ArrayList()) { it.isNearStart(now) }
    }

    companion object
}
