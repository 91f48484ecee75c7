/*
 * Holds an app update reply read with Gson; each key fills the like-named property, and since
 * every parameter has a default, keys missing from the JSON leave zero, empty text, false or null.
 */
package app.core

import com.google.gson.annotations.SerializedName

data class AppUpdateResponse(
    @SerializedName("latestVersionCode")
    val latestVersionCode: Long = 0,

    @SerializedName("latestVersionName")
    val latestVersionName: String = "",

    @SerializedName("mandatory")
    val mandatory: Boolean = false,

    @SerializedName("apkUrl")
    val apkUrl: String? = null,

    @SerializedName("changelog")
    val changelog: String? = null
) {
    /** The names the update checks read the same fields by. */
    val versionCode: Long get() = latestVersionCode
    val versionName: String get() = latestVersionName
    val downloadUrl: String? get() = apkUrl
}
