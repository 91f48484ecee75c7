/*
 * Keeps player and app settings in a DataStore and offers them both as flows and as one-shot
 * reads. Each derived flow maps the stored state to one field or group and drops repeats with
 * distinctUntilChanged, so a write to an unrelated field does not re-emit it. Writes go through
 * update, which builds the new state from the current one inside updateData. The named helpers
 * each wrap one or a few setters of PlayerSettingsStateBuilder.
 */
package app.core

import androidx.datastore.core.DataStore
import com.torbevio.cbplayer.core.cache.PlayerSettingsState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

/**
 * Player and app settings (subtitles, languages, parental controls, kids mode, lite mode, DNS,
 * external player, the downloaded update), kept in the PlayerSettingsState DataStore.
 */
class PlayerSettingsStore(private val dataStore: DataStore<PlayerSettingsState>) {

    /** The store itself, for the update lambdas (SettingsUpdateLambda). */
    val updates: DataStore<PlayerSettingsState> get() = dataStore

    /**
     * The stored settings, emitted again after every change.
     */
    val settings: Flow<PlayerSettingsState> = dataStore.data

    /**
     * The same flow as settings, under a second name.
     */
    val settingsFlow: Flow<PlayerSettingsState> get() = settings

    /**
     * Emits only when the PIN itself changes; toggling lite mode, for example, leaves it silent.
     */
    val pinFlow: Flow<String> = settings.map { it.parentalPin }.distinctUntilChanged()

    val parentalControlsEnabledFlow: Flow<Boolean> = settings.map { it.parentalControlsEnabled }.distinctUntilChanged()

    val autoBlockAdultCategoriesFlow: Flow<Boolean> = settings.map { it.autoBlockAdultCategories }.distinctUntilChanged()

    /**
     * Live categories the user locked.
     */
    val blockedCategoryIdsFlow: Flow<Set<String>> = settings.map { it.blockedLiveCategoryIdsList.toSet() }.distinctUntilChanged()

    /**
     * Parental PIN and the locked categories of each kind, for the browsing screens.
     */
    val parentalSettings: Flow<ParentalSettings> = settings.map { state ->
        ParentalSettings(
            pin = state.parentalPin,
            enabled = state.parentalControlsEnabled,
            autoBlockAdultCategories = state.autoBlockAdultCategories,
            blockedLiveCategoryIds = state.blockedLiveCategoryIdsList.toSet(),
            blockedVodCategoryIds = state.blockedVodCategoryIdsList.toSet(),
            blockedSeriesCategoryIds = state.blockedSeriesCategoryIdsList.toSet()
        )
    }.distinctUntilChanged()

    /**
     * first returns the current stored state and stops collecting, so the call ends after one
     * value.
     */
    suspend fun loadSettings(): PlayerSettingsState = dataStore.data.first()

    /**
     * The same read as loadSettings.
     */
    suspend fun load(): PlayerSettingsState = loadSettings()

    /**
     * Apply [block] to a builder of the stored settings and store the result.
     */
    suspend fun update(block: PlayerSettingsStateBuilder.() -> Unit): PlayerSettingsState =
        dataStore.updateData { it.toBuilder().apply(block).build() }

    /**
     * Each single-field helper like this one is one update call, so it is one write to the store.
     */
    suspend fun updateSubtitlesEnabledByDefault(enabled: Boolean) {
        update { setSubtitlesEnabledByDefault(enabled) }
    }

    suspend fun updatePreferredAudioLanguage(language: String) {
        update { setPreferredAudioLanguage(language) }
    }

    suspend fun updatePreferredTextLanguage(language: String) {
        update { setPreferredTextLanguage(language) }
    }

    /**
     * Remember the subtitle track the user picked (track group ordinal and index in it).
     */
    suspend fun updateSelectedTextTrack(groupOrdinal: Int, trackIndex: Int) {
        // All three fields change in one updateData call, so no reader sees a new ordinal without
        // the flag set.
        update {
            setHasSelectedTextTrack(true)
            setSelectedTextGroupOrdinal(groupOrdinal)
            setSelectedTextTrackIndex(trackIndex)
        }
    }

    suspend fun setKidsModeActive(enabled: Boolean) {
        update { setKidsModeEnabled(enabled) }
    }

    suspend fun setLiteMode(enabled: Boolean) {
        update { setLiteModeEnabled(enabled) }
    }

    /**
     * Reads the full state once, just for this flag.
     */
    suspend fun isLiteModeEnabled(): Boolean = loadSettings().liteModeEnabled

    /**
     * clear then addAll replaces the list, and distinct drops repeats, so ["7", "3", "7"] is
     * stored as ["7", "3"]; an empty collection leaves no blocked ids.
     */
    suspend fun setBlockedLive(categoryIds: Collection<String>) {
        update { clearBlockedLiveCategoryIds().addAllBlockedLiveCategoryIds(categoryIds.distinct()) }
    }

    suspend fun setBlockedVod(categoryIds: Collection<String>) {
        update { clearBlockedVodCategoryIds().addAllBlockedVodCategoryIds(categoryIds.distinct()) }
    }

    suspend fun setBlockedSeries(categoryIds: Collection<String>) {
        update { clearBlockedSeriesCategoryIds().addAllBlockedSeriesCategoryIds(categoryIds.distinct()) }
    }

    /**
     * The downloaded update waiting to be installed: APK path and version code ("" and 0 when
     * none).
     */
    suspend fun readPendingUpdate(): Pair<String, Long> {
        // One read gives both values from the same snapshot of the store.
        val state = loadSettings()
        return state.appUpdateDownloadedApkPath to state.appUpdateDownloadedApkVersion
    }

    suspend fun savePendingUpdate(apkPath: String, versionCode: Long) {
        update {
            setAppUpdateDownloadedApkPath(apkPath)
            setAppUpdateDownloadedApkVersion(versionCode)
        }
    }

    /**
     * Writes the same empty path and 0 version that readPendingUpdate reports when no update is
     * waiting.
     */
    suspend fun clearPendingUpdate() {
        savePendingUpdate("", 0L)
    }
}

/**
 * Parental controls as the browsing screens read them.
 */
data class ParentalSettings(
    val pin: String,
    val enabled: Boolean,
    val autoBlockAdultCategories: Boolean,
    val blockedLiveCategoryIds: Set<String>,
    val blockedVodCategoryIds: Set<String>,
    val blockedSeriesCategoryIds: Set<String>
)
