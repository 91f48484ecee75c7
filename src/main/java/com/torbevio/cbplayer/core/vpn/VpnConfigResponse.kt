/*
 * Gson-mapped list of VPN configurations, where the list and its count are nullable because either
 * may be absent.
 */
package com.torbevio.cbplayer.core.vpn

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class VpnConfigResponse(
    @SerializedName("success") val success: Boolean,
    @SerializedName("vpn_configs") val vpnConfigs: List<VpnConfigDto>?,
    @SerializedName("count") val count: Int?
)
