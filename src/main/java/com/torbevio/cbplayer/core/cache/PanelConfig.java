package com.torbevio.cbplayer.core.cache;

import app.core.PanelConfigBuilder;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.BoolValue;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

public final class PanelConfig extends GeneratedMessageLite<PanelConfig, PanelConfigBuilder> implements MessageLiteOrBuilder {
    public static final int APP_ACCENT_COLOR_FIELD_NUMBER = 26;
    public static final int APP_PRIMARY_COLOR_FIELD_NUMBER = 23;
    public static final int APP_PRIMARY_DARK_COLOR_FIELD_NUMBER = 24;
    public static final int APP_PRIMARY_LIGHT_COLOR_FIELD_NUMBER = 25;
    public static final int BACKGROUND_URL_FIELD_NUMBER = 1;
    public static final int CINEMATIC_SHOW_KIDS_FIELD_NUMBER = 42;
    public static final int CINEMATIC_SHOW_SPORTS_FIELD_NUMBER = 41;
    public static final int DASHBOARD_LAYOUT_FIELD_NUMBER = 6;
    private static final PanelConfig DEFAULT_INSTANCE = new PanelConfig();
    public static final int ESSENCE_AUTO_PHP_URL_FIELD_NUMBER = 22;
    public static final int ESSENCE_GALLERY_FIELD_NUMBER = 37;
    public static final int ESSENCE_GALLERY_INTERVAL_FIELD_NUMBER = 39;
    public static final int ESSENCE_MANUAL_IMAGE_URL_FIELD_NUMBER = 21;
    public static final int ESSENCE_WEB_VIEW_MODE_FIELD_NUMBER = 20;
    public static final int EXPECTED_APP_NAME_FIELD_NUMBER = 18;
    public static final int EXPECTED_PACKAGE_NAME_FIELD_NUMBER = 17;
    public static final int EXPECTED_SIGNING_CERT_SHA256_FIELD_NUMBER = 19;
    public static final int FOOTER_TEXT_FIELD_NUMBER = 5;
    public static final int KIDS_ACCENT_COLOR_FIELD_NUMBER = 34;
    public static final int KIDS_BACKGROUND_URL_FIELD_NUMBER = 33;
    public static final int KIDS_DASHBOARD_TITLE_FIELD_NUMBER = 35;
    public static final int KIDS_ENABLED_FIELD_NUMBER = 36;
    public static final int LOCALE_FIELD_NUMBER = 7;
    public static final int LOGIN_TEXT_FIELD_NUMBER = 4;
    public static final int LOGO_URL_FIELD_NUMBER = 2;
    private static volatile Parser<PanelConfig> PARSER = null;
    public static final int PRIVACY_POLICY_URL_FIELD_NUMBER = 16;
    public static final int RECOMMENDATIONS_WEBVIEW_ENABLED_FIELD_NUMBER = 13;
    public static final int RECOMMENDATIONS_WEBVIEW_URL_FIELD_NUMBER = 12;
    public static final int SPORTS_WEBVIEW_ENABLED_FIELD_NUMBER = 11;
    public static final int SPORTS_WEBVIEW_URL_FIELD_NUMBER = 10;
    public static final int SUPPORT_TEXT_FIELD_NUMBER = 14;
    public static final int TERMS_OF_USE_URL_FIELD_NUMBER = 15;
    public static final int TMDB_API_KEY_FIELD_NUMBER = 8;
    public static final int UNI_BACKGROUND_AUTO_URL_FIELD_NUMBER = 32;
    public static final int UNI_BACKGROUND_IMAGE_URL_FIELD_NUMBER = 31;
    public static final int UNI_BACKGROUND_MODE_FIELD_NUMBER = 30;
    public static final int UNI_DESTAQUE_BANNER_URL_FIELD_NUMBER = 29;
    public static final int UNI_DESTAQUE_GALLERY_FIELD_NUMBER = 38;
    public static final int UNI_DESTAQUE_GALLERY_INTERVAL_FIELD_NUMBER = 40;
    public static final int UNI_DESTAQUE_MODE_FIELD_NUMBER = 28;
    public static final int UNI_DESTAQUE_URL_FIELD_NUMBER = 27;
    public static final int UPDATED_AT_FIELD_NUMBER = 9;
    public static final int WELCOME_TEXT_FIELD_NUMBER = 3;
    private int bitField0_;
    private boolean cinematicShowKids_;
    private boolean cinematicShowSports_;
    private int essenceGalleryInterval_;
    private Internal.ProtobufList<String> essenceGallery_;
    private BoolValue kidsEnabled_;
    private boolean recommendationsWebviewEnabled_;
    private boolean sportsWebviewEnabled_;
    private int uniDestaqueGalleryInterval_;
    private Internal.ProtobufList<String> uniDestaqueGallery_;
    private String backgroundUrl_ = "";
    private String logoUrl_ = "";
    private String welcomeText_ = "";
    private String loginText_ = "";
    private String footerText_ = "";
    private String dashboardLayout_ = "";
    private String locale_ = "";
    private String tmdbApiKey_ = "";
    private String updatedAt_ = "";
    private String sportsWebviewUrl_ = "";
    private String recommendationsWebviewUrl_ = "";
    private String supportText_ = "";
    private String termsOfUseUrl_ = "";
    private String privacyPolicyUrl_ = "";
    private String expectedPackageName_ = "";
    private String expectedAppName_ = "";
    private String expectedSigningCertSha256_ = "";
    private String essenceWebViewMode_ = "";
    private String essenceManualImageUrl_ = "";
    private String essenceAutoPhpUrl_ = "";
    private String appPrimaryColor_ = "";
    private String appPrimaryDarkColor_ = "";
    private String appPrimaryLightColor_ = "";
    private String appAccentColor_ = "";
    private String uniDestaqueUrl_ = "";
    private String uniDestaqueMode_ = "";
    private String uniDestaqueBannerUrl_ = "";
    private String uniBackgroundMode_ = "";
    private String uniBackgroundImageUrl_ = "";
    private String uniBackgroundAutoUrl_ = "";
    private String kidsBackgroundUrl_ = "";
    private String kidsAccentColor_ = "";
    private String kidsDashboardTitle_ = "";

    public String getBackgroundUrl() {
        return this.backgroundUrl_;
    }

    public ByteString getBackgroundUrlBytes() {
        return ByteString.copyFromUtf8(this.backgroundUrl_);
    }

    public String getLogoUrl() {
        return this.logoUrl_;
    }

    public ByteString getLogoUrlBytes() {
        return ByteString.copyFromUtf8(this.logoUrl_);
    }

    public String getWelcomeText() {
        return this.welcomeText_;
    }

    public ByteString getWelcomeTextBytes() {
        return ByteString.copyFromUtf8(this.welcomeText_);
    }

    public String getLoginText() {
        return this.loginText_;
    }

    public ByteString getLoginTextBytes() {
        return ByteString.copyFromUtf8(this.loginText_);
    }

    public String getFooterText() {
        return this.footerText_;
    }

    public ByteString getFooterTextBytes() {
        return ByteString.copyFromUtf8(this.footerText_);
    }

    public String getDashboardLayout() {
        return this.dashboardLayout_;
    }

    public ByteString getDashboardLayoutBytes() {
        return ByteString.copyFromUtf8(this.dashboardLayout_);
    }

    public String getLocale() {
        return this.locale_;
    }

    public ByteString getLocaleBytes() {
        return ByteString.copyFromUtf8(this.locale_);
    }

    public String getTmdbApiKey() {
        return this.tmdbApiKey_;
    }

    public ByteString getTmdbApiKeyBytes() {
        return ByteString.copyFromUtf8(this.tmdbApiKey_);
    }

    public String getUpdatedAt() {
        return this.updatedAt_;
    }

    public ByteString getUpdatedAtBytes() {
        return ByteString.copyFromUtf8(this.updatedAt_);
    }

    public String getSportsWebviewUrl() {
        return this.sportsWebviewUrl_;
    }

    public ByteString getSportsWebviewUrlBytes() {
        return ByteString.copyFromUtf8(this.sportsWebviewUrl_);
    }

    public boolean getSportsWebviewEnabled() {
        return this.sportsWebviewEnabled_;
    }

    public String getRecommendationsWebviewUrl() {
        return this.recommendationsWebviewUrl_;
    }

    public ByteString getRecommendationsWebviewUrlBytes() {
        return ByteString.copyFromUtf8(this.recommendationsWebviewUrl_);
    }

    public boolean getRecommendationsWebviewEnabled() {
        return this.recommendationsWebviewEnabled_;
    }

    public String getSupportText() {
        return this.supportText_;
    }

    public ByteString getSupportTextBytes() {
        return ByteString.copyFromUtf8(this.supportText_);
    }

    public String getTermsOfUseUrl() {
        return this.termsOfUseUrl_;
    }

    public ByteString getTermsOfUseUrlBytes() {
        return ByteString.copyFromUtf8(this.termsOfUseUrl_);
    }

    public String getPrivacyPolicyUrl() {
        return this.privacyPolicyUrl_;
    }

    public ByteString getPrivacyPolicyUrlBytes() {
        return ByteString.copyFromUtf8(this.privacyPolicyUrl_);
    }

    public String getExpectedPackageName() {
        return this.expectedPackageName_;
    }

    public ByteString getExpectedPackageNameBytes() {
        return ByteString.copyFromUtf8(this.expectedPackageName_);
    }

    public String getExpectedAppName() {
        return this.expectedAppName_;
    }

    public ByteString getExpectedAppNameBytes() {
        return ByteString.copyFromUtf8(this.expectedAppName_);
    }

    public String getExpectedSigningCertSha256() {
        return this.expectedSigningCertSha256_;
    }

    public ByteString getExpectedSigningCertSha256Bytes() {
        return ByteString.copyFromUtf8(this.expectedSigningCertSha256_);
    }

    public String getEssenceWebViewMode() {
        return this.essenceWebViewMode_;
    }

    public ByteString getEssenceWebViewModeBytes() {
        return ByteString.copyFromUtf8(this.essenceWebViewMode_);
    }

    public String getEssenceManualImageUrl() {
        return this.essenceManualImageUrl_;
    }

    public ByteString getEssenceManualImageUrlBytes() {
        return ByteString.copyFromUtf8(this.essenceManualImageUrl_);
    }

    public String getEssenceAutoPhpUrl() {
        return this.essenceAutoPhpUrl_;
    }

    public ByteString getEssenceAutoPhpUrlBytes() {
        return ByteString.copyFromUtf8(this.essenceAutoPhpUrl_);
    }

    public String getAppPrimaryColor() {
        return this.appPrimaryColor_;
    }

    public ByteString getAppPrimaryColorBytes() {
        return ByteString.copyFromUtf8(this.appPrimaryColor_);
    }

    public String getAppPrimaryDarkColor() {
        return this.appPrimaryDarkColor_;
    }

    public ByteString getAppPrimaryDarkColorBytes() {
        return ByteString.copyFromUtf8(this.appPrimaryDarkColor_);
    }

    public String getAppPrimaryLightColor() {
        return this.appPrimaryLightColor_;
    }

    public ByteString getAppPrimaryLightColorBytes() {
        return ByteString.copyFromUtf8(this.appPrimaryLightColor_);
    }

    public String getAppAccentColor() {
        return this.appAccentColor_;
    }

    public ByteString getAppAccentColorBytes() {
        return ByteString.copyFromUtf8(this.appAccentColor_);
    }

    public String getUniDestaqueUrl() {
        return this.uniDestaqueUrl_;
    }

    public ByteString getUniDestaqueUrlBytes() {
        return ByteString.copyFromUtf8(this.uniDestaqueUrl_);
    }

    public String getUniDestaqueMode() {
        return this.uniDestaqueMode_;
    }

    public ByteString getUniDestaqueModeBytes() {
        return ByteString.copyFromUtf8(this.uniDestaqueMode_);
    }

    public String getUniDestaqueBannerUrl() {
        return this.uniDestaqueBannerUrl_;
    }

    public ByteString getUniDestaqueBannerUrlBytes() {
        return ByteString.copyFromUtf8(this.uniDestaqueBannerUrl_);
    }

    public String getUniBackgroundMode() {
        return this.uniBackgroundMode_;
    }

    public ByteString getUniBackgroundModeBytes() {
        return ByteString.copyFromUtf8(this.uniBackgroundMode_);
    }

    public String getUniBackgroundImageUrl() {
        return this.uniBackgroundImageUrl_;
    }

    public ByteString getUniBackgroundImageUrlBytes() {
        return ByteString.copyFromUtf8(this.uniBackgroundImageUrl_);
    }

    public String getUniBackgroundAutoUrl() {
        return this.uniBackgroundAutoUrl_;
    }

    public ByteString getUniBackgroundAutoUrlBytes() {
        return ByteString.copyFromUtf8(this.uniBackgroundAutoUrl_);
    }

    public String getKidsBackgroundUrl() {
        return this.kidsBackgroundUrl_;
    }

    public ByteString getKidsBackgroundUrlBytes() {
        return ByteString.copyFromUtf8(this.kidsBackgroundUrl_);
    }

    public String getKidsAccentColor() {
        return this.kidsAccentColor_;
    }

    public ByteString getKidsAccentColorBytes() {
        return ByteString.copyFromUtf8(this.kidsAccentColor_);
    }

    public String getKidsDashboardTitle() {
        return this.kidsDashboardTitle_;
    }

    public ByteString getKidsDashboardTitleBytes() {
        return ByteString.copyFromUtf8(this.kidsDashboardTitle_);
    }

    public boolean hasKidsEnabled() {
        return (this.bitField0_ & 1) != 0;
    }

    public BoolValue getKidsEnabled() {
        BoolValue boolValue = this.kidsEnabled_;
        return boolValue == null ? BoolValue.getDefaultInstance() : boolValue;
    }

    public final void setKidsEnabled(BoolValue fieldValue) {
        fieldValue.getClass();
        this.kidsEnabled_ = fieldValue;
        this.bitField0_ |= 1;
    }

    private void clearKidsEnabled() {
        this.kidsEnabled_ = null;
        this.bitField0_ &= -2;
    }

    private void mergeKidsEnabled(BoolValue value) {
        value.getClass();
        BoolValue boolValue = this.kidsEnabled_;
        if (boolValue == null || boolValue == BoolValue.getDefaultInstance()) {
            this.kidsEnabled_ = value;
        } else {
            this.kidsEnabled_ = BoolValue.newBuilder(this.kidsEnabled_).mergeFrom(value).buildPartial();
        }
        this.bitField0_ |= 1;
    }

    public List<String> getEssenceGalleryList() {
        return this.essenceGallery_;
    }

    public int getEssenceGalleryCount() {
        return this.essenceGallery_.size();
    }

    public String getEssenceGallery(int position) {
        return this.essenceGallery_.get(position);
    }

    public ByteString getEssenceGalleryBytes(int position) {
        return ByteString.copyFromUtf8(this.essenceGallery_.get(position));
    }

    private void ensureEssenceGalleryIsMutable() {
        Internal.ProtobufList<String> tmp = this.essenceGallery_;
        if (!tmp.isModifiable()) {
            this.essenceGallery_ = GeneratedMessageLite.mutableCopy(tmp);
        }
    }

    private void setEssenceGallery(int index, String value) {
        value.getClass();
        ensureEssenceGalleryIsMutable();
        this.essenceGallery_.set(index, value);
    }

    private void addEssenceGallery(String value) {
        value.getClass();
        ensureEssenceGalleryIsMutable();
        this.essenceGallery_.add(value);
    }

    public final void addAllEssenceGallery(Iterable<String> iterable) {
        ensureEssenceGalleryIsMutable();
        AbstractMessageLite.addAll(iterable, this.essenceGallery_);
    }

    private void clearEssenceGallery() {
        this.essenceGallery_ = GeneratedMessageLite.emptyProtobufList();
    }

    private void addEssenceGalleryBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        ensureEssenceGalleryIsMutable();
        this.essenceGallery_.add(value.toStringUtf8());
    }

    public int getEssenceGalleryInterval() {
        return this.essenceGalleryInterval_;
    }

    public final void setEssenceGalleryInterval(int value) {
        this.essenceGalleryInterval_ = value;
    }

    private void clearEssenceGalleryInterval() {
        this.essenceGalleryInterval_ = 0;
    }

    public List<String> getUniDestaqueGalleryList() {
        return this.uniDestaqueGallery_;
    }

    public int getUniDestaqueGalleryCount() {
        return this.uniDestaqueGallery_.size();
    }

    public String getUniDestaqueGallery(int position) {
        return this.uniDestaqueGallery_.get(position);
    }

    public ByteString getUniDestaqueGalleryBytes(int position) {
        return ByteString.copyFromUtf8(this.uniDestaqueGallery_.get(position));
    }

    private void ensureUniDestaqueGalleryIsMutable() {
        Internal.ProtobufList<String> tmp = this.uniDestaqueGallery_;
        if (!tmp.isModifiable()) {
            this.uniDestaqueGallery_ = GeneratedMessageLite.mutableCopy(tmp);
        }
    }

    private void setUniDestaqueGallery(int index, String value) {
        value.getClass();
        ensureUniDestaqueGalleryIsMutable();
        this.uniDestaqueGallery_.set(index, value);
    }

    private void addUniDestaqueGallery(String value) {
        value.getClass();
        ensureUniDestaqueGalleryIsMutable();
        this.uniDestaqueGallery_.add(value);
    }

    public final void addAllUniDestaqueGallery(Iterable<String> iterable) {
        ensureUniDestaqueGalleryIsMutable();
        AbstractMessageLite.addAll(iterable, this.uniDestaqueGallery_);
    }

    private void clearUniDestaqueGallery() {
        this.uniDestaqueGallery_ = GeneratedMessageLite.emptyProtobufList();
    }

    private void addUniDestaqueGalleryBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        ensureUniDestaqueGalleryIsMutable();
        this.uniDestaqueGallery_.add(value.toStringUtf8());
    }

    public int getUniDestaqueGalleryInterval() {
        return this.uniDestaqueGalleryInterval_;
    }

    public final void setUniDestaqueGalleryInterval(int value) {
        this.uniDestaqueGalleryInterval_ = value;
    }

    private void clearUniDestaqueGalleryInterval() {
        this.uniDestaqueGalleryInterval_ = 0;
    }

    public boolean getCinematicShowSports() {
        return this.cinematicShowSports_;
    }

    public final void setCinematicShowSports(boolean value) {
        this.cinematicShowSports_ = value;
    }

    private void clearCinematicShowSports() {
        this.cinematicShowSports_ = false;
    }

    public boolean getCinematicShowKids() {
        return this.cinematicShowKids_;
    }

    public final void setCinematicShowKids(boolean value) {
        this.cinematicShowKids_ = value;
    }

    private void clearCinematicShowKids() {
        this.cinematicShowKids_ = false;
    }

    public final void setBackgroundUrl(String value) {
        value.getClass();
        this.backgroundUrl_ = value;
    }

    private void clearBackgroundUrl() {
        this.backgroundUrl_ = getDefaultInstance().getBackgroundUrl();
    }

    private void setBackgroundUrlBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.backgroundUrl_ = value.toStringUtf8();
    }

    public final void setLogoUrl(String value) {
        value.getClass();
        this.logoUrl_ = value;
    }

    private void clearLogoUrl() {
        this.logoUrl_ = getDefaultInstance().getLogoUrl();
    }

    private void setLogoUrlBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.logoUrl_ = value.toStringUtf8();
    }

    public final void setWelcomeText(String value) {
        value.getClass();
        this.welcomeText_ = value;
    }

    private void clearWelcomeText() {
        this.welcomeText_ = getDefaultInstance().getWelcomeText();
    }

    private void setWelcomeTextBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.welcomeText_ = value.toStringUtf8();
    }

    public final void setLoginText(String value) {
        value.getClass();
        this.loginText_ = value;
    }

    private void clearLoginText() {
        this.loginText_ = getDefaultInstance().getLoginText();
    }

    private void setLoginTextBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.loginText_ = value.toStringUtf8();
    }

    public final void setFooterText(String value) {
        value.getClass();
        this.footerText_ = value;
    }

    private void clearFooterText() {
        this.footerText_ = getDefaultInstance().getFooterText();
    }

    private void setFooterTextBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.footerText_ = value.toStringUtf8();
    }

    public final void setDashboardLayout(String value) {
        value.getClass();
        this.dashboardLayout_ = value;
    }

    private void clearDashboardLayout() {
        this.dashboardLayout_ = getDefaultInstance().getDashboardLayout();
    }

    private void setDashboardLayoutBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.dashboardLayout_ = value.toStringUtf8();
    }

    public final void setLocale(String value) {
        value.getClass();
        this.locale_ = value;
    }

    private void clearLocale() {
        this.locale_ = getDefaultInstance().getLocale();
    }

    private void setLocaleBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.locale_ = value.toStringUtf8();
    }

    public final void setTmdbApiKey(String value) {
        value.getClass();
        this.tmdbApiKey_ = value;
    }

    private void clearTmdbApiKey() {
        this.tmdbApiKey_ = getDefaultInstance().getTmdbApiKey();
    }

    private void setTmdbApiKeyBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.tmdbApiKey_ = value.toStringUtf8();
    }

    public final void setUpdatedAt(String value) {
        value.getClass();
        this.updatedAt_ = value;
    }

    private void clearUpdatedAt() {
        this.updatedAt_ = getDefaultInstance().getUpdatedAt();
    }

    private void setUpdatedAtBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.updatedAt_ = value.toStringUtf8();
    }

    public final void setSportsWebviewUrl(String value) {
        value.getClass();
        this.sportsWebviewUrl_ = value;
    }

    private void clearSportsWebviewUrl() {
        this.sportsWebviewUrl_ = getDefaultInstance().getSportsWebviewUrl();
    }

    private void setSportsWebviewUrlBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.sportsWebviewUrl_ = value.toStringUtf8();
    }

    public final void setSportsWebviewEnabled(boolean value) {
        this.sportsWebviewEnabled_ = value;
    }

    private void clearSportsWebviewEnabled() {
        this.sportsWebviewEnabled_ = false;
    }

    public final void setRecommendationsWebviewUrl(String value) {
        value.getClass();
        this.recommendationsWebviewUrl_ = value;
    }

    private void clearRecommendationsWebviewUrl() {
        this.recommendationsWebviewUrl_ = getDefaultInstance().getRecommendationsWebviewUrl();
    }

    private void setRecommendationsWebviewUrlBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.recommendationsWebviewUrl_ = value.toStringUtf8();
    }

    public final void setRecommendationsWebviewEnabled(boolean value) {
        this.recommendationsWebviewEnabled_ = value;
    }

    private void clearRecommendationsWebviewEnabled() {
        this.recommendationsWebviewEnabled_ = false;
    }

    public final void setSupportText(String value) {
        value.getClass();
        this.supportText_ = value;
    }

    private void clearSupportText() {
        this.supportText_ = getDefaultInstance().getSupportText();
    }

    private void setSupportTextBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.supportText_ = value.toStringUtf8();
    }

    public final void setTermsOfUseUrl(String value) {
        value.getClass();
        this.termsOfUseUrl_ = value;
    }

    private void clearTermsOfUseUrl() {
        this.termsOfUseUrl_ = getDefaultInstance().getTermsOfUseUrl();
    }

    private void setTermsOfUseUrlBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.termsOfUseUrl_ = value.toStringUtf8();
    }

    public final void setPrivacyPolicyUrl(String value) {
        value.getClass();
        this.privacyPolicyUrl_ = value;
    }

    private void clearPrivacyPolicyUrl() {
        this.privacyPolicyUrl_ = getDefaultInstance().getPrivacyPolicyUrl();
    }

    private void setPrivacyPolicyUrlBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.privacyPolicyUrl_ = value.toStringUtf8();
    }

    public final void setExpectedPackageName(String value) {
        value.getClass();
        this.expectedPackageName_ = value;
    }

    private void clearExpectedPackageName() {
        this.expectedPackageName_ = getDefaultInstance().getExpectedPackageName();
    }

    private void setExpectedPackageNameBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.expectedPackageName_ = value.toStringUtf8();
    }

    public final void setExpectedAppName(String value) {
        value.getClass();
        this.expectedAppName_ = value;
    }

    private void clearExpectedAppName() {
        this.expectedAppName_ = getDefaultInstance().getExpectedAppName();
    }

    private void setExpectedAppNameBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.expectedAppName_ = value.toStringUtf8();
    }

    public final void setExpectedSigningCertSha256(String value) {
        value.getClass();
        this.expectedSigningCertSha256_ = value;
    }

    private void clearExpectedSigningCertSha256() {
        this.expectedSigningCertSha256_ = getDefaultInstance().getExpectedSigningCertSha256();
    }

    private void setExpectedSigningCertSha256Bytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.expectedSigningCertSha256_ = value.toStringUtf8();
    }

    public final void setEssenceWebViewMode(String value) {
        value.getClass();
        this.essenceWebViewMode_ = value;
    }

    private void clearEssenceWebViewMode() {
        this.essenceWebViewMode_ = getDefaultInstance().getEssenceWebViewMode();
    }

    private void setEssenceWebViewModeBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.essenceWebViewMode_ = value.toStringUtf8();
    }

    public final void setEssenceManualImageUrl(String value) {
        value.getClass();
        this.essenceManualImageUrl_ = value;
    }

    private void clearEssenceManualImageUrl() {
        this.essenceManualImageUrl_ = getDefaultInstance().getEssenceManualImageUrl();
    }

    private void setEssenceManualImageUrlBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.essenceManualImageUrl_ = value.toStringUtf8();
    }

    public final void setEssenceAutoPhpUrl(String value) {
        value.getClass();
        this.essenceAutoPhpUrl_ = value;
    }

    private void clearEssenceAutoPhpUrl() {
        this.essenceAutoPhpUrl_ = getDefaultInstance().getEssenceAutoPhpUrl();
    }

    private void setEssenceAutoPhpUrlBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.essenceAutoPhpUrl_ = value.toStringUtf8();
    }

    public final void setAppPrimaryColor(String value) {
        value.getClass();
        this.appPrimaryColor_ = value;
    }

    private void clearAppPrimaryColor() {
        this.appPrimaryColor_ = getDefaultInstance().getAppPrimaryColor();
    }

    private void setAppPrimaryColorBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.appPrimaryColor_ = value.toStringUtf8();
    }

    public final void setAppPrimaryDarkColor(String value) {
        value.getClass();
        this.appPrimaryDarkColor_ = value;
    }

    private void clearAppPrimaryDarkColor() {
        this.appPrimaryDarkColor_ = getDefaultInstance().getAppPrimaryDarkColor();
    }

    private void setAppPrimaryDarkColorBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.appPrimaryDarkColor_ = value.toStringUtf8();
    }

    public final void setAppPrimaryLightColor(String value) {
        value.getClass();
        this.appPrimaryLightColor_ = value;
    }

    private void clearAppPrimaryLightColor() {
        this.appPrimaryLightColor_ = getDefaultInstance().getAppPrimaryLightColor();
    }

    private void setAppPrimaryLightColorBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.appPrimaryLightColor_ = value.toStringUtf8();
    }

    public final void setAppAccentColor(String value) {
        value.getClass();
        this.appAccentColor_ = value;
    }

    private void clearAppAccentColor() {
        this.appAccentColor_ = getDefaultInstance().getAppAccentColor();
    }

    private void setAppAccentColorBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.appAccentColor_ = value.toStringUtf8();
    }

    public final void setUniDestaqueUrl(String value) {
        value.getClass();
        this.uniDestaqueUrl_ = value;
    }

    private void clearUniDestaqueUrl() {
        this.uniDestaqueUrl_ = getDefaultInstance().getUniDestaqueUrl();
    }

    private void setUniDestaqueUrlBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.uniDestaqueUrl_ = value.toStringUtf8();
    }

    public final void setUniDestaqueMode(String value) {
        value.getClass();
        this.uniDestaqueMode_ = value;
    }

    private void clearUniDestaqueMode() {
        this.uniDestaqueMode_ = getDefaultInstance().getUniDestaqueMode();
    }

    private void setUniDestaqueModeBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.uniDestaqueMode_ = value.toStringUtf8();
    }

    public final void setUniDestaqueBannerUrl(String value) {
        value.getClass();
        this.uniDestaqueBannerUrl_ = value;
    }

    private void clearUniDestaqueBannerUrl() {
        this.uniDestaqueBannerUrl_ = getDefaultInstance().getUniDestaqueBannerUrl();
    }

    private void setUniDestaqueBannerUrlBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.uniDestaqueBannerUrl_ = value.toStringUtf8();
    }

    public final void setUniBackgroundMode(String value) {
        value.getClass();
        this.uniBackgroundMode_ = value;
    }

    private void clearUniBackgroundMode() {
        this.uniBackgroundMode_ = getDefaultInstance().getUniBackgroundMode();
    }

    private void setUniBackgroundModeBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.uniBackgroundMode_ = value.toStringUtf8();
    }

    public final void setUniBackgroundImageUrl(String value) {
        value.getClass();
        this.uniBackgroundImageUrl_ = value;
    }

    private void clearUniBackgroundImageUrl() {
        this.uniBackgroundImageUrl_ = getDefaultInstance().getUniBackgroundImageUrl();
    }

    private void setUniBackgroundImageUrlBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.uniBackgroundImageUrl_ = value.toStringUtf8();
    }

    public final void setUniBackgroundAutoUrl(String value) {
        value.getClass();
        this.uniBackgroundAutoUrl_ = value;
    }

    private void clearUniBackgroundAutoUrl() {
        this.uniBackgroundAutoUrl_ = getDefaultInstance().getUniBackgroundAutoUrl();
    }

    private void setUniBackgroundAutoUrlBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.uniBackgroundAutoUrl_ = value.toStringUtf8();
    }

    public final void setKidsBackgroundUrl(String value) {
        value.getClass();
        this.kidsBackgroundUrl_ = value;
    }

    private void clearKidsBackgroundUrl() {
        this.kidsBackgroundUrl_ = getDefaultInstance().getKidsBackgroundUrl();
    }

    private void setKidsBackgroundUrlBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.kidsBackgroundUrl_ = value.toStringUtf8();
    }

    public final void setKidsAccentColor(String value) {
        value.getClass();
        this.kidsAccentColor_ = value;
    }

    private void clearKidsAccentColor() {
        this.kidsAccentColor_ = getDefaultInstance().getKidsAccentColor();
    }

    private void setKidsAccentColorBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.kidsAccentColor_ = value.toStringUtf8();
    }

    public final void setKidsDashboardTitle(String value) {
        value.getClass();
        this.kidsDashboardTitle_ = value;
    }

    private void clearKidsDashboardTitle() {
        this.kidsDashboardTitle_ = getDefaultInstance().getKidsDashboardTitle();
    }

    private void setKidsDashboardTitleBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.kidsDashboardTitle_ = value.toStringUtf8();
    }

    public static PanelConfig parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static PanelConfig parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static PanelConfig parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static PanelConfig parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static PanelConfig parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static PanelConfig parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static PanelConfig parseFrom(InputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static PanelConfig parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static PanelConfig parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static PanelConfig parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static PanelConfig parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static PanelConfig parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static PanelConfigBuilder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static PanelConfigBuilder newBuilder(PanelConfig prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    private PanelConfig() {
        Internal.ProtobufList<String> emptyProtobufList = GeneratedMessageLite.emptyProtobufList();
        this.essenceGallery_ = emptyProtobufList;
        this.uniDestaqueGallery_ = emptyProtobufList;
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new PanelConfig();
            case NEW_BUILDER:
                return new PanelConfigBuilder(DEFAULT_INSTANCE);
            case BUILD_MESSAGE_INFO:
                Object[] objects = {"bitField0_", "backgroundUrl_", "logoUrl_", "welcomeText_", "loginText_", "footerText_", "dashboardLayout_", "locale_", "tmdbApiKey_", "updatedAt_", "sportsWebviewUrl_", "sportsWebviewEnabled_", "recommendationsWebviewUrl_", "recommendationsWebviewEnabled_", "supportText_", "termsOfUseUrl_", "privacyPolicyUrl_", "expectedPackageName_", "expectedAppName_", "expectedSigningCertSha256_", "essenceWebViewMode_", "essenceManualImageUrl_", "essenceAutoPhpUrl_", "appPrimaryColor_", "appPrimaryDarkColor_", "appPrimaryLightColor_", "appAccentColor_", "uniDestaqueUrl_", "uniDestaqueMode_", "uniDestaqueBannerUrl_", "uniBackgroundMode_", "uniBackgroundImageUrl_", "uniBackgroundAutoUrl_", "kidsBackgroundUrl_", "kidsAccentColor_", "kidsDashboardTitle_", "kidsEnabled_", "essenceGallery_", "uniDestaqueGallery_", "essenceGalleryInterval_", "uniDestaqueGalleryInterval_", "cinematicShowSports_", "cinematicShowKids_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000*\u0000\u0001\u0001**\u0000\u0002\u0000\u0001\u0208\u0002\u0208\u0003\u0208\u0004\u0208\u0005\u0208\u0006\u0208\u0007\u0208\b\u0208\t\u0208\n\u0208\u000b\u0007\f\u0208\r\u0007\u000e\u0208\u000f\u0208\u0010\u0208\u0011\u0208\u0012\u0208\u0013\u0208\u0014\u0208\u0015\u0208\u0016\u0208\u0017\u0208\u0018\u0208\u0019\u0208\u001a\u0208\u001b\u0208\u001c\u0208\u001d\u0208\u001e\u0208\u001f\u0208 \u0208!\u0208\"\u0208#\u0208$\u1009\u0000%\u021a&\u021a'\u0004(\u0004)\u0007*\u0007", objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<PanelConfig> parser = PARSER;
                if (parser == null) {
                    synchronized (PanelConfig.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(PanelConfig.class, DEFAULT_INSTANCE);
    }

    public static PanelConfig getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<PanelConfig> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
