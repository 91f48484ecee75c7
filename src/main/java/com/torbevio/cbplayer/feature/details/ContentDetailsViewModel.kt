/*
 * Drives a content details screen for a movie or series. Selecting content bumps a version
 * counter, resets the state, matches the title to an Xtream movie or series, then layers TMDB
 * trailer and age rating and a related-titles list onto one `StateFlow`. Each async step checks
 * the captured version before it writes, so a slower load for earlier content cannot overwrite the
 * current screen. A collector on the playback history recomputes the resume entry, which for a
 * series may point at the next episode after a completed one. Navigation to the player is
 * signalled by a flag, and the content is handed over through `consumePendingContent`.
 */
package com.torbevio.cbplayer.feature.details

import android.content.Context
import android.util.Base64
import androidx.lifecycle.viewModelScope
import app.core.AccountIdHelper
import app.core.AccountRepository
import app.core.AccountRepository2
import app.core.AgeRatingParser
import app.core.BaseViewModel
import app.core.AuthRepository
import app.core.ContentDetailsState
import app.core.PlaybackHistoryStore
import coil.ImageLoader
import app.core.Result
import app.core.SettingsRepository
import app.core.StringKeys
import app.core.TmdbRepository
import app.core.TrendingContent
import app.core.XtreamContentRepository
import app.core.XtreamEpisode
import app.core.XtreamMovie
import app.core.XtreamSeries
import app.core.XtreamSeriesInfo
import com.cbplayer.wrplay.R
import com.torbevio.cbplayer.core.cache.PlaybackEntry
import com.torbevio.cbplayer.core.favorites.FavoritesHelper
import com.torbevio.cbplayer.core.favorites.FavoritesRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.regex.Pattern
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

@HiltViewModel
class ContentDetailsViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val xtreamRepository: XtreamContentRepository,
    private val tmdbRepository: TmdbRepository,
    private val favoritesRepository: FavoritesRepository,
    private val authRepository: AuthRepository,
    private val accountsStore: AccountRepository,
    private val playbackHistoryStore: PlaybackHistoryStore,
    private val playerSettingsStore: SettingsRepository,
    private val brandingRepository: AccountRepository2,
    val panelImageLoader: ImageLoader,
) : BaseViewModel() {

    companion object {
        private const val LOG_TAG = "ContentDetailsViewModel"
    }

    /**
     * Single UI state. Every change below replaces it with a `copy`, so fields not named in a call
     * keep their previous values.
     */
    private val _uiState = MutableStateFlow(ContentDetailsState())
    val uiState: StateFlow<ContentDetailsState> = _uiState.asStateFlow()

    /** true = blocked by security check. */
    private val _securityBlocked = MutableStateFlow(false)
    /**
     * Starts as false and is set once, asynchronously, by `startSecurityCheck`.
     */
    val securityBlocked: StateFlow<Boolean> = _securityBlocked

    /**
     * Generation counter, incremented only in `selectContent`. Loaders capture its value and
     * compare before writing, so results for content the user has already left are dropped.
     */
    private var currentVersion = 0
    /**
     * Key from `buildContentKey` for the last selected content. An equal key on the next
     * `selectContent` skips the reset and reload.
     */
    private var lastContentKey: String? = null
    /** Set when the screen was opened from Continue Watching. */
    private var openedFromContinueWatching = false

    /**
     * The check starts before the collector, and both run in parallel for the life of the view
     * model.
     */
    init {
        startSecurityCheck()
        viewModelScope.launch {
            // Refreshes the resume entry whenever the playback history changes.
            playbackHistoryStore.changes.collect {
                // Runs on every history change. It does nothing until `selectContent` has put
                // content into the state.
                _uiState.value.content?.let { content -> refreshPlaybackEntry(content) }
            }
        }
    }

    /** Returns and clears the pending content (for player navigation). */
    fun consumePendingContent(): TrendingContent? {
        // One-shot hand-off: the value is cleared on read, so a second call returns null until
        // `applyPlaybackResume` or `playSeries` sets it again.
        val pending = _pendingContent
        _pendingContent = null
        return pending
    }

    /**
     * Written by `applyPlaybackResume` and `playSeries`, and cleared by `playMovie`, which leaves
     * the player with the content from the state alone.
     */
    private var _pendingContent: TrendingContent? = null

    /**
     * Needs both a resume entry and content in the state, otherwise it returns with no navigation.
     * Movies pass the current content through unchanged.
     */
    fun applyPlaybackResume() {
        val entry = _uiState.value.resumeEntry ?: return
        var content = _uiState.value.content ?: return
        // A series resume key has the form "<episodeId>|S01E02".
        if (content.mediaType == "tv" && entry.resumeKey.contains("|")) {
            // Example: "123|S02E05" gives episodeId "123", season 2 and episode 5. Missing pieces
            // fall back to "0" and to season and episode 1.
            val parts = entry.resumeKey.split("|")
            val episodeId = parts.getOrNull(0) ?: "0"
            val seasonEpisode = parts.getOrNull(1) ?: ""
            val episode = XtreamEpisode(
                parseEpisodeNumber(seasonEpisode),
                parseSeasonNumber(seasonEpisode),
                episodeId,
                entry.title,
            )
            // Replaces the displayed content with one built from the history entry (its
            // `contentId`, title and poster) so that the player receives the episode to resume.
            content = TrendingContent(
                entry.contentId, entry.title, entry.title, null, entry.posterUrl,
                null, null, null, 0.0, "tv", episode,
            )
        }
        _pendingContent = content
        // The screen observes this flag and is expected to call `onNavigationHandled` or
        // `onNavigationCancelled` to reset it.
        _uiState.value = _uiState.value.copy(navigateToPlayer = true)
    }

    fun setOpenedFromContinueWatching(value: Boolean) {
        openedFromContinueWatching = value
    }

    fun selectSeason(season: Int) {
        // Picking a season also closes the selector.
        _uiState.value = _uiState.value.copy(showSeasonSelector = false, selectedSeason = season)
    }

    fun loadSeasons() {
        val series = _uiState.value.series ?: return
        // Opens the selector only once a series has been loaded into the state.
        val seasons = seasonNumbers(series)
        _uiState.value = _uiState.value.copy(showSeasonSelector = true, seasons = seasons)
    }

    fun dismissSeasonSelector() {
        _uiState.value = _uiState.value.copy(showSeasonSelector = false)
    }

    /**
     * Example: " 123 |S01E02" becomes "123", the id part of a series resume key.
     */
    private fun trimResumeKey(resumeKey: String): String {
        return resumeKey.substringBefore('|').trim()
    }

    private fun parseEpisodeNumber(seasonEpisode: String): Int {
        return try {
            // Finds the first "E" followed by digits, case-sensitively, so "S02E05" gives 5. No
            // match, or a number that does not fit an `Int`, gives 1.
            val matcher = Pattern.compile("E(\\d+)").matcher(seasonEpisode)
            if (matcher.find()) matcher.group(1)?.toIntOrNull() ?: 1 else 1
        } catch (e: Exception) { 1 }
    }

    private fun parseSeasonNumber(seasonEpisode: String): Int {
        return try {
            // Same rule for the season: "S02E05" gives 2, and "E05" alone gives 1.
            val matcher = Pattern.compile("S(\\d+)").matcher(seasonEpisode)
            if (matcher.find()) matcher.group(1)?.toIntOrNull() ?: 1 else 1
        } catch (e: Exception) { 1 }
    }

    private fun seasonNumbers(series: XtreamSeries): List<Int> {
        return (1..5).toList()
    }

    /**
     * Picks the newest series entry by `updatedAtMs` whose `contentId` equals either the Xtream
     * `seriesId` or the TMDB id. Only entries with media type "tv" are considered. Any exception
     * yields null.
     */
    private suspend fun findLatestPlaybackEntry(userKey: String, content: TrendingContent): PlaybackEntry? {
        try {
            val entries = playbackHistoryStore.load(userKey)
            val xtreamId = (content.xtreamContent as? XtreamSeries)?.seriesId
            val tmdbId = content.tmdbId
            val latest = entries.filter {
                val sameContent = (xtreamId != null && it.contentId == xtreamId) || it.contentId == tmdbId
                it.mediaType == "tv" && sameContent
            }.maxByOrNull { it.updatedAtMs }
            if (latest == null) return null
            if (!latest.completed) {
                // An unfinished episode counts only after one minute with a known duration.
                // Example: 45 000 ms gives null, and 90 000 ms of 2 700 000 is returned.
                return if (latest.positionMs > 60_000L && latest.durationMs > 0L) latest else null
            }
            // Episode completed → resume next episode
            return buildNextEpisodeEntry(content, latest.resumeKey)
        } catch (e: Exception) {
            return null
        }
    }

    /**
     * Turns the resume key of a completed episode into a fresh entry for the following episode, or
     * for episode 1 of the next season. It returns null when no Xtream series is attached, the key
     * has no SxxEyy part, or no such episode exists.
     */
    private suspend fun buildNextEpisodeEntry(content: TrendingContent, completedResumeKey: String): PlaybackEntry? {
        try {
            val series = content.xtreamContent as? XtreamSeries ?: return null
            // "987|S01E09" yields "S01E09". A key without '|' yields "" and ends the lookup.
            val seKey = completedResumeKey.substringAfter('|', "")
            if (seKey.isBlank()) return null
            val matcher = Pattern.compile("S(\\d+)E(\\d+)").matcher(seKey)
            if (!matcher.find()) return null
            val season = matcher.group(1)?.toIntOrNull() ?: return null
            val episode = matcher.group(2)?.toIntOrNull() ?: return null
            var seriesInfo: XtreamSeriesInfo? = null
            // Collects the whole flow, keeping the last successful payload, so this suspends until
            // the seasons flow completes.
            xtreamRepository.seasonsFor(series.seriesId).collect { result -> result.getSuccessData()?.let { seriesInfo = it } }
            val info = seriesInfo
            if (info != null) {
                // Episodes are looked up by the unpadded season number as a string, e.g. "1"
                // rather than "01".
                val currentSeasonEps = info.episodes?.get(season.toString())
                if (currentSeasonEps != null && currentSeasonEps.isNotEmpty()) {
                    // Looks for an exact `episodeNum` of episode + 1, so a gap in numbering is not
                    // bridged and falls through to the next-season check.
                    val next = currentSeasonEps.firstOrNull { it.episodeNum == episode + 1 }
                    if (next != null) {
                        // Example: tmdbId 1399, season 1 and next `episodeNum` 10 give content key
                        // "tv:1399:S01E10" and resume key "<id>|S01E10". Position and duration 0
                        // match the 0/0 case that `refreshPlaybackEntry` accepts.
                        return PlaybackEntry.newBuilder()
                            .setContentKey("tv:${content.tmdbId}:S${season.toString().padStart(2, '0')}E${next.episodeNum.toString().padStart(2, '0')}")
                            .setResumeKey(next.id + "|S${season.toString().padStart(2, '0')}E${next.episodeNum.toString().padStart(2, '0')}")
                            .setPositionMs(0L).setDurationMs(0L)
                            .setCompleted(false)
                            .setContentId(content.tmdbId)
                            .setTitle(content.title)
                            .setMediaType("tv")
                            .setPosterUrl(content.posterUrl ?: "")
                            .setUpdatedAtMs(System.currentTimeMillis())
                            .build()
                    }
                    // End of season → first episode next season
                    val nextSeason = season + 1
                    // Reached only when the current season exists but has no episode + 1. Only an
                    // episode numbered 1 in season + 1 qualifies.
                    val nextSeasonEps = seriesInfo?.episodes?.get(nextSeason.toString())
                    if (nextSeasonEps != null && nextSeasonEps.isNotEmpty()) {
                        val firstNext = nextSeasonEps.firstOrNull { it.episodeNum == 1 }
                        if (firstNext != null) {
                            return PlaybackEntry.newBuilder()
                                .setContentKey("tv:${content.tmdbId}:S${nextSeason.toString().padStart(2, '0')}E01")
                                .setResumeKey(firstNext.id + "|S${nextSeason.toString().padStart(2, '0')}E01")
                                .setPositionMs(0L).setDurationMs(0L)
                                .setCompleted(false)
                                .setContentId(content.tmdbId)
                                .setTitle(content.title)
                                .setMediaType("tv")
                                .setPosterUrl(content.posterUrl ?: "")
                                .setUpdatedAtMs(System.currentTimeMillis())
                                .build()
                        }
                    }
                }
            }
            // Also reached when the series info never loaded or the completed season is absent
            // from it.
            return null
        } catch (e: Exception) {
            return null
        }
    }

    /**
     * Examples: "Show - S01E03 Pilot" becomes "Show", "Film (2019)" becomes "Film", and "Film
     * 2019" becomes "Film".
     */
    private fun cleanTitle(rawTitle: String): String {
        // Removes an episode suffix (" - S01E01 ...") and a trailing (YEAR) or YEAR
        return rawTitle.replace(Regex("\\s*-\\s*S\\d{1,2}E\\d{1,4}.*$", RegexOption.IGNORE_CASE), "")
            .replace(Regex("\\s*\\(\\d{4}\\)\\s*$"), "")
            .replace(Regex("\\s+\\d{4}\\s*$"), "")
            .trim()
    }

    private fun cleanTitleFromSeason(rawTitle: String): String {
        // Unlike `cleanTitle`, this removes an SxxEyy suffix only when nothing follows it, and it
        // keeps any year.
        return rawTitle.replace(Regex("\\s*-\\s*S\\d{1,2}E\\d{1,4}\\s*$", RegexOption.IGNORE_CASE), "").trim()
    }

    /** Decodes a Base64 string XOR-ed with the shared key; empty on failure. */
    private fun decodeString(encoded: String): String {
        return try {
            val key = StringKeys.KEY
            val bytes = Base64.decode(encoded, Base64.NO_WRAP)
            val decoded = ByteArray(bytes.size)
            for (i in bytes.indices) {
                // The key index wraps every 8 bytes, so the key needs at least 8 entries. Invalid
                // Base64 or a shorter key ends in the catch and yields "".
                decoded[i] = (bytes[i].toInt() xor key[i % 8].toInt()).toByte()
            }
            String(decoded, Charsets.UTF_8)
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * Normalises the trailer value. Watch URLs and unrecognised strings pass through. Short-link
     * and embed URLs, and a bare 11-character id, are reduced to the id and appended to the
     * decoded prefix.
     */
    private fun resolveYoutubeUrl(youtubeUrl: String): String {
        return try {
            val url = youtubeUrl
            when {
                url.contains("youtube.com/watch?v=") -> url // Already a direct watch URL
                url.contains("youtu.be/") -> decodeString("EkvmLrJ3lwwNSOVwuCLNVw9d93CiItUMDV7mPalyzh4=") + url.substringAfterLast("/").substringBefore("?")
                url.contains("youtube.com/embed/") -> decodeString("EkvmLrJ3lwwNSOVwuCLNVw9d93CiItUMDV7mPalyzh4=") + url.substringAfterLast("/").substringBefore("?")
                url.length == 11 && !url.contains("/") -> decodeString("EkvmLrJ3lwwNSOVwuCLNVw9d93CiItUMDV7mPalyzh4=") + url
                else -> url
            }
        } catch (e: Exception) {
            youtubeUrl
        }
    }

    private fun isHomeOverview(content: TrendingContent): Boolean {
        val offenders = content.overview ?: return false
        // True only for an exact match with the fallback overview resource. A null overview gives
        // false.
        return offenders == context.getString(R.string.cache_details_fallback_overview)
    }

    private fun startSecurityCheck() {
        viewModelScope.launch {
            // Until this completes, observers see the initial false.
            _securityBlocked.value = brandingRepository.isBlocked(context)
        }
    }

    /**
     * Finds or receives the Xtream movie and publishes it. It then fills in the trailer,
     * preferring the Xtream VOD info over TMDB, and the age rating, trying the Xtream details
     * first and the TMDB certification next. Each write after a suspension point is guarded by the
     * captured version.
     */
    private suspend fun loadMovieDetails(content: TrendingContent, myVersion: Int) {
        if (currentVersion != myVersion) return

        if (content.xtreamContent !is XtreamMovie) {
            val found = findMovieByTitle(content)
            if (found == null) {
                if (currentVersion == myVersion) {
                    _uiState.value = _uiState.value.copy(loading = false, hasXtreamDetails = false)
                }
                return
            }
            // Recurses exactly once: the copy now carries an `XtreamMovie`, so the second call
            // takes the branch below.
            loadMovieDetails(content.copy(xtreamContent = found), myVersion)
            return
        }

        val movie = content.xtreamContent as XtreamMovie
        // Loading ends here, before the trailer and rating requests, so the screen can show the
        // movie while they run.
        _uiState.value = _uiState.value.copy(loading = false, movie = movie, hasXtreamDetails = true)
        if (movie.categoryId.isNotBlank()) {
            // Related titles may be requested twice, here and again from the VOD category. Each
            // request writes `related` independently, and the one finishing last wins.
            loadMovieCategory(movie.categoryId, movie.streamId, myVersion)
        }

        var xtreamTrailer: String? = null
        try {
            val direct = xtreamRepository.getDirectSourceFlow(movie.streamId)
                .first { it !is Result.Loading }
            if (direct is Result.Success) {
                val categoryId = direct.data.movieData?.categoryId
                if (categoryId != null && categoryId.isNotBlank()) {
                    loadMovieCategory(categoryId, movie.streamId, myVersion)
                }
                val rating = AgeRatingParser.parse(direct.data.details?.age, direct.data.details?.mpaaRating)
                if (rating != null && currentVersion == myVersion) {
                    _uiState.value = _uiState.value.copy(ageRating = rating)
                }
                val youtubeTrailer = direct.data.details?.youtubeTrailer
                if (!youtubeTrailer.isNullOrEmpty()) {
                    // Kept in a local so that the TMDB fallback below runs only when the Xtream
                    // data gave no trailer.
                    xtreamTrailer = resolveYoutubeUrl(youtubeTrailer)
                    if (currentVersion == myVersion) {
                        _uiState.value = _uiState.value.copy(trailerUrl = xtreamTrailer)
                    }
                }
            }
        } catch (e: Exception) {
        }

        // No Xtream trailer: ask TMDB, resolving the TMDB id first when only the stream id is known
        if (xtreamTrailer.isNullOrEmpty()) {
            // Errors in the Xtream step above are swallowed, so this TMDB fallback and the rating
            // lookup still run.
            try {
                var tmdbTrailer = tmdbRepository.getTrailerUrl(content.tmdbId, "movie")
                // A `tmdbId` equal to the stream id means no real TMDB id is known yet, so one is
                // looked up by title before retrying the trailer.
                if (tmdbTrailer.isNullOrEmpty() && content.tmdbId == movie.streamId) {
                    val resolved = tmdbRepository.lookupSeries(content)
                    if (resolved.tmdbId != content.tmdbId) {
                        if (currentVersion == myVersion) {
                            _uiState.value = _uiState.value.copy(content = resolved)
                        }
                        tmdbTrailer = tmdbRepository.getTrailerUrl(resolved.tmdbId, "movie")
                    }
                }
                if (!tmdbTrailer.isNullOrEmpty() && currentVersion == myVersion) {
                    _uiState.value = _uiState.value.copy(trailerUrl = tmdbTrailer)
                }
            } catch (e: Exception) {
            }
        }

        try {
            // Prefers the content already in the state, which may hold an id resolved above. An id
            // equal to the stream id is treated as unknown.
            var tmdbId = _uiState.value.content?.tmdbId?.takeIf { it != movie.streamId }
                ?: content.tmdbId.takeIf { it != movie.streamId }
            // The lookup is skipped when TMDB details are already in the state.
            if (tmdbId == null && _uiState.value.tmdbDetails == null) {
                val resolved = tmdbRepository.lookupSeries(content)
                if (resolved.tmdbId != content.tmdbId) {
                    tmdbId = resolved.tmdbId
                    if (currentVersion == myVersion) {
                        _uiState.value = _uiState.value.copy(content = resolved)
                    }
                }
            }
            if (tmdbId == null) return
            // This rating can replace one set earlier from the Xtream details.
            val rating = AgeRatingParser.parse(tmdbRepository.getCertification(tmdbId, "movie"))
            if (rating != null && currentVersion == myVersion) {
                _uiState.value = _uiState.value.copy(ageRating = rating)
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Fire-and-forget: the caller does not wait, and the current stream is excluded from its own
     * related list.
     */
    private fun loadMovieCategory(categoryId: String, currentStreamId: Int, myVersion: Int) {
        if (categoryId.isBlank()) return

        viewModelScope.launch {
            val related = xtreamRepository.getMoviesByCategory(categoryId)
                .filter { it.streamId != currentStreamId }
            if (currentVersion != myVersion) return@launch
            _uiState.value = _uiState.value.copy(related = related)
        }
    }

    /**
     * Series counterpart of `loadMovieCategory`, excluding the current series by `seriesId`.
     */
    private fun loadSeriesCategory(categoryId: String, currentSeriesId: Int, myVersion: Int) {
        if (categoryId.isBlank()) return

        viewModelScope.launch {
            val related = xtreamRepository.getSeriesByCategory(categoryId)
                .filter { it.seriesId != currentSeriesId }
            if (currentVersion != myVersion) return@launch
            _uiState.value = _uiState.value.copy(related = related)
        }
    }

    /**
     * Series counterpart of `loadMovieDetails`. It differs in that it uses one id lookup without
     * retries and matches on cleaned titles, and it asks TMDB for a trailer only when the series
     * has none of its own.
     */
    private suspend fun loadSeriesDetails(content: TrendingContent, myVersion: Int) {
        if (currentVersion != myVersion) return

        if (content.xtreamContent !is XtreamSeries) {
            val found = searchSeries(content)
            if (found == null) {
                if (currentVersion == myVersion) {
                    _uiState.value = _uiState.value.copy(loading = false, hasXtreamDetails = true)
                }
                return
            }
            // Recurses once with the found series attached.
            loadSeriesDetails(content.copy(xtreamContent = found), myVersion)
            return
        }

        val series = content.xtreamContent as XtreamSeries
        _uiState.value = _uiState.value.copy(loading = false, series = series, hasXtreamDetails = true)
        if (series.categoryId.isNotBlank()) {
            loadSeriesCategory(series.categoryId, series.seriesId, myVersion)
        }

        // When the series has its own trailer, `trailerUrl` stays null here and `refreshStreams`
        // resolves that trailer on demand.
        if (series.youtubeTrailer.isNullOrEmpty()) {
            try {
                val trailer = tmdbRepository.getTrailerUrl(content.tmdbId, "tv")
                if (!trailer.isNullOrEmpty() && currentVersion == myVersion) {
                    _uiState.value = _uiState.value.copy(trailerUrl = trailer)
                }
            } catch (e: Exception) {
            }
        }

        try {
            // A `tmdbId` equal to the Xtream `seriesId` is treated as unknown and resolved by
            // title.
            var tmdbId = content.tmdbId.takeIf { it != series.seriesId }
            if (tmdbId == null) {
                val resolved = tmdbRepository.lookupSeries(content)
                if (resolved.tmdbId != content.tmdbId) {
                    tmdbId = resolved.tmdbId
                    if (currentVersion == myVersion) {
                        _uiState.value = _uiState.value.copy(content = resolved)
                    }
                }
            }
            if (tmdbId == null) return
            val rating = AgeRatingParser.parse(tmdbRepository.getCertification(tmdbId, "tv"))
            if (rating != null && currentVersion == myVersion) {
                _uiState.value = _uiState.value.copy(ageRating = rating)
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Recomputes `resumeEntry` and `canResume` for the content. Every path writes both fields, and
     * a blank user key or any error clears them.
     */
    private suspend fun refreshPlaybackEntry(content: TrendingContent) {
        try {
            val userKey = resolveUserKey()
            if (userKey.isBlank()) {
                _uiState.value = _uiState.value.copy(resumeEntry = null, canResume = false)
                return
            }
            val entry = if (content.mediaType == "tv") {
                findLatestPlaybackEntry(userKey, content)
            } else {
                val contentKey = buildContentKey(content)
                // Movies use an exact key lookup; series go through the newest-entry and
                // next-episode search.
                if (contentKey.isBlank()) null else playbackHistoryStore.find(userKey, contentKey)
            }
            // Reads as: not completed AND (more than one minute watched OR both position and
            // duration 0). The 0/0 case admits the synthetic next-episode entry, while an entry at
            // 30 s is rejected.
            if (entry != null && !entry.completed &&
                (entry.positionMs > 60_000L || entry.positionMs == 0L && entry.durationMs == 0L)
            ) {
                _uiState.value = _uiState.value.copy(resumeEntry = entry, canResume = true)
                return
            }
            _uiState.value = _uiState.value.copy(resumeEntry = null, canResume = false)
        } catch (e: Exception) {
            _uiState.value = _uiState.value.copy(resumeEntry = null, canResume = false)
        }
    }

    private fun buildContentKey(content: TrendingContent): String {
        // Examples: "movie:42" from the stream id, "tv:7" from the series id, otherwise media type
        // plus TMDB id, such as "movie:550".
        return when (val xc = content.xtreamContent) {
            is XtreamMovie -> "movie:${xc.streamId}"
            is XtreamSeries -> "tv:${xc.seriesId}"
            else -> "${content.mediaType}:${content.tmdbId}"
        }
    }

    private suspend fun resolveUserKey(): String {
        val account = accountsStore.currentAccount()
        // Falls back to a temporary key when no account is selected.
        val base = account?.let { AccountIdHelper.accountKey(it) } ?: FavoritesHelper.getTemporaryUserKey()
        val settings = playerSettingsStore.load()
        // Kids mode keeps a separate history and favourites, e.g. "acc1" becomes "acc1_kids".
        return if (settings.kidsModeEnabled) "${base}_kids" else base
    }

    private suspend fun findMovieByTitle(content: TrendingContent): XtreamMovie? {
        return try {
            // First try the id lookup, with growing back-off between attempts
            repeat(3) { attempt ->
                val movie = xtreamRepository.findMovieById(content.tmdbId)
                if (movie != null) return movie
                delay(attempt * 350L + 250L)
            }

            // Title search only for content that carries the home fallback overview
            if (!isHomeOverview(content)) return null
            val titles = listOfNotNull(content.title, content.originalTitle)
                .map { it.trim() }
                .filter { it.isNotBlank() }
                .distinct()
            for (query in titles) {
                val result = xtreamRepository.searchMovies(query).first { it !is Result.Loading }
                val movies = (if (result is Result.Success) result.data else null) ?: emptyList()
                if (movies.isNotEmpty()) {
                    // An exact case-insensitive name match wins, otherwise the first search result
                    // is used.
                    return movies.firstOrNull { it.name.equals(query, ignoreCase = true) } ?: movies.first()
                }
            }
            null
        } catch (e: Exception) {
            // Catching `Exception` also catches `CancellationException`. Rethrowing it keeps the
            // coroutine cancelled instead of returning null.
            if (e is CancellationException) throw e
            null
        }
    }

    private suspend fun searchSeries(content: TrendingContent): XtreamSeries? {
        return try {
            // A single id attempt with no retry or delay, unlike the movie lookup.
            val matches = xtreamRepository.findSeriesById(content.tmdbId)
            if (matches != null) return matches

            val titles = listOfNotNull(content.title, content.originalTitle)
                .map { cleanTitle(it) }
                .filter { it.isNotBlank() }
                .distinct()
            for (query in titles) {
                val result = xtreamRepository.searchSeries(query).first { it !is Result.Loading }
                val seriesList = (if (result is Result.Success) result.data else null) ?: emptyList()
                if (seriesList.isNotEmpty()) {
                    return seriesList.firstOrNull { it.name.equals(query, ignoreCase = true) } ?: seriesList.first()
                }
            }
            null
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            null
        }
    }

    fun reloadDetails() {
        viewModelScope.launch {
            // Only the resume information is refreshed; the details are not reloaded.
            _uiState.value.content?.let { refreshPlaybackEntry(it) }
        }
    }

    fun refreshFavoriteState() {
        viewModelScope.launch {
            val content = _uiState.value.content ?: return@launch
            // The flag is read for the current user key, so it follows kids mode.
            val favorite = favoritesRepository.isFavorite(resolveUserKey(), content)
            _uiState.value = _uiState.value.copy(isFavorite = favorite)
        }
    }

    fun clearError() {
        _uiState.value = _uiState.value.copy(error = null)
    }

    // ── Favorites ──

    fun toggleFavoriteForContent() {
        // Acts on the flag in the state, which may still be loading just after `selectContent`.
        if (_uiState.value.isFavorite) { removeFromFavorites(); return }
        addToFavorites()
    }

    fun addToFavorites() {
        viewModelScope.launch {
            val content = _uiState.value.content ?: return@launch
            favoritesRepository.add(resolveUserKey(), content)
            // The flag flips only after the repository call returns. If that call throws, the
            // state keeps its old value.
            _uiState.value = _uiState.value.copy(isFavorite = true)
        }
    }

    fun removeFromFavorites() {
        viewModelScope.launch {
            val content = _uiState.value.content ?: return@launch
            favoritesRepository.remove(resolveUserKey(), content)
            _uiState.value = _uiState.value.copy(isFavorite = false)
        }
    }

    // ── Playback ──

    fun onPlayClicked() {
        val content = _uiState.value.content ?: return
        val mediaType = content.mediaType
        // Any media type other than "movie" or "tv" does nothing.
        if (mediaType == "movie") {
            playMovie()
            return
        }
        if (mediaType == "tv") {
            playSeries()
        }
    }

    private fun playMovie() {
        // Requires the Xtream movie to be loaded. Pending content is cleared, so
        // `consumePendingContent` returns null for movies.
        if (_uiState.value.movie == null) return
        _pendingContent = null
        _uiState.value = _uiState.value.copy(navigateToPlayer = true, startFromBeginning = false)
    }

    private fun playSeries() {
        val content = _uiState.value.content ?: return
        // This key uses the TMDB id, whereas `buildContentKey` uses the Xtream `seriesId` when one
        // is attached. When the direct lookup misses, the newest-entry search is used.
        val contentKey = "tv:${content.tmdbId}"
        viewModelScope.launch {
            val userKey = resolveUserKey()
            val entry = playbackHistoryStore.find(userKey, contentKey)
                ?: findLatestPlaybackEntry(userKey, content)
            _pendingContent = content
            // Navigation is requested even when no entry is found, with `resumeEntry` then set to
            // null.
            _uiState.value = _uiState.value.copy(resumeEntry = entry, navigateToPlayer = true)
        }
    }

    fun openEpisodes() {
        _uiState.value = _uiState.value.copy(showEpisodes = true)
    }

    fun clearPlaybackState() {
        // Unlike the two navigation callbacks below, this also stops trailer playback.
        _uiState.value = _uiState.value.copy(
            navigateToPlayer = false,
            showEpisodes = false,
            playTrailer = false,
            startFromBeginning = false,
        )
    }

    fun onNavigationHandled() {
        _uiState.value = _uiState.value.copy(
            navigateToPlayer = false,
            showEpisodes = false,
            startFromBeginning = false,
        )
    }

    fun onNavigationCancelled() {
        _uiState.value = _uiState.value.copy(
            navigateToPlayer = false,
            showEpisodes = false,
            startFromBeginning = false,
        )
    }

    fun selectContent(content: TrendingContent) {
        val newKey = buildContentKey(content)
        // Same content: update the displayed content and fetch a missing trailer
        if (newKey == lastContentKey) {
            // Refreshes the displayed content, such as richer data from another source, without
            // resetting the loaded details.
            _uiState.value = _uiState.value.copy(content = content)
            val trailerUrl = _uiState.value.trailerUrl
            // A missing trailer is fetched only when a positive TMDB id is known.
            if (trailerUrl.isNullOrEmpty() && content.tmdbId > 0) {
                viewModelScope.launch {
                    val trailer = tmdbRepository.getTrailerUrl(content.tmdbId, content.mediaType)
                    if (!trailer.isNullOrEmpty()) {
                        _uiState.value = _uiState.value.copy(trailerUrl = trailer)
                    }
                }
            }
            return
        }
        lastContentKey = newKey

        // Incremented before any launch, so loaders still running for earlier content fail their
        // version check from here on.
        val myVersion = ++currentVersion
        // Clears everything that belonged to the previous content so that none of it shows while
        // the new details load.
        _uiState.value = _uiState.value.copy(
            loading = true,
            content = content,
            movie = null,
            series = null,
            hasXtreamDetails = false,
            streamUrl = null,
            trailerUrl = null,
            related = emptyList(),
            navigateToPlayer = false,
            showEpisodes = false,
            playTrailer = false,
            startFromBeginning = false,
            showSeasonSelector = false,
            seasons = emptyList(),
            selectedSeason = null,
            isFavorite = false,
            error = null,
            ageRating = null,
        )
        // The stored favourite of the new title is read back.
        refreshFavoriteState()
        // Details load first, so the playback lookup can use the attached Xtream movie or series,
        // and it is skipped if newer content was selected meanwhile.
        viewModelScope.launch {
            if (content.mediaType == "tv") {
                loadSeriesDetails(content, myVersion)
            } else {
                loadMovieDetails(content, myVersion)
            }
            if (currentVersion == myVersion) {
                refreshPlaybackEntry(content)
            }
        }
    }

    /**
     * Starts trailer playback. It uses a trailer already in the state, then the series' own
     * YouTube trailer, then for movies the Xtream VOD info or TMDB, and otherwise TMDB by media
     * type.
     */
    fun refreshStreams() {
        val content = _uiState.value.content ?: return
        val trailerUrl = _uiState.value.trailerUrl
        val series = _uiState.value.series
        val movie = _uiState.value.movie

        // Already loaded
        if (!trailerUrl.isNullOrEmpty()) {
            // Playback starts at once; no network call is made.
            _uiState.value = _uiState.value.copy(playTrailer = true)
            return
        }

        // Series: YouTube trailer from the Xtream series entry
        if (series != null) {
            val youtubeTrailer = series.youtubeTrailer
            if (youtubeTrailer != null && youtubeTrailer.isNotEmpty()) {
                // Resolved and played synchronously; no request is needed.
                val resolved = resolveYoutubeUrl(youtubeTrailer)
                _uiState.value = _uiState.value.copy(trailerUrl = resolved, playTrailer = true)
                return
            }
        }

        // Movie: trailer from the Xtream VOD info, else from TMDB
        if (movie != null) {
            // A movie never reaches the generic TMDB fallback below.
            viewModelScope.launch {
                val direct = xtreamRepository.getDirectSourceFlow(movie.streamId)
                    .first { it !is Result.Loading }
                // An error result counts the same as having no Xtream trailer.
                val youtubeTrailer = if (direct is Result.Success) direct.data.details?.youtubeTrailer else null
                val trailer = if (!youtubeTrailer.isNullOrEmpty()) {
                    resolveYoutubeUrl(youtubeTrailer)
                } else {
                    tmdbRepository.getTrailerUrl(content.tmdbId, "movie")
                }
                // An empty result shows the unavailable message instead of playing.
                publishTrailer(trailer)
            }
            return
        }

        // Reached by series without a YouTube trailer and by content with neither movie nor series
        // loaded.
        viewModelScope.launch {
            publishTrailer(tmdbRepository.getTrailerUrl(content.tmdbId, content.mediaType))
        }
    }

    /** Plays the trailer found, or tells it is unavailable (LoadTrailerTask). */
    private fun publishTrailer(trailer: String?) {
        // A non-empty trailer is stored and played. Otherwise the error message is set, and the
        // screen can dismiss it through `clearError`.
        _uiState.value = if (!trailer.isNullOrEmpty()) {
            _uiState.value.copy(trailerUrl = trailer, playTrailer = true)
        } else {
            _uiState.value.copy(error = context.getString(R.string.trailer_unavailable))
        }
    }
}
