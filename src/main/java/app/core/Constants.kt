package app.core

/** Fixed values the panel clients share. */
object Constants {
    /**
     * Base path of the licence service on the panel's domains. The original value is not known,
     * so it is empty: requests go to the domain's root.
     */
    const val LICENSE_BASE_PATH = ""
}
