/*
 * Immutable snapshot of what the series screen shows: images, loading and paging flags, categories
 * and series lists, playback maps, parental-control and kids-mode filters, PIN prompt, search, and
 * scroll and focus data. A new state comes either from the all-defaults constructor or from copy,
 * whose bit mask chooses field by field whether to keep the old value or take the argument.
 * equals, hashCode and toString each cover all 32 fields in declaration order, so two states are
 * equal only when every field is.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Estado de la UI para series.
 */
public final class SeriesUiState {
    public final String logoUrl;
    public final String backgroundUrl;
    /**
     * Starts true in the no-argument constructor, so a fresh state is already loading before any
     * data arrives.
     */
    public final boolean isLoading;
    public final List categories;
    /**
     * Null while no category is chosen, which is how the default state begins.
     */
    public final TvDto selectedCategory;
    public final List series;
    public final List allSeries;
    public final boolean isLoadingMore;
    /**
     * Starts true, alongside currentPage and totalCount of 0 in the default state.
     */
    public final boolean hasMoreContent;
    public final int currentPage;
    public final int totalCount;
    /**
     * This map and playbackEpisodeLabelById must be non-null: hashCode calls hashCode on them
     * directly, so a null throws NullPointerException.
     */
    public final Map playbackProgressById;
    public final Map playbackEpisodeLabelById;
    /**
     * Null means no error; the default state carries none, and pinError and searchError follow the
     * same rule.
     */
    public final String error;
    public final boolean parentalControlsEnabled;
    public final boolean autoBlockAdultCategories;
    public final boolean hideLockedCategories;
    /**
     * Both category-id sets, like kidsAllowedCategoryIds, must be non-null for the same hashCode
     * reason; the defaults are empty insertion-ordered sets.
     */
    public final Set blockedCategoryIds;
    public final Set lockedCategoryIds;
    public final boolean showPinPrompt;
    public final String pendingCategoryId;
    public final String pinError;
    public final boolean isSearchMode;
    /**
     * Defaults to an empty string rather than null, unlike the error strings around it.
     */
    public final String searchQuery;
    public final List searchResults;
    public final boolean isSearching;
    public final String searchError;
    /**
     * This field and the next two start as null, null and false in the default state.
     */
    public final SeriesScrollPosition savedScrollPosition;
    public final Integer lastSelectedSeriesId;
    public final boolean shouldRestoreFocusToLastSelected;
    public final boolean kidsModeEnabled;
    /**
     * Guarded by the sign bit (Integer.MIN_VALUE) of the copy mask, the last of its 32 bits.
     */
    public final Set kidsAllowedCategoryIds;

    /**
     * Stores every argument as given, without copying collections or checking for null, so the
     * lists, maps and sets passed in are shared with the caller.
     */
    public SeriesUiState(String logoUrl, String backgroundUrl, boolean isLoading, List categories, TvDto selectedCategory, List series, List allSeries, boolean isLoadingMore, boolean hasMoreContent, int currentPage, int totalCount, Map playbackProgressById, Map playbackEpisodeLabelById, String error, boolean parentalControlsEnabled, boolean autoBlockAdultCategories, boolean hideLockedCategories, Set blockedCategoryIds, Set lockedCategoryIds, boolean showPinPrompt, String pendingCategoryId, String pinError, boolean isSearchMode, String searchQuery, List searchResults, boolean isSearching, String searchError, SeriesScrollPosition savedScrollPosition, Integer lastSelectedSeriesId, boolean shouldRestoreFocusToLastSelected, boolean kidsModeEnabled, Set kidsAllowedCategoryIds) {
        this.logoUrl = logoUrl;
        this.backgroundUrl = backgroundUrl;
        this.isLoading = isLoading;
        this.categories = categories;
        this.selectedCategory = selectedCategory;
        this.series = series;
        this.allSeries = allSeries;
        this.isLoadingMore = isLoadingMore;
        this.hasMoreContent = hasMoreContent;
        this.currentPage = currentPage;
        this.totalCount = totalCount;
        this.playbackProgressById = playbackProgressById;
        this.playbackEpisodeLabelById = playbackEpisodeLabelById;
        this.error = error;
        this.parentalControlsEnabled = parentalControlsEnabled;
        this.autoBlockAdultCategories = autoBlockAdultCategories;
        this.hideLockedCategories = hideLockedCategories;
        this.blockedCategoryIds = blockedCategoryIds;
        this.lockedCategoryIds = lockedCategoryIds;
        this.showPinPrompt = showPinPrompt;
        this.pendingCategoryId = pendingCategoryId;
        this.pinError = pinError;
        this.isSearchMode = isSearchMode;
        this.searchQuery = searchQuery;
        this.searchResults = searchResults;
        this.isSearching = isSearching;
        this.searchError = searchError;
        this.savedScrollPosition = savedScrollPosition;
        this.lastSelectedSeriesId = lastSelectedSeriesId;
        this.shouldRestoreFocusToLastSelected = shouldRestoreFocusToLastSelected;
        this.kidsModeEnabled = kidsModeEnabled;
        this.kidsAllowedCategoryIds = kidsAllowedCategoryIds;
    }

    /**
     * The state the series screen opens with: loading, no category chosen, empty lists, maps and
     * sets and an empty search.
     */
    public SeriesUiState() {
        // Each default state gets fresh ArrayList, LinkedHashMap and LinkedHashSet instances, so
        // no two of them share a mutable collection.
        this(null, null, true, new ArrayList(), null, new ArrayList(), new ArrayList(), false, true, 0, 0, new java.util.LinkedHashMap(), new java.util.LinkedHashMap(), null, false, false, false, new java.util.LinkedHashSet(), new java.util.LinkedHashSet(), false, null, null, false, "", new ArrayList(), false, null, null, null, false, false, new java.util.LinkedHashSet());
    }

    /**
     * Copies the state; each bit set in {@code mask} keeps the current value of the matching field.
     */
    public static SeriesUiState copy(SeriesUiState state, String logoUrl, String backgroundUrl, boolean isLoading, ArrayList categories, TvDto selectedCategory, List series, List allSeries, boolean isLoadingMore, boolean hasMoreContent, int currentPage, int totalCount, Map playbackProgressById, Map playbackEpisodeLabelById, String error, boolean parentalControlsEnabled, boolean autoBlockAdultCategories, boolean hideLockedCategories, Set blockedCategoryIds, Set lockedCategoryIds, boolean showPinPrompt, String pendingCategoryId, String pinError, boolean isSearchMode, String searchQuery, List searchResults, boolean isSearching, String searchError, SeriesScrollPosition savedScrollPosition, Integer lastSelectedSeriesId, boolean shouldRestoreFocusToLastSelected, boolean kidsModeEnabled, Set kidsAllowedCategoryIds, int mask) {
        // Bit n of mask guards the n-th field in declaration order: bit 0 logoUrl, bit 2
        // isLoading, up to bit 31 kidsAllowedCategoryIds. To change only isLoading, pass mask -5
        // (every bit except 4): all fields are kept from state except isLoading, which takes the
        // argument. A mask of 0 builds the result purely from the arguments. Note that categories
        // must be passed as an ArrayList here.
        return new SeriesUiState((mask & 1) != 0 ? state.logoUrl : logoUrl, (mask & 2) != 0 ? state.backgroundUrl : backgroundUrl, (mask & 4) != 0 ? state.isLoading : isLoading, (mask & 8) != 0 ? state.categories : categories, (mask & 16) != 0 ? state.selectedCategory : selectedCategory, (mask & 32) != 0 ? state.series : series, (mask & 64) != 0 ? state.allSeries : allSeries, (mask & 128) != 0 ? state.isLoadingMore : isLoadingMore, (mask & 256) != 0 ? state.hasMoreContent : hasMoreContent, (mask & 512) != 0 ? state.currentPage : currentPage, (mask & 1024) != 0 ? state.totalCount : totalCount, (mask & 2048) != 0 ? state.playbackProgressById : playbackProgressById, (mask & 4096) != 0 ? state.playbackEpisodeLabelById : playbackEpisodeLabelById, (mask & 8192) != 0 ? state.error : error, (mask & 16384) != 0 ? state.parentalControlsEnabled : parentalControlsEnabled, (mask & 32768) != 0 ? state.autoBlockAdultCategories : autoBlockAdultCategories, (mask & 65536) != 0 ? state.hideLockedCategories : hideLockedCategories, (mask & 131072) != 0 ? state.blockedCategoryIds : blockedCategoryIds, (mask & 262144) != 0 ? state.lockedCategoryIds : lockedCategoryIds, (mask & 524288) != 0 ? state.showPinPrompt : showPinPrompt, (mask & 1048576) != 0 ? state.pendingCategoryId : pendingCategoryId, (mask & 2097152) != 0 ? state.pinError : pinError, (mask & 4194304) != 0 ? state.isSearchMode : isSearchMode, (mask & 8388608) != 0 ? state.searchQuery : searchQuery, (mask & 16777216) != 0 ? state.searchResults : searchResults, (mask & 33554432) != 0 ? state.isSearching : isSearching, (mask & 67108864) != 0 ? state.searchError : searchError, (mask & 134217728) != 0 ? state.savedScrollPosition : savedScrollPosition, (mask & 268435456) != 0 ? state.lastSelectedSeriesId : lastSelectedSeriesId, (mask & 536870912) != 0 ? state.shouldRestoreFocusToLastSelected : shouldRestoreFocusToLastSelected, (mask & 1073741824) != 0 ? state.kidsModeEnabled : kidsModeEnabled, (mask & Integer.MIN_VALUE) != 0 ? state.kidsAllowedCategoryIds : kidsAllowedCategoryIds);
    }

    @Override
    public final String toString() {
        // Lists every field as name=value in declaration order, relying on each value's own
        // toString.
        return "SeriesUiState(logoUrl=" + this.logoUrl + ", backgroundUrl=" + this.backgroundUrl + ", isLoading=" + this.isLoading + ", categories=" + this.categories + ", selectedCategory=" + this.selectedCategory + ", series=" + this.series + ", allSeries=" + this.allSeries + ", isLoadingMore=" + this.isLoadingMore + ", hasMoreContent=" + this.hasMoreContent + ", currentPage=" + this.currentPage + ", totalCount=" + this.totalCount + ", playbackProgressById=" + this.playbackProgressById + ", playbackEpisodeLabelById=" + this.playbackEpisodeLabelById + ", error=" + this.error + ", parentalControlsEnabled=" + this.parentalControlsEnabled + ", autoBlockAdultCategories=" + this.autoBlockAdultCategories + ", hideLockedCategories=" + this.hideLockedCategories + ", blockedCategoryIds=" + this.blockedCategoryIds + ", lockedCategoryIds=" + this.lockedCategoryIds + ", showPinPrompt=" + this.showPinPrompt + ", pendingCategoryId=" + this.pendingCategoryId + ", pinError=" + this.pinError + ", isSearchMode=" + this.isSearchMode + ", searchQuery=" + this.searchQuery + ", searchResults=" + this.searchResults + ", isSearching=" + this.isSearching + ", searchError=" + this.searchError + ", savedScrollPosition=" + this.savedScrollPosition + ", lastSelectedSeriesId=" + this.lastSelectedSeriesId + ", shouldRestoreFocusToLastSelected=" + this.shouldRestoreFocusToLastSelected + ", kidsModeEnabled=" + this.kidsModeEnabled + ", kidsAllowedCategoryIds=" + this.kidsAllowedCategoryIds + ")";
    }

    @Override
    public final int hashCode() {
        String logo = this.logoUrl;
        // Null strings and objects hash as 0, and each partial sum is multiplied by 31 before the
        // next field is added.
        int hash = (logo == null ? 0 : logo.hashCode()) * 31;
        String background = this.backgroundUrl;
        hash = (hash + (background == null ? 0 : background.hashCode())) * 31;
        // Booleans contribute 1231 for true and 1237 for false, the same values as
        // Boolean.hashCode.
        hash = (hash + (this.isLoading ? 1231 : 1237)) * 31;
        // Lists are folded in by ErrorMessages.mixListHash, which receives the running hash and
        // the multiplier 31.
        hash = ErrorMessages.mixListHash(this.categories, hash, 31);
        TvDto category = this.selectedCategory;
        hash = (hash + (category == null ? 0 : category.hashCode())) * 31;
        hash = ErrorMessages.mixListHash(this.series, hash, 31);
        hash = ((((ErrorMessages.mixListHash(this.allSeries, hash, 31) + (this.isLoadingMore ? 1231 : 1237)) * 31 + (this.hasMoreContent ? 1231 : 1237)) * 31 + this.currentPage) * 31 + this.totalCount) * 31;
        // Maps and sets are hashed directly, which is why these fields must never be null.
        hash = (this.playbackProgressById.hashCode() + hash) * 31;
        hash = (this.playbackEpisodeLabelById.hashCode() + hash) * 31;
        String error = this.error;
        hash = ((((hash + (error == null ? 0 : error.hashCode())) * 31 + (this.parentalControlsEnabled ? 1231 : 1237)) * 31 + (this.autoBlockAdultCategories ? 1231 : 1237)) * 31 + (this.hideLockedCategories ? 1231 : 1237)) * 31;
        hash = (this.blockedCategoryIds.hashCode() + hash) * 31;
        hash = ((this.lockedCategoryIds.hashCode() + hash) * 31 + (this.showPinPrompt ? 1231 : 1237)) * 31;
        String pendingId = this.pendingCategoryId;
        hash = (hash + (pendingId == null ? 0 : pendingId.hashCode())) * 31;
        String pin = this.pinError;
        // searchQuery goes through ErrorMessages.mixStringHash instead of an inline null check.
        hash = ErrorMessages.mixStringHash(((hash + (pin == null ? 0 : pin.hashCode())) * 31 + (this.isSearchMode ? 1231 : 1237)) * 31, 31, this.searchQuery);
        hash = (ErrorMessages.mixListHash(this.searchResults, hash, 31) + (this.isSearching ? 1231 : 1237)) * 31;
        String searchErr = this.searchError;
        hash = (hash + (searchErr == null ? 0 : searchErr.hashCode())) * 31;
        SeriesScrollPosition scrollPosition = this.savedScrollPosition;
        hash = (hash + (scrollPosition == null ? 0 : scrollPosition.hashCode())) * 31;
        Integer lastId = this.lastSelectedSeriesId;
        hash = (((hash + (lastId != null ? lastId.hashCode() : 0)) * 31 + (this.shouldRestoreFocusToLastSelected ? 1231 : 1237)) * 31 + (this.kidsModeEnabled ? 1231 : 1237)) * 31;
        // The last field is added without a trailing multiply, which ends the chain.
        return this.kidsAllowedCategoryIds.hashCode() + hash;
    }

    @Override
    public final boolean equals(Object other) {
        // The identity shortcut skips the field-by-field comparison when a state is compared with
        // itself.
        if (this == other) {
            return true;
        }
        // Any other type, and null, compares unequal.
        if (!(other instanceof SeriesUiState)) {
            return false;
        }
        SeriesUiState that = (SeriesUiState) other;
        // logoUrl is checked on its own first; the remaining 31 fields follow in one short-circuit
        // chain that stops at the first difference.
        if (!ObjectsUtil.areEqual(this.logoUrl, that.logoUrl)) {
            return false;
        }
        // Primitive fields compare with != and references with ObjectsUtil.areEqual, over the same
        // fields that hashCode mixes.
        if (!ObjectsUtil.areEqual(this.backgroundUrl, that.backgroundUrl) || this.isLoading != that.isLoading || !ObjectsUtil.areEqual(this.categories, that.categories) || !ObjectsUtil.areEqual(this.selectedCategory, that.selectedCategory) || !ObjectsUtil.areEqual(this.series, that.series) || !ObjectsUtil.areEqual(this.allSeries, that.allSeries) || this.isLoadingMore != that.isLoadingMore || this.hasMoreContent != that.hasMoreContent || this.currentPage != that.currentPage || this.totalCount != that.totalCount || !ObjectsUtil.areEqual(this.playbackProgressById, that.playbackProgressById) || !ObjectsUtil.areEqual(this.playbackEpisodeLabelById, that.playbackEpisodeLabelById) || !ObjectsUtil.areEqual(this.error, that.error) || this.parentalControlsEnabled != that.parentalControlsEnabled || this.autoBlockAdultCategories != that.autoBlockAdultCategories || this.hideLockedCategories != that.hideLockedCategories || !ObjectsUtil.areEqual(this.blockedCategoryIds, that.blockedCategoryIds) || !ObjectsUtil.areEqual(this.lockedCategoryIds, that.lockedCategoryIds) || this.showPinPrompt != that.showPinPrompt || !ObjectsUtil.areEqual(this.pendingCategoryId, that.pendingCategoryId) || !ObjectsUtil.areEqual(this.pinError, that.pinError) || this.isSearchMode != that.isSearchMode || !ObjectsUtil.areEqual(this.searchQuery, that.searchQuery) || !ObjectsUtil.areEqual(this.searchResults, that.searchResults) || this.isSearching != that.isSearching || !ObjectsUtil.areEqual(this.searchError, that.searchError) || !ObjectsUtil.areEqual(this.savedScrollPosition, that.savedScrollPosition) || !ObjectsUtil.areEqual(this.lastSelectedSeriesId, that.lastSelectedSeriesId) || this.shouldRestoreFocusToLastSelected != that.shouldRestoreFocusToLastSelected || this.kidsModeEnabled != that.kidsModeEnabled || !ObjectsUtil.areEqual(this.kidsAllowedCategoryIds, that.kidsAllowedCategoryIds)) {
            return false;
        }
        return true;
    }
}
