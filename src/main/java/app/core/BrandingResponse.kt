package app.core

import com.google.gson.annotations.SerializedName

data class BrandingResponse(
    @SerializedName("backgroundUrl") val backgroundUrl: String? = null,
    @SerializedName("logoUrl") val logoUrl: String? = null,
    @SerializedName("sportsBackgroundUrl") val sportsBackgroundUrl: String? = null,
    @SerializedName("welcomeText") val welcomeText: String? = null,
    @SerializedName("tmdbApiKey") val tmdbApiKey: String? = null,
    @SerializedName("trendingSource") val trendingSource: String? = "tmdb",
    @SerializedName("locale") val locale: String? = null,
    @SerializedName("updatedAt") val updatedAt: String? = null,
    @SerializedName("loginText") val loginText: String? = null,
    @SerializedName("footerText") val footerText: String? = null,
    @SerializedName("xtreamServers") val xtreamServers: List<XtreamServerInfo2> = emptyList(),
    @SerializedName("dashboardLayout") val dashboardLayout: String? = "cinematic",
    @SerializedName("cinematicShowSports") val cinematicShowSports: Boolean = false,
    @SerializedName("cinematicShowKids") val cinematicShowKids: Boolean = false,
    @SerializedName("xtreamUrl") val xtreamUrl: String? = null,
    @SerializedName("xtreamUsername") val xtreamUsername: String? = null,
    @SerializedName("xtreamPassword") val xtreamPassword: String? = null,
    @SerializedName("sportsWebViewUrl") val sportsWebViewUrl: String? = null,
    @SerializedName("sportsWebViewEnabled") val sportsWebViewEnabled: Boolean = true,
    @SerializedName("recommendationsWebViewUrl") val recommendationsWebViewUrl: String? = null,
    @SerializedName("recommendationsWebViewEnabled") val recommendationsWebViewEnabled: Boolean = true,
    @SerializedName("supportText") val supportText: String? = null,
    @SerializedName("termsOfUseUrl") val termsOfUseUrl: String? = null,
    @SerializedName("privacyPolicyUrl") val privacyPolicyUrl: String? = null,
    @SerializedName("appUserAgent") val appUserAgent: String? = null,
    @SerializedName("expectedPackageName") val expectedPackageName: String? = null,
    @SerializedName("expectedAppName") val expectedAppName: String? = null,
    @SerializedName("expectedSigningCertSha256") val expectedSigningCertSha256: String? = null,
    @SerializedName("forceSimplifiedMode") val forceSimplifiedMode: Boolean? = null,
    @SerializedName("forceLiteMode") val forceLiteMode: Boolean? = null,
    @SerializedName("essenceWebViewMode") val essenceWebViewMode: String? = "manual",
    @SerializedName("essenceManualImageUrl") val essenceManualImageUrl: String? = null,
    @SerializedName("essenceGallery") val essenceGallery: List<String> = emptyList(),
    @SerializedName("essenceGalleryInterval") val essenceGalleryInterval: Int = 0,
    @SerializedName("essenceAutoPhpUrl") val essenceAutoPhpUrl: String? = null,
    @SerializedName("uniDestaqueUrl") val uniDestaqueUrl: String? = null,
    @SerializedName("uniDestaqueMode") val uniDestaqueMode: String? = "link",
    @SerializedName("uniDestaqueBannerUrl") val uniDestaqueBannerUrl: String? = null,
    @SerializedName("uniDestaqueGallery") val uniDestaqueGallery: List<String> = emptyList(),
    @SerializedName("uniDestaqueGalleryInterval") val uniDestaqueGalleryInterval: Int = 0,
    @SerializedName("uniBackgroundMode") val uniBackgroundMode: String? = null,
    @SerializedName("uniBackgroundImageUrl") val uniBackgroundImageUrl: String? = null,
    @SerializedName("uniBackgroundAutoUrl") val uniBackgroundAutoUrl: String? = null,
    @SerializedName("license") val license: LicenseInfo? = null,
    @SerializedName("loginReportLevel") val loginReportLevel: String? = null,
    @SerializedName("appColors") val appColors: AppColors2? = null,
    @SerializedName("kidsBackgroundUrl") val kidsBackgroundUrl: String? = null,
    @SerializedName("kidsAccentColor") val kidsAccentColor: String? = null,
    @SerializedName("kidsDashboardTitle") val kidsDashboardTitle: String? = null,
    @SerializedName("kidsEnabled") val kidsEnabled: Boolean = true,
    @SerializedName("liveTvEnabled") val liveTvEnabled: Boolean = true,
    @SerializedName("moviesEnabled") val moviesEnabled: Boolean = true,
    @SerializedName("seriesEnabled") val seriesEnabled: Boolean = true
) {
    // The branding cache, the theme and the licence check read these fields under the names below.
    val backgroundUrlCopy: String? get() = backgroundUrl
    // These accessors have no backing field, so Gson does not serialize them and they take no part
    // in equals, hashCode, copy or toString. Each read returns the current constructor value.
    val logoUrlCopy: String? get() = logoUrl
    // headerText and welcomeTextCopy both return welcomeText, so one key in the response sets both
    // the header and the welcome text.
    val headerText: String? get() = welcomeText
    val welcomeTextCopy: String? get() = welcomeText
    val footerTextCopy: String? get() = footerText
    val dashboardLayoutCopy: String? get() = dashboardLayout
    // An absent cinematicShowSports or cinematicShowKids key reads false here, because the
    // underlying properties default to false rather than null.
    val cinematicShowSportsCopy: Boolean get() = cinematicShowSports
    val cinematicShowKidsCopy: Boolean get() = cinematicShowKids
    val localeCopy: String? get() = locale
    // noticeText returns the updatedAt string exactly as it arrives, with no date parsing, and
    // gives null when the response has no updatedAt key.
    val noticeText: String? get() = updatedAt
    // For this flag and for the kids, live TV and movie flags, an absent key reads true, so a
    // section stays enabled unless the response sends false.
    val recommendationsWebViewEnabledCopy: Boolean get() = recommendationsWebViewEnabled
    val privacyPolicyUrlCopy: String? get() = privacyPolicyUrl
    val essenceAutoPhpUrlCopy: String? get() = essenceAutoPhpUrl
    // Despite the suffix, appColorsCopy returns the same AppColors2 instance this object holds,
    // not a duplicate of it.
    val appColorsCopy: AppColors2? get() = appColors
    val appUserAgentCopy: String? get() = appUserAgent
    val uniDestaqueBannerUrlCopy: String? get() = uniDestaqueBannerUrl
    val uniBackgroundImageUrlCopy: String? get() = uniBackgroundImageUrl
    // Unlike essenceWebViewMode and uniDestaqueMode, uniBackgroundMode has no default, so this
    // reads null whenever the response omits the key.
    val uniBackgroundModeCopy: String? get() = uniBackgroundMode
    val kidsBackgroundUrlCopy: String? get() = kidsBackgroundUrl
    val kidsAccentColorCopy: String? get() = kidsAccentColor
    val kidsDashboardTitleCopy: String? get() = kidsDashboardTitle
    val kidsEnabledCopy: Boolean get() = kidsEnabled
    val liveTvEnabledCopy: Boolean get() = liveTvEnabled
    val moviesEnabledCopy: Boolean get() = moviesEnabled
    // licenseCopy likewise hands out the same LicenseInfo instance, or null when the response has
    // no license key.
    val licenseCopy: LicenseInfo? get() = license
}
