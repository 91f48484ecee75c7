package app.core

import com.google.gson.annotations.SerializedName

/**
 * Evento esportivo da grade de jogos.
 */
data class SportsMatch(
    @SerializedName("match_id") var matchId: String? = null,
    @SerializedName("data") var date: String = "",
    @SerializedName("date_iso") var dateIso: String? = null,
    @SerializedName("hora") var time: String = "",
    @SerializedName("time_24h") var time24h: String? = null,
    @SerializedName("timestamp") var timestamp: Long = 0L,
    @SerializedName("datetime_iso") var datetimeIso: String? = null,
    @SerializedName("campeonato") var championship: String = "",
    @SerializedName("time1") var homeTeam: String = "",
    @SerializedName("time2") var awayTeam: String = "",
    @SerializedName("onde_passa") var channelOriginal: String = "",
    @SerializedName("channel_original") var channelOriginalAlt: String? = null,
    @SerializedName("channel_normalized") var channelNormalized: String? = null,
    @SerializedName("channels") var channels: List<String> = emptyList(),
    @SerializedName("time1_logo_url") var homeTeamLogoUrl: String? = null,
    @SerializedName("time2_logo_url") var awayTeamLogoUrl: String? = null,
    @SerializedName("campeonato_logo_url") var championshipLogoUrl: String? = null,
    @SerializedName("titulo_json") var titleJson: String? = null,
) {
    /** Usa [channels]; se vazia, [channelNormalized] separado por ';'; senão [channelOriginal]. */
    fun resolvedChannels(): List<String> {
        if (channels.isNotEmpty()) return channels
        // A non-null value takes priority even when it splits into nothing, so ";;" returns an
        // empty list rather than falling back.
        channelNormalized?.let { normalized ->
            return normalized.split(";").filter { it.isNotBlank() }
        }
        // May return a single empty string when channelOriginal was never set.
        return listOf(channelOriginal)
    }

    /** Próximo de começar (até 15 min antes) ou em duração típica de jogo (2h). */
    fun isNearStart(nowEpochSeconds: Long): Boolean {
        // A zero timestamp means no time is known, so the match is never treated as near start.
        if (timestamp == 0L) return false
        // Integer division truncates toward zero, so 90 seconds before kickoff gives 0 minutes,
        // and 16 minutes 30 seconds before gives -16.
        val diffMin = (nowEpochSeconds - timestamp) / 60
        // Both bounds are inclusive: from 15 minutes before the timestamp up to 120 minutes after
        // it.
        return diffMin in -15..120
    }

    /** Jogo já terminou (duração típica passou). */
    fun hasEnded(nowEpochSeconds: Long): Boolean {
        // A zero timestamp also means the match is never treated as ended.
        if (timestamp == 0L) return false
        return nowEpochSeconds > timestamp + 2 * 3600
    }

    /** Indica se o evento tem título em JSON. */
    fun hasTitleJson(): Boolean = titleJson != null
}
