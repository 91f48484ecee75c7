package app.core

import com.google.gson.annotations.SerializedName

/** Details of one login attempt, sent inside the login report (CrashReport.loginData). */
data class LoginData(
    @SerializedName("serverUrl") val serverUrl: String,
    @SerializedName("userAgent") val userAgent: String,
    @SerializedName("appVersion") val appVersion: String,
    @SerializedName("deviceId") val deviceId: String,
    @SerializedName("success") val success: Boolean,
    @SerializedName("username") val username: String?,
    @SerializedName("errorCode") val errorCode: String?,
    @SerializedName("errorMessage") val errorMessage: String?,
    @SerializedName("retryCount") val retryCount: Int,
    @SerializedName("checkpoints") val checkpoints: List<String>,
    @SerializedName("durationMs") val durationMs: Long,
    @SerializedName("httpStatus") val httpStatus: Int?,
    @SerializedName("httpError") val httpError: String?,
    @SerializedName("resumed") val resumed: Boolean,
    @SerializedName("networkType") val networkType: String,
    @SerializedName("failoverAllowed") val failoverAllowed: Boolean,
    @SerializedName("usedFallbackServer") val usedFallbackServer: Boolean,
    @SerializedName("lastError") val lastError: String?,
    @SerializedName("events") val events: List<String>,
    @SerializedName("localIp") val localIp: String?,
    @SerializedName("dnsServer") val dnsServer: String?,
    @SerializedName("ssid") val ssid: String?,
    @SerializedName("frequency") val frequency: Int?,
    @SerializedName("rssi") val rssi: Int?,
    @SerializedName("buildFingerprint") val buildFingerprint: String,
    @SerializedName("buildDisplay") val buildDisplay: String,
    @SerializedName("isTv") val isTv: Boolean,
    @SerializedName("screenResolution") val screenResolution: String,
    @SerializedName("locale") val locale: String,
    @SerializedName("selectedServer") val selectedServer: String?,
    @SerializedName("timings") val timings: List<String>
)
