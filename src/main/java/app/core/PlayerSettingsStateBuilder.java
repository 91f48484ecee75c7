/*
 * Wraps a PlayerSettingsState for editing. PlayerSettingsStore.update gets one from toBuilder,
 * runs its block on it, and builds the new state that the DataStore keeps. Every setter runs the
 * same steps in order: copyOnWrite, then the change on the instance field inherited from
 * SettingsBuilder, then return this. Returning this lets calls chain, as in
 * clearBlockedLiveCategoryIds().addAllBlockedLiveCategoryIds(ids). Repeated category lists change
 * only through addAll and clear, and single fields through set.
 */
package app.core;

import com.torbevio.cbplayer.core.cache.PlayerSettingsState;

/**
 * The builder that PlayerSettingsState hands out: SettingsBuilder's setters plus the chained
 * setters of a generated builder (each returns the builder, for calls in a row).
 */
public final class PlayerSettingsStateBuilder extends SettingsBuilder {
    /**
     * The given state becomes the instance SettingsBuilder works on; every setter below casts that
     * field back to PlayerSettingsState.
     */
    public PlayerSettingsStateBuilder(PlayerSettingsState defaultInstance) {
        super(defaultInstance);
    }

    /**
     * addAll appends to the list already held, so replacing a list needs the matching clear first,
     * as the store's setBlocked methods do.
     */
    public final PlayerSettingsStateBuilder addAllAllowedKidsLiveCategoryIds(Iterable<String> values) {
        // copyOnWrite always comes before the change, so no setter touches instance until that
        // call has run.
        copyOnWrite();
        ((PlayerSettingsState) instance).addAllAllowedKidsLiveCategoryIds(values);
        // Returning the builder is what lets the store chain clear and addAll in one expression
        // inside an update block.
        return this;
    }

    public final PlayerSettingsStateBuilder addAllAllowedKidsSeriesCategoryIds(Iterable<String> values) {
        copyOnWrite();
        ((PlayerSettingsState) instance).addAllAllowedKidsSeriesCategoryIds(values);
        return this;
    }

    public final PlayerSettingsStateBuilder addAllAllowedKidsVodCategoryIds(Iterable<String> values) {
        copyOnWrite();
        ((PlayerSettingsState) instance).addAllAllowedKidsVodCategoryIds(values);
        return this;
    }

    /**
     * PlayerSettingsStore.setBlockedLive passes distinct ids here right after clearing, so ["a",
     * "b", "a"] ends as ["a", "b"].
     */
    public final PlayerSettingsStateBuilder addAllBlockedLiveCategoryIds(Iterable<String> values) {
        copyOnWrite();
        ((PlayerSettingsState) instance).addAllBlockedLiveCategoryIds(values);
        return this;
    }

    /**
     * setBlockedSeries uses this the same way, right after clearBlockedSeriesCategoryIds.
     */
    public final PlayerSettingsStateBuilder addAllBlockedSeriesCategoryIds(Iterable<String> values) {
        copyOnWrite();
        ((PlayerSettingsState) instance).addAllBlockedSeriesCategoryIds(values);
        return this;
    }

    /**
     * setBlockedVod uses this the same way.
     */
    public final PlayerSettingsStateBuilder addAllBlockedVodCategoryIds(Iterable<String> values) {
        copyOnWrite();
        ((PlayerSettingsState) instance).addAllBlockedVodCategoryIds(values);
        return this;
    }

    /**
     * clear empties one list; called alone, it leaves that list empty, and the parental flows then
     * read no locked categories of that kind.
     */
    public final PlayerSettingsStateBuilder clearAllowedKidsLiveCategoryIds() {
        copyOnWrite();
        ((PlayerSettingsState) instance).clearAllowedKidsLiveCategoryIds();
        return this;
    }

    public final PlayerSettingsStateBuilder clearAllowedKidsSeriesCategoryIds() {
        copyOnWrite();
        ((PlayerSettingsState) instance).clearAllowedKidsSeriesCategoryIds();
        return this;
    }

    public final PlayerSettingsStateBuilder clearAllowedKidsVodCategoryIds() {
        copyOnWrite();
        ((PlayerSettingsState) instance).clearAllowedKidsVodCategoryIds();
        return this;
    }

    /**
     * setBlockedLive calls this first; with an empty id collection, the list simply stays empty.
     */
    public final PlayerSettingsStateBuilder clearBlockedLiveCategoryIds() {
        copyOnWrite();
        ((PlayerSettingsState) instance).clearBlockedLiveCategoryIds();
        return this;
    }

    public final PlayerSettingsStateBuilder clearBlockedSeriesCategoryIds() {
        copyOnWrite();
        ((PlayerSettingsState) instance).clearBlockedSeriesCategoryIds();
        return this;
    }

    public final PlayerSettingsStateBuilder clearBlockedVodCategoryIds() {
        copyOnWrite();
        ((PlayerSettingsState) instance).clearBlockedVodCategoryIds();
        return this;
    }

    /**
     * savePendingUpdate sets path and version together, and clearPendingUpdate passes an empty
     * path here.
     */
    public final PlayerSettingsStateBuilder setAppUpdateDownloadedApkPath(String value) {
        copyOnWrite();
        ((PlayerSettingsState) instance).setAppUpdateDownloadedApkPath(value);
        return this;
    }

    /**
     * Paired with the path; clearPendingUpdate passes 0.
     */
    public final PlayerSettingsStateBuilder setAppUpdateDownloadedApkVersion(long value) {
        copyOnWrite();
        ((PlayerSettingsState) instance).setAppUpdateDownloadedApkVersion(value);
        return this;
    }

    /**
     * Read back through autoBlockAdultCategoriesFlow and ParentalSettings.
     */
    public final PlayerSettingsStateBuilder setAutoBlockAdultCategories(boolean value) {
        copyOnWrite();
        ((PlayerSettingsState) instance).setAutoBlockAdultCategories(value);
        return this;
    }

    public final PlayerSettingsStateBuilder setAutoplayNextEpisode(boolean value) {
        copyOnWrite();
        ((PlayerSettingsState) instance).setAutoplayNextEpisode(value);
        return this;
    }

    public final PlayerSettingsStateBuilder setBackgroundPlaybackEnabled(boolean value) {
        copyOnWrite();
        ((PlayerSettingsState) instance).setBackgroundPlaybackEnabled(value);
        return this;
    }

    public final PlayerSettingsStateBuilder setDashboardLayoutOverride(String value) {
        copyOnWrite();
        ((PlayerSettingsState) instance).setDashboardLayoutOverride(value);
        return this;
    }

    public final PlayerSettingsStateBuilder setDnsPrimary(String value) {
        copyOnWrite();
        ((PlayerSettingsState) instance).setDnsPrimary(value);
        return this;
    }

    public final PlayerSettingsStateBuilder setDnsProvider(String value) {
        copyOnWrite();
        ((PlayerSettingsState) instance).setDnsProvider(value);
        return this;
    }

    public final PlayerSettingsStateBuilder setDnsSecondary(String value) {
        copyOnWrite();
        ((PlayerSettingsState) instance).setDnsSecondary(value);
        return this;
    }

    public final PlayerSettingsStateBuilder setExternalPlayerLabel(String value) {
        copyOnWrite();
        ((PlayerSettingsState) instance).setExternalPlayerLabel(value);
        return this;
    }

    public final PlayerSettingsStateBuilder setExternalPlayerPackage(String value) {
        copyOnWrite();
        ((PlayerSettingsState) instance).setExternalPlayerPackage(value);
        return this;
    }

    /**
     * updateSelectedTextTrack sets this to true in the same block as the ordinal and index, so all
     * three land in one write.
     */
    public final PlayerSettingsStateBuilder setHasSelectedTextTrack(boolean value) {
        copyOnWrite();
        ((PlayerSettingsState) instance).setHasSelectedTextTrack(value);
        return this;
    }

    public final PlayerSettingsStateBuilder setHideLockedCategories(boolean value) {
        copyOnWrite();
        ((PlayerSettingsState) instance).setHideLockedCategories(value);
        return this;
    }

    public final PlayerSettingsStateBuilder setKidsExitPinDisabled(boolean value) {
        copyOnWrite();
        ((PlayerSettingsState) instance).setKidsExitPinDisabled(value);
        return this;
    }

    /**
     * setKidsModeActive writes through this setter.
     */
    public final PlayerSettingsStateBuilder setKidsModeEnabled(boolean value) {
        copyOnWrite();
        ((PlayerSettingsState) instance).setKidsModeEnabled(value);
        return this;
    }

    public final PlayerSettingsStateBuilder setKidsPin(String value) {
        copyOnWrite();
        ((PlayerSettingsState) instance).setKidsPin(value);
        return this;
    }

    /**
     * setLiteMode writes it, and isLiteModeEnabled reads it back.
     */
    public final PlayerSettingsStateBuilder setLiteModeEnabled(boolean value) {
        copyOnWrite();
        ((PlayerSettingsState) instance).setLiteModeEnabled(value);
        return this;
    }

    public final PlayerSettingsStateBuilder setLivePreloadingDisabled(boolean value) {
        copyOnWrite();
        ((PlayerSettingsState) instance).setLivePreloadingDisabled(value);
        return this;
    }

    public final PlayerSettingsStateBuilder setMiniPlayerDisabled(boolean value) {
        copyOnWrite();
        ((PlayerSettingsState) instance).setMiniPlayerDisabled(value);
        return this;
    }

    public final PlayerSettingsStateBuilder setMiniPlayerSuspendedByExternal(boolean value) {
        copyOnWrite();
        ((PlayerSettingsState) instance).setMiniPlayerSuspendedByExternal(value);
        return this;
    }

    /**
     * Read through parentalControlsEnabledFlow and ParentalSettings.enabled.
     */
    public final PlayerSettingsStateBuilder setParentalControlsEnabled(boolean value) {
        copyOnWrite();
        ((PlayerSettingsState) instance).setParentalControlsEnabled(value);
        return this;
    }

    /**
     * The PIN reaches readers through pinFlow and ParentalSettings.pin.
     */
    public final PlayerSettingsStateBuilder setParentalPin(String value) {
        copyOnWrite();
        ((PlayerSettingsState) instance).setParentalPin(value);
        return this;
    }

    /**
     * updatePreferredAudioLanguage passes its language string through here unchanged.
     */
    public final PlayerSettingsStateBuilder setPreferredAudioLanguage(String value) {
        copyOnWrite();
        ((PlayerSettingsState) instance).setPreferredAudioLanguage(value);
        return this;
    }

    /**
     * updatePreferredTextLanguage does the same for text.
     */
    public final PlayerSettingsStateBuilder setPreferredTextLanguage(String value) {
        copyOnWrite();
        ((PlayerSettingsState) instance).setPreferredTextLanguage(value);
        return this;
    }

    /**
     * Group ordinal of the picked text track; updateSelectedTextTrack passes it together with the
     * index below.
     */
    public final PlayerSettingsStateBuilder setSelectedTextGroupOrdinal(int value) {
        copyOnWrite();
        ((PlayerSettingsState) instance).setSelectedTextGroupOrdinal(value);
        return this;
    }

    /**
     * Index of that track inside its group.
     */
    public final PlayerSettingsStateBuilder setSelectedTextTrackIndex(int value) {
        copyOnWrite();
        ((PlayerSettingsState) instance).setSelectedTextTrackIndex(value);
        return this;
    }

    /**
     * updateSubtitlesEnabledByDefault writes this flag.
     */
    public final PlayerSettingsStateBuilder setSubtitlesEnabledByDefault(boolean value) {
        copyOnWrite();
        ((PlayerSettingsState) instance).setSubtitlesEnabledByDefault(value);
        return this;
    }

    public final PlayerSettingsStateBuilder setUseExternalPlayerByDefault(boolean value) {
        copyOnWrite();
        ((PlayerSettingsState) instance).setUseExternalPlayerByDefault(value);
        return this;
    }
}
