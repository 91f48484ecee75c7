/*
 * Immutable snapshot of the live TV screen: categories and channels, the selected channel and its
 * programme guide, favourites, loading flags, playback, search, catch-up, and parental and kids
 * filtering. A change is made by building a new instance, for example through copy, which takes a
 * full set of values plus a bit mask saying which of them to carry over from an existing state.
 * equals and hashCode cover all 32 fields, so two snapshots with the same contents compare equal.
 * getVisiblePrograms derives the catch-up day list from selectedChannel and epgPrograms.
 */
package app.core;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public final class LiveTvUiState {
    public final String logoUrl;
    public final String backgroundUrl;
    public final List<TvDto> categories;
    public final List<LiveChannelContent> channels;
    /**
     * Id of the chosen category, held apart from the categories list and returned again by
     * getSelectedCategoryId.
     */
    public final String selectedCategoryId;
    /**
     * getVisiblePrograms reads this channel's tvArchiveDuration; when it is null there are no
     * catch-up days.
     */
    public final LiveChannelContent selectedChannel;
    /**
     * getVisiblePrograms reads each entry's getStartTimestamp as seconds since the epoch; the list
     * must be non-null whenever the selected channel has a positive archive duration.
     */
    public final List<EpgProgram> epgPrograms;
    /**
     * hashCode calls this set's hashCode directly, so it must not be null.
     */
    public final Set<Integer> favoriteStreamIds;
    public final boolean isLoadingCategories;
    public final boolean isLoadingChannels;
    public final boolean isLoadingEpg;
    public final String errorMessage;
    // Playback state
    public final LiveChannelContent playingChannel;
    public final String streamUrl;
    public final boolean isStartingPlayback;
    // Search
    public final boolean isSearchMode;
    public final String searchQuery;
    public final List<LiveChannelContent> searchResults;
    public final boolean isSearching;
    // Catch-up TV
    public final boolean isCatchupMode;
    /**
     * Like the other Set fields, it must be non-null for hashCode.
     */
    public final Set<String> catchupCategoryIds;
    public final String selectedCatchupDay;
    // Parental controls
    public final boolean parentalControlsEnabled;
    public final boolean autoBlockAdultCategories;
    public final boolean hideLockedCategories;
    /**
     * Must be non-null for hashCode, as must lockedCategoryIds.
     */
    public final Set<String> blockedCategoryIds;
    public final Set<String> lockedCategoryIds;
    public final boolean showPinPrompt;
    public final String pendingCategoryId;
    public final String pinError;
    // Kids Mode
    public final boolean kidsModeEnabled;
    /**
     * Last field and last mask bit (0x80000000) in copy; it is also the last term of hashCode.
     */
    public final Set<String> kidsAllowedCategoryIds;

    /**
     * Stores every argument by reference in the matching field, with no copying, validation or
     * null checks. The parameter order is the field order, the argument order of copy and the
     * order of the mask bits. The lists and sets are raw types, so their element types are not
     * checked here.
     */
    public LiveTvUiState(String logoUrl, String backgroundUrl, List categories, List channels,
            String selectedCategoryId, LiveChannelContent selectedChannel, List epgPrograms, Set favoriteStreamIds,
            boolean isLoadingCategories, boolean isLoadingChannels, boolean isLoadingEpg, String errorMessage,
            LiveChannelContent playingChannel, String streamUrl, boolean isStartingPlayback, boolean isSearchMode,
            String searchQuery, List searchResults, boolean isSearching, boolean isCatchupMode,
            Set catchupCategoryIds, String selectedCatchupDay, boolean parentalControlsEnabled,
            boolean autoBlockAdultCategories, boolean hideLockedCategories, Set blockedCategoryIds,
            Set lockedCategoryIds, boolean showPinPrompt, String pendingCategoryId, String pinError,
            boolean kidsModeEnabled, Set kidsAllowedCategoryIds) {
        this.logoUrl = logoUrl;
        this.backgroundUrl = backgroundUrl;
        this.categories = categories;
        this.channels = channels;
        this.selectedCategoryId = selectedCategoryId;
        this.selectedChannel = selectedChannel;
        this.epgPrograms = epgPrograms;
        this.favoriteStreamIds = favoriteStreamIds;
        this.isLoadingCategories = isLoadingCategories;
        this.isLoadingChannels = isLoadingChannels;
        this.isLoadingEpg = isLoadingEpg;
        this.errorMessage = errorMessage;
        this.playingChannel = playingChannel;
        this.streamUrl = streamUrl;
        this.isStartingPlayback = isStartingPlayback;
        this.isSearchMode = isSearchMode;
        this.searchQuery = searchQuery;
        this.searchResults = searchResults;
        this.isSearching = isSearching;
        this.isCatchupMode = isCatchupMode;
        this.catchupCategoryIds = catchupCategoryIds;
        this.selectedCatchupDay = selectedCatchupDay;
        this.parentalControlsEnabled = parentalControlsEnabled;
        this.autoBlockAdultCategories = autoBlockAdultCategories;
        this.hideLockedCategories = hideLockedCategories;
        this.blockedCategoryIds = blockedCategoryIds;
        this.lockedCategoryIds = lockedCategoryIds;
        this.showPinPrompt = showPinPrompt;
        this.pendingCategoryId = pendingCategoryId;
        this.pinError = pinError;
        this.kidsModeEnabled = kidsModeEnabled;
        this.kidsAllowedCategoryIds = kidsAllowedCategoryIds;
    }

    // A set bit in mask keeps the value from state instead of the given one.
    public static LiveTvUiState copy(LiveTvUiState state, String logoUrl, String backgroundUrl,
            List categories, List channels, String selectedCategoryId,
            LiveChannelContent selectedChannel, List epgPrograms, Set favoriteStreamIds, boolean isLoadingCategories,
            boolean isLoadingChannels, boolean isLoadingEpg, String errorMessage, LiveChannelContent playingChannel,
            String streamUrl, boolean isStartingPlayback, boolean isSearchMode, String searchQuery,
            List searchResults, boolean isSearching, boolean isCatchupMode, Set catchupCategoryIds,
            String selectedCatchupDay, boolean parentalControlsEnabled, boolean autoBlockAdultCategories,
            boolean hideLockedCategories, Set blockedCategoryIds, Set lockedCategoryIds, boolean showPinPrompt,
            String pendingCategoryId, String pinError, boolean kidsModeEnabled, Set kidsAllowedCategoryIds,
            int mask) {
        // Bit k of mask, counting from 0x1, pairs with the k-th field in declaration order: 0x1 is
        // logoUrl, 0x8 is channels, 0x80 is favoriteStreamIds, and so on up to 0x80000000 for
        // kidsAllowedCategoryIds. For example, mask 0x9 (0x1 | 0x8) takes logoUrl and channels
        // from state and every other field from the arguments. Mask 0 ignores state entirely, and
        // mask -1 sets all 32 bits and rebuilds state field for field. The top bit is the int sign
        // bit, and the != 0 test still detects it. state is read only for set bits, so with mask 0
        // it may be null.
        return new LiveTvUiState(
                (mask & 0x1) != 0 ? state.logoUrl : logoUrl,
                (mask & 0x2) != 0 ? state.backgroundUrl : backgroundUrl,
                (mask & 0x4) != 0 ? state.categories : categories,
                (mask & 0x8) != 0 ? state.channels : channels,
                (mask & 0x10) != 0 ? state.selectedCategoryId : selectedCategoryId,
                (mask & 0x20) != 0 ? state.selectedChannel : selectedChannel,
                (mask & 0x40) != 0 ? state.epgPrograms : epgPrograms,
                (mask & 0x80) != 0 ? state.favoriteStreamIds : favoriteStreamIds,
                (mask & 0x100) != 0 ? state.isLoadingCategories : isLoadingCategories,
                (mask & 0x200) != 0 ? state.isLoadingChannels : isLoadingChannels,
                (mask & 0x400) != 0 ? state.isLoadingEpg : isLoadingEpg,
                (mask & 0x800) != 0 ? state.errorMessage : errorMessage,
                (mask & 0x1000) != 0 ? state.playingChannel : playingChannel,
                (mask & 0x2000) != 0 ? state.streamUrl : streamUrl,
                (mask & 0x4000) != 0 ? state.isStartingPlayback : isStartingPlayback,
                (mask & 0x8000) != 0 ? state.isSearchMode : isSearchMode,
                (mask & 0x10000) != 0 ? state.searchQuery : searchQuery,
                (mask & 0x20000) != 0 ? state.searchResults : searchResults,
                (mask & 0x40000) != 0 ? state.isSearching : isSearching,
                (mask & 0x80000) != 0 ? state.isCatchupMode : isCatchupMode,
                (mask & 0x100000) != 0 ? state.catchupCategoryIds : catchupCategoryIds,
                (mask & 0x200000) != 0 ? state.selectedCatchupDay : selectedCatchupDay,
                (mask & 0x400000) != 0 ? state.parentalControlsEnabled : parentalControlsEnabled,
                (mask & 0x800000) != 0 ? state.autoBlockAdultCategories : autoBlockAdultCategories,
                (mask & 0x1000000) != 0 ? state.hideLockedCategories : hideLockedCategories,
                (mask & 0x2000000) != 0 ? state.blockedCategoryIds : blockedCategoryIds,
                (mask & 0x4000000) != 0 ? state.lockedCategoryIds : lockedCategoryIds,
                (mask & 0x8000000) != 0 ? state.showPinPrompt : showPinPrompt,
                (mask & 0x10000000) != 0 ? state.pendingCategoryId : pendingCategoryId,
                (mask & 0x20000000) != 0 ? state.pinError : pinError,
                (mask & 0x40000000) != 0 ? state.kidsModeEnabled : kidsModeEnabled,
                (mask & 0x80000000) != 0 ? state.kidsAllowedCategoryIds : kidsAllowedCategoryIds);
    }

    /**
     * The catch-up days of the selected channel: the start days (yyyy-MM-dd, device time zone) of
     * the programme list in list order, each once. None unless the channel has a positive
     * tvArchiveDuration; that duration (in days) caps how many are returned.
     */
    public final List<String> getVisiblePrograms() {
        // limit stays 0 for a null channel or a negative duration, and a zero duration keeps it at
        // 0.
        int limit = 0;
        LiveChannelContent channel = selectedChannel;
        if (channel != null) {
            int duration = channel.tvArchiveDuration;
            if (duration >= 0) {
                limit = duration;
            }
        }
        List<String> days = new ArrayList<>();
        // Returning before the loop means epgPrograms is not read when there is no archive, so it
        // may be null in that case.
        if (limit == 0) {
            return days;
        }
        // Locale.ROOT keeps the digits fixed whatever the device language. The formatter uses the
        // JVM default time zone, so the same timestamp can fall on different days in different
        // zones. A new formatter is made on each call, so no SimpleDateFormat instance is shared
        // between threads.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT);
        for (EpgProgram program : epgPrograms) {
            // This check runs before formatting, so the loop stops once limit distinct days exist.
            // Example: with limit 2 and programmes starting on days D1, D1, D2, D3, the result is
            // [D1, D2], and the D3 programme is never formatted.
            if (days.size() >= limit) {
                break;
            }
            // The 1000L factor keeps the seconds-to-milliseconds product in long arithmetic, as
            // Date expects.
            String day = format.format(new Date(program.getStartTimestamp() * 1000L));
            // The linear contains check keeps first-seen order and drops repeats. The list never
            // holds more than limit entries, so each scan is short.
            if (!days.contains(day)) {
                days.add(day);
            }
        }
        return days;
    }

    @Override
    public final boolean equals(Object other) {
        // Compares reference fields through ObjectsUtil.areEqual and booleans with !=, in
        // declaration order, and returns false at the first difference. A field added to the class
        // needs a check here and a matching term in hashCode, or the two methods would disagree.
        if (this == other) {
            return true;
        }
        // The instanceof test also rejects null.
        if (!(other instanceof LiveTvUiState)) {
            return false;
        }
        LiveTvUiState state = (LiveTvUiState) other;
        if (!ObjectsUtil.areEqual(logoUrl, state.logoUrl)) {
            return false;
        }
        if (!ObjectsUtil.areEqual(backgroundUrl, state.backgroundUrl)) {
            return false;
        }
        if (!ObjectsUtil.areEqual(categories, state.categories)) {
            return false;
        }
        if (!ObjectsUtil.areEqual(channels, state.channels)) {
            return false;
        }
        if (!ObjectsUtil.areEqual(selectedCategoryId, state.selectedCategoryId)) {
            return false;
        }
        if (!ObjectsUtil.areEqual(selectedChannel, state.selectedChannel)) {
            return false;
        }
        if (!ObjectsUtil.areEqual(epgPrograms, state.epgPrograms)) {
            return false;
        }
        if (!ObjectsUtil.areEqual(favoriteStreamIds, state.favoriteStreamIds)) {
            return false;
        }
        if (isLoadingCategories != state.isLoadingCategories) {
            return false;
        }
        if (isLoadingChannels != state.isLoadingChannels) {
            return false;
        }
        if (isLoadingEpg != state.isLoadingEpg) {
            return false;
        }
        if (!ObjectsUtil.areEqual(errorMessage, state.errorMessage)) {
            return false;
        }
        if (!ObjectsUtil.areEqual(playingChannel, state.playingChannel)) {
            return false;
        }
        if (!ObjectsUtil.areEqual(streamUrl, state.streamUrl)) {
            return false;
        }
        if (isStartingPlayback != state.isStartingPlayback) {
            return false;
        }
        if (isSearchMode != state.isSearchMode) {
            return false;
        }
        if (!ObjectsUtil.areEqual(searchQuery, state.searchQuery)) {
            return false;
        }
        if (!ObjectsUtil.areEqual(searchResults, state.searchResults)) {
            return false;
        }
        if (isSearching != state.isSearching) {
            return false;
        }
        if (isCatchupMode != state.isCatchupMode) {
            return false;
        }
        if (!ObjectsUtil.areEqual(catchupCategoryIds, state.catchupCategoryIds)) {
            return false;
        }
        if (!ObjectsUtil.areEqual(selectedCatchupDay, state.selectedCatchupDay)) {
            return false;
        }
        if (parentalControlsEnabled != state.parentalControlsEnabled) {
            return false;
        }
        if (autoBlockAdultCategories != state.autoBlockAdultCategories) {
            return false;
        }
        if (hideLockedCategories != state.hideLockedCategories) {
            return false;
        }
        if (!ObjectsUtil.areEqual(blockedCategoryIds, state.blockedCategoryIds)) {
            return false;
        }
        if (!ObjectsUtil.areEqual(lockedCategoryIds, state.lockedCategoryIds)) {
            return false;
        }
        if (showPinPrompt != state.showPinPrompt) {
            return false;
        }
        if (!ObjectsUtil.areEqual(pendingCategoryId, state.pendingCategoryId)) {
            return false;
        }
        if (!ObjectsUtil.areEqual(pinError, state.pinError)) {
            return false;
        }
        if (kidsModeEnabled != state.kidsModeEnabled) {
            return false;
        }
        if (!ObjectsUtil.areEqual(kidsAllowedCategoryIds, state.kidsAllowedCategoryIds)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds each field into result with the multiply-by-31 pattern, in the same order as
        // equals. Booleans contribute 1231 or 1237, the values Boolean.hashCode uses, and null
        // strings or channels contribute 0.
        int result = (logoUrl == null ? 0 : logoUrl.hashCode()) * 31;
        result = (result + (backgroundUrl == null ? 0 : backgroundUrl.hashCode())) * 31;
        // The list fields and searchQuery go through the ErrorMessages helpers instead of inline
        // arithmetic; each helper gets the running result and the multiplier 31.
        result = ErrorMessages.mixListHash(categories, result, 31);
        result = ErrorMessages.mixListHash(channels, result, 31);
        result = (result + (selectedCategoryId == null ? 0 : selectedCategoryId.hashCode())) * 31;
        result = (result + (selectedChannel == null ? 0 : selectedChannel.hashCode())) * 31;
        result = ErrorMessages.mixListHash(epgPrograms, result, 31);
        // Unlike the nullable fields, the five Set fields (favoriteStreamIds, catchupCategoryIds,
        // blockedCategoryIds, lockedCategoryIds and kidsAllowedCategoryIds) are called directly.
        // Each must be non-null before hashCode runs, or it throws NullPointerException, even
        // though equals accepts nulls there.
        result = (favoriteStreamIds.hashCode() + result) * 31;
        result = (((result + (isLoadingCategories ? 1231 : 1237)) * 31 + (isLoadingChannels ? 1231 : 1237)) * 31
                + (isLoadingEpg ? 1231 : 1237)) * 31;
        result = (result + (errorMessage == null ? 0 : errorMessage.hashCode())) * 31;
        result = (result + (playingChannel == null ? 0 : playingChannel.hashCode())) * 31;
        result = ErrorMessages.mixStringHash((((result + (streamUrl == null ? 0 : streamUrl.hashCode())) * 31
                + (isStartingPlayback ? 1231 : 1237)) * 31 + (isSearchMode ? 1231 : 1237)) * 31, 31, searchQuery);
        result = ((ErrorMessages.mixListHash(searchResults, result, 31) + (isSearching ? 1231 : 1237)) * 31
                + (isCatchupMode ? 1231 : 1237)) * 31;
        result = (catchupCategoryIds.hashCode() + result) * 31;
        result = ((((result + (selectedCatchupDay == null ? 0 : selectedCatchupDay.hashCode())) * 31
                + (parentalControlsEnabled ? 1231 : 1237)) * 31 + (autoBlockAdultCategories ? 1231 : 1237)) * 31
                + (hideLockedCategories ? 1231 : 1237)) * 31;
        result = (blockedCategoryIds.hashCode() + result) * 31;
        result = ((lockedCategoryIds.hashCode() + result) * 31 + (showPinPrompt ? 1231 : 1237)) * 31;
        result = (result + (pendingCategoryId == null ? 0 : pendingCategoryId.hashCode())) * 31;
        result = ((result + (pinError == null ? 0 : pinError.hashCode())) * 31 + (kidsModeEnabled ? 1231 : 1237))
                * 31;
        // The last field is added without a trailing multiply, which ends the chain. Int overflow
        // along the way simply wraps.
        return kidsAllowedCategoryIds.hashCode() + result;
    }

    public final String getSelectedCategoryId() {
        return selectedCategoryId;
    }

    @Override
    public final String toString() {
        // Prints every field in declaration order. Collections print through their own toString,
        // so large channel or programme lists make this string long.
        return "LiveTVUiState(logoUrl=" + logoUrl + ", backgroundUrl=" + backgroundUrl + ", categories=" + categories
                + ", channels=" + channels + ", selectedCategoryId=" + selectedCategoryId + ", selectedChannel="
                + selectedChannel + ", epgPrograms=" + epgPrograms + ", favoriteStreamIds=" + favoriteStreamIds
                + ", isLoadingCategories=" + isLoadingCategories + ", isLoadingChannels=" + isLoadingChannels
                + ", isLoadingEpg=" + isLoadingEpg + ", errorMessage=" + errorMessage + ", playingChannel="
                + playingChannel + ", streamUrl=" + streamUrl + ", isStartingPlayback=" + isStartingPlayback
                + ", isSearchMode=" + isSearchMode + ", searchQuery=" + searchQuery + ", searchResults="
                + searchResults + ", isSearching=" + isSearching + ", isCatchupMode=" + isCatchupMode
                + ", catchupCategoryIds=" + catchupCategoryIds + ", selectedCatchupDay=" + selectedCatchupDay
                + ", parentalControlsEnabled=" + parentalControlsEnabled + ", autoBlockAdultCategories="
                + autoBlockAdultCategories + ", hideLockedCategories=" + hideLockedCategories
                + ", blockedCategoryIds=" + blockedCategoryIds + ", lockedCategoryIds=" + lockedCategoryIds
                + ", showPinPrompt=" + showPinPrompt + ", pendingCategoryId=" + pendingCategoryId + ", pinError="
                + pinError + ", kidsModeEnabled=" + kidsModeEnabled + ", kidsAllowedCategoryIds="
                + kidsAllowedCategoryIds + ")";
    }
}
