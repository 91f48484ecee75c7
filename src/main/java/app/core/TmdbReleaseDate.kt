/*
 * Gson fills certification from the JSON key "certification"; it stays null when the key is
 * absent.
 */
package app.core

import com.google.gson.annotations.SerializedName

data class TmdbReleaseDateEntry(
    @SerializedName("certification") val certification: String? = null,
)
