package app.core

import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@Suppress("NewApi")
class CacheEntryFilter {

    suspend fun search(query: String): ArrayList<SportsMatch> {
        val fetcher = fetchMatches("")
        val q = query.lowercase()

        // The match is case-insensitive, because both the championship and the query are
        // lowercased. An empty query matches every entry.
        return fetcher.filterTo(ArrayList()) {
            it.championship.lowercase().contains(q)
        }
    }
    suspend fun getValidEntries(): ArrayList<SportsMatch> {
        val fetcher = fetchMatches("")
        // The clock is in whole seconds and is passed to isNearStart.
        val now = System.currentTimeMillis() / 1000

        return fetcher.filterTo(ArrayList()) { it.isNearStart(now) }
    }

    /** All matches, kept for [CACHE_TTL_MS] unless [forceRefresh]. */
    suspend fun loadMatches(forceRefresh: Boolean): List<SportsMatch> {
        val cached = cachedMatches
        if (!forceRefresh && cached != null && System.currentTimeMillis() - cachedAt < CACHE_TTL_MS) return cached
        val matches = fetchMatches("")
        cachedMatches = matches
        cachedAt = System.currentTimeMillis()
        return matches
    }

    /** Matches of one day (the panel's date filter, yyyy-MM-dd); all matches for a blank date. */
    suspend fun loadMatchesForDate(date: String): List<SportsMatch> =
        if (date.isBlank()) loadMatches(forceRefresh = false) else fetchMatches(date)

    /** Matches whose championship contains the given name. */
    suspend fun loadMatchesByChampionship(championship: String): List<SportsMatch> = search(championship)

    @Volatile private var cachedMatches: List<SportsMatch>? = null
    @Volatile private var cachedAt = 0L

    /**
     * The panel's sports schedule for a date filter, through the native transport. An error body,
     * a blank body, "null", bad JSON or any exception give an empty list; matches carrying a title
     * JSON are left out.
     */
    private suspend fun fetchMatches(dateFilter: String): List<SportsMatch> = withContext(Dispatchers.IO) {
        try {
            val response = NativeApiBridge.performSportsMatchesRequest(dateFilter)
            if (response.contains("\"error\"") || response.isBlank() || response == "null") {
                emptyList<SportsMatch>()
            } else {
                val matches: Array<SportsMatch>? = Gson().fromJson(response, Array<SportsMatch>::class.java)
                matches.orEmpty().filter { match -> !match.hasTitleJson() }
            }
        } catch (e: Exception) {
            e.message
            emptyList<SportsMatch>()
        }
    }

    companion object {
        private const val CACHE_TTL_MS = 5 * 60 * 1000L
    }
}
