/*
 * Holds the active domain index in one process-wide field that any thread may read.
 */
package app.core

/**
 * Process-wide domain setting: the active domain index read from "cb_player_settings"
 * (active_domain_index) at start, before the native bridge is ready. DomainResolver falls back to
 * it while NativeApiBridge cannot answer.
 */
object AppConfig {
    @JvmField
    @Volatile
    var activeDomainIndex: Int = 2

    fun getDefaultDomainIndex(): Int = activeDomainIndex
}
