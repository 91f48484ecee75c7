package app.core

import com.google.gson.annotations.SerializedName

/** The "movie_data" part of get_vod_info: the stream the movie plays from. */
data class XtreamMovieData(
    @SerializedName("stream_id") val stream_id: Int,
    val name: String?,
    val added: String?,
    @SerializedName("category_id") val category_id: String?,
    @SerializedName("container_extension") val container_extension: String?,
    @SerializedName("custom_sid") val custom_sid: String? = null,
    @SerializedName("direct_source") val direct_source: String? = null
) {
    val categoryId: String? get() = category_id
}
