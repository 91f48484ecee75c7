/*
 * Holds the user block of the login response as parsed by Gson. The SerializedName alternates let
 * one field accept several key spellings; for example, a JSON key expire_date fills exp_date.
 * AuthenticateFlow compares auth to 1. expDate and isTrial give camel-case read access to two of
 * the fields.
 */
package app.core

import com.google.gson.annotations.SerializedName

data class XtreamUserInfo(
    val username: String?,
    val password: String?,
    val message: String?,
    val auth: Int,
    val status: String?,
    @SerializedName(value = "exp_date", alternate = ["expDate", "expire_date"])
    val exp_date: String?,
    @SerializedName(value = "is_trial", alternate = ["isTrial", "trial"])
    val is_trial: String?,
    @SerializedName(value = "active_cons", alternate = ["activeCons", "active_connections"])
    val active_cons: String?,
    @SerializedName(value = "created_at", alternate = ["createdAt", "create_date"])
    val created_at: String?,
    @SerializedName(value = "max_connections", alternate = ["maxConnections", "max_cons"])
    val max_connections: String?,
    @SerializedName(value = "allowed_output_formats", alternate = ["allowedOutputFormats", "output_formats"])
    val allowed_output_formats: List<String>
) {
    val expDate: String? get() = exp_date

    val isTrial: String? get() = is_trial
}
