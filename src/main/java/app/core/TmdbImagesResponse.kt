/*
 * Gson model of a TMDB images response; logos is nullable.
 */
package app.core

import com.google.gson.annotations.SerializedName

data class TmdbImagesResponse(
    @SerializedName("id")
    val id: Int,
    @SerializedName("logos")
    val logos: List<TmdbImage>?,
)
