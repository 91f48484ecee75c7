/*
 * Holds one crash record that Gson turns into JSON under the key named in each SerializedName
 * annotation, so renaming a Kotlin property leaves its JSON key unchanged.
 */
package app.core

import com.google.gson.annotations.SerializedName

/**
 * Every field is a String except the nullable loginData, which defaults to null; reportType
 * defaults to "crash".
 */
data class CrashReport(
    @SerializedName("reportType") val reportType: String = "crash",
    @SerializedName("appVersion") val appVersion: String,
    @SerializedName("deviceModel") val deviceModel: String,
    @SerializedName("androidVersion") val androidVersion: String,
    @SerializedName("manufacturer") val manufacturer: String,
    @SerializedName("totalRam") val totalRam: String,
    @SerializedName("availableRam") val availableRam: String,
    @SerializedName("stackTrace") val stackTrace: String,
    @SerializedName("timestamp") val timestamp: String,
    @SerializedName("threadName") val threadName: String,
    @SerializedName("exceptionType") val exceptionType: String,
    @SerializedName("exceptionMessage") val exceptionMessage: String,
    @SerializedName("loginData") val loginData: LoginData? = null
)
