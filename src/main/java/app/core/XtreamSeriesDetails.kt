/*
 * Holds series details that Gson reads from JSON. Most fields list alternate key spellings through
 * @SerializedName, so payloads that use different names still fill the same property. The backdrop
 * list is read through FlexibleStringListAdapter instead of Gson's default list handling.
 */
package app.core

import com.torbevio.cbplayer.core.xtream.adapters.FlexibleStringListAdapter
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

/**
 * Every field except rating_5based and backdrop_path is nullable, so callers must handle absent
 * text values.
 */
data class XtreamSeriesDetails(
    val name: String?,
    @SerializedName(value = "cover", alternate = ["poster", "stream_icon"]) val cover: String?,
    val plot: String?,
    val cast: String?,
    val director: String?,
    val genre: String?,
    @SerializedName(value = "releaseDate", alternate = ["release_date", "first_air_date"]) val releaseDate: String?,
    @SerializedName(value = "last_modified", alternate = ["lastModified", "updated"]) val last_modified: String?,
    val rating: String?,
    @SerializedName(value = "rating_5based", alternate = ["rating5based", "rating_5", "vote_average"]) val rating_5based: Double,
    @JsonAdapter(FlexibleStringListAdapter::class)
    @SerializedName(value = "backdrop_path", alternate = ["backdropPath", "backdrop", "fanart"]) val backdrop_path: List<String>,
    @SerializedName(value = "youtube_trailer", alternate = ["youtubeTrailer", "trailer"]) val youtube_trailer: String?,
    @SerializedName(value = "episode_run_time", alternate = ["episodeRunTime", "runtime"]) val episode_run_time: String?,
    @SerializedName(value = "category_id", alternate = ["categoryId", "cat_id"]) val category_id: String?
)
