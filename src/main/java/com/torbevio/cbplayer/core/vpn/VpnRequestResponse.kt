/*
 * Gson-mapped reply to a VPN request: a required success flag, plus an optional config, message
 * and flags, each nullable for when its field is missing.
 */
package com.torbevio.cbplayer.core.vpn

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class VpnRequestResponse(
    @SerializedName("success") val success: Boolean,
    @SerializedName("vpn_config") val vpnConfig: VpnConfigDto?,
    @SerializedName("assigned") val assigned: Boolean?,
    @SerializedName("message") val message: String?,
    @SerializedName("pool_exhausted") val poolExhausted: Boolean?,
    @SerializedName("auto_connect_vpn") val autoConnectVpn: Boolean?
)
