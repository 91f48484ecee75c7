/*
 * Holds one country's release dates from Gson-parsed JSON; the list stays empty when the JSON
 * omits it.
 */
package app.core

import com.google.gson.annotations.SerializedName

data class ReleaseDatesCountry(
    @SerializedName("iso_3166_1")
    val country: String? = null,
    @SerializedName("release_dates")
    val releaseDates: List<TmdbReleaseDateEntry> = emptyList()
) {
    override fun toString(): String =
        "TmdbReleaseDatesCountry(country=$country, releaseDates=$releaseDates)"
}
