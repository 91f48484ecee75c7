/*
 * Gson-mapped VPN configuration entry; @Keep preserves it for reflection during shrinking, and
 * only createdAt may be null.
 */
package com.torbevio.cbplayer.core.vpn

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class VpnConfigDto(
    @SerializedName("id") val id: String,
    @SerializedName("name") val name: String,
    @SerializedName("config_content") val configContent: String,
    @SerializedName("created_at") val createdAt: String?
)
