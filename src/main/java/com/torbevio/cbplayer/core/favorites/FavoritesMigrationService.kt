/*
 * Moves a user's favorites from one user key to another by matching them against the catalogue
 * that XtreamContentRepository currently serves. Movie, series and live favorites come from
 * FavoritesRepository and FavoritesRepository2. Each catalogue list is the first non-Loading
 * emission of its flow, and anything other than Result.Success becomes an empty list. The per-item
 * migrate functions first keep only candidates whose normalized name contains the favorite's
 * cleaned title. They then try an exact ID-and-title match, then fuzzy scoring, and write the
 * result under newUserKey. The DNS-change functions copy by ID without fuzzy matching, and the
 * merge function adds only backup items that are not already present; apart from the precompiled
 * regexes, no state is shared between calls.
 */
package com.torbevio.cbplayer.core.favorites

import app.core.BackupFailed
import app.core.BackupMissing
import app.core.BackupRestored
import app.core.FavoriteEntry as FavoriteLiveEntry
import app.core.FavoritesRepository2
import app.core.MigrationStatus
import app.core.Result
import app.core.XtreamSeries as XtreamCategory
import app.core.XtreamChannel
import app.core.XtreamContentRepository
import app.core.XtreamMovie

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

import java.text.Normalizer

import javax.inject.Inject
import javax.inject.Singleton

/**
 * Serviço para migração de favoritos antigos para novos IDs
 */
@Singleton
class FavoritesMigrationService @Inject constructor(
    private val favoritesRepository: FavoritesRepository,
    private val liveFavoritesRepository: FavoritesRepository2,
    private val xtreamRepository: XtreamContentRepository,
    private val favoritesBackupService: FavoritesBackupService
) {

    /**
     * Shared thresholds and precompiled patterns used by normalizeTitle, normalizeLiveChannelTitle
     * and the year helpers.
     */
    companion object {
        private const val TAG = "FavoritesMigration"
        /**
         * Minimum normalized Levenshtein similarity a movie or series candidate needs to count as
         * a fuzzy match.
         */
        private const val MIN_MATCH_SCORE = 0.75
        /**
         * Live channels accept a lower similarity than movies and series, because short channel
         * names lose a large share of their score to a single extra word.
         */
        private const val MIN_MATCH_SCORE_LIVE = 0.65
        private val DIACRITICS_REGEX = Regex("\\p{InCombiningDiacriticalMarks}+")
        private val BRACKETS_REGEX = Regex("\\[[^]]*]")
        private val PARENS_REGEX = Regex("\\([^)]*\\)")
        /**
         * Matches a standalone four-digit year from 1900 to 2099; it is used both to strip years
         * in normalizeTitle and to read them in extractYearFromTitle.
         */
        private val YEAR_REGEX = Regex("\\b(19\\d{2}|20\\d{2})\\b")
        /**
         * Every alternative is lowercase and the pattern has no IGNORE_CASE, so it only works on
         * input that has already been lowercased, as both normalizers do.
         */
        private val QUALITY_REGEX = Regex(
            "\\b(legendado|dublado|dual|4k|fhd|hd|sd|uhd|há|ptbr|pt-br|cam|ts|tc|scr|dvdscr|dvdrip|bdrip|brrip|hdrip|webrip|webdl|web-dl|bluray|x264|x265|h264|h265|hevc|hdr|dv|dolby|atmos|aac|dts|ac3|eac3|2160p|1080p|720p|480p|360p)\\b"
        )
        /**
         * Runs after diacritics are stripped and the text is lowercased, so "ç" has already become
         * "c". Any other non-ASCII letter turns into a space.
         */
        private val NON_ALPHANUMERIC_REGEX = Regex("[^a-z0-9 ]")

        private val WHITESPACE_REGEX = Regex("\\s+")
    }
    /**
     * Calcula score de similaridade baseado em palavras-chave importantes
     * Retorna a proporção de palavras-chave que fazem match (0.0 a 1.0)
     */
    private fun calculateKeywordMatchScore(keywords1: Set<String>, keywords2: Set<String>): Double {
        // A favorite whose title yields no keywords (only stopwords or short words) scores 0.0, so
        // it can never reach a full keyword match.
        if (keywords1.isEmpty()) return 0.0

        // The score is asymmetric, measuring only how many of keywords1 appear in keywords2. For
        // example, {"globo","news"} against {"globo","news","sp"} gives 2/2 = 1.0, while the
        // reverse gives 2/3.
        val matches = keywords1.count { it in keywords2 }
        return matches.toDouble() / keywords1.size.toDouble()
    }
    /**
     * Calcula similaridade entre duas strings (0.0 = nada em comum, 1.0 = idênticas)
     * Usa algoritmo de Levenshtein normalizado
     */
    private fun calculateSimilarity(str1: String, str2: String): Double {
        // Taking the longer string as the base keeps the score within 0.0 to 1.0, since the edit
        // distance never exceeds the longer length.
        val longer = if (str1.length > str2.length) str1 else str2
        val shorter = if (str1.length > str2.length) str2 else str1

        // Two empty strings count as identical.
        if (longer.isEmpty()) return 1.0

        val editDistance = levenshteinDistance(longer, shorter)
        // For example, "globo" against "globo sp" has longer length 8 and distance 3, so the score
        // is 5/8 = 0.625. That falls just below MIN_MATCH_SCORE_LIVE.
        return (longer.length - editDistance).toDouble() / longer.length.toDouble()
    }
    /**
     * Limpa o título para melhor busca na API Xtream
     * Remove anos, qualidades, informações extras e caracteres especiais
     */
    private fun cleanTitleForSearch(title: String): String {
        // This differs from normalizeTitle: case is kept, a shorter quality list is matched
        // case-insensitively, and patterns are compiled on every call. The callers pass the result
        // through normalizeTitle afterwards, so "Matrix (1999) [4K]" becomes "Matrix" and then
        // "matrix".
        return Normalizer.normalize(title, Normalizer.Form.NFD)
            .replace(Regex("\\p{InCombiningDiacriticalMarks}+"), "") // Remove acentos
            .replace(Regex("\\[[^]]*]"), " ") // Remove conteúdo entre colchetes
            .replace(Regex("\\([^)]*\\)"), " ") // Remove conteúdo entre parênteses
            .replace(Regex("\\b(19\\d{2}|20\\d{2})\\b"), " ") // Remove anos
            .replace(Regex("\\b(4k|fhd|hd|1080p|720p|480p|2160p|uhd|bluray|web-dl|webrip)\\b", RegexOption.IGNORE_CASE), " ") // Remove qualidades
            .replace(Regex("[^a-zA-Z0-9\\s]"), " ") // Mantém apenas letras, números e espaços
            .replace(Regex("\\s+"), " ") // Remove espaços múltiplos
            .trim()
    }
    /**
     * Palavras-chave incluem números; palavras curtas e stopwords são descartadas
     */
    private fun extractKeywords(normalizedTitle: String): Set<String> {
        // Portuguese and English filler words plus "tv" and "canal" carry no identifying weight
        // when channel names are compared.
        val stopWords = setOf(
            "de", "da", "do", "das", "dos", "o", "a", "e", "em", "no", "na", "um", "uma",
            "para", "com", "por", "the", "of", "and", "tv", "canal"
        )

        // Numeric tokens are kept whatever their length, so "sportv 2" yields {"sportv","2"} and
        // numbered channel variants stay distinct. Other words need at least three letters and
        // must not be stopwords.
        return normalizedTitle
            .split(" ")
            .filter { it.isNotEmpty() }
            .filter { word ->
                word.toIntOrNull() != null || (word.length >= 3 && word !in stopWords)
            }
            .toSet()
    }

    /**
     * Works on the raw title because normalization strips quality words. The order of checks
     * matters, because "UHD" and "FHD" both contain "HD". For example, "ESPN FHD" gives "FHD",
     * "Globo UHD" gives "4K", and a title with none of these gives "UNKNOWN".
     */
    private fun extractQuality(input: String): String {
        val upper = input.uppercase()
        return when {
            upper.contains("4K") || upper.contains("UHD") -> "4K"
            upper.contains("FHD") || upper.contains("FULLHD") || upper.contains("FULL HD") -> "FHD"
            upper.contains("HD") && !upper.contains("FHD") -> "HD"
            upper.contains("SD") -> "SD"
            else -> "UNKNOWN"
        }
    }

    /**
     * Only the first year-like token is used, so "Duna (2021)" gives 2021 and a title without one
     * gives null.
     */
    private fun extractYearFromTitle(rawTitle: String): Int? {
        return YEAR_REGEX.find(rawTitle)?.value?.toIntOrNull()
    }

    /**
     * Picks a channel in tiers. An identical normalized name with the same quality wins at once.
     * Otherwise, channels containing every keyword of the favorite are chosen by quality, then the
     * first identical name of another quality is used, then the highest fuzzy score of at least
     * 0.65. Returns null when nothing qualifies.
     */
    fun findBestLiveChannelMatch(title: String, channels: List<XtreamChannel>): XtreamChannel? {
        val normalized = normalizeLiveChannelTitle(title)
        val originalKeywords = extractKeywords(normalized)
        val originalQuality = extractQuality(title)

        var bestMatch: XtreamChannel? = null
        var bestScore = 0.0
        var bestBaseMatch: XtreamChannel? = null

        val baseCandidates = mutableListOf<Pair<XtreamChannel, String>>()

        for (ch in channels) {
            // Adult and cinema-recording titles are dropped before any comparison, so they can
            // never be returned.
            if (isBlacklistedCandidateTitle(ch.name)) continue

            val chNormalized = normalizeLiveChannelTitle(ch.name)
            val chQuality = extractQuality(ch.name)

            // An identical normalized name also has identical keywords, so this channel usually
            // joins baseCandidates below. bestBaseMatch only decides the result when the favorite
            // has no keywords.
            if (chNormalized == normalized) {
                if (chQuality == originalQuality) return ch
                if (bestBaseMatch == null) bestBaseMatch = ch
            }

            val chKeywords = extractKeywords(chNormalized)
            val keywordMatch = calculateKeywordMatchScore(originalKeywords, chKeywords)

            // A score of 1.0 means every keyword of the favorite appears in the channel name,
            // although the channel may carry extra words such as a region.
            if (keywordMatch == 1.0) {
                baseCandidates.add(Pair(ch, chQuality))
            }

            val similarity = calculateSimilarity(normalized, chNormalized)
            // The strict greater-than keeps the earliest channel when two candidates have the same
            // score.
            if (similarity > bestScore && similarity >= MIN_MATCH_SCORE_LIVE) {
                bestScore = similarity
                bestMatch = ch
            }
        }

        // This is reached only when no channel contained all keywords, which in practice means the
        // favorite had no keywords.
        if (bestBaseMatch != null && baseCandidates.isEmpty()) {
            return bestBaseMatch
        }

        if (baseCandidates.isNotEmpty()) {
            // Full-keyword candidates take priority over the fuzzy best, even when their
            // similarity is lower.
            return selectBestByQuality(baseCandidates, originalQuality)
        }

        return bestMatch
    }

    /**
     * The caller guarantees a non-empty list, kept in channel-list order. An exact quality match
     * is preferred first.
     */
    private fun selectBestByQuality(candidates: List<Pair<XtreamChannel, String>>, originalQuality: String): XtreamChannel {
        candidates.firstOrNull { it.second == originalQuality }?.let { return it.first }

        // HD, FHD and SD count as interchangeable, so an "HD" favorite can fall back to the first
        // "FHD" or "SD" candidate.
        if (originalQuality in listOf("HD", "FHD", "SD")) {
            candidates.firstOrNull { it.second in listOf("HD", "FHD", "SD") }?.let { return it.first }
        }

        if (originalQuality == "4K") {
            candidates.firstOrNull { it.second == "4K" }?.let { return it.first }
        }

        // With no preferred quality found, for example for an "UNKNOWN" favorite, the first
        // full-keyword candidate is returned.
        return candidates.first().first
    }

    /**
     * Returns the first item whose normalized name equals normalizedTitle, with score 1.0.
     * Otherwise it returns the item with the highest similarity of at least MIN_MATCH_SCORE,
     * together with that score, or null.
     */
    private fun <T> findBestMatchInList(
        items: List<T>,
        normalizedTitle: String,
        year: Int?,
        getName: (T) -> String
    ): Pair<T, Double>? {
        var bestMatch: T? = null
        var bestScore = 0.0

        for (item in items) {
            val name = getName(item)

            if (isBlacklistedCandidateTitle(name)) continue
            // Rejects only candidates that carry a different year. Candidates without a year still
            // compete.
            if (year != null && !passesYearGate(year, name)) continue

            val normalized = normalizeTitle(name)

            // An exact normalized match ends the scan at once, so later items are not scored.
            if (normalized == normalizedTitle) return Pair(item, 1.0)

            val similarity = calculateSimilarity(normalizedTitle, normalized)
            if (similarity > bestScore && similarity >= MIN_MATCH_SCORE) {
                bestScore = similarity
                bestMatch = item
            }
        }

        return bestMatch?.let { Pair(it, bestScore) }
    }

    /**
     * Non-4K movies are searched first, and 4K entries are considered only when none of the others
     * matched. A favorite "Duna (2021)" therefore prefers "Duna 2021 FHD" over "Duna 2021 4K",
     * even though both normalize to "duna".
     */
    fun findBestMovieMatch(title: String, movies: List<XtreamMovie>): XtreamMovie? {
        val normalizedOld = normalizeTitle(title)
        val year = extractYearFromTitle(title)

        val nonBlockedMovies = movies.filter { !is4KContent(it.name) }
        val blockedMovies = movies.filter { is4KContent(it.name) }

        findBestMatchInList(nonBlockedMovies, normalizedOld, year) { it.name }?.let {
            return it.first
        }

        findBestMatchInList(blockedMovies, normalizedOld, year) { it.name }?.let {
            return it.first
        }

        return null
    }

    /**
     * Series follow the same two-pass search as movies, first non-4K and then 4K, with the same
     * year gate and thresholds.
     */
    fun findBestSeriesMatch(title: String, series: List<XtreamCategory>): XtreamCategory? {
        val normalizedOld = normalizeTitle(title)
        val year = extractYearFromTitle(title)

        val nonBlockedSeries = series.filter { !is4KContent(it.name) }
        val blockedSeries = series.filter { is4KContent(it.name) }

        findBestMatchInList(nonBlockedSeries, normalizedOld, year) { it.name }?.let {
            return it.first
        }

        findBestMatchInList(blockedSeries, normalizedOld, year) { it.name }?.let {
            return it.first
        }

        return null
    }

    /**
     * Uses plain substring checks on the lowercased title, so the tokens count even inside longer
     * words.
     */
    private fun is4KContent(title: String): Boolean {
        val lower = title.lowercase()
        return lower.contains("4k") || lower.contains("2160p") || lower.contains("uhd")
    }

    /**
     * Bloqueia títulos adultos e gravações de cinema (cam, ts, screener etc.)
     */
    private fun isBlacklistedCandidateTitle(rawTitle: String): Boolean {
        // Patterns here are compiled on every call. Matching is case-insensitive and limited to
        // whole words.
        if (Regex("(?i)\\b(xxx|adulto|porno|porn|hentai|onlyfans|18\\+)\\b").containsMatchIn(rawTitle)) {
            return true
        }
        // Standalone words such as "cinema", "ts", "tc", "wp" or "r5" are enough to reject a
        // title, so a name containing the word "cinema" is excluded as well.
        val cinemaLike = Regex(
            "(?i)(\\bcinema\\b)|" +
                    "(\\b(cinema\\s*cam|cine\\s*cam)\\b)|" +
                    "(\\b(hd\\s*-?\\s*cam|hdcam|camrip|cam|hdts|ts|tc|telesync|telecine|scr|dvdscr|screener|workprint|wp|r5)\\b)|" +
                    "(\\b(audio|som)\\s*de\\s*cinema\\b)|" +
                    "(\\bgravado\\s*no\\s*cinema\\b)"
        )
        return cinemaLike.containsMatchIn(rawTitle)
    }

    /**
     * Classic dynamic-programming edit distance, with insertions, deletions and substitutions each
     * costing 1. It uses a full (n+1)×(m+1) table.
     */
    private fun levenshteinDistance(str1: String, str2: String): Int {
        val dp = Array(str1.length + 1) { IntArray(str2.length + 1) }

        // The first column and first row hold the cost of turning a prefix into the empty string.
        for (i in 0..str1.length) dp[i][0] = i
        for (j in 0..str2.length) dp[0][j] = j

        for (i in 1..str1.length) {
            for (j in 1..str2.length) {
                // Matching characters carry the diagonal value over unchanged, while a mismatch
                // adds one substitution.
                val cost = if (str1[i - 1] == str2[j - 1]) 0 else 1
                dp[i][j] = minOf(
                    dp[i - 1][j] + 1,
                    dp[i][j - 1] + 1,
                    dp[i - 1][j - 1] + cost
                )
            }
        }
        // For example, "kitten" and "sitting" end with a distance of 3.
        return dp[str1.length][str2.length]
    }

    /**
     * Migra um favorito de canal ao vivo usando API Xtream
     */
    suspend fun migrateLiveChannel(
        favorite: FavoriteItem,
        newUserKey: String
    ): MigrationStatus {
        // The cleaned title goes through normalizeTitle below, which also strips year-like
        // numbers, so a channel name ending in "2000" loses that number before the substring
        // filter.
        val cleanTitle = cleanTitleForSearch(favorite.title)
        // Suspends until the flow emits something other than Loading. If the flow completes
        // without such an emission, first throws, and migrateFavorites counts that as a failure.
        val searchResult = xtreamRepository.getLiveChannelsFlow().first { it !is Result.Loading }
        val searchList = (searchResult as? Result.Success)?.data ?: emptyList()

        if (searchList.isEmpty()) {
            return MigrationStatus.NOT_FOUND
        }

        val normalized = normalizeTitle(cleanTitle)
        // A channel qualifies only when its normalized name contains the whole normalized favorite
        // title. If the favorite normalizes to an empty string, every channel passes this filter.
        val match = withContext(Dispatchers.IO) {
            searchList.filter { normalizeTitle(it.name).contains(normalized) }
        }

        if (match.isEmpty()) {
            return MigrationStatus.NOT_FOUND
        }

        // When the same stream ID still exists under the same normalized name, the favorite is
        // written under the new key, yet the call reports SKIPPED_SAME_ID rather than MIGRATED.
        match.firstOrNull { it.streamId == favorite.streamId && normalizeTitle(it.name) == normalizeTitle(favorite.title) }?.let { matchChannel ->
            val newLiveFavorite = FavoriteLiveEntry(
                matchChannel.streamId,
                matchChannel.name,
                matchChannel.stream_icon?.takeIf { it.isNotBlank() },
                System.currentTimeMillis(),
                newUserKey
            )
            liveFavoritesRepository.addFavorite(newLiveFavorite)
            return MigrationStatus.SKIPPED_SAME_ID
        }

        val bestMatch = withContext(Dispatchers.IO) {
            // Fuzzy matching runs on the substring-filtered list only and uses the raw favorite
            // title, so quality tags still influence the choice of channel.
            findBestLiveChannelMatch(favorite.title, match)
        }

        if (bestMatch != null) {
            val newLiveFavorite = FavoriteLiveEntry(
                bestMatch.streamId,
                bestMatch.name,
                bestMatch.stream_icon?.takeIf { it.isNotBlank() },
                System.currentTimeMillis(),
                newUserKey
            )
            liveFavoritesRepository.addFavorite(newLiveFavorite)
            return MigrationStatus.MIGRATED
        }

        return MigrationStatus.NOT_FOUND
    }

    /**
     * Migra um favorito de filme usando API Xtream
     */
    suspend fun migrateMovie(
        favorite: FavoriteItem,
        newUserKey: String
    ): MigrationStatus {
        // Reads the cached movie under the old key. The same-ID shortcut below needs it; when it
        // is null, the code goes straight to fuzzy matching.
        val oldMovie = favoritesRepository.getCachedMovie(favorite.userKey, favorite.streamId)
        val cleanTitle = cleanTitleForSearch(favorite.title)

        val searchResult = xtreamRepository.getMoviesFlow(null).first { it !is Result.Loading }
        val searchList = (searchResult as? Result.Success)?.data ?: emptyList()

        if (searchList.isEmpty()) {
            return MigrationStatus.NOT_FOUND
        }

        val normalized = normalizeTitle(cleanTitle)
        val filtered = withContext(Dispatchers.IO) {
            // Same substring pre-filter as for live channels; an empty cleaned title lets every
            // movie through.
            searchList.filter { normalizeTitle(it.name).contains(normalized) }
        }

        if (filtered.isEmpty()) {
            return MigrationStatus.NOT_FOUND
        }

        oldMovie?.let {
            val newMovie = filtered.firstOrNull { m ->
                m.streamId == it.streamId && normalizeTitle(m.name) == normalizeTitle(it.name)
            }
            if (newMovie != null) {
                // On an unchanged ID and title, the favorite is copied with all its fields and
                // only userKey is replaced.
                val newFavorite = favorite.copy(userKey = newUserKey)
                favoritesRepository.addFavorite(newFavorite, newMovie)
                return MigrationStatus.SKIPPED_SAME_ID
            }
        }

        val bestMatch = withContext(Dispatchers.IO) {
            findBestMovieMatch(favorite.title, filtered)
        }

        if (bestMatch != null) {
            // A fuzzy match takes the new catalogue ID and name, keeps the old poster and gets a
            // fresh timestamp.
            val newFavorite = FavoriteItem(
                streamId = bestMatch.streamId,
                type = FavoriteType.MOVIE,
                title = bestMatch.name,
                posterUrl = favorite.posterUrl,
                timestamp = System.currentTimeMillis(),
                userKey = newUserKey
            )
            favoritesRepository.addFavorite(newFavorite, bestMatch)
            return MigrationStatus.MIGRATED
        }

        return MigrationStatus.NOT_FOUND
    }

    /**
     * Migra um favorito de série usando API Xtream
     */
    suspend fun migrateSeries(
        favorite: FavoriteItem,
        newUserKey: String
    ): MigrationStatus {
        // Mirrors migrateMovie but compares and stores series by seriesId.
        val oldSeries = favoritesRepository.getCachedSeries(favorite.userKey, favorite.streamId)
        val cleanTitle = cleanTitleForSearch(favorite.title)

        val searchResult = xtreamRepository.getSeriesFlow(null).first { it !is Result.Loading }
        val searchList = (searchResult as? Result.Success)?.data ?: emptyList()

        if (searchList.isEmpty()) {
            return MigrationStatus.NOT_FOUND
        }

        val normalized = normalizeTitle(cleanTitle)
        val filtered = withContext(Dispatchers.IO) {
            searchList.filter { normalizeTitle(it.name).contains(normalized) }
        }

        if (filtered.isEmpty()) {
            return MigrationStatus.NOT_FOUND
        }

        oldSeries?.let {
            val newSeries = filtered.firstOrNull { s ->
                s.seriesId == it.seriesId && normalizeTitle(s.name) == normalizeTitle(it.name)
            }
            if (newSeries != null) {
                val newFavorite = favorite.copy(userKey = newUserKey)
                favoritesRepository.addFavorite(newFavorite, xtreamSeries = newSeries)
                return MigrationStatus.SKIPPED_SAME_ID
            }
        }

        val bestMatch = withContext(Dispatchers.IO) {
            findBestSeriesMatch(favorite.title, filtered)
        }

        if (bestMatch != null) {
            // A series favorite stores the catalogue seriesId in its streamId field.
            // autoMigrateDnsChange and mergeFavoritesFromOtherDevice rely on this when they look
            // series up by seriesId.
            val newFavorite = FavoriteItem(
                streamId = bestMatch.seriesId,
                type = FavoriteType.SERIES,
                title = bestMatch.name,
                posterUrl = favorite.posterUrl,
                timestamp = System.currentTimeMillis(),
                userKey = newUserKey
            )
            favoritesRepository.addFavorite(newFavorite, xtreamSeries = bestMatch)
            return MigrationStatus.MIGRATED
        }

        return MigrationStatus.NOT_FOUND
    }

    /**
     * Normaliza título de canal ao vivo preservando números (anos não são removidos)
     * Ex: "3net HD 2" não vira "3net" — os números são mantidos
     */
    private fun normalizeLiveChannelTitle(input: String): String {
        // Unlike normalizeTitle, years are not removed, so "Canal 2000 HD" becomes "canal 2000".
        // Lowercasing must happen before QUALITY_REGEX runs, because that pattern only matches
        // lowercase words.
        if (input.isBlank()) return ""

        var normalized = input

        normalized = Normalizer.normalize(normalized, Normalizer.Form.NFD)
        normalized = normalized.replace(DIACRITICS_REGEX, "")
        normalized = normalized.lowercase()
        normalized = normalized.replace(BRACKETS_REGEX, " ")
        normalized = normalized.replace(PARENS_REGEX, " ")
        normalized = normalized.replace(QUALITY_REGEX, " ")
        normalized = normalized.replace(NON_ALPHANUMERIC_REGEX, " ")
        normalized = normalized.replace(WHITESPACE_REGEX, " ")

        return normalized.trim()
    }

    /**
     * Normaliza título preservando palavras curtas (ex: "WALL-E" → "wall e", não só "wall")
     */
    fun normalizeTitle(input: String?): String {
        // For example, "WALL-E (2008) [Dublado]" becomes "wall e": the brackets, parentheses and
        // year are stripped, and the hyphen turns into a space. Null or blank input yields an
        // empty string.
        if (input.isNullOrBlank()) return ""

        var normalized = input
        normalized = Normalizer.normalize(normalized, Normalizer.Form.NFD)
        normalized = normalized.replace(DIACRITICS_REGEX, "")
        normalized = normalized.lowercase()
        normalized = normalized.replace(BRACKETS_REGEX, " ")
        normalized = normalized.replace(PARENS_REGEX, " ")
        normalized = normalized.replace(YEAR_REGEX, " ")
        normalized = normalized.replace(QUALITY_REGEX, " ")
        normalized = normalized.replace(NON_ALPHANUMERIC_REGEX, " ")
        normalized = normalized.replace(WHITESPACE_REGEX, " ")

        return normalized.trim()
    }

    /**
     * For example, with year 2021, "Duna 2021" passes, "Duna" passes and "Duna 1984" fails.
     */
    private fun passesYearGate(year: Int, title: String): Boolean {
        val titleYear = extractYearFromTitle(title)
        return if (titleYear != null) {
            titleYear == year
        } else {
            true
        }
    }

    /**
     * Copies favorites to the new key by ID only, with no title comparison or fuzzy matching.
     */
    suspend fun autoMigrateDnsChange(
        oldUserKey: String,
        newUserKey: String
    ): MigrationResult {
        val oldFavorites = favoritesRepository.getAllFavorites(oldUserKey)
        val oldLiveFavorites = liveFavoritesRepository.getAllFavorites(oldUserKey)

        // Nothing stored under the old key in either repository gives an all-zero result without
        // fetching the catalogue.
        if (oldFavorites.isEmpty() && oldLiveFavorites.isEmpty()) {
            return MigrationResult(0, 0, 0)
        }

        // The catalogue is fetched once, before the loop, and serves only as a fallback when the
        // old cache has no entry.
        val result1 = xtreamRepository.getMoviesFlow(null).first { it !is Result.Loading }
        val result2 = xtreamRepository.getSeriesFlow(null).first { it !is Result.Loading }

        val cachedMovies = (result1 as? Result.Success)?.data ?: emptyList()
        val cachedSeries = (result2 as? Result.Success)?.data ?: emptyList()

        var migrated = 0
        var failed = 0

        for (fav in oldFavorites) {
            try {
                val newFav = fav.copy(userKey = newUserKey)

                when (fav.type) {
                    FavoriteType.MOVIE -> {
                        // Usa o cache antigo; se ausente, procura o mesmo ID na lista atual
                        val movie = favoritesRepository.getCachedMovie(oldUserKey, fav.streamId)
                            ?: cachedMovies.firstOrNull { it.streamId == fav.streamId }
                        if (movie != null) {
                            favoritesRepository.addFavorite(newFav, movie)
                            migrated++
                        } else {
                            failed++
                        }
                    }
                    FavoriteType.SERIES -> {
                        val series = favoritesRepository.getCachedSeries(oldUserKey, fav.streamId)
                            ?: cachedSeries.firstOrNull { it.seriesId == fav.streamId }
                        if (series != null) {
                            favoritesRepository.addFavorite(newFav, xtreamSeries = series)
                            migrated++
                        } else {
                            failed++
                        }
                    }
                    FavoriteType.LIVE -> {
                        // LIVE entries in the main repository are copied without any media object
                        // and always count as migrated unless addFavorite throws.
                        favoritesRepository.addFavorite(newFav, null, null)
                        migrated++
                    }
                }
            } catch (e: Exception) {
                failed++
            }
        }

        for (liveFavorite in oldLiveFavorites) {
            try {
                // Entries from the live repository keep their original timestamp and isKids flag,
                // and only the user key changes.
                val newLiveFavorite = FavoriteLiveEntry(
                    liveFavorite.streamId,
                    liveFavorite.title,
                    liveFavorite.logoUrl,
                    liveFavorite.timestampMs,
                    newUserKey,
                    liveFavorite.isKids
                )
                liveFavoritesRepository.addFavorite(newLiveFavorite)
                migrated++
            } catch (e: Exception) {
                failed++
            }
        }

        // The middle count is always zero here, because nothing is reported as skipped.
        return MigrationResult(migrated, 0, failed)
    }

    /**
     * Verifica se uma migração pode ser feita automaticamente (API fetch)
     */
    suspend fun canAutoMigrateDnsChange(oldUserKey: String): Boolean {
        // Only the main repository is checked, so an account with nothing but live-repository
        // favorites reports false.
        val oldFavorites = favoritesRepository.getAllFavorites(oldUserKey)
        if (oldFavorites.isEmpty()) return false

        val moviesResult = xtreamRepository.getMoviesFlow(null).first { it !is Result.Loading }
        val seriesResult = xtreamRepository.getSeriesFlow(null).first { it !is Result.Loading }
        val cachedMovies = (moviesResult as? Result.Success)?.data ?: emptyList()
        val cachedSeries = (seriesResult as? Result.Success)?.data ?: emptyList()

        // If neither catalogue list is available, no comparison is possible, so the answer is
        // false.
        if (cachedMovies.isEmpty() && cachedSeries.isEmpty()) return false

        var canMigrate = true
        for (favorite in oldFavorites) {
            val cached = when (favorite.type) {
                FavoriteType.MOVIE -> favoritesRepository.getCachedMovie(oldUserKey, favorite.streamId)
                FavoriteType.SERIES -> favoritesRepository.getCachedSeries(oldUserKey, favorite.streamId)
                FavoriteType.LIVE -> null
            }
            // Favorites without a cached object, and all LIVE ones, never block migration.
            if (cached == null) continue

            // O item em cache precisa existir com o mesmo ID e título na lista atual
            val stillAvailable = when (favorite.type) {
                FavoriteType.MOVIE -> {
                    // If the cached object is not an XtreamMovie, the cast gives null and any
                    // returns false, which blocks migration.
                    val movie = cached as? XtreamMovie
                    cachedMovies.any {
                        movie != null && it.streamId == movie.streamId &&
                                normalizeTitle(it.name) == normalizeTitle(movie.name)
                    }
                }
                FavoriteType.SERIES -> {
                    val series = cached as? XtreamCategory
                    cachedSeries.any {
                        series != null && it.seriesId == series.seriesId &&
                                normalizeTitle(it.name) == normalizeTitle(series.name)
                    }
                }
                FavoriteType.LIVE -> true
            }
            // The first favorite that is no longer in the catalogue under the same ID and title
            // decides the answer.
            if (!stillAvailable) {
                canMigrate = false
                break
            }
        }

        return canMigrate
    }

    suspend fun mergeFavoritesFromOtherDevice(
        oldUserKey: String,
        newUserKey: String
    ): MigrationResult {
        // A missing or failed backup yields an all-zero result without touching the repositories.
        val backupFavorites = when (val backupResult = favoritesBackupService.fetchBackup(oldUserKey)) {
            is BackupRestored -> backupResult.favorites
            is BackupMissing -> return MigrationResult(0, 0, 0)
            is BackupFailed -> return MigrationResult(0, 0, 0)
        }

        val currentFavorites = favoritesRepository.getAllFavorites(newUserKey)

        if (backupFavorites.isEmpty()) {
            return MigrationResult(0, 0, 0)
        }

        // Identity is the pair of type and ID. Live-repository entries are tagged LIVE so they are
        // comparable with backup items of that type.
        val currentIds = currentFavorites.map { it.type to it.streamId }.toSet() +
                liveFavoritesRepository.getAllFavorites(newUserKey).map { FavoriteType.LIVE to it.streamId }

        val moviesResult = xtreamRepository.getMoviesFlow(null).first { it !is Result.Loading }
        val seriesResult = xtreamRepository.getSeriesFlow(null).first { it !is Result.Loading }
        val liveResult = xtreamRepository.getLiveChannelsFlow().first { it !is Result.Loading }

        val movies = (moviesResult as? Result.Success)?.data ?: emptyList()
        val seriesList = (seriesResult as? Result.Success)?.data ?: emptyList()
        val channels = (liveResult as? Result.Success)?.data ?: emptyList()

        var added = 0
        var alreadyPresent = 0
        var notFound = 0

        for (backupFav in backupFavorites) {
            try {
                // A backup item already present under the new key is counted and not written
                // again.
                if ((backupFav.type to backupFav.streamId) in currentIds) {
                    alreadyPresent++
                    continue
                }

                when (backupFav.type) {
                    FavoriteType.MOVIE -> {
                        // Matching is by ID only, with no title check, so an ID now used by a
                        // different title is still accepted.
                        val movie = movies.firstOrNull { it.streamId == backupFav.streamId }
                        if (movie != null) {
                            favoritesRepository.addFavorite(backupFav.copy(userKey = newUserKey), movie)
                            added++
                        } else {
                            notFound++
                        }
                    }
                    FavoriteType.SERIES -> {
                        val series = seriesList.firstOrNull { it.seriesId == backupFav.streamId }
                        if (series != null) {
                            favoritesRepository.addFavorite(backupFav.copy(userKey = newUserKey), xtreamSeries = series)
                            added++
                        } else {
                            notFound++
                        }
                    }
                    FavoriteType.LIVE -> {
                        val channel = channels.firstOrNull { it.streamId == backupFav.streamId }
                        if (channel != null) {
                            // The live entry is rebuilt from the current catalogue with the
                            // present time as its timestamp, and the backup's own fields are not
                            // used.
                            val newLiveFavorite = FavoriteLiveEntry(
                                channel.streamId,
                                channel.name,
                                channel.stream_icon?.takeIf { it.isNotBlank() },
                                System.currentTimeMillis(),
                                newUserKey
                            )
                            liveFavoritesRepository.addFavorite(newLiveFavorite)
                            added++
                        } else {
                            notFound++
                        }
                    }
                }
            } catch (e: Exception) {
                // Falhas em itens individuais são ignoradas
            }
        }

        // An item that throws is not counted in added, alreadyPresent or notFound, so the three
        // totals can sum to less than the backup size.
        return MigrationResult(added, alreadyPresent, notFound)
    }

    /**
     * Realiza a migração completa de todos os favoritos
     */
    suspend fun migrateFavorites(
        oldUserKey: String,
        newUserKey: String
    ): MigrationResult {
        // Runs the full per-item migration, which calls the catalogue and fuzzy matching for every
        // favorite in both repositories.
        val oldFavorites = favoritesRepository.getAllFavorites(oldUserKey)
        val liveFavorites = liveFavoritesRepository.getAllFavorites(oldUserKey)

        if (oldFavorites.size + liveFavorites.size == 0) {
            return MigrationResult(0, 0, 0)
        }

        var migrated = 0
        var skipped = 0
        var failed = 0

        for (favorite in oldFavorites) {
            try {
                // Each call fetches the catalogue list again, so the number of catalogue fetches
                // grows with the number of favorites.
                val status = when (favorite.type) {
                    FavoriteType.MOVIE -> migrateMovie(favorite, newUserKey)
                    FavoriteType.SERIES -> migrateSeries(favorite, newUserKey)
                    FavoriteType.LIVE -> migrateLiveChannel(favorite, newUserKey)
                    else -> continue
                }

                // SKIPPED_SAME_ID counts as skipped even though the favorite was written under the
                // new key.
                when (status) {
                    MigrationStatus.MIGRATED -> migrated++
                    MigrationStatus.SKIPPED_SAME_ID -> skipped++
                    MigrationStatus.NOT_FOUND -> failed++
                }
            } catch (e: Exception) {
                failed++
            }
        }

        for (liveFavorite in liveFavorites) {
            try {
                // Live-repository entries are wrapped as FavoriteItem so migrateLiveChannel can be
                // reused. No poster is set, and username goes into userKey.
                val tempFavItem = FavoriteItem(
                    streamId = liveFavorite.streamId,
                    type = FavoriteType.LIVE,
                    title = liveFavorite.title,
                    timestamp = liveFavorite.timestampMs,
                    userKey = liveFavorite.username
                )

                when (migrateLiveChannel(tempFavItem, newUserKey)) {
                    MigrationStatus.MIGRATED -> migrated++
                    MigrationStatus.SKIPPED_SAME_ID -> skipped++
                    MigrationStatus.NOT_FOUND -> failed++
                }
            } catch (e: Exception) {
                failed++
            }
        }

        // The result carries migrated, skipped and failed in that order, and exceptions count as
        // failed.
        return MigrationResult(migrated, skipped, failed)
    }
}
