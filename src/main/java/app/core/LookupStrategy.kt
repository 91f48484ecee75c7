/*
 * Each constant carries a fixed pair of resolver addresses, which callers read directly through
 * the JvmField fields.
 */
package app.core

/**
 * The DNS servers the app can resolve names with: AUTOMATIC uses the network's own servers, the
 * others a public provider's primary and secondary address. The stored provider key is the
 * constant's name in lower case ("google", "cloudflare", ...).
 */
enum class LookupStrategy(@JvmField val primaryDns: String, @JvmField val secondaryDns: String) {
    AUTOMATIC("", ""),
    GOOGLE("8.8.8.8", "8.8.4.4"),
    CLOUDFLARE("1.1.1.1", "1.0.0.1"),
    OPENDNS("208.67.222.222", "208.67.220.220"),
    ADGUARD("94.140.14.14", "94.140.15.15"),
    /**
     * Renaming a constant changes its stored key, since QUAD9 yields "quad9", and keys saved
     * earlier would no longer match.
     */
    QUAD9("9.9.9.9", "149.112.112.112");

    /** The key stored in the player settings (dnsProvider). */
    val key: String get() = name.lowercase()
}
