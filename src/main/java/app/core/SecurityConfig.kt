package app.core

/**
 * Security settings read before an account is stored: the domain the native layer authorizes.
 */
object SecurityConfig {
    /**
     * Authorized domain without scheme and trailing slash ([DomainResolver.getAllowedDomain]).
     */
    val allowedDomain: String
        get() = DomainResolver.getAllowedDomain()
}
