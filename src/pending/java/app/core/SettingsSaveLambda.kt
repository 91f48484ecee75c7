/*
 * Runs as a suspend function object that writes a set of setting strings to the settings store
 * obtained from SettingsViewModel.
 */
package app.core

import com.torbevio.cbplayer.feature.settings.SettingsViewModel
import kotlinx.coroutines.CoroutineScope

class SettingsSaveLambda(
    private val viewModel: SettingsViewModel,
    private val settings: Set<String>,
    private val mode: Int
) : suspend (CoroutineScope) -> Unit {
    /**
     * Modes 0 to 2 call dedicated save methods; 3, 4 and every other value, negatives included,
     * update the DataStore with a SettingsSetUpdate carrying 3, 4 or 5.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        val settingsStore = viewModel.getSettingsStore()
        // The mode selects which stored set is written.
        when (mode) {
            0 -> settingsStore.saveSettings(settings)
            1 -> settingsStore.saveSecondSettings(settings)
            2 -> settingsStore.saveThirdSettings(settings)
            3 -> settingsStore.dataStore.updateData(SettingsSetUpdate(settings, null, 3))
            4 -> settingsStore.dataStore.updateData(SettingsSetUpdate(settings, null, 4))
            else -> settingsStore.dataStore.updateData(SettingsSetUpdate(settings, null, 5))
        }
    }
}
