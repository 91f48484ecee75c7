/*
 * Gson data model for an Xtream movie's detail fields. Most fields accept several JSON key
 * spellings through @SerializedName alternates, so differently shaped server responses parse into
 * one shape. The backdrop list goes through a custom adapter instead of Gson's default list
 * handling. Two read-only camelCase properties expose the matching snake_case fields.
 */
package app.core

import com.torbevio.cbplayer.core.xtream.adapters.FlexibleStringListAdapter
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

/**
 * During parsing, Gson checks the primary name and each alternate. If one JSON object carries
 * several spellings of the same field, the last one read wins. Serializing writes only the primary
 * name.
 */
data class XtreamMovieDetails(
    @SerializedName("kinopoisk_url", alternate = ["kinopoiskUrl"])
    val kinopoisk_url: String?,
    @SerializedName("tmdb_id", alternate = ["tmdbId", "themoviedb_id"])
    val tmdb_id: String?,
    val name: String?,
    @SerializedName("o_name", alternate = ["oName", "original_name", "originalName"])
    val o_name: String?,
    @SerializedName("cover_big", alternate = ["coverBig", "cover", "poster"])
    val cover_big: String?,
    @SerializedName("movie_image", alternate = ["movieImage", "image"])
    val movie_image: String?,
    @SerializedName("releasedate", alternate = ["release_date", "releaseDate", "year"])
    val releasedate: String?,
    @SerializedName("episode_run_time", alternate = ["episodeRunTime", "runtime"])
    val episode_run_time: String?,
    @SerializedName("youtube_trailer", alternate = ["youtubeTrailer", "trailer"])
    val youtube_trailer: String?,
    val director: String?,
    val actors: String?,
    val cast: String?,
    val description: String?,
    val plot: String?,
    val age: String?,
    @SerializedName("mpaa_rating", alternate = ["mpaaRating", "certification"])
    val mpaa_rating: String?,
    @SerializedName("rating_5based", alternate = ["rating5based", "rating_5", "vote_average"])
    val rating_5based: Double,
    val country: String?,
    val genre: String?,
    @SerializedName("backdrop_path", alternate = ["backdropPath", "backdrop", "fanart"])
    @JsonAdapter(FlexibleStringListAdapter::class)
    val backdrop_path: List<String>,
    @SerializedName("duration_secs", alternate = ["durationSecs", "duration_seconds"])
    val duration_secs: Int,
    val duration: String?,
    val video: Map<String, String>,
    val audio: Map<String, String>,
    val bitrate: Int
) {
    // Alias that reads straight through to youtube_trailer, so callers can use the camelCase name.
    val youtubeTrailer: String? get() = youtube_trailer

    // Alias that reads straight through to mpaa_rating, with the same camelCase purpose.
    val mpaaRating: String? get() = mpaa_rating
}
