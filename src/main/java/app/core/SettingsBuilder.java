/*
 * Edits a PlayerSettingsState protobuf-lite message through a builder. Every method except the
 * constructor first calls copyOnWrite and then forwards its argument to the matching setter, adder
 * or clearer on the held instance. The calls cover player behaviour flags, PINs, language and
 * text-track choices, DNS and external-player fields, app-update download details, and the allowed
 * and blocked category id lists for live, series and VOD content. Every method returns void, so
 * calls cannot be chained and are made one per statement.
 */
package app.core;

import com.torbevio.cbplayer.core.cache.PlayerSettingsState;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

import java.util.List;

/**
 * Edits go to the inherited instance field, which holds the message this builder wraps.
 */
public class SettingsBuilder extends GeneratedMessageLite.Builder<PlayerSettingsState, PlayerSettingsStateBuilder> implements MessageLiteOrBuilder {
    public final void setLiteModeEnabled2(boolean z) {
        // copyOnWrite must come before the write. It gives the builder its own mutable copy when
        // the current message may already be shared, so without it a message built earlier could
        // change afterwards.
        copyOnWrite();
        ((PlayerSettingsState) this.instance).setLiteModeEnabled(z);
    }

    public final void setLivePreloadingDisabled2(boolean z) {
        copyOnWrite();
        ((PlayerSettingsState) this.instance).setLivePreloadingDisabled(z);
    }

    public final void setMiniPlayerDisabled2(boolean z) {
        copyOnWrite();
        ((PlayerSettingsState) this.instance).setMiniPlayerDisabled(z);
    }

    public final void setMiniPlayerSuspendedByExternal2(boolean z) {
        copyOnWrite();
        ((PlayerSettingsState) this.instance).setMiniPlayerSuspendedByExternal(z);
    }

    public final void setParentalControlsEnabled2(boolean z) {
        copyOnWrite();
        ((PlayerSettingsState) this.instance).setParentalControlsEnabled(z);
    }

    public final void setParentalPin2(String str) {
        copyOnWrite();
        ((PlayerSettingsState) this.instance).setParentalPin(str);
    }

    public final void setPreferredAudioLanguage2(String str) {
        copyOnWrite();
        ((PlayerSettingsState) this.instance).setPreferredAudioLanguage(str);
    }

    public final void setPreferredTextLanguage2(String str) {
        copyOnWrite();
        ((PlayerSettingsState) this.instance).setPreferredTextLanguage(str);
    }

    /**
     * The list parameter is a raw List, so the element type of the ids is not checked at compile
     * time.
     */
    public final void addAllBlockedLiveCategoryIds2(List list) {
        copyOnWrite();
        ((PlayerSettingsState) this.instance).addAllBlockedLiveCategoryIds(list);
    }

    /**
     * This builder applies no range check to the ordinal or to the index, so any int, negative
     * ones included, is forwarded as given.
     */
    public final void setSelectedTextGroupOrdinal2(int i) {
        copyOnWrite();
        ((PlayerSettingsState) this.instance).setSelectedTextGroupOrdinal(i);
    }

    public final void setSelectedTextTrackIndex2(int i) {
        copyOnWrite();
        ((PlayerSettingsState) this.instance).setSelectedTextTrackIndex(i);
    }

    public final void setSubtitlesEnabledByDefault2(boolean z) {
        copyOnWrite();
        ((PlayerSettingsState) this.instance).setSubtitlesEnabledByDefault(z);
    }

    public final void setUseExternalPlayerByDefault2(boolean z) {
        copyOnWrite();
        ((PlayerSettingsState) this.instance).setUseExternalPlayerByDefault(z);
    }

    /**
     * There are addAll methods for all six lists: allowed kids live, series and VOD, and blocked
     * live, series and VOD. They are scattered through the class rather than grouped.
     */
    public final void addAllAllowedKidsSeriesCategoryIds2(List list) {
        copyOnWrite();
        ((PlayerSettingsState) this.instance).addAllAllowedKidsSeriesCategoryIds(list);
    }

    public final void addAllBlockedSeriesCategoryIds2(List list) {
        copyOnWrite();
        ((PlayerSettingsState) this.instance).addAllBlockedSeriesCategoryIds(list);
    }

    public final void addAllBlockedVodCategoryIds2(List list) {
        copyOnWrite();
        ((PlayerSettingsState) this.instance).addAllBlockedVodCategoryIds(list);
    }

    /**
     * There are six clear methods, one for each allowed or blocked list of live, series and VOD
     * ids. Each takes no argument and forwards to the matching clearer on the message.
     */
    public final void clearAllowedKidsLiveCategoryIds2() {
        copyOnWrite();
        ((PlayerSettingsState) this.instance).clearAllowedKidsLiveCategoryIds();
    }

    public final void clearAllowedKidsSeriesCategoryIds2() {
        copyOnWrite();
        ((PlayerSettingsState) this.instance).clearAllowedKidsSeriesCategoryIds();
    }

    public final void clearAllowedKidsVodCategoryIds2() {
        copyOnWrite();
        ((PlayerSettingsState) this.instance).clearAllowedKidsVodCategoryIds();
    }

    public final void clearBlockedLiveCategoryIds2() {
        copyOnWrite();
        ((PlayerSettingsState) this.instance).clearBlockedLiveCategoryIds();
    }

    public final void clearBlockedSeriesCategoryIds2() {
        copyOnWrite();
        ((PlayerSettingsState) this.instance).clearBlockedSeriesCategoryIds();
    }

    public final void clearBlockedVodCategoryIds2() {
        copyOnWrite();
        ((PlayerSettingsState) this.instance).clearBlockedVodCategoryIds();
    }

    public final void setAppUpdateDownloadedApkPath2(String str) {
        copyOnWrite();
        ((PlayerSettingsState) this.instance).setAppUpdateDownloadedApkPath(str);
    }

    /**
     * Unlike the int track fields, the version is a long. It is set separately from the APK path
     * above, so the two can be updated independently.
     */
    public final void setAppUpdateDownloadedApkVersion2(long j) {
        copyOnWrite();
        ((PlayerSettingsState) this.instance).setAppUpdateDownloadedApkVersion(j);
    }

    public final void setAutoBlockAdultCategories2(boolean z) {
        copyOnWrite();
        ((PlayerSettingsState) this.instance).setAutoBlockAdultCategories(z);
    }

    public final void addAllAllowedKidsVodCategoryIds2(List list) {
        copyOnWrite();
        ((PlayerSettingsState) this.instance).addAllAllowedKidsVodCategoryIds(list);
    }

    public final void setAutoplayNextEpisode2(boolean z) {
        copyOnWrite();
        ((PlayerSettingsState) this.instance).setAutoplayNextEpisode(z);
    }

    public final void setBackgroundPlaybackEnabled2(boolean z) {
        copyOnWrite();
        ((PlayerSettingsState) this.instance).setBackgroundPlaybackEnabled(z);
    }

    public final void addAllAllowedKidsLiveCategoryIds2(List list) {
        copyOnWrite();
        ((PlayerSettingsState) this.instance).addAllAllowedKidsLiveCategoryIds(list);
    }

    /**
     * The layout override is a free string and is forwarded as given. This builder does not check
     * it against any list of known layout names.
     */
    public final void setDashboardLayoutOverride2(String str) {
        copyOnWrite();
        ((PlayerSettingsState) this.instance).setDashboardLayoutOverride(str);
    }

    /**
     * The provider, primary and secondary DNS fields are set by separate calls, so setting one
     * here does not touch the other two.
     */
    public final void setDnsPrimary2(String str) {
        copyOnWrite();
        ((PlayerSettingsState) this.instance).setDnsPrimary(str);
    }

    public final void setDnsProvider2(String str) {
        copyOnWrite();
        ((PlayerSettingsState) this.instance).setDnsProvider(str);
    }

    public final void setDnsSecondary2(String str) {
        copyOnWrite();
        ((PlayerSettingsState) this.instance).setDnsSecondary(str);
    }

    public final void setExternalPlayerLabel2(String str) {
        copyOnWrite();
        ((PlayerSettingsState) this.instance).setExternalPlayerLabel(str);
    }

    /**
     * The external player's label and package are separate calls, so either can be updated without
     * the other.
     */
    public final void setExternalPlayerPackage2(String str) {
        copyOnWrite();
        ((PlayerSettingsState) this.instance).setExternalPlayerPackage(str);
    }

    /**
     * This flag is a field of its own, distinct from the selected track index and group ordinal
     * set above.
     */
    public final void setHasSelectedTextTrack2(boolean z) {
        copyOnWrite();
        ((PlayerSettingsState) this.instance).setHasSelectedTextTrack(z);
    }

    public final void setHideLockedCategories2(boolean z) {
        copyOnWrite();
        ((PlayerSettingsState) this.instance).setHideLockedCategories(z);
    }

    public final void setKidsExitPinDisabled2(boolean z) {
        copyOnWrite();
        ((PlayerSettingsState) this.instance).setKidsExitPinDisabled(z);
    }

    /**
     * The kids mode flag, the kids PIN and the exit-PIN-disabled flag are separate fields. Setting
     * one of them here leaves the other two unchanged.
     */
    public final void setKidsModeEnabled2(boolean z) {
        copyOnWrite();
        ((PlayerSettingsState) this.instance).setKidsModeEnabled(z);
    }

    public final void setKidsPin2(String str) {
        copyOnWrite();
        ((PlayerSettingsState) this.instance).setKidsPin(str);
    }

    /**
     * Starts the builder from the given message. The copyOnWrite calls in the setters keep edits
     * on the builder's own copy rather than on a shared one.
     */
    public SettingsBuilder(PlayerSettingsState lite) {
        super(lite);
    }
}
