package app.core

// Named-argument copy for the OSD state class written in Java, as OsdViewModel calls it: every
// argument defaults to the current value of its field.
fun OsdUiState.copy(
    isVisible: Boolean = this.isVisible,
    navigationMode: Int = this.navigationMode,
    allCategories: List<TvDto> = this.allCategories,
    allChannelsCache: Map<String, List<LiveChannelContent>> = this.allChannelsCache,
    currentChannel: LiveChannelContent? = this.currentChannel,
    currentCategoryId: String? = this.currentCategoryId,
    selectedChannelIndex: Int = this.selectedChannelIndex,
    selectedCategoryIndex: Int = this.selectedCategoryIndex,
    currentProgram: EpgProgram? = this.currentProgram,
    upcomingPrograms: List<EpgProgram> = this.upcomingPrograms,
    isEpgLoading: Boolean = this.isEpgLoading,
    isPreloading: Boolean = this.isPreloading,
    isPreloadComplete: Boolean = this.isPreloadComplete,
    autoHideEnabled: Boolean = this.autoHideEnabled,
    parentalControlsEnabled: Boolean = this.parentalControlsEnabled,
    autoBlockAdultCategories: Boolean = this.autoBlockAdultCategories,
    hideLockedCategories: Boolean = this.hideLockedCategories,
    blockedCategoryIds: Set<String> = this.blockedCategoryIds,
    lockedCategoryIds: Set<String> = this.lockedCategoryIds,
    showPinPrompt: Boolean = this.showPinPrompt,
    pendingCategoryId: String? = this.pendingCategoryId,
    pinError: String? = this.pinError,
): OsdUiState = OsdUiState(isVisible, navigationMode, allCategories, allChannelsCache, currentChannel, currentCategoryId, selectedChannelIndex, selectedCategoryIndex, currentProgram, upcomingPrograms, isEpgLoading, isPreloading, isPreloadComplete, autoHideEnabled, parentalControlsEnabled, autoBlockAdultCategories, hideLockedCategories, blockedCategoryIds, lockedCategoryIds, showPinPrompt, pendingCategoryId, pinError)
