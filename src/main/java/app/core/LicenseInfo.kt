package app.core

import com.google.gson.annotations.SerializedName

/**
 * The panel's own licence state, sent inside the branding. checkLicense blocks the app when it is
 * not valid, with a text by status ("expired", "blocked", anything else) and the panel's message.
 */
data class LicenseInfo(
    @SerializedName("valid") val isValid: Boolean = false,
    @SerializedName("status") val status: String? = null,
    @SerializedName("message") val messageAlias: String? = null
)
