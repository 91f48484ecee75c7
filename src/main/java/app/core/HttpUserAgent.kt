/*
 * Forwards to PanelCacheCleaner's user agent: both reading current and calling set go straight to
 * it, so the two names always share one value.
 */
package app.core

/**
 * The user agent sent with stream requests, under the name the movie and episode player uses: the
 * one [PanelCacheCleaner] holds (the panel's, or a fallback the player sets after a refusal).
 */
object HttpUserAgent {
    val current: String?
        get() = PanelCacheCleaner.userAgent

    fun set(userAgent: String) {
        PanelCacheCleaner.setUserAgent(userAgent)
    }
}
