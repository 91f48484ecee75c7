package app.core;

/**
 * Immutable value holder for the kids dashboard screen; equality and hashing cover all nine
 * fields.
 */
public final class KidsDashboardUiState {
    public final String accentColorHex;
    public final String backgroundUrl;
    public final boolean isLoading;
    public final String logoUrl;
    public final boolean kidsEnabledByPanel;
    public final boolean liveTvEnabled;
    public final boolean moviesEnabled;
    public final boolean seriesEnabled;
    public final String title;

    public KidsDashboardUiState(boolean isLoading, String title, String backgroundUrl, String logoUrl, String accentColorHex, boolean kidsEnabledByPanel, boolean liveTvEnabled, boolean moviesEnabled, boolean seriesEnabled) {
        this.isLoading = isLoading;
        this.title = title;
        this.backgroundUrl = backgroundUrl;
        this.logoUrl = logoUrl;
        this.accentColorHex = accentColorHex;
        this.kidsEnabledByPanel = kidsEnabledByPanel;
        this.liveTvEnabled = liveTvEnabled;
        this.moviesEnabled = moviesEnabled;
        this.seriesEnabled = seriesEnabled;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof KidsDashboardUiState)) {
            return false;
        }
        KidsDashboardUiState other = (KidsDashboardUiState) obj;
        if (this.isLoading != other.isLoading) {
            return false;
        }
        if (!Checks.areEqual(this.title, other.title)) {
            return false;
        }
        if (!Checks.areEqual(this.backgroundUrl, other.backgroundUrl)) {
            return false;
        }
        if (!Checks.areEqual(this.logoUrl, other.logoUrl)) {
            return false;
        }
        if (!Checks.areEqual(this.accentColorHex, other.accentColorHex)) {
            return false;
        }
        if (this.kidsEnabledByPanel != other.kidsEnabledByPanel) {
            return false;
        }
        if (this.liveTvEnabled != other.liveTvEnabled) {
            return false;
        }
        if (this.moviesEnabled != other.moviesEnabled) {
            return false;
        }
        return this.seriesEnabled == other.seriesEnabled;
    }

    @Override
    public final int hashCode() {
        int isLoading1;
        int backgroundUrl;
        int logoUrl;
        int kidsEnabledByPanel1;
        int liveTvEnabled1;
        int moviesEnabled1;
        int seriesEnabled1;
        // 1231 and 1237 are the values Boolean.hashCode uses for true and false, so booleans hash
        // as the standard library does.
        if (this.isLoading) {
            isLoading1 = 1231;
        } else {
            isLoading1 = 1237;
        }
        // title and accentColorHex go through HashCodes.combine, while the nullable URLs hash to 0
        // when null.
        int i2 = HashCodes.combine(isLoading1 * 31, 31, this.title);
        String backgroundUrl2 = this.backgroundUrl;
        if (backgroundUrl2 == null) {
            backgroundUrl = 0;
        } else {
            backgroundUrl = backgroundUrl2.hashCode();
        }
        int i3 = (i2 + backgroundUrl) * 31;
        String logoUrl2 = this.logoUrl;
        if (logoUrl2 == null) {
            logoUrl = 0;
        } else {
            logoUrl = logoUrl2.hashCode();
        }
        int length = HashCodes.combine((i3 + logoUrl) * 31, 31, this.accentColorHex);
        if (this.kidsEnabledByPanel) {
            kidsEnabledByPanel1 = 1231;
        } else {
            kidsEnabledByPanel1 = 1237;
        }
        if (this.liveTvEnabled) {
            liveTvEnabled1 = 1231;
        } else {
            liveTvEnabled1 = 1237;
        }
        if (this.moviesEnabled) {
            moviesEnabled1 = 1231;
        } else {
            moviesEnabled1 = 1237;
        }
        if (this.seriesEnabled) {
            seriesEnabled1 = 1231;
        } else {
            seriesEnabled1 = 1237;
        }
        // Field order in this product must follow equals only for consistency of hashing, not for
        // correctness; any field added to equals must also be added here.
        return ((((length + kidsEnabledByPanel1) * 31) + liveTvEnabled1) * 31 + moviesEnabled1) * 31 + seriesEnabled1;
    }

    @Override
    public final String toString() {
        return ComposeHelpers2.appendClosing(new StringBuilder("KidsDashboardUiState(isLoading=").append(this.isLoading).append(", title=").append(this.title).append(", backgroundUrl=").append(this.backgroundUrl).append(", logoUrl=").append(this.logoUrl).append(", accentColorHex=").append(this.accentColorHex).append(", kidsEnabledByPanel=").append(this.kidsEnabledByPanel).append(", liveTvEnabled=").append(this.liveTvEnabled).append(", moviesEnabled=").append(this.moviesEnabled).append(", seriesEnabled="), this.seriesEnabled, ')');
    }
}
