/*
 * Holds one video entry of a TMDB videos response, mapped by Gson field names; only id and key are
 * non-nullable.
 */
package app.core

import com.google.gson.annotations.SerializedName

data class TmdbVideo(
    @SerializedName("id") val id: String,
    @SerializedName("key") val key: String,
    @SerializedName("name") val name: String? = null,
    @SerializedName("site") val site: String? = null,
    @SerializedName("type") val type: String? = null,
    @SerializedName("official") val official: Boolean? = null,
    @SerializedName("published_at") val publishedAt: String? = null
)
