/*
 * Holds one immutable snapshot of dashboard screen state: the selected tab, branding and layout
 * strings, loading and error flags, catalog category and content lists, trending lists, a home
 * message, several gallery and background settings, migration dialog data, kids mode and section
 * flags. copy$default builds a new snapshot by choosing, field by field through two bit masks,
 * between the old value and a supplied one. equals, hashCode and toString cover the same fields in
 * the same order, plus three selected category ids that appear only as fixed null values.
 */
package app.core;

import com.torbevio.cbplayer.core.favorites.OldAccountInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Fields are public and final, so a changed screen state means a new instance, normally made
 * through copy$default. List fields are held by reference, so mutating a list after construction
 * changes what this snapshot, and any copy sharing it, reports and hashes.
 */
public final class DashboardUiState {
    /**
     * Compared by reference in equals and hashed without a null check, so it must be non-null
     * before hashCode is called.
     */
    public final DashboardTab selectedTab;
    public final String logoUrl;
    public final String backgroundUrl;
    public final String dashboardLayout;
    public final boolean cinematicShowSports;
    public final boolean cinematicShowKids;
    public final boolean isLoading;
    public final String errorMessage;
    public final List liveCategories;
    public final List liveChannels;
    public final List movieCategories;
    public final List movies;
    public final List seriesCategories;
    public final List series;
    public final List trendingMovies;
    public final List trendingSeries;
    public final List trendingAll;
    public final boolean isTrendingLoading;
    public final String homeMessage;
    public final String essenceWebViewMode;
    public final String essenceManualImageUrl;
    public final List essenceGallery;
    public final int essenceGalleryInterval;
    public final String essenceAutoPhpUrl;
    public final String uniDestaqueUrl;
    public final String uniDestaqueMode;
    public final String uniDestaqueBannerUrl;
    public final List uniDestaqueGallery;
    public final int uniDestaqueGalleryInterval;
    public final String uniBackgroundMode;
    public final String uniBackgroundImageUrl;
    public final String uniBackgroundAutoUrl;
    public final boolean showMigrationDialog;
    public final OldAccountInfo oldAccountForMigration;
    public final boolean isMigrating;
    public final boolean isFromOtherDevice;
    public final boolean kidsModeEnabled;
    /**
     * Like selectedTab, hashed without a null check, so a null value makes hashCode throw
     * NullPointerException.
     */
    public final SectionFlags contentSectionFlags;

    /**
     * Stores each argument as given, with no checks, defaults or copies. The order of the 38
     * parameters is the order copy$default passes its chosen values in, so the two must change
     * together.
     */
    public DashboardUiState(DashboardTab selectedTab, String logoUrl, String backgroundUrl, String dashboardLayout, boolean cinematicShowSports, boolean cinematicShowKids, boolean isLoading, String errorMessage, List liveCategories, List liveChannels, List movieCategories, List movies, List seriesCategories, List series, List trendingMovies, List trendingSeries, List trendingAll, boolean isTrendingLoading, String homeMessage, String essenceWebViewMode, String essenceManualImageUrl, List essenceGallery, int essenceGalleryInterval, String essenceAutoPhpUrl, String uniDestaqueUrl, String uniDestaqueMode, String uniDestaqueBannerUrl, List uniDestaqueGallery, int uniDestaqueGalleryInterval, String uniBackgroundMode, String uniBackgroundImageUrl, String uniBackgroundAutoUrl, boolean showMigrationDialog, OldAccountInfo oldAccountForMigration, boolean isMigrating, boolean isFromOtherDevice, boolean kidsModeEnabled, SectionFlags contentSectionFlags) {
        this.selectedTab = selectedTab;
        this.logoUrl = logoUrl;
        this.backgroundUrl = backgroundUrl;
        this.dashboardLayout = dashboardLayout;
        this.cinematicShowSports = cinematicShowSports;
        this.cinematicShowKids = cinematicShowKids;
        this.isLoading = isLoading;
        this.errorMessage = errorMessage;
        this.liveCategories = liveCategories;
        this.liveChannels = liveChannels;
        this.movieCategories = movieCategories;
        this.movies = movies;
        this.seriesCategories = seriesCategories;
        this.series = series;
        this.trendingMovies = trendingMovies;
        this.trendingSeries = trendingSeries;
        this.trendingAll = trendingAll;
        this.isTrendingLoading = isTrendingLoading;
        this.homeMessage = homeMessage;
        this.essenceWebViewMode = essenceWebViewMode;
        this.essenceManualImageUrl = essenceManualImageUrl;
        this.essenceGallery = essenceGallery;
        this.essenceGalleryInterval = essenceGalleryInterval;
        this.essenceAutoPhpUrl = essenceAutoPhpUrl;
        this.uniDestaqueUrl = uniDestaqueUrl;
        this.uniDestaqueMode = uniDestaqueMode;
        this.uniDestaqueBannerUrl = uniDestaqueBannerUrl;
        this.uniDestaqueGallery = uniDestaqueGallery;
        this.uniDestaqueGalleryInterval = uniDestaqueGalleryInterval;
        this.uniBackgroundMode = uniBackgroundMode;
        this.uniBackgroundImageUrl = uniBackgroundImageUrl;
        this.uniBackgroundAutoUrl = uniBackgroundAutoUrl;
        this.showMigrationDialog = showMigrationDialog;
        this.oldAccountForMigration = oldAccountForMigration;
        this.isMigrating = isMigrating;
        this.isFromOtherDevice = isFromOtherDevice;
        this.kidsModeEnabled = kidsModeEnabled;
        this.contentSectionFlags = contentSectionFlags;
    }

    // Bits 0x4000-0x10000 of the first mask belong to the selected category ids, which are always null.
    public static DashboardUiState copy$default(DashboardUiState state, DashboardTab selectedTab, String logoUrl, String backgroundUrl, String dashboardLayout, boolean cinematicShowSports, boolean cinematicShowKids, boolean isLoading, String errorMessage, List liveCategories, List liveChannels, List movieCategories, List movies, List seriesCategories, List series, List trendingMovies, List trendingSeries, ArrayList trendingAll, boolean isTrendingLoading, String homeMessage, String essenceWebViewMode, String essenceManualImageUrl, List essenceGallery, int essenceGalleryInterval, String essenceAutoPhpUrl, String uniDestaqueUrl, String uniDestaqueMode, String uniDestaqueBannerUrl, List uniDestaqueGallery, int uniDestaqueGalleryInterval, String uniBackgroundMode, String uniBackgroundImageUrl, String uniBackgroundAutoUrl, boolean showMigrationDialog, OldAccountInfo oldAccountForMigration, boolean isMigrating, boolean isFromOtherDevice, boolean kidsModeEnabled, SectionFlags contentSectionFlags, int mask, int mask2) {
        // Bit n of mask matches parameter position n after state, counting the three unused
        // positions. For example, to change only isLoading to true, pass mask = ~64 (every bit but
        // 64) and mask2 = 511, so every other field comes from state.
        DashboardTab newSelectedTab = (mask & 1) != 0 ? state.selectedTab : selectedTab;
        String newLogoUrl = (mask & 2) != 0 ? state.logoUrl : logoUrl;
        String newBackgroundUrl = (mask & 4) != 0 ? state.backgroundUrl : backgroundUrl;
        String newDashboardLayout = (mask & 8) != 0 ? state.dashboardLayout : dashboardLayout;
        boolean newCinematicShowSports = (mask & 16) != 0 ? state.cinematicShowSports : cinematicShowSports;
        boolean newCinematicShowKids = (mask & 32) != 0 ? state.cinematicShowKids : cinematicShowKids;
        boolean newIsLoading = (mask & 64) != 0 ? state.isLoading : isLoading;
        String newErrorMessage = (mask & 128) != 0 ? state.errorMessage : errorMessage;
        List newLiveCategories = (mask & 256) != 0 ? state.liveCategories : liveCategories;
        List newLiveChannels = (mask & 512) != 0 ? state.liveChannels : liveChannels;
        List newMovieCategories = (mask & 1024) != 0 ? state.movieCategories : movieCategories;
        List newMovies = (mask & 2048) != 0 ? state.movies : movies;
        List newSeriesCategories = (mask & 4096) != 0 ? state.seriesCategories : seriesCategories;
        List newSeries = (mask & 8192) != 0 ? state.series : series;
        // trendingMovies sits at bit 17 (131072) because bits 14 through 16 are skipped; the next
        // three lines continue at bits 18, 19 and 20.
        List newTrendingMovies = (mask & 131072) != 0 ? state.trendingMovies : trendingMovies;
        List newTrendingSeries = (mask & 262144) != 0 ? state.trendingSeries : trendingSeries;
        // The trendingAll argument is declared as ArrayList though the field is a List, so a
        // caller replacing it must hand over an ArrayList. With bit 19 set, null is fine because
        // the argument is ignored.
        List newTrendingAll = (mask & 524288) != 0 ? state.trendingAll : trendingAll;
        boolean newIsTrendingLoading = (mask & 1048576) != 0 ? state.isTrendingLoading : isTrendingLoading;
        String newHomeMessage = (mask & 2097152) != 0 ? state.homeMessage : homeMessage;
        String newEssenceWebViewMode = (mask & 4194304) != 0 ? state.essenceWebViewMode : essenceWebViewMode;
        String newEssenceManualImageUrl = (mask & 8388608) != 0 ? state.essenceManualImageUrl : essenceManualImageUrl;
        List newEssenceGallery = (mask & 16777216) != 0 ? state.essenceGallery : essenceGallery;
        int newEssenceGalleryInterval = (mask & 33554432) != 0 ? state.essenceGalleryInterval : essenceGalleryInterval;
        String newEssenceAutoPhpUrl = (mask & 67108864) != 0 ? state.essenceAutoPhpUrl : essenceAutoPhpUrl;
        String newUniDestaqueUrl = (mask & 134217728) != 0 ? state.uniDestaqueUrl : uniDestaqueUrl;
        String newUniDestaqueMode = (mask & 268435456) != 0 ? state.uniDestaqueMode : uniDestaqueMode;
        String newUniDestaqueBannerUrl = (mask & 536870912) != 0 ? state.uniDestaqueBannerUrl : uniDestaqueBannerUrl;
        List newUniDestaqueGallery = (mask & 1073741824) != 0 ? state.uniDestaqueGallery : uniDestaqueGallery;
        // Integer.MIN_VALUE is bit 31, the sign bit. Testing it with & and != 0 still works, even
        // though mask is negative whenever this bit is set.
        int newUniDestaqueGalleryInterval = (mask & Integer.MIN_VALUE) != 0 ? state.uniDestaqueGalleryInterval : uniDestaqueGalleryInterval;
        // mask2 restarts at bit 0 for the remaining nine fields and ends with contentSectionFlags
        // at bit 8 (256). Bits above 8 are never read.
        String newUniBackgroundMode = (mask2 & 1) != 0 ? state.uniBackgroundMode : uniBackgroundMode;
        String newUniBackgroundImageUrl = (mask2 & 2) != 0 ? state.uniBackgroundImageUrl : uniBackgroundImageUrl;
        String newUniBackgroundAutoUrl = (mask2 & 4) != 0 ? state.uniBackgroundAutoUrl : uniBackgroundAutoUrl;
        boolean newShowMigrationDialog = (mask2 & 8) != 0 ? state.showMigrationDialog : showMigrationDialog;
        OldAccountInfo newOldAccountForMigration = (mask2 & 16) != 0 ? state.oldAccountForMigration : oldAccountForMigration;
        boolean newIsMigrating = (mask2 & 32) != 0 ? state.isMigrating : isMigrating;
        boolean newIsFromOtherDevice = (mask2 & 64) != 0 ? state.isFromOtherDevice : isFromOtherDevice;
        boolean newKidsModeEnabled = (mask2 & 128) != 0 ? state.kidsModeEnabled : kidsModeEnabled;
        SectionFlags newContentSectionFlags = (mask2 & 256) != 0 ? state.contentSectionFlags : contentSectionFlags;
        // The new state holds the same object references as its sources, so lists are shared with
        // the old state rather than copied.
        return new DashboardUiState(newSelectedTab, newLogoUrl, newBackgroundUrl, newDashboardLayout, newCinematicShowSports, newCinematicShowKids, newIsLoading, newErrorMessage, newLiveCategories, newLiveChannels, newMovieCategories, newMovies, newSeriesCategories, newSeries, newTrendingMovies, newTrendingSeries, newTrendingAll, newIsTrendingLoading, newHomeMessage, newEssenceWebViewMode, newEssenceManualImageUrl, newEssenceGallery, newEssenceGalleryInterval, newEssenceAutoPhpUrl, newUniDestaqueUrl, newUniDestaqueMode, newUniDestaqueBannerUrl, newUniDestaqueGallery, newUniDestaqueGalleryInterval, newUniBackgroundMode, newUniBackgroundImageUrl, newUniBackgroundAutoUrl, newShowMigrationDialog, newOldAccountForMigration, newIsMigrating, newIsFromOtherDevice, newKidsModeEnabled, newContentSectionFlags);
    }

    public final String getLogoUrl() {
        return this.logoUrl;
    }

    public final String getBackgroundUrl() {
        return this.backgroundUrl;
    }

    public final List getTrendingAll() {
        return this.trendingAll;
    }

    public final List getTrendingMovies() {
        return this.trendingMovies;
    }

    public final List getTrendingSeries() {
        return this.trendingSeries;
    }

    public final String getUniBackgroundMode() {
        return this.uniBackgroundMode;
    }

    public final String getUniDestaqueBannerUrl() {
        return this.uniDestaqueBannerUrl;
    }

    /**
     * Returns true at once for the same reference and false for null or another type. Otherwise
     * every field must match in declaration order, and the && chain stops at the first mismatch.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof DashboardUiState) {
                DashboardUiState other = (DashboardUiState) obj;
                // selectedTab is compared with ==, by reference, and primitive fields are compared
                // with ==. Every other reference, including each list, goes through
                // ObjectsUtil.areEqual. A field added to the class must be added here and in
                // hashCode together, so that equal states keep equal hashes.
                if (this.selectedTab == other.selectedTab && ObjectsUtil.areEqual(this.logoUrl, other.logoUrl) && ObjectsUtil.areEqual(this.backgroundUrl, other.backgroundUrl) && ObjectsUtil.areEqual(this.dashboardLayout, other.dashboardLayout) && this.cinematicShowSports == other.cinematicShowSports && this.cinematicShowKids == other.cinematicShowKids && this.isLoading == other.isLoading && ObjectsUtil.areEqual(this.errorMessage, other.errorMessage) && ObjectsUtil.areEqual(this.liveCategories, other.liveCategories) && ObjectsUtil.areEqual(this.liveChannels, other.liveChannels) && ObjectsUtil.areEqual(this.movieCategories, other.movieCategories) && ObjectsUtil.areEqual(this.movies, other.movies) && ObjectsUtil.areEqual(this.seriesCategories, other.seriesCategories) && ObjectsUtil.areEqual(this.series, other.series) && ObjectsUtil.areEqual(this.trendingMovies, other.trendingMovies) && ObjectsUtil.areEqual(this.trendingSeries, other.trendingSeries) && ObjectsUtil.areEqual(this.trendingAll, other.trendingAll) && this.isTrendingLoading == other.isTrendingLoading && ObjectsUtil.areEqual(this.homeMessage, other.homeMessage) && ObjectsUtil.areEqual(this.essenceWebViewMode, other.essenceWebViewMode) && ObjectsUtil.areEqual(this.essenceManualImageUrl, other.essenceManualImageUrl) && ObjectsUtil.areEqual(this.essenceGallery, other.essenceGallery) && this.essenceGalleryInterval == other.essenceGalleryInterval && ObjectsUtil.areEqual(this.essenceAutoPhpUrl, other.essenceAutoPhpUrl) && ObjectsUtil.areEqual(this.uniDestaqueUrl, other.uniDestaqueUrl) && ObjectsUtil.areEqual(this.uniDestaqueMode, other.uniDestaqueMode) && ObjectsUtil.areEqual(this.uniDestaqueBannerUrl, other.uniDestaqueBannerUrl) && ObjectsUtil.areEqual(this.uniDestaqueGallery, other.uniDestaqueGallery) && this.uniDestaqueGalleryInterval == other.uniDestaqueGalleryInterval && ObjectsUtil.areEqual(this.uniBackgroundMode, other.uniBackgroundMode) && ObjectsUtil.areEqual(this.uniBackgroundImageUrl, other.uniBackgroundImageUrl) && ObjectsUtil.areEqual(this.uniBackgroundAutoUrl, other.uniBackgroundAutoUrl) && this.showMigrationDialog == other.showMigrationDialog && ObjectsUtil.areEqual(this.oldAccountForMigration, other.oldAccountForMigration) && this.isMigrating == other.isMigrating && this.isFromOtherDevice == other.isFromOtherDevice && this.kidsModeEnabled == other.kidsModeEnabled && ObjectsUtil.areEqual(this.contentSectionFlags, other.contentSectionFlags)) {
                    return true;
                }
            }
            return false;
        }
        // Reached only when obj is this same instance.
        return true;
    }

    public final List getUniDestaqueGallery() {
        return this.uniDestaqueGallery;
    }

    public final int getUniDestaqueGalleryInterval() {
        return this.uniDestaqueGalleryInterval;
    }

    public final String getUniDestaqueMode() {
        return this.uniDestaqueMode;
    }

    /**
     * Builds the usual polynomial hash: each step adds a field's hash to the running value and
     * multiplies by 31. Booleans contribute 1231 for true and 1237 for false, and ints contribute
     * their raw value. Fields are folded in declaration order, matching equals.
     */
    @Override
    public final int hashCode() {
        // selectedTab.hashCode() is called directly, so hashCode requires a non-null tab even
        // though the constructor and equals accept null.
        int result = this.selectedTab.hashCode() * 31;
        result = (result + (this.logoUrl == null ? 0 : this.logoUrl.hashCode())) * 31;
        // dashboardLayout goes through ErrorMessages.addStringHash, with 31 passed as the
        // multiplier, instead of the inline null-check pattern used for the strings around it.
        result = ErrorMessages.addStringHash((result + (this.backgroundUrl == null ? 0 : this.backgroundUrl.hashCode())) * 31, 31, this.dashboardLayout);
        // Three booleans are folded in one expression. With running value r and sports true, kids
        // false, loading true, the result is (((r + 1231) * 31 + 1237) * 31 + 1231) * 31.
        result = (((result + (this.cinematicShowSports ? 1231 : 1237)) * 31 + (this.cinematicShowKids ? 1231 : 1237)) * 31 + (this.isLoading ? 1231 : 1237)) * 31;
        result = (result + (this.errorMessage == null ? 0 : this.errorMessage.hashCode())) * 31;
        result = ErrorMessages.addListHash(this.liveCategories, result, 31);
        result = ErrorMessages.addListHash(this.liveChannels, result, 31);
        result = ErrorMessages.addListHash(this.movieCategories, result, 31);
        result = ErrorMessages.addListHash(this.movies, result, 31);
        result = ErrorMessages.addListHash(this.seriesCategories, result, 31);
        // 923521 = 31^4: the three always-null selected category ids add nothing but their multipliers
        result = ErrorMessages.addListHash(this.series, result, 923521);
        result = ErrorMessages.addListHash(this.trendingMovies, result, 31);
        result = ErrorMessages.addListHash(this.trendingSeries, result, 31);
        // The boolean is added after trendingAll's contribution and then multiplied by 31, the
        // same add-then-multiply step the other lines use.
        result = (ErrorMessages.addListHash(this.trendingAll, result, 31) + (this.isTrendingLoading ? 1231 : 1237)) * 31;
        result = (result + (this.homeMessage == null ? 0 : this.homeMessage.hashCode())) * 31;
        result = (result + (this.essenceWebViewMode == null ? 0 : this.essenceWebViewMode.hashCode())) * 31;
        result = (result + (this.essenceManualImageUrl == null ? 0 : this.essenceManualImageUrl.hashCode())) * 31;
        // The interval is added as its raw int, so an essenceGalleryInterval of 5 adds exactly 5
        // before the multiply by 31.
        result = (ErrorMessages.addListHash(this.essenceGallery, result, 31) + this.essenceGalleryInterval) * 31;
        result = (result + (this.essenceAutoPhpUrl == null ? 0 : this.essenceAutoPhpUrl.hashCode())) * 31;
        result = (result + (this.uniDestaqueUrl == null ? 0 : this.uniDestaqueUrl.hashCode())) * 31;
        result = (result + (this.uniDestaqueMode == null ? 0 : this.uniDestaqueMode.hashCode())) * 31;
        result = (result + (this.uniDestaqueBannerUrl == null ? 0 : this.uniDestaqueBannerUrl.hashCode())) * 31;
        result = (ErrorMessages.addListHash(this.uniDestaqueGallery, result, 31) + this.uniDestaqueGalleryInterval) * 31;
        result = (result + (this.uniBackgroundMode == null ? 0 : this.uniBackgroundMode.hashCode())) * 31;
        result = (result + (this.uniBackgroundImageUrl == null ? 0 : this.uniBackgroundImageUrl.hashCode())) * 31;
        result = ((result + (this.uniBackgroundAutoUrl == null ? 0 : this.uniBackgroundAutoUrl.hashCode())) * 31 + (this.showMigrationDialog ? 1231 : 1237)) * 31;
        OldAccountInfo oldAccountInfo = this.oldAccountForMigration;
        result = ((((result + (oldAccountInfo != null ? oldAccountInfo.hashCode() : 0)) * 31 + (this.isMigrating ? 1231 : 1237)) * 31 + (this.isFromOtherDevice ? 1231 : 1237)) * 31 + (this.kidsModeEnabled ? 1231 : 1237)) * 31;
        // contentSectionFlags is added last with no final multiply.
        return this.contentSectionFlags.hashCode() + result;
    }

    public final boolean isMigrating() {
        return this.isMigrating;
    }

    public final boolean isTrendingLoading() {
        return this.isTrendingLoading;
    }

    public final SectionFlags getContentSectionFlags() {
        return this.contentSectionFlags;
    }

    /**
     * Writes every field in declaration order, with the three selected category ids printed as the
     * literal text null between series and trendingMovies. A field added to the class must also be
     * added here by hand.
     */
    @Override
    public final String toString() {
        return "DashboardUiState(selectedTab=" + selectedTab + ", logoUrl=" + logoUrl + ", backgroundUrl=" + backgroundUrl + ", dashboardLayout="
                + dashboardLayout + ", cinematicShowSports=" + cinematicShowSports + ", cinematicShowKids=" + cinematicShowKids + ", isLoading=" + isLoading
                + ", errorMessage=" + errorMessage + ", liveCategories=" + liveCategories + ", liveChannels=" + liveChannels + ", movieCategories=" + movieCategories
                + ", movies=" + movies + ", seriesCategories=" + seriesCategories + ", series=" + series
                + ", selectedLiveCategoryId=null, selectedMovieCategoryId=null, selectedSeriesCategoryId=null, trendingMovies="
                + trendingMovies + ", trendingSeries=" + trendingSeries + ", trendingAll=" + trendingAll + ", isTrendingLoading=" + isTrendingLoading + ", homeMessage=" + homeMessage
                + ", essenceWebViewMode=" + essenceWebViewMode + ", essenceManualImageUrl=" + essenceManualImageUrl + ", essenceGallery=" + essenceGallery
                + ", essenceGalleryInterval=" + essenceGalleryInterval + ", essenceAutoPhpUrl=" + essenceAutoPhpUrl + ", uniDestaqueUrl=" + uniDestaqueUrl
                + ", uniDestaqueMode=" + uniDestaqueMode + ", uniDestaqueBannerUrl=" + uniDestaqueBannerUrl + ", uniDestaqueGallery=" + uniDestaqueGallery
                + ", uniDestaqueGalleryInterval=" + uniDestaqueGalleryInterval + ", uniBackgroundMode=" + uniBackgroundMode + ", uniBackgroundImageUrl=" + uniBackgroundImageUrl
                + ", uniBackgroundAutoUrl=" + uniBackgroundAutoUrl + ", showMigrationDialog=" + showMigrationDialog + ", oldAccountForMigration=" + oldAccountForMigration
                + ", isMigrating=" + isMigrating + ", isFromOtherDevice=" + isFromOtherDevice + ", kidsModeEnabled=" + kidsModeEnabled
                + ", contentSectionFlags=" + contentSectionFlags + ")";
    }
}
