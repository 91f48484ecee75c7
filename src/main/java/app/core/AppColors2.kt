/*
 * Holds the four brand colour strings deserialised by Gson, each mapped by @SerializedName to the
 * JSON key of the same name and left null when that key is missing.
 */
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
    // The theme code of the branding reads the colours under these names.
    val primaryValue: String? get() = primary
    val primaryDarkValue: String? get() = primaryDark
    val primaryLightValue: String? get() = primaryLight
    val accentValue: String? get() = accent

    /**
     * The printed label is AppColors rather than the class name, and absent colours print as null.
     */
    override fun toString(): String =
        "AppColors(primary=$primary, primaryDark=$primaryDark, primaryLight=$primaryLight, accent=$accent)"
}
