package app.core

import android.os.Build

/**
 * Helper para carregar o resource de domínio via JNI.
 *
 * Expõe a URL base ([getBaseUrl]) e o domínio autorizado
 * ([getAllowedDomain]) resolvidos pela camada nativa.
 */
object DomainResolver {

    /**
     * The native library must be loaded before any external function here is called, so it is
     * loaded once when the object is first used.
     */
    init {
        System.loadLibrary("cbplayer_native")
    }

    const val NATIVE_CLASS_SIGNATURE = "CBP_RESOURCE_HELPER_V1_2026"

    private fun getConfigIndex(): Int {
        val timeBucket = System.currentTimeMillis() / 1000000
        val buildToken = Build.MODEL.length
        val defaultToken = AppConfig.getDefaultDomainIndex()
        // A default index of zero or below falls back to index 2.
        val baseIndex = if (defaultToken > 0) defaultToken else 2

        return try {
            // Ask the bridge only when it reports ready. Otherwise the default index is used
            // without touching it.
            val norm = if (NativeApiBridge.isReady) NativeApiBridge.getActiveDomainIndex() else baseIndex
            norm
        } catch (e: Exception) {
            // Any failure from the bridge falls back to the default index, so the native lookup
            // always gets a value.
            baseIndex
        }
    }

    private external fun nativeGetAllowedDomain(): String

    private external fun nativeGetBaseUrl(configIndex: Int): String

    /**
     * Domínio autorizado para consumo de streams/VOD.
     * Retorna a URL base sem o esquema ("https://" ou "http://") e sem a barra final.
     */
    fun getAllowedDomain(): String {
        val full = getBaseUrl()
        return full
            .removePrefix("https://")
            .removePrefix("http://")
            .removeSuffix("/")
    }

    /**
     * Resolve a URL base para consumo de streams/VOD.
     */
    fun getBaseUrl(): String {
        try {
            // The native layer reports blocks as marker text inside the returned string, not as
            // errors, so the result is checked by content below.
            val resolved = nativeGetBaseUrl(getConfigIndex())

            // Branches are checked in order and matched without regard to case. The first marker
            // found decides the message.
            when {
                // Security checks
                resolved.contains("blocked-repackaging-detected", ignoreCase = true) ->
                    throw SecurityException("App repackaging detected - package name modified")
                resolved.contains("blocked-rebranding-detected", ignoreCase = true) ->
                    throw SecurityException("App rebranding detected - app name modified")
                resolved.contains("blocked-tampering-detected", ignoreCase = true) ->
                    throw SecurityException("Security threat detected - hooking framework found")
                
                // Domain validation
                resolved.contains("invalid-domain-blocked", ignoreCase = true) ->
                    throw SecurityException("Invalid domain after decryption")
                // This needs both "invalid-" and ".local" in the string. Either one alone passes
                // through.
                resolved.contains("invalid-", ignoreCase = true) && resolved.contains(".local", ignoreCase = true) ->
                    throw SecurityException("Security validation failed")

                // Domain is valid, return it
                else -> return resolved
            }
        } catch (e: SecurityException) {
            // Re-throw security exceptions (these are intentional blocks)
            throw e
        } catch (e: Exception) {
            // JNI/Native library errors - fail secure
            throw SecurityException("Native library error - critical security failure: ${e.message}", e)
        }
    }

    /**
     * Valida um domínio contra o domínio autorizado via método nativo.
     */
    private external fun nativeValidateDomain(url: String): Boolean
}
