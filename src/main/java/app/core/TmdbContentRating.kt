/*
 * Gson-mapped country and rating pair whose toString prints it under the TmdbContentRatingEntry
 * label.
 */
package app.core

import com.google.gson.annotations.SerializedName

data class TmdbContentRating(
    @SerializedName("iso_3166_1")
    val country: String? = null,
    @SerializedName("rating")
    val rating: String? = null
) {
    override fun toString(): String =
        "TmdbContentRatingEntry(country=$country, rating=$rating)"
}
