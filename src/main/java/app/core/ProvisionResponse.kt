/*
 * Gson fills the four keys named in SerializedName. Every field has a default, so a missing key
 * leaves false, an empty list or null.
 */
package app.core

import com.google.gson.annotations.SerializedName

/**
 * The panel's answer to a provisioning lookup by MAC: whether the device is known and the
 * accounts provisioned for it.
 */
data class ProvisionResponse(
    @SerializedName("success") val success: Boolean = false,
    @SerializedName("found") val found: Boolean = false,
    @SerializedName("accounts") val accounts: List<DeviceProvisionAccount> = emptyList(),
    @SerializedName("message") val message: String? = null
) {
    /** The dashboard reads [found] under this name. */
    val provisioned: Boolean get() = found

    /** The post-login loading reads the answer's success, whether the MAC was found and its accounts. */
    val isValid: Boolean get() = success

    /**
     * Tests found, not success.
     */
    fun hasData(): Boolean = found

    /**
     * Returns the accounts list itself.
     */
    fun playlists(): List<DeviceProvisionAccount> = accounts
}
