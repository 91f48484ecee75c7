package app.core

import com.google.gson.annotations.SerializedName

/**
 * App brand colors as read from JSON. Any field may be absent and is then `null`.
 */
data class AppColors2(
    @SerializedName("primary")      val primary: String? = null,
    @SerializedName("primaryDark")  val primaryDark: String? = null,
    @SerializedName("primaryLight") val primaryLight: String? = null,
    @SerializedName("accent")       val accent: String? = null
) {
    override fun toString(): String =
        "AppColors(primary=$primary, primaryDark=$primaryDark, primaryLight=$primaryLight, accent=$accent)"
}
