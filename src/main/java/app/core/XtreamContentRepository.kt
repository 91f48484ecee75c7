/*
 * Serves live, VOD and series catalogs, EPG data, search results and playback URLs to the UI. It
 * layers in-memory maps over the local catalog stores and falls back to the Xtream panel through
 * xtreamRepository. Every catalog method here is a cold flow that emits Loading and then a single
 * result, and many of them fill the in-memory fields as they go. The lookup and search helpers
 * reuse those flows or maps rather than querying on their own. loadAccountConfig gates everything
 * that needs credentials and wipes the memory caches when the server URL changes.
 * refreshAllCatalogs resets memory and the stores, so the next collection reloads.
 */
package app.core

import android.content.Context
import com.cbplayer.wrplay.R
import com.torbevio.cbplayer.core.cache.XtreamCatalogCategory
import dagger.hilt.android.qualifiers.ApplicationContext
import java.net.URLEncoder
import java.text.Normalizer
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.withTimeoutOrNull
import coil.ImageLoader

/**
 * A singleton, so the in-memory fields below are shared by every caller that injects this
 * repository.
 */
@Singleton
class XtreamContentRepository @Inject constructor(
    internal val xtreamRepository: XtreamRepository,
    private val authRepository: XtreamAuthRepository,
    private val accountsStore: AccountsStore,
    private val liveCatalogStore: LiveCatalogStore,
    private val vodCatalogStore: VodCatalogStore,
    private val seriesCatalogStore: SeriesCatalogStore,
    private val catalogMetaStore: CatalogMetaStore,
    private val imageLoader: PanelImageLoader,
    private val streamUrlCache: StreamUrlCache,
    @ApplicationContext private val context: Context,
) {
    /**
     * The server URL the memory caches were filled for. It stays null until the first successful
     * config load, and loadAccountConfig compares each new account URL against it.
     */
    private var cachedServerUrl: String? = null

    /**
     * URLEncoder encodes in form style, turning spaces into '+'. Replacing '+' with %20 makes the
     * result fit a URL path segment. A literal '+' in the input is already encoded as %2B, so the
     * replace only affects spaces: "a b+c" becomes "a%20b%2Bc".
     */
    private fun urlEncodeSegment(value: String): String =
        URLEncoder.encode(value, Charsets.UTF_8.name()).replace("+", "%20")

    // ── Cache ─────────────────────────────────────────────────
    private var cachedHomeTestResult: Result<String>? = null
    /**
     * Memoizes normalizeSearchText by raw input. It is a ConcurrentHashMap because the search
     * flows call into it from Dispatchers.IO threads. It grows with every distinct name seen until
     * clearCaches empties it.
     */
    private val normalizedSearchTextCache = ConcurrentHashMap<String, String>()

    /**
     * null means not loaded yet. isRestrictedCategory reads the VOD and series lists and loads
     * them itself when they are null.
     */
    private var cachedLiveCategories: List<TvDto>? = null
    private var cachedVodCategories: List<TvDto>? = null
    private var cachedSeriesCategories: List<TvDto>? = null
    /**
     * Keyed by category id; the "" key holds the full list from getLiveChannelsFlow. Updates build
     * a new map with + and reassign the field, so a reader never sees a half-built map.
     */
    private var cachedLiveChannels: Map<String, List<XtreamChannel>> = LinkedHashMap()
    // A null key holds the entries loaded without a category filter.
    private var cachedMovies: Map<String?, List<XtreamMovie>> = LinkedHashMap()
    /**
     * Same layout as cachedMovies, filled by getSeriesFlow and findSeriesById. findSeriesByName
     * searches only what is here and loads nothing itself.
     */
    private var cachedSeries: Map<String?, List<XtreamSeries>> = LinkedHashMap()

    private var vodCategoriesTimestamp: Long = 0
    private var seriesCategoriesTimestamp: Long = 0

    private var moviesTimestamp: Map<String, Long> = LinkedHashMap()
    private var seriesTimestamp: Map<String, Long> = LinkedHashMap()

    private val CACHE_VALIDITY_MS = 30 * 60 * 1000L // 30 minutes

    /**
     * Resets every memory catalog, the search memo and the connection-test memo, so the next
     * collection goes back to the stores or the panel. cachedServerUrl, streamUrlCache and
     * episodeSeriesIds are left as they are.
     */
    fun clearCaches() {
        cachedLiveCategories = null
        cachedVodCategories = null
        cachedSeriesCategories = null
        cachedLiveChannels = LinkedHashMap()
        cachedMovies = LinkedHashMap()
        cachedSeries = LinkedHashMap()
        normalizedSearchTextCache.clear()
        cachedHomeTestResult = null

        vodCategoriesTimestamp = 0
        seriesCategoriesTimestamp = 0
        moviesTimestamp = LinkedHashMap()
        seriesTimestamp = LinkedHashMap()
    }

    private fun toContentList(channels: List<XtreamChannel>): List<Content> =
        channels.map { Content.fromChannel(it, null) }

    // ── Account config ────────────────────────────────────────
    suspend fun loadAccountConfig(): XtreamConfig? {
        // Returns null when there is no current account, when the server URL or username is blank,
        // or when the password is null. An empty password is still accepted. Any exception from
        // the accounts store also ends in null.
        try {
            val credentials = accountsStore.getCurrentAccount()

            val baseUrl = credentials?.serverUrl
            val username = credentials?.username
            val password = credentials?.password

            if (baseUrl.isNullOrBlank() || username.isNullOrBlank() || password == null) {
                return null
            }

            // The first config only records its URL. A later config with a different URL clears
            // the memory caches before recording the new one, so lists loaded from one panel are
            // not served for another. The same URL changes nothing.
            val currentServerUrl = cachedServerUrl
            if (currentServerUrl != null && currentServerUrl != baseUrl) {
                clearCaches()
                cachedServerUrl = baseUrl
            } else if (currentServerUrl == null) {
                cachedServerUrl = baseUrl
            }

            return XtreamConfig(baseUrl, username, password)
        } catch (e: Exception) {
            e.message
            return null
        }
    }

    // ── Stream URL resolution ─────────────────────────────────
    suspend fun resolveStreamUrl(
        contentId: Int,
        extension: String,
    ): String? = streamUrlCache.getStreamUrl(contentId) ?: run {
        // On a cache miss, builds the URL from the current account and stores it. Without an
        // account nothing is stored and null is returned, so the next call tries again.
        loadAccountConfig()?.buildMovieUrl(contentId, extension)?.also {
            streamUrlCache.putStreamUrl(contentId, it)
        }
    }

    suspend fun resolveSeriesUrl(
        episodeId: Int,
        extension: String,
    ): String? = streamUrlCache.getSeriesUrl(episodeId) ?: run {
        // Same pattern as resolveStreamUrl, using the series URL builder and the series slot of
        // the cache.
        loadAccountConfig()?.buildSeriesUrl(episodeId, extension)?.also {
            streamUrlCache.putSeriesUrl(episodeId, it)
        }
    }

    suspend fun resolveLiveUrl(
        contentId: Int,
    ): String? = streamUrlCache.getLiveUrl(contentId) ?: run {
        // Same pattern, for live URLs. A live URL takes no extension.
        loadAccountConfig()?.buildLiveUrl(contentId)?.also {
            streamUrlCache.putLiveUrl(contentId, it)
        }
    }

    suspend fun fetchStreamInfo(streamId: Int): XtreamMovieInfo? {
        val config = loadAccountConfig() ?: return null
        var info: XtreamMovieInfo? = null
        var errorMessage: String? = null
        // Collects the whole flow, so the last Success wins. Error and other states leave info
        // unchanged, and the result is null when no Success ever arrives.
        xtreamRepository.getStreamInfo(config, streamId).collect { result ->
            when (result) {
                is Result.Success -> info = result.data
                is Result.Error -> errorMessage = result.message
                else -> Unit
            }
        }
        return info
    }

    suspend fun refreshStreamUrl(contentId: Int, episodeId: Int) {
        streamUrlCache.refresh(contentId, episodeId)
    }

    suspend fun getCachedUrl(contentId: Int) = streamUrlCache.getCachedUrl(contentId)

    suspend fun buildTimeshiftUrl(
        streamId: Int,
        program: EpgProgram,
    ): String? {
        val config = loadAccountConfig() ?: return null
        // The timeshift start comes from program.start; its first 16 characters
        // must read "yyyy-MM-dd?HH?mm", and the output is "yyyy-MM-dd:HH-mm". Anything shorter
        // than 16 characters yields null and no URL is built.
        val startLocal = program.startTime
            .trim()
            .takeIf { it.length >= 16 }
            ?.let { it.substring(0, 10) + ":" + it.substring(11, 13) + "-" + it.substring(14, 16) }
            ?: return null
        // Gives the duration in whole minutes, rounded up and at least one. The span in seconds is
        // raised to at least 60, then computed as (s + 59) / 60 with integer division. For
        // example, 3600 s gives 60, 3601 s gives 61, and 30 s or a negative span counts as 60 s
        // and gives 1.
        val durationMinutes = (program.stopTimestamp - program.startTimestamp)
            .coerceAtLeast(60)
            .plus(59)
            .div(60)
            .coerceAtLeast(1)
        // trimEnd removes trailing slashes so the path does not start with "//". The credentials
        // and the start are encoded as path segments, so the colon in the start becomes %3A.
        val host = config.baseUrl.trimEnd('/')
        return "$host/timeshift/${urlEncodeSegment(config.username)}/${urlEncodeSegment(config.password)}/$durationMinutes/${urlEncodeSegment(startLocal)}/$streamId.ts"
    }

    // ── Live catalog ─────────────────────────────────────────
    fun getLiveCategoriesFlow(): Flow<Result<List<TvDto>>> = flow<Result<List<TvDto>>> {
        emit(Result.Loading)
        // Tries the store first; a non-empty store list is cached and emitted. An empty store or a
        // store exception falls through to the panel.
        try {
            val allCategories = liveCatalogStore.categories.first().map { it.toTvDto() }
            if (allCategories.isNotEmpty()) {
                cachedLiveCategories = allCategories
                emit(Result.Success(allCategories))
                return@flow
            }
        } catch (e: Exception) {
            // Fallback to remote endpoint below.
        }
        // The panel result is cached and emitted even when empty. If fetchCategories throws, the
        // exception reaches the collector.
        val remoteCategories = xtreamRepository.fetchCategories("get_live_categories")
        cachedLiveCategories = remoteCategories
        emit(Result.Success(remoteCategories))
    }.flowOn(Dispatchers.IO)

    fun getCategoryChannelsFlow(categoryId: String): Flow<Result<List<XtreamChannel>>> = flow<Result<List<XtreamChannel>>> {
        emit(Result.Loading)
        try {
            // Looks in memory, then in the store filtered by category, then at the panel. Only
            // non-empty lists count as hits at the first two levels, so an empty category is
            // fetched from the panel on every collection.
            cachedLiveChannels[categoryId]?.takeIf { it.isNotEmpty() }?.let {
                emit(Result.Success(it))
                return@flow
            }
            val channels = liveCatalogStore.channels
                .first()
                .filter { it.categoryId == categoryId }
                .map { it.toChannel() }
            if (channels.isNotEmpty()) {
                // Adds this category to a new copy of the map; other categories' entries are kept.
                cachedLiveChannels = cachedLiveChannels + (categoryId to channels)
                emit(Result.Success(channels))
                return@flow
            }
        } catch (e: Exception) {
            // Fallback to remote endpoint below.
        }
        val remoteChannels = xtreamRepository.fetchLiveStreams(categoryId)
        cachedLiveChannels = cachedLiveChannels + (categoryId to remoteChannels)
        emit(Result.Success(remoteChannels))
    }.flowOn(Dispatchers.IO)

    fun getLiveChannelsFlow(): Flow<Result<List<XtreamChannel>>> = flow<Result<List<XtreamChannel>>> {
        emit(Result.Loading)
        try {
            // Uses the full list cached under the "" key, dropping repeated streamIds, and falls
            // back to the store when no full list is cached.
            val allChannels = cachedLiveChannels[""]
                .orEmpty()
                .distinctBy { it.streamId }
                .takeIf { it.isNotEmpty() }
                ?: liveCatalogStore.channels.first().map { it.toChannel() }
            if (allChannels.isNotEmpty()) {
                // The full list replaces every per-category entry under the "" key, so after
                // this call the category lookups find no entry for their own id and reload.
                cachedLiveChannels = linkedMapOf("" to allChannels)
                emit(Result.Success(allChannels))
                return@flow
            }
        } catch (e: Exception) {
            // Fallback to remote endpoint below.
        }
        // A list no server hands over is the collector's error, as the app's liveStreamsFlow emits it.
        val remoteChannels = try {
            xtreamRepository.fetchLiveStreams()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            emit(Result.Error(context.getString(R.string.no_server_available_channels), e))
            return@flow
        }
        // A panel list also replaces the whole map, even when the list is empty.
        cachedLiveChannels = linkedMapOf("" to remoteChannels)
        emit(Result.Success(remoteChannels))
    }.flowOn(Dispatchers.IO)

    /**
     * Every live channel as content for the OSD lists. [userKey] is the account being watched; the
     * OSD collects this again for each account.
     */
    fun getChannelsFlow(userKey: String): Flow<Result<List<Content>>> = flow<Result<List<Content>>> {
        // Error keeps its message and throwable; Loading and any other state are re-emitted as
        // Loading.
        getLiveChannelsFlow().collect { result ->
            when (result) {
                is Result.Success -> emit(Result.Success(toContentList(result.data)))
                is Result.Error -> emit(Result.Error(result.message, result.throwable))
                else -> emit(Result.Loading)
            }
        }
    }

    // ── VOD catalog ──────────────────────────────────────────
    fun getVodCategoriesFlow(): Flow<Result<List<TvDto>>> = flow<Result<List<TvDto>>> {
        emit(Result.Loading)
        // Same store-then-panel pattern as the live categories.
        try {
            val cached = vodCatalogStore.categories.first().map { it.toTvDto() }
            if (cached.isNotEmpty()) {
                cachedVodCategories = cached
                emit(Result.Success(cached))
                return@flow
            }
        } catch (e: Exception) {
            // Fallback to remote endpoint below.
        }
        val remoteCategories = xtreamRepository.fetchCategories("get_vod_categories")
        cachedVodCategories = remoteCategories
        emit(Result.Success(remoteCategories))
    }.flowOn(Dispatchers.IO)

    fun getMoviesFlow(categoryId: String? = null): Flow<Result<List<XtreamMovie>>> = flow<Result<List<XtreamMovie>>> {
        emit(Result.Loading)
        try {
            // A null categoryId takes every stored movie and caches it under the null key. A
            // non-null id keeps only the store entries with that id. If none match, the flow asks
            // fetchVodStreams for that id.
            val cached = vodCatalogStore.movies
                .first()
                .filter { categoryId == null || it.categoryId == categoryId }
                .map { it.toMovie() }
            if (cached.isNotEmpty()) {
                cachedMovies = cachedMovies + (categoryId to cached)
                emit(Result.Success(cached))
                return@flow
            }
        } catch (e: Exception) {
            // A collector that stops early (first()) aborts the emit above: that is not a fallback.
            if (e is CancellationException) throw e
            // Fallback to remote endpoint below.
        }
        val remoteMovies = xtreamRepository.fetchVodStreams(categoryId)
        // The panel list is cached under the same key, even when empty.
        cachedMovies = cachedMovies + (categoryId to remoteMovies)
        emit(Result.Success(remoteMovies))
    }.flowOn(Dispatchers.IO)

    // ── Series catalog ───────────────────────────────────────
    fun getSeriesCategoriesFlow(): Flow<Result<List<TvDto>>> =
        flow<Result<List<TvDto>>> {
            emit(Result.Loading)
            try {
                // Same store-then-panel pattern as the live and VOD categories.
                val cached = seriesCatalogStore.categories.first().map { it.toTvDto() }
                if (cached.isNotEmpty()) {
                    cachedSeriesCategories = cached
                    emit(Result.Success(cached))
                    return@flow
                }
            } catch (e: Exception) {
                // Fallback to remote endpoint below.
            }
            val remoteCategories = xtreamRepository.fetchCategories("get_series_categories")
            cachedSeriesCategories = remoteCategories
            emit(Result.Success(remoteCategories))
        }.flowOn(Dispatchers.IO)

    fun getSeriesFlow(categoryId: String? = null): Flow<Result<List<XtreamSeries>>> = flow<Result<List<XtreamSeries>>> {
        emit(Result.Loading)
        try {
            // Mirrors getMoviesFlow: the null key holds the unfiltered list, and a non-null id
            // filters the store before falling back to fetchSeries.
            val cached = seriesCatalogStore.series
                .first()
                .filter { categoryId == null || it.categoryId == categoryId }
                .map { it.toSeries() }
            if (cached.isNotEmpty()) {
                cachedSeries = cachedSeries + (categoryId to cached)
                emit(Result.Success(cached))
                return@flow
            }
        } catch (e: Exception) {
            // A collector that stops early (first()) aborts the emit above: that is not a fallback.
            if (e is CancellationException) throw e
            // Fallback to remote endpoint below.
        }
        val remoteSeries = xtreamRepository.fetchSeries(categoryId)
        cachedSeries = cachedSeries + (categoryId to remoteSeries)
        emit(Result.Success(remoteSeries))
    }.flowOn(Dispatchers.IO)

    fun getSeriesInfoFlow(seriesId: Int): Flow<Result<List<SeasonWithEpisodes>>> = flow<Result<List<SeasonWithEpisodes>>> {
        emit(Result.Loading)
        try {
            // Builds seasons from the stored episodes of this series. Episodes are grouped by
            // season and sorted by number, and the seasons are sorted ascending. For example,
            // S2E1, S1E2, S1E1 give [season 1: E1, E2] and [season 2: E1]. Nothing here is kept in
            // memory.
            val cached = seriesCatalogStore.episodes
                .first()
                .filter { it.episodeSeriesId == seriesId }
                .map(StringResources::toEpisode)
                .groupBy { it.seasonNumber }
                .map { (season, episodes) ->
                    SeasonWithEpisodes(season, episodes.sortedBy { it.episodeNum })
                }
                .sortedBy { it.seasonNumber }
            if (cached.isNotEmpty()) {
                emit(Result.Success(cached))
                return@flow
            }
        } catch (e: Exception) {
            // Fallback to remote endpoint below.
        }
        // With no stored episodes, or after a store failure, the panel answer is converted by
        // toSeasons.
        emit(Result.Success(xtreamRepository.fetchSeriesInfo(seriesId).toSeasons()))
    }

    /**
     * The whole get_series_info answer (seasons, info and the episodes of each season) as the
     * episode screen reads it: Loading, then the info.
     */
    fun seasonsFor(seriesId: Int): Flow<Result<XtreamSeriesInfo>> = flow<Result<XtreamSeriesInfo>> {
        emit(Result.Loading)
        // There is no store or memory layer here; every collection calls the panel.
        emit(Result.Success(xtreamRepository.fetchSeriesInfo(seriesId)))
    }.flowOn(Dispatchers.IO)

    /** The VOD info (get_vod_info) of a movie: Loading, then the info or an error without it. */
    fun getDirectSourceFlow(streamId: Int): Flow<Result<XtreamMovieInfo>> = flow<Result<XtreamMovieInfo>> {
        emit(Result.Loading)
        // fetchStreamInfo returns null both when there is no account and when the panel gives no
        // Success, so both cases produce the same Error.
        val info = fetchStreamInfo(streamId)
        emit(if (info != null) Result.Success(info) else Result.Error("No VOD info for $streamId", null))
    }

    /** The movies of one category; empty when they cannot be loaded. */
    suspend fun getMoviesByCategory(categoryId: String): List<XtreamMovie> = try {
        // Skips Loading and Error items and takes the first Success. If the flow ends without one,
        // first() throws NoSuchElementException, which the generic catch turns into an empty list.
        // Cancellation is still rethrown.
        getMoviesFlow(categoryId).mapNotNull { it.getSuccessData() }.first()
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        emptyList()
    }

    /** The series of one category; empty when they cannot be loaded. */
    suspend fun getSeriesByCategory(categoryId: String): List<XtreamSeries> = try {
        // Same as getMoviesByCategory, over getSeriesFlow.
        getSeriesFlow(categoryId).mapNotNull { it.getSuccessData() }.first()
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        emptyList()
    }

    // ── EPG ──────────────────────────────────────────────────
    fun getChannelEpgFlow(streamId: Int): Flow<Result<List<EpgProgram>>> = flow<Result<List<EpgProgram>>> {
        emit(Result.Loading)
        // Always asks the panel. An exception from fetchEpg reaches the collector.
        emit(Result.Success(xtreamRepository.fetchEpg(streamId)))
    }

    fun getShortEpgFlow(streamId: Int, limit: Int): Flow<Result<List<EpgProgram>>> = flow<Result<List<EpgProgram>>> {
        emit(Result.Loading)
        // Trims the full EPG to the first limit entries locally instead of requesting fewer. A
        // negative limit makes take throw IllegalArgumentException.
        emit(Result.Success(xtreamRepository.fetchEpg(streamId).take(limit)))
    }

    /**
     * Titles of the programme on air and the next one, from the panel's short EPG; null without an
     * account, on a failed request, or when nothing is left on air today.
     */
    suspend fun getShortEpg(streamId: Int): ShortEpg? {
        val config = loadAccountConfig() ?: return null
        // Asks for 4 entries and waits for the first item that is not Loading. An Error gives
        // null.
        val result = xtreamRepository.getShortEpg(config, streamId, 4).first { it !is Result.Loading }
        val listings = (result as? Result.Success)?.data ?: return null
        val nowSeconds = System.currentTimeMillis() / 1000
        // Keeps the entries that have not yet ended and orders them by start, so index 0 is the
        // current or next programme and index 1 the one after it. For example, with now = 1000 and
        // entries ending at 900, 1500 and 2500, only the last two remain.
        val upcoming = listings.filter { it.stopTimestamp > nowSeconds }.sortedBy { it.startTimestamp }
        if (upcoming.isEmpty()) return null
        return ShortEpg(upcoming[0].decodedTitle, upcoming.getOrNull(1)?.decodedTitle)
    }

    fun getEpgFlowFor(streamId: String): Flow<Result<List<EpgProgram>>> = flow<Result<List<EpgProgram>>> {
        emit(Result.Loading)
        // A non-numeric id yields an empty Success without calling the panel.
        val sid = streamId.toIntOrNull()
        emit(Result.Success(if (sid == null) emptyList() else xtreamRepository.fetchEpg(sid)))
    }.flowOn(Dispatchers.IO)

    private fun normalizeSearchText(value: String): String {
        normalizedSearchTextCache[value]?.let { return it }

        // NFD splits accented letters into a base letter plus combining marks, and the diacritics
        // regex then drops the marks. Colons, dots and hyphens become spaces, and whitespace runs
        // collapse to one space. For example, "  Café: Noir-Film " becomes "cafe noir film".
        val normalized = Normalizer.normalize(value.trim(), Normalizer.Form.NFD)
            .replace(SEARCH_DIACRITICS_REGEX, "")
            .lowercase()
            .replace(SEARCH_PUNCTUATION_REGEX, " ")
        val compact = normalized.replace(SEARCH_WHITESPACE_REGEX, " ").trim()

        // putIfAbsent keeps the first stored value when two threads normalize the same input at
        // once, and both callers return that value.
        return normalizedSearchTextCache.putIfAbsent(value, compact) ?: compact
    }

    // ── Lookup helpers ───────────────────────────────────────
    suspend fun findMovieById(streamId: Int): XtreamMovie? {
        // Fills memory from the store only when no movie list is cached at all. Otherwise it
        // searches only the cached lists, which may cover just some categories, so an id outside
        // them gives null without a store lookup.
        if (cachedMovies.isEmpty()) {
            val all = vodCatalogStore.movies.first().map { it.toMovie() }
            if (all.isNotEmpty()) {
                cachedMovies = cachedMovies + (null to all)
            }
        }
        // The sequence stops at the first match, in map insertion order.
        return cachedMovies.values.asSequence().flatten().firstOrNull { it.streamId == streamId }
    }

    suspend fun findSeriesById(seriesId: Int): XtreamSeries? {
        // Same rule as findMovieById: the store is read only while no series list is cached.
        if (cachedSeries.isEmpty()) {
            val all = seriesCatalogStore.series.first().map { it.toSeries() }
            if (all.isNotEmpty()) {
                cachedSeries = cachedSeries + (null to all)
            }
        }
        return cachedSeries.values.asSequence().flatten().firstOrNull { it.seriesId == seriesId }
    }

    fun findSeriesByName(name: String): XtreamSeries? {
        // Compares normalizeTitle of both sides: a series matches when its title equals the query
        // or contains it, and the first hit in map order wins. It reads only memory, so it returns
        // null until some series list has been loaded. A name that normalizes to empty is
        // contained in every title and matches the first series.
        val normalized = normalizeTitle(name)
        return cachedSeries.values
            .asSequence()
            .flatten()
            .firstOrNull { series ->
                val candidate = normalizeTitle(series.name)
                candidate == normalized || candidate.contains(normalized)
            }
    }

    // Episode id -> series id, as the player resolved them while playing episodes.
    private val episodeSeriesIds = ConcurrentHashMap<Int, Int>()

    /**
     * The series an episode belongs to, when it has been resolved before; null otherwise.
     */
    fun getSeriesIdForEpisode(episodeId: Int): Int? = episodeSeriesIds[episodeId]

    /**
     * Overwrites any earlier series id stored for the same episode.
     */
    fun rememberSeriesForEpisode(episodeId: Int, seriesId: Int) {
        episodeSeriesIds[episodeId] = seriesId
    }

    /**
     * The series' details and its episodes by season, from the panel.
     */
    suspend fun getSeriesInfo(seriesId: Int): XtreamSeriesInfo = xtreamRepository.fetchSeriesInfo(seriesId)

    /**
     * Takes the first live channel, first in memory and then in the store.
     */
    suspend fun findFirstLiveChannel(): Content? =
        (
            cachedLiveChannels.values.asSequence().flatten().firstOrNull()
            ?: liveCatalogStore.channels.first().map { it.toChannel() }.firstOrNull()
        )?.let { Content.fromChannel(it) }

    /**
     * Live channels showing a sports match: those whose name contains one of the channel names the
     * schedule lists for it, compared without accents, case or punctuation.
     */
    suspend fun findChannelsForMatch(match: SportsMatch): List<LiveChannelContent> {
        // Names that normalize to blank are dropped, because a blank entry would be contained in
        // every channel name.
        val wanted = match.resolvedChannels().map { normalizeSearchText(it) }.filter { it.isNotBlank() }
        if (wanted.isEmpty()) return emptyList()
        // Waits for the first result of the live channel flow that is not Loading; an Error gives
        // an empty list. Matching is by substring, so a wanted "sport tv" matches the channel
        // "sport tv 1 hd".
        val result = getLiveChannelsFlow().first { it !is Result.Loading }
        val channels = (result as? Result.Success)?.data ?: return emptyList()
        return channels
            .filter { channel -> normalizeSearchText(channel.name).let { name -> wanted.any { name.contains(it) } } }
            .map { LiveChannelContent.fromChannel(it, null) }
    }

    suspend fun isRestrictedCategory(categoryId: String?, isSeries: Boolean): Boolean {
        // A null or blank category id is never restricted.
        if (categoryId.isNullOrBlank()) {
            return false
        }
        // Uses the memory category list when present, otherwise reads the store with a 2 s limit.
        // A timeout or an exception returns false, so the category counts as unrestricted. A
        // loaded list, even an empty one, is kept for later calls. An id not found in the list
        // also gives false.
        val categories = (if (isSeries) cachedSeriesCategories else cachedVodCategories) ?: try {
            val loaded: List<XtreamCatalogCategory> = withTimeoutOrNull(2000L) {
                (if (isSeries) seriesCatalogStore.categories else vodCatalogStore.categories).first()
            } ?: return false
            loaded.map { it.toTvDto() }.also {
                if (isSeries) {
                    cachedSeriesCategories = it
                } else {
                    cachedVodCategories = it
                }
            }
        } catch (e: Exception) {
            return false
        }
        val category = categories.firstOrNull { it.id == categoryId }
        return isRestrictedCategoryName(category?.name)
    }

    // ── Search ───────────────────────────────────────────────
    fun searchMovies(query: String): Flow<Result<List<XtreamMovie>>> = flow<Result<List<XtreamMovie>>> {
        emit(Result.Loading)
        try {
            val normalizedQuery = normalizeSearchText(query)
            // A query that normalizes to empty gives an empty Success without loading anything.
            if (normalizedQuery.isEmpty()) {
                emit(Result.Success(emptyList()))
                return@flow
            }
            // Loads the full unfiltered list (from the store, else the panel) up to its first
            // Success. The substring matches on normalized names then go to emitRemainingResults
            // for ordering or for the word fallback.
            val allMovies = getMoviesFlow()
                .mapNotNull { it.getSuccessData() }
                .first()
            val results = allMovies.filter { normalizeSearchText(it.name).contains(normalizedQuery) }
            emitRemainingResults(results, allMovies, normalizedQuery) { it.name }
        } catch (e: Exception) {
            // Any exception, including NoSuchElementException when no Success arrives, becomes an
            // Error; emitRemainingError rethrows cancellation.
            emitRemainingError(e)
        }
    }.flowOn(Dispatchers.IO)

    fun searchSeries(query: String): Flow<Result<List<XtreamSeries>>> = flow<Result<List<XtreamSeries>>> {
        emit(Result.Loading)
        try {
            val normalizedQuery = normalizeSearchText(query)
            if (normalizedQuery.isEmpty()) {
                emit(Result.Success(emptyList()))
                return@flow
            }

            // As the movie search: the full unfiltered series list, loaded through getSeriesFlow
            // (the store, else the panel), up to its first success.
            val cachedResults = getSeriesFlow().mapNotNull { it.getSuccessData() }.first()
            val results = cachedResults.filter { normalizeSearchText(it.name).contains(normalizedQuery) }

            // With an empty source list the word fallback has nothing to scan, so the empty direct
            // result is emitted as it is.
            if (cachedResults.isNotEmpty()) {
                emitRemainingResults(results, cachedResults, normalizedQuery) { it.name }
            } else {
                emit(Result.Success(results))
            }
        } catch (e: Exception) {
            emitRemainingError(e)
        }
    }.flowOn(Dispatchers.IO)

    // ── Test / refresh ────────────────────────────────────────
    suspend fun testConnection(): Result<String> {
        // Only a Success is memoized; errors are recomputed on every call. clearCaches drops the
        // memo.
        cachedHomeTestResult?.let { return it }
        return try {
            val account = accountsStore.getCurrentAccount()
            val serverUrl = account?.serverUrl
            when {
                serverUrl.isNullOrBlank() ->
                    Result.Error("Nenhum servidor Xtream configurado. Faça login novamente.", null)
                account == null ->
                    Result.Error("Nenhum servidor Xtream configurado. Faça login novamente.", null)
                // URLs containing these test hosts are rejected before any network call.
                serverUrl.contains("example.com") || serverUrl.contains("localhost") || serverUrl.contains("127.0.0.1") ->
                    Result.Error("URL de teste detectada. Configure um servidor Xtream válido no painel administrativo.", null)
                else -> {
                    account.username
                    // The outcome depends only on validateSession.
                    val ok = authRepository.validateSession()
                    if (ok) Result.Success("Servidor Xtream conectado com sucesso!")
                    else Result.Error("Sessão inválida. Faça login novamente.", null)
                }
            }.also { result ->
                if (result is Result.Success) cachedHomeTestResult = result
            }
        } catch (e: Exception) {
            e.message
            // Any exception from the store or the session check becomes an Error that carries its
            // message.
            Result.Error("Erro de conexão: ${e.message}", null)
        }
    }

    suspend fun refreshAllCatalogs() {
        // Memory is cleared before the stores. All four store clears share one try, so a failure
        // in one skips the clears after it.
        clearCaches()
        try {
            liveCatalogStore.clear()
            vodCatalogStore.clear()
            seriesCatalogStore.clear()
            catalogMetaStore.clear()
        } catch (e: Exception) {
            e.message
        }
    }

    /** Categorias adultas, reconhecidas pelo nome, são tratadas como restritas. */
    private fun isRestrictedCategoryName(name: String?): Boolean {
        // A case-insensitive substring check on the trimmed name, so a category named "Adults
        // Only" matches through "adult".
        val value = name?.trim()?.lowercase() ?: return false
        if (value.isEmpty()) return false
        return value.contains("adult") || value.contains("xxx") || value.contains("18+") ||
            value.contains("porn")
    }

    /**
     * Emite o resultado da busca: títulos que começam com o texto vêm antes dos que só o contêm.
     * Sem nenhum título contendo o texto inteiro, aceita os que têm todas as palavras buscadas.
     */
    private suspend fun <T> FlowCollector<Result<List<T>>>.emitRemainingResults(
        results: List<T>,
        all: List<T>,
        normalizedQuery: String,
        nameOf: (T) -> String,
    ) {
        val ranked = if (results.isNotEmpty()) {
            // sortedBy is stable, so each group keeps its original order. For example, the query
            // "star" over [Big Star Day, Star Road] gives [Star Road, Big Star Day].
            results.sortedBy { if (normalizeSearchText(nameOf(it)).startsWith(normalizedQuery)) 0 else 1 }
        } else {
            // The word fallback accepts items whose normalized name contains every query word in
            // any order. For example, "road star" matches "star road". The isNotEmpty guard stops
            // all() from accepting every item when there are no words.
            val words = normalizedQuery.split(' ').filter { it.isNotBlank() }
            all.filter { item ->
                val name = normalizeSearchText(nameOf(item))
                words.isNotEmpty() && words.all { name.contains(it) }
            }
        }
        emit(Result.Success(ranked))
    }

    /**
     * Rethrows cancellation so that a stopped collection is not reported as a search error.
     */
    private suspend fun <T> FlowCollector<Result<List<T>>>.emitRemainingError(e: Exception) {
        if (e is CancellationException) throw e
        emit(Result.Error("Erro na busca: ${e.message}", e))
    }

    companion object {
        private const val TAG = "XtreamContentRepository"
        /**
         * Nonspacing marks, which are the accents that NFD separates from their letters.
         */
        private val SEARCH_DIACRITICS_REGEX = Regex("\\p{Mn}+")
        /**
         * Only colons, dots and hyphens become spaces; all other punctuation stays in the search
         * text.
         */
        private val SEARCH_PUNCTUATION_REGEX = Regex("[:.\\-]+")
        private val SEARCH_WHITESPACE_REGEX = Regex("\\s+")

        // Normalizes a title so series names can be matched loosely
        fun normalizeTitle(title: String): String {
            // Strips, in this order, a " - SxxEyy…" episode suffix, a trailing "(nnnn)" and a
            // trailing bare four-digit number. The suffix goes first so that a year standing
            // before it becomes trailing and can then be removed. For example, "Café Show (1234) -
            // S01E02 Pilot" becomes "cafe show", and "Room 1010" loses its number and becomes
            // "room".
            val removeSuffix = title.replace(Regex("""\s*-\s*S\d{1,2}E\d{1,4}.*$""", RegexOption.IGNORE_CASE), "")
            val removeYear = removeSuffix.replace(Regex("""\s*\(\d{4}\)\s*$"""), "")
            val removeTrailingYear = removeYear.replace(Regex("""\s+\d{4}\s*$"""), "")

            // Accents are dropped and every run of characters outside a-z and 0-9 becomes one
            // space. A title made only of non-Latin letters therefore normalizes to empty.
            return Normalizer.normalize(removeTrailingYear.trim(), Normalizer.Form.NFD)
                .replace(Regex("""\p{Mn}+"""), "")
                .lowercase()
                .replace(Regex("""[^a-z0-9]+"""), " ")
                .trim()
                .replace(Regex("""\s+"""), " ")
        }
    }
}
