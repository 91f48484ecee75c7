/*
 * Models a JSON reply carrying DeviceBackup entries and their count. @SerializedName pins each
 * field to its exact key, and every field is nullable with a null default.
 */
package com.torbevio.cbplayer.core.favorites

import com.google.gson.annotations.SerializedName

data class SearchByUserResponse(
    @SerializedName("success") val success: Boolean? = null,
    @SerializedName("has_backup") val has_backup: Boolean? = null,
    @SerializedName("devices") val devices: List<DeviceBackup>? = null,
    @SerializedName("devices_count") val devices_count: Int? = null,
    @SerializedName("timestamp") val timestamp: Long? = null,
    @SerializedName("error") val error: String? = null,
    @SerializedName("message") val message: String? = null
)
