/*
 * Immutable UI state for a live-TV overlay. It covers visibility, whether the channel or the
 * category list is being navigated, and the loaded categories and channel lists. It also holds the
 * current channel and its guide programmes, loading flags, and the parental-control settings with
 * their PIN prompt. An instance is never changed; copy builds a new one, taking each field either
 * from the old state or from its arguments according to a bit mask. equals and hashCode cover the
 * same 22 fields, and toString prints the navigation mode by name.
 */
package app.core;

import java.util.List;
import java.util.Map;
import java.util.Set;

public final class OsdUiState {

    public final boolean autoBlockAdultCategories;
    public final boolean autoHideEnabled;
    public final Set<String> blockedCategoryIds;
    public final String currentCategoryId;
    public final EpgProgram currentProgram;
    public final boolean hideLockedCategories;
    public final boolean isEpgLoading;
    public final boolean isPreloadComplete;
    public final boolean isPreloading;
    public final boolean isVisible;
    public final Set<String> lockedCategoryIds;
    /**
     * toString shows 1 as CANAIS and 2 as CATEGORIAS; any other value prints as null.
     */
    public final int navigationMode;
    public final boolean parentalControlsEnabled;
    public final String pendingCategoryId;
    public final String pinError;
    public final int selectedCategoryIndex;
    public final int selectedChannelIndex;
    public final boolean showPinPrompt;
    public final List<EpgProgram> upcomingPrograms;
    public final List<TvDto> allCategories;
    public final Map<String, List<LiveChannelContent>> allChannelsCache;
    /**
     * currentChannel, currentProgram, currentCategoryId, pendingCategoryId and pinError are null
     * in the default state, and hashCode counts a null as 0.
     */
    public final LiveChannelContent currentChannel;

    /**
     * Stores each argument as given; collections are kept by reference, not copied, so a caller
     * that later mutates one also changes this state and its hash.
     */
    public OsdUiState(boolean isVisible, int navigationMode, List<TvDto> allCategories, Map<String, List<LiveChannelContent>> allChannelsCache, LiveChannelContent currentChannel, String currentCategoryId, int selectedChannelIndex, int selectedCategoryIndex, EpgProgram currentProgram, List<EpgProgram> upcomingPrograms, boolean isEpgLoading, boolean isPreloading, boolean isPreloadComplete, boolean autoHideEnabled, boolean parentalControlsEnabled, boolean autoBlockAdultCategories, boolean hideLockedCategories, Set<String> blockedCategoryIds, Set<String> lockedCategoryIds, boolean showPinPrompt, String pendingCategoryId, String pinError) {
        this.isVisible = isVisible;
        this.navigationMode = navigationMode;
        this.allCategories = allCategories;
        this.allChannelsCache = allChannelsCache;
        this.currentChannel = currentChannel;
        this.currentCategoryId = currentCategoryId;
        this.selectedChannelIndex = selectedChannelIndex;
        this.selectedCategoryIndex = selectedCategoryIndex;
        this.currentProgram = currentProgram;
        this.upcomingPrograms = upcomingPrograms;
        this.isEpgLoading = isEpgLoading;
        this.isPreloading = isPreloading;
        this.isPreloadComplete = isPreloadComplete;
        this.autoHideEnabled = autoHideEnabled;
        this.parentalControlsEnabled = parentalControlsEnabled;
        this.autoBlockAdultCategories = autoBlockAdultCategories;
        this.hideLockedCategories = hideLockedCategories;
        this.blockedCategoryIds = blockedCategoryIds;
        this.lockedCategoryIds = lockedCategoryIds;
        this.showPinPrompt = showPinPrompt;
        this.pendingCategoryId = pendingCategoryId;
        this.pinError = pinError;
    }

    /**
     * The OSD before anything is loaded: hidden, in the channel list (mode 1), with auto-hide on,
     * no channel, no categories and nothing locked.
     */
    public OsdUiState() {
        this(false, 1, java.util.Collections.emptyList(), java.util.Collections.emptyMap(), null, null, 0, 0, null, java.util.Collections.emptyList(), false, false, false, true, false, false, false, java.util.Collections.emptySet(), java.util.Collections.emptySet(), false, null, null);
    }

    /**
     * A set bit in mask keeps that field from state and ignores the argument; a clear bit takes
     * the argument. Bits run 1, 2, 4 up to 4096 in constructor order, then 16384 upward for
     * autoHideEnabled through pinError, and 8192 is never read. Example: mask 3 keeps isVisible
     * and navigationMode from state and takes every other field from the arguments, with
     * isPreloadComplete set to true.
     */
    public static OsdUiState copy(OsdUiState state, boolean isVisible, int navigationMode, List allCategories, Map allChannelsCache, LiveChannelContent currentChannel, String currentCategoryId, int selectedChannelIndex, int selectedCategoryIndex, EpgProgram currentProgram, List upcomingPrograms, boolean isEpgLoading, boolean isPreloading, boolean autoHideEnabled, boolean parentalControlsEnabled, boolean autoBlockAdultCategories, boolean hideLockedCategories, Set blockedCategoryIds, Set lockedCategoryIds, boolean showPinPrompt, String pendingCategoryId, String pinError, int mask) {
        boolean newIsVisible = (mask & 1) != 0 ? state.isVisible : isVisible;
        int newNavigationMode = (mask & 2) != 0 ? state.navigationMode : navigationMode;
        List newAllCategories = (mask & 4) != 0 ? state.allCategories : allCategories;
        Map newAllChannelsCache = (mask & 8) != 0 ? state.allChannelsCache : allChannelsCache;
        LiveChannelContent newCurrentChannel = (mask & 16) != 0 ? state.currentChannel : currentChannel;
        String newCurrentCategoryId = (mask & 32) != 0 ? state.currentCategoryId : currentCategoryId;
        int newSelectedChannelIndex = (mask & 64) != 0 ? state.selectedChannelIndex : selectedChannelIndex;
        int newSelectedCategoryIndex = (mask & 128) != 0 ? state.selectedCategoryIndex : selectedCategoryIndex;
        EpgProgram newCurrentProgram = (mask & 256) != 0 ? state.currentProgram : currentProgram;
        List newUpcomingPrograms = (mask & 512) != 0 ? state.upcomingPrograms : upcomingPrograms;
        boolean newIsEpgLoading = (mask & 1024) != 0 ? state.isEpgLoading : isEpgLoading;
        boolean newIsPreloading = (mask & 2048) != 0 ? state.isPreloading : isPreloading;
        // isPreloadComplete has no parameter; unless kept by the mask it becomes true
        boolean newIsPreloadComplete = (mask & 4096) != 0 ? state.isPreloadComplete : true;
        // autoHideEnabled uses bit 16384, not 8192, so masks must be built with this gap in mind.
        boolean newAutoHideEnabled = (mask & 16384) != 0 ? state.autoHideEnabled : autoHideEnabled;
        boolean newParentalControlsEnabled = (mask & 32768) != 0 ? state.parentalControlsEnabled : parentalControlsEnabled;
        boolean newAutoBlockAdultCategories = (mask & 65536) != 0 ? state.autoBlockAdultCategories : autoBlockAdultCategories;
        boolean newHideLockedCategories = (mask & 131072) != 0 ? state.hideLockedCategories : hideLockedCategories;
        Set newBlockedCategoryIds = (mask & 262144) != 0 ? state.blockedCategoryIds : blockedCategoryIds;
        Set newLockedCategoryIds = (mask & 524288) != 0 ? state.lockedCategoryIds : lockedCategoryIds;
        boolean newShowPinPrompt = (mask & 1048576) != 0 ? state.showPinPrompt : showPinPrompt;
        String newPendingCategoryId = (mask & 2097152) != 0 ? state.pendingCategoryId : pendingCategoryId;
        String newPinError = (mask & 4194304) != 0 ? state.pinError : pinError;

        return new OsdUiState(newIsVisible, newNavigationMode, newAllCategories, newAllChannelsCache, newCurrentChannel, newCurrentCategoryId, newSelectedChannelIndex, newSelectedCategoryIndex, newCurrentProgram, newUpcomingPrograms, newIsEpgLoading, newIsPreloading, newIsPreloadComplete, newAutoHideEnabled, newParentalControlsEnabled, newAutoBlockAdultCategories, newHideLockedCategories, newBlockedCategoryIds, newLockedCategoryIds, newShowPinPrompt, newPendingCategoryId, newPinError);
    }

    /**
     * The same instance returns true and a non-OsdUiState returns false; otherwise all 22 fields
     * must match. Reference fields go through Checks.areEqual and primitives through !=.
     */
    @Override
    public final boolean equals(Object otherState) {
        if (this != otherState) {
            if (otherState instanceof OsdUiState that) {
                if (this.isVisible != that.isVisible || this.navigationMode != that.navigationMode || !Checks.areEqual(this.allCategories, that.allCategories) || !Checks.areEqual(this.allChannelsCache, that.allChannelsCache) || !Checks.areEqual(this.currentChannel, that.currentChannel) || !Checks.areEqual(this.currentCategoryId, that.currentCategoryId) || this.selectedChannelIndex != that.selectedChannelIndex || this.selectedCategoryIndex != that.selectedCategoryIndex || !Checks.areEqual(this.currentProgram, that.currentProgram) || !Checks.areEqual(this.upcomingPrograms, that.upcomingPrograms) || this.isEpgLoading != that.isEpgLoading || this.isPreloading != that.isPreloading || this.isPreloadComplete != that.isPreloadComplete) {
                    return false;
                }
                // The second group covers the settings, block and lock sets and PIN fields;
                // failing either group returns false.
                if (this.autoHideEnabled != that.autoHideEnabled || this.parentalControlsEnabled != that.parentalControlsEnabled || this.autoBlockAdultCategories != that.autoBlockAdultCategories || this.hideLockedCategories != that.hideLockedCategories || !Checks.areEqual(this.blockedCategoryIds, that.blockedCategoryIds) || !Checks.areEqual(this.lockedCategoryIds, that.lockedCategoryIds) || this.showPinPrompt != that.showPinPrompt || !Checks.areEqual(this.pendingCategoryId, that.pendingCategoryId) || !Checks.areEqual(this.pinError, that.pinError)) {
                    return false;
                }
            } else {
                return false;
            }
        }
        return true;
    }

    /**
     * A 31-multiplier chain in constructor order. Each step adds a field's hash to the running
     * value and multiplies by 31. Booleans use the Boolean.hashCode values 1231 for true and 1237
     * for false. Worked start: isVisible true gives 1231*31 = 38161, then navigationMode 1 gives
     * (38161+1)*31 = 1183022.
     */
    @Override
    public final int hashCode() {
        int falseHash = 1237;
        int visibleHash = (this.isVisible ? 1231 : 1237) * 31;
        int modeHash = (visibleHash + this.navigationMode) * 31;
        int categoriesHash = HashCombiner.hashWith(this.allCategories, modeHash, 31);
        // allChannelsCache, blockedCategoryIds and lockedCategoryIds are dereferenced with no null
        // check, so they must never be null; the no-argument constructor supplies empty ones.
        int channelsCacheHash = (this.allChannelsCache.hashCode() + categoriesHash) * 31;
        int nullHash = 0;
        LiveChannelContent currentChannel = this.currentChannel;
        int channelHash = (channelsCacheHash + (currentChannel == null ? 0 : currentChannel.hashCode())) * 31;
        String currentCategoryId = this.currentCategoryId;
        int indexHash = (((channelHash + (currentCategoryId == null ? 0 : currentCategoryId.hashCode())) * 31 + this.selectedChannelIndex) * 31 + this.selectedCategoryIndex) * 31;
        EpgProgram currentProgram = this.currentProgram;
        int programHash = (indexHash + (currentProgram == null ? 0 : currentProgram.hashCode())) * 31;
        // the 6 stands for the fixed autoHideSeconds
        int flagsHash = ((((((((HashCombiner.hashWith(this.upcomingPrograms, programHash, 31) + (this.isEpgLoading ? 1231 : 1237)) * 31 + (this.isPreloading ? 1231 : 1237)) * 31 + (this.isPreloadComplete ? 1231 : 1237)) * 31 + 6) * 31 + (this.autoHideEnabled ? 1231 : 1237)) * 31 + (this.parentalControlsEnabled ? 1231 : 1237)) * 31 + (this.autoBlockAdultCategories ? 1231 : 1237)) * 31 + (this.hideLockedCategories ? 1231 : 1237)) * 31;
        int blockedHash = (this.blockedCategoryIds.hashCode() + flagsHash) * 31;
        // falseHash is 1237, the same value used inline for every other false boolean.
        int lockedHash = ((this.lockedCategoryIds.hashCode() + blockedHash) * 31 + (this.showPinPrompt ? 1231 : falseHash)) * 31;
        String pendingCategoryId = this.pendingCategoryId;
        int pendingHash = (lockedHash + (pendingCategoryId == null ? 0 : pendingCategoryId.hashCode())) * 31;
        String pinError = this.pinError;
        return pendingHash + (pinError != null ? pinError.hashCode() : nullHash);
    }

    @Override
    public final String toString() {
        String modeName;
        int i = this.navigationMode;

        if (i == 1) {
            modeName = "CANAIS";
        } else {
            modeName = i == 2 ? "CATEGORIAS" : "null";
        }
        return HashCombiner.appendAndClose(new StringBuilder("OsdUiState(isVisible=").append(this.isVisible).append(", navigationMode=").append(modeName)
                .append(", allCategories=").append(this.allCategories).append(", allChannelsCache=").append(this.allChannelsCache)
                .append(", currentChannel=").append(this.currentChannel).append(", currentCategoryId=").append(this.currentCategoryId)
                .append(", selectedChannelIndex=").append(this.selectedChannelIndex).append(", selectedCategoryIndex=").append(this.selectedCategoryIndex)
                .append(", currentProgram=").append(this.currentProgram).append(", upcomingPrograms=").append(this.upcomingPrograms)
                .append(", isEpgLoading=").append(this.isEpgLoading).append(", isPreloading=").append(this.isPreloading)
                .append(", isPreloadComplete=").append(this.isPreloadComplete).append(", autoHideSeconds=6, autoHideEnabled=").append(this.autoHideEnabled)
                .append(", parentalControlsEnabled=").append(this.parentalControlsEnabled).append(", autoBlockAdultCategories=").append(this.autoBlockAdultCategories)
                .append(", hideLockedCategories=").append(this.hideLockedCategories).append(", blockedCategoryIds=").append(this.blockedCategoryIds)
                .append(", lockedCategoryIds=").append(this.lockedCategoryIds).append(", showPinPrompt=").append(this.showPinPrompt)
                .append(", pendingCategoryId=").append(this.pendingCategoryId).append(", pinError="), this.pinError, ')');
    }
}
