/*
 * Models one series entry that Gson decodes from server JSON. Each @SerializedName value and its
 * alternates let keys spelled differently fill the same field. The camel-case properties below are
 * read-only views over the snake_case constructor fields.
 */
package app.core

import com.torbevio.cbplayer.core.xtream.adapters.FlexibleStringListAdapter
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

data class XtreamSeries(
    @SerializedName(alternate = ["seriesId", "id"], value = "series_id")
    val series_id: Int,
    val name: String,
    @SerializedName(alternate = ["poster", "stream_icon", "icon"], value = "cover")
    val cover: String?,
    val plot: String?,
    val cast: String? = null,
    val director: String? = null,
    val genre: String? = null,
    @SerializedName(alternate = ["release_date", "first_air_date", "year"], value = "releaseDate")
    val releaseDate: String?,
    @SerializedName(alternate = ["lastModified", "updated"], value = "last_modified")
    val last_modified: String?,
    val rating: String?,
    @SerializedName(alternate = ["rating5based", "rating_5", "vote_average"], value = "rating_5based")
    val rating_5based: Double,
    @SerializedName(alternate = ["backdropPath", "backdrop", "fanart"], value = "backdrop_path")
    @JsonAdapter(FlexibleStringListAdapter::class)
    val backdrop_path: List<String> = emptyList(),
    @SerializedName(alternate = ["youtubeTrailer", "trailer"], value = "youtube_trailer")
    val youtube_trailer: String?,
    @SerializedName(alternate = ["episodeRunTime", "runtime"], value = "episode_run_time")
    val episode_run_time: String? = null,
    @SerializedName(alternate = ["categoryId", "cat_id"], value = "category_id")
    val category_id: String
) {
    /**
     * These getters store nothing and sit outside the constructor, so equals, hashCode, copy and
     * toString use only the snake_case fields.
     */
    val seriesId: Int get() = series_id

    val categoryId: String get() = category_id

    val youtubeTrailer: String? get() = youtube_trailer

    val rating5based: Double get() = rating_5based

    /**
     * Returns the same list object as backdrop_path, which is decoded through
     * FlexibleStringListAdapter and is empty by default when the object is built in Kotlin without
     * one.
     */
    val backdropPath: List<String> get() = backdrop_path
}
