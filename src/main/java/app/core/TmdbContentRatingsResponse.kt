/*
 * Maps a TMDB content-ratings JSON reply, with results defaulting to an empty list.
 */
package app.core

import com.google.gson.annotations.SerializedName

data class TmdbContentRatingsResponse(
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("results")
    val results: List<TmdbContentRating> = emptyList()
)
