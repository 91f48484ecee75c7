/*
 * Wraps one private SharedPreferences file behind a lazily opened handle.
 */
package app.core

import android.content.Context
import android.content.SharedPreferences

/**
 * The app's plain settings file "cb_player_settings" (panel locale, the active domain index
 * mirror, one-shot flags), opened on first use.
 */
class SettingsPreferences(@JvmField val context: Context) {
    /**
     * Opened on first read and reused after; MODE_PRIVATE limits it to this app.
     */
    val prefs: SharedPreferences by lazy {
        context.getSharedPreferences("cb_player_settings", Context.MODE_PRIVATE)
    }
}
