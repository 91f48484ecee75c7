package com.torbevio.cbplayer.core.favorites

import com.google.gson.annotations.SerializedName

/** Outcome of sending a favourites backup to the panel. */
sealed class BackupResult {
    /** The panel stored [count] favourites. */
    data class Success(val count: Int) : BackupResult()

    data class Error(val error: String) : BackupResult()

    companion object {
        /** A backup with nothing to send. */
        val SUCCESS: BackupResult = Success(0)
        val UNKNOWN_ERROR: BackupResult = Error("unknown_error")
    }
}

/** The panel's answer to a favourites backup save. */
data class BackupResponse(
    @SerializedName("success") val success: Boolean? = null,
    @SerializedName("favorites_count") val favorites_count: Int? = null,
    @SerializedName("timestamp") val timestamp: Long? = null,
    @SerializedName("error") val error: String? = null
)

/** One device of the same account that holds a favourites backup (search by user). */
data class DeviceBackup(
    @SerializedName("mac") val mac: String? = null,
    @SerializedName("user_key") val user_key: String? = null,
    @SerializedName("favorites_count") val favorites_count: Int? = null,
    @SerializedName("updated_at") val updated_at: String? = null
)
