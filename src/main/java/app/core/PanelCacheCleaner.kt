/*
 * Holds one user agent string for the whole process, set through the setter and read directly from
 * the field.
 */
package app.core

/**
 * The user agent that the maker's panel hands out with the branding (AccountRepository2 sets it);
 * the player pool sends it with every stream request, and a fixed browser agent while it is null.
 */
object PanelCacheCleaner {
    @JvmField
    @Volatile
    var userAgent: String? = null

    @JvmStatic
    fun setUserAgent(ua: String) {
        userAgent = ua
    }
}
