/*
 * Wraps a JNI native library behind one singleton: the library is loaded once on first use, and
 * two flags record whether that load and a later initialize call succeeded. Each public wrapper
 * checks those flags before it calls native code. Request wrappers throw IllegalStateException
 * when the flags are not met, and otherwise return the native string from inside panelCall. Lookup
 * wrappers return a fixed fallback instead of throwing. Callers must call initialize(context)
 * first before probeBranding, the notifications and sports requests, or performSecurityCheck can
 * succeed.
 */
package app.core

import android.content.Context
import org.json.JSONObject

object NativeApiBridge {

    const val NATIVE_CLASS_SIGNATURE = "CBP_SECURE_API_V1_2026"

    /**
     * Volatile so that the result written during object initialization is visible to callers on
     * any thread. While false, every wrapper takes its fallback or throws.
     */
    @Volatile
    private var isLibraryLoaded = false

    /**
     * Set only by initialize, from the native result. It gates probeBranding, the notifications
     * and sports requests, performSecurityCheck and isReady.
     */
    @Volatile
    private var isInitialized = false

    /**
     * Runs once, on the first access to the object. An unloadable library is caught here, so the
     * object still initializes and the wrappers degrade instead of failing.
     */
    init {
        try {
            System.loadLibrary("cbplayer_native")
            isLibraryLoaded = true
        } catch (e: UnsatisfiedLinkError) {
            isLibraryLoaded = false
        }
    }

    fun decryptIfNeeded(response: String): String = response

    // Runs the native call inside a scope that is always closed afterwards
    private fun <T> panelCall(block: () -> T): T {
        return Telemetry.I.traced().use { block() }
    }

    val isLoaded: Boolean
        get() = isLibraryLoaded

    /**
     * True only after the library has loaded and a later initialize call has returned true.
     */
    val isReady: Boolean
        get() = isLibraryLoaded && isInitialized

    /**
     * The branding warm-up's fetch timeout and the TMDB proxy's base and language, which the
     * original library hands out hidden. The stand-in library holds none of them, so they read
     * as 0 and empty, and the warm-up (which needs a positive timeout) does not run.
     */
    val fetchTimeoutMs: Int
        get() = 0

    val tmdbProxyBase: String
        get() = ""

    val tmdbProxyLang: String
        get() = ""

    /**
     * Returns false without touching native code when the library is missing. The application
     * context is passed so the native side never holds an Activity. If the native call throws,
     * isInitialized keeps its previous value while this method returns false.
     */
    fun initialize(context: Context): Boolean {
        if (!isLibraryLoaded) return false

        return try {
            isInitialized = nativeInitialize(context.applicationContext)
            isInitialized
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Requires only a loaded library. Unlike probeBranding, it does not need initialize to have
     * succeeded.
     */
    fun performServerChallenge(context: Context): String {
        if (!isLibraryLoaded) throw IllegalStateException("Biblioteca nativa não carregada")
        return panelCall {
            nativePerformServerChallenge(context)
        }
    }

    /**
     * Needs both a loaded library and a successful initialize. WorkerClient.INSTANCE is handed to
     * the native side as an untyped bridge object, inside the traced scope.
     */
    fun probeBranding(index: Int, timeoutMs: Int): String {
        if (!isLibraryLoaded || !isInitialized) throw IllegalStateException("API não inicializada")
        return panelCall {
            val firewall = WorkerClient.INSTANCE
            nativeProbeBranding(index, timeoutMs, firewall)
        }
    }

    /**
     * Returns true only when the library is loaded, initialized, and the native side reports not
     * blocked. Native exceptions are not caught here.
     */
    fun performSecurityCheck(): Boolean {
        if (!isLibraryLoaded) return false
        if (!isInitialized) return false
        return !nativeIsBlocked()
    }

    /**
     * Falls back to the single index 2 when the library is missing, when the native side returns
     * null or an empty array, or when the call throws. For example, a native [] becomes [2], while
     * a native [0, 1] passes through unchanged.
     */
    fun getRealDomainIndices(): IntArray {
        if (!isLibraryLoaded) {
            return intArrayOf(2)
        }
        return try {
            val raw = nativeGetRealDomainIndices() ?: return intArrayOf(2)
            raw.takeUnless { it.isEmpty() } ?: intArrayOf(2)
        } catch (e: Exception) {
            intArrayOf(2)
        }
    }

    /**
     * Uses the same fallback of 2 as getRealDomainIndices when the library is missing or the call
     * throws.
     */
    fun getActiveDomainIndex(): Int {
        if (!isLibraryLoaded) {
            return 2
        }
        return try {
            nativeGetActiveDomainIndex()
        } catch (e: Exception) {
            2
        }
    }

    /**
     * Does nothing when the library is missing and swallows native exceptions, so callers cannot
     * tell whether the index was stored.
     */
    fun setActiveDomainIndex(index: Int) {
        if (!isLibraryLoaded) return
        try {
            nativeSetActiveDomainIndex(index)
        } catch (e: Exception) {
        }
    }


    /**
     * Like the request wrappers that follow, it checks only that the library is loaded, throws
     * IllegalStateException otherwise, and returns the native string from inside panelCall.
     */
    fun performVpnRequestByDevice(deviceId: String, serverUrl: String): String {
        if (!isLibraryLoaded) {
            throw IllegalStateException("Biblioteca nativa não carregada")
        }
        return panelCall {
            nativePerformVpnRequestByDevice(deviceId, serverUrl)
        }
    }

    fun performVpnReleaseByDevice(deviceId: String): String {
        if (!isLibraryLoaded) {
            throw IllegalStateException("Biblioteca nativa não carregada")
        }
        return panelCall {
            nativePerformVpnReleaseByDevice(deviceId)
        }
    }

    fun performAppUpdateRequest(): String {
        if (!isLibraryLoaded) {
            throw IllegalStateException("Biblioteca nativa não carregada")
        }
        return panelCall {
            nativePerformAppUpdateRequest()
        }
    }

    fun performFavoritesBackupGet(userKey: String): String {
        if (!isLibraryLoaded) {
            throw IllegalStateException("Biblioteca nativa não carregada")
        }
        return panelCall {
            nativePerformFavoritesBackupGet(userKey)
        }
    }

    fun performFavoritesBackupSave(userKey: String, favoritesJson: String): String {
        if (!isLibraryLoaded) {
            throw IllegalStateException("Biblioteca nativa não carregada")
        }
        return panelCall {
            nativePerformFavoritesBackupSave(userKey, favoritesJson)
        }
    }

    fun performFavoritesBackupSearchByUser(
        username: String,
        serverUrl: String,
        excludeMac: String
    ): String {
        if (!isLibraryLoaded) {
            throw IllegalStateException("Biblioteca nativa não carregada")
        }
        return panelCall {
            nativePerformFavoritesBackupSearchByUser(username, serverUrl, excludeMac)
        }
    }

    fun performDeviceProvisionRegister(requestJson: String): String {
        if (!isLibraryLoaded) {
            throw IllegalStateException("Biblioteca nativa não carregada")
        }
        return panelCall {
            nativePerformDeviceProvisionRegister(requestJson)
        }
    }

    fun performDeviceProvisionGet(mac: String): String {
        if (!isLibraryLoaded) {
            throw IllegalStateException("Biblioteca nativa não carregada")
        }
        return panelCall {
            nativePerformDeviceProvisionGet(mac)
        }
    }

    /**
     * Reuses the native register call with a JSON body built here. For example, legacyMac "aa" and
     * canonicalMac "bb" produce {"action":"reconcile","legacyMac":"aa","canonicalMac":"bb"}.
     */
    fun performDeviceProvisionReconcile(legacyMac: String, canonicalMac: String): String {
        if (!isLibraryLoaded) {
            throw IllegalStateException("Biblioteca nativa não carregada")
        }

        val payload = JSONObject()
            .put("action", "reconcile")
            .put("legacyMac", legacyMac)
            .put("canonicalMac", canonicalMac)
            .toString()

        return panelCall {
            nativePerformDeviceProvisionRegister(payload)
        }
    }

    fun performDeviceProvisionDelete(requestJson: String): String {
        if (!isLibraryLoaded) {
            throw IllegalStateException("Biblioteca nativa não carregada")
        }
        return panelCall {
            nativePerformDeviceProvisionDelete(requestJson)
        }
    }

    /**
     * Together with the sports request, this is the only request wrapper that also demands a
     * successful initialize. It reports the two failures with different messages.
     */
    fun performNotificationsRequest(mac: String, expiryTs: Long, isTrial: String): String {
        if (!isLibraryLoaded) {
            throw IllegalStateException("Biblioteca nativa não carregada")
        }
        if (!isInitialized) {
            throw IllegalStateException("API não inicializada")
        }
        return panelCall {
            nativePerformNotificationsRequest(mac, expiryTs, isTrial)
        }
    }

    fun performCrashReport(crashJson: String): String {
        if (!isLibraryLoaded) {
            throw IllegalStateException("Biblioteca nativa não carregada")
        }
        return panelCall {
            nativePerformCrashReport(crashJson)
        }
    }

    fun performSportsMatchesRequest(dateFilter: String): String {
        if (!isLibraryLoaded) {
            throw IllegalStateException("Biblioteca nativa não carregada")
        }
        if (!isInitialized) {
            throw IllegalStateException("API não inicializada")
        }
        return panelCall {
            nativePerformSportsMatchesRequest(dateFilter)
        }
    }

    /**
     * Unlike the other lookups, this has no fallback: it throws when the library is missing and
     * lets native exceptions propagate.
     */
    fun getAllowedDomain(): String {
        if (!isLibraryLoaded) {
            throw IllegalStateException("Biblioteca nativa não carregada")
        }

        return nativeGetAllowedDomain()
    }

    /**
     * Returns a one-element default array when the library is missing, when the native array is
     * null, or when the call throws.
     */
    fun getAllowedRootDomains(): Array<String> {
        if (!isLibraryLoaded) {
            return arrayOf("streaming-app.example")
        }
        return try {
            val raw = nativeGetAllowedRootDomains() ?: return arrayOf("streaming-app.example")
            // Blank entries are dropped; an empty result falls back to the default root domain
            val nonBlank = raw.filterNotNull()
                .filter { it.isNotBlank() }
                .toTypedArray()
                .ifEmpty { null }
            // For example, [null, " ", "a.example"] yields ["a.example"], while [" "] yields the
            // default.
            nonBlank ?: arrayOf("streaming-app.example")
        } catch (e: Exception) {
            arrayOf("streaming-app.example")
        }
    }

    /**
     * Falls back to an empty string when the library is missing or the native call throws.
     */
    fun getAuthWorkerSecret(): String {
        if (!isLibraryLoaded) {
            return ""
        }
        return try {
            nativeGetAuthWorkerSecret()
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * Treats a missing library as blocked, which matches performSecurityCheck returning false in
     * that case. Native exceptions propagate.
     */
    fun isBlocked(): Boolean {
        if (!isLibraryLoaded) return true
        return nativeIsBlocked()
    }

    /**
     * Without the library, this returns the same message that the request wrappers throw.
     */
    fun getBlockReason(): String {
        if (!isLibraryLoaded) return "Biblioteca nativa não carregada"
        return nativeGetBlockReason()
    }

    /**
     * A no-op without the library, so no block can be recorded until loading has succeeded.
     */
    fun blockApp(reason: String) {
        if (!isLibraryLoaded) return
        nativeBlockApp(reason)
    }

    // ===== MÉTODOS NATIVOS (JNI) =====

    private external fun nativeInitialize(context: Context): Boolean
    /**
     * These JNI declarations bind to the library loaded in init. Calling one before a successful
     * load throws UnsatisfiedLinkError, which is why the wrappers check isLibraryLoaded first.
     */
    external fun nativePerformNotificationsRequest(mac: String, expiryTs: Long, isTrial: String): String
    private external fun nativePerformSportsMatchesRequest(dateFilter: String): String
    external fun nativePerformServerChallenge(context: Context): String
    private external fun nativeProbeBranding(index: Int, timeoutMs: Int, bridge: Any): String
    private external fun nativeGetTtlDays(): Int
    private external fun nativeGetBaseUrl(): String
    private external fun nativeGetAllowedDomain(): String
    private external fun nativeGetAllowedRootDomains(): Array<String?>?

    private external fun nativePerformBrandingRequest(panelUrl: String): String
    private external fun nativePerformCrashReport(crashJson: String): String
    external fun nativePerformVpnRequestByDevice(deviceId: String, serverUrl: String): String
    private external fun nativePerformVpnReleaseByDevice(deviceId: String): String
    private external fun nativePerformAppUpdateRequest(): String
    private external fun nativePerformFavoritesBackupGet(userKey: String): String
    external fun nativePerformFavoritesBackupSave(
        userKey: String,
        favoritesJson: String
    ): String

    external fun nativePerformFavoritesBackupSearchByUser(
        username: String,
        serverUrl: String,
        excludeMac: String
    ): String

    private external fun nativePerformDeviceProvisionRegister(requestJson: String): String
    private external fun nativePerformDeviceProvisionGet(mac: String): String
    private external fun nativePerformDeviceProvisionDelete(requestJson: String): String
    private external fun nativeGetAuthWorkerSecret(): String

    private external fun nativeCalculateChallengeResponse(
        nonce: String,
        deviceId: String,
        timestamp: Long,
        packageName: String
    ): String

    private external fun nativeIsChallengeRequired(installTimestamp: Long): Boolean
    private external fun nativeIsBlocked(): Boolean
    private external fun nativeGetBlockReason(): String
    private external fun nativeBlockApp(reason: String)
    private external fun nativeValidateDomain(url: String): Boolean
    private external fun nativeSetActiveDomainIndex(index: Int)
    private external fun nativeGetRealDomainIndices(): IntArray?
    private external fun nativeGetActiveDomainIndex(): Int
    private external fun nativeSignData(data: String): String
    private external fun nativeGetStatusMessage(statusCode: Int): String
}
