/*
 * Builds a cached panel configuration message one field at a time with protobuf-lite's builder.
 * Each setter returns the builder, so calls chain. Every mutating method calls copyOnWrite first.
 * That makes the working instance mutable, copying it first if it is still the default or a
 * message already handed out by build, so earlier built configs never change. Then the method
 * writes one field. The last group of methods are second spellings that forward to the main
 * setters, so either name writes the same field.
 */
package app.core;

import com.google.protobuf.BoolValue;
import com.google.protobuf.GeneratedMessageLite;
import com.torbevio.cbplayer.core.cache.PanelConfig;

/**
 * Builder for the cached panel branding and settings.
 */
public final class PanelConfigBuilder extends GeneratedMessageLite.Builder<PanelConfig, PanelConfigBuilder> {
    /**
     * Setters write into the builder's own working instance, never into the default instance
     * passed here.
     */
    public PanelConfigBuilder(PanelConfig defaultInstance) {
        super(defaultInstance);
    }

    /**
     * Appends each string after any entries already in the gallery list instead of replacing them,
     * so calling it twice with the same list stores every entry twice.
     */
    public final PanelConfigBuilder addAllEssenceGallery(Iterable<String> iterable) {
        copyOnWrite();
        ((PanelConfig) instance).addAllEssenceGallery(iterable);
        return this;
    }

    /**
     * The same append rule for the destaque gallery, which is a separate list from the essence
     * gallery.
     */
    public final PanelConfigBuilder addAllUniDestaqueGallery(Iterable<String> iterable) {
        copyOnWrite();
        ((PanelConfig) instance).addAllUniDestaqueGallery(iterable);
        return this;
    }

    /**
     * Colours are stored as the exact strings given; this builder does not parse or check them.
     */
    public final PanelConfigBuilder setAppAccentColor(String value) {
        copyOnWrite();
        ((PanelConfig) instance).setAppAccentColor(value);
        return this;
    }

    public final PanelConfigBuilder setAppPrimaryColor(String value) {
        copyOnWrite();
        ((PanelConfig) instance).setAppPrimaryColor(value);
        return this;
    }

    public final PanelConfigBuilder setAppPrimaryDarkColor(String value) {
        copyOnWrite();
        ((PanelConfig) instance).setAppPrimaryDarkColor(value);
        return this;
    }

    public final PanelConfigBuilder setAppPrimaryLightColor(String value) {
        copyOnWrite();
        ((PanelConfig) instance).setAppPrimaryLightColor(value);
        return this;
    }

    /**
     * URLs are stored as given, with no parsing or reachability check here.
     */
    public final PanelConfigBuilder setBackgroundUrl(String value) {
        copyOnWrite();
        ((PanelConfig) instance).setBackgroundUrl(value);
        return this;
    }

    /**
     * The cinematic kids and sports flags are independent booleans; setting one leaves the other
     * as it was.
     */
    public final PanelConfigBuilder setCinematicShowKids(boolean value) {
        copyOnWrite();
        ((PanelConfig) instance).setCinematicShowKids(value);
        return this;
    }

    public final PanelConfigBuilder setCinematicShowSports(boolean value) {
        copyOnWrite();
        ((PanelConfig) instance).setCinematicShowSports(value);
        return this;
    }

    public final PanelConfigBuilder setDashboardLayout(String value) {
        copyOnWrite();
        ((PanelConfig) instance).setDashboardLayout(value);
        return this;
    }

    public final PanelConfigBuilder setEssenceAutoPhpUrl(String value) {
        copyOnWrite();
        ((PanelConfig) instance).setEssenceAutoPhpUrl(value);
        return this;
    }

    /**
     * No range check: zero or a negative interval is stored as is, and whoever reads the config
     * decides what it means.
     */
    public final PanelConfigBuilder setEssenceGalleryInterval(int value) {
        copyOnWrite();
        ((PanelConfig) instance).setEssenceGalleryInterval(value);
        return this;
    }

    public final PanelConfigBuilder setEssenceManualImageUrl(String value) {
        copyOnWrite();
        ((PanelConfig) instance).setEssenceManualImageUrl(value);
        return this;
    }

    public final PanelConfigBuilder setEssenceWebViewMode(String value) {
        copyOnWrite();
        ((PanelConfig) instance).setEssenceWebViewMode(value);
        return this;
    }

    /**
     * The expected app name, package name and certificate digest are three plain string fields.
     * The builder only records them and compares them with nothing.
     */
    public final PanelConfigBuilder setExpectedAppName(String value) {
        copyOnWrite();
        ((PanelConfig) instance).setExpectedAppName(value);
        return this;
    }

    public final PanelConfigBuilder setExpectedPackageName(String value) {
        copyOnWrite();
        ((PanelConfig) instance).setExpectedPackageName(value);
        return this;
    }

    public final PanelConfigBuilder setExpectedSigningCertSha256(String value) {
        copyOnWrite();
        ((PanelConfig) instance).setExpectedSigningCertSha256(value);
        return this;
    }

    public final PanelConfigBuilder setFooterText(String value) {
        copyOnWrite();
        ((PanelConfig) instance).setFooterText(value);
        return this;
    }

    public final PanelConfigBuilder setKidsAccentColor(String value) {
        copyOnWrite();
        ((PanelConfig) instance).setKidsAccentColor(value);
        return this;
    }

    public final PanelConfigBuilder setKidsBackgroundUrl(String value) {
        copyOnWrite();
        ((PanelConfig) instance).setKidsBackgroundUrl(value);
        return this;
    }

    public final PanelConfigBuilder setKidsDashboardTitle(String value) {
        copyOnWrite();
        ((PanelConfig) instance).setKidsDashboardTitle(value);
        return this;
    }

    /**
     * Takes the BoolValue wrapper message instead of a boolean, so an unset field can be told
     * apart from an explicit false.
     */
    public final PanelConfigBuilder setKidsEnabled(BoolValue fieldValue) {
        copyOnWrite();
        ((PanelConfig) instance).setKidsEnabled(fieldValue);
        return this;
    }

    /**
     * The locale stays the string given; it is not turned into a Locale here.
     */
    public final PanelConfigBuilder setLocale(String value) {
        copyOnWrite();
        ((PanelConfig) instance).setLocale(value);
        return this;
    }

    public final PanelConfigBuilder setLoginText(String value) {
        copyOnWrite();
        ((PanelConfig) instance).setLoginText(value);
        return this;
    }

    public final PanelConfigBuilder setLogoUrl(String value) {
        copyOnWrite();
        ((PanelConfig) instance).setLogoUrl(value);
        return this;
    }

    public final PanelConfigBuilder setPrivacyPolicyUrl(String value) {
        copyOnWrite();
        ((PanelConfig) instance).setPrivacyPolicyUrl(value);
        return this;
    }

    /**
     * Each webview section has an enabled flag and a URL that are set separately; setting one
     * never touches the other.
     */
    public final PanelConfigBuilder setRecommendationsWebviewEnabled(boolean value) {
        copyOnWrite();
        ((PanelConfig) instance).setRecommendationsWebviewEnabled(value);
        return this;
    }

    public final PanelConfigBuilder setRecommendationsWebviewUrl(String value) {
        copyOnWrite();
        ((PanelConfig) instance).setRecommendationsWebviewUrl(value);
        return this;
    }

    public final PanelConfigBuilder setSportsWebviewEnabled(boolean value) {
        copyOnWrite();
        ((PanelConfig) instance).setSportsWebviewEnabled(value);
        return this;
    }

    public final PanelConfigBuilder setSportsWebviewUrl(String value) {
        copyOnWrite();
        ((PanelConfig) instance).setSportsWebviewUrl(value);
        return this;
    }

    public final PanelConfigBuilder setSupportText(String value) {
        copyOnWrite();
        ((PanelConfig) instance).setSupportText(value);
        return this;
    }

    public final PanelConfigBuilder setTermsOfUseUrl(String value) {
        copyOnWrite();
        ((PanelConfig) instance).setTermsOfUseUrl(value);
        return this;
    }

    /**
     * A plain string field like the rest, so it goes with the config wherever the message is
     * written, including the snapshot the serializer stores.
     */
    public final PanelConfigBuilder setTmdbApiKey(String value) {
        copyOnWrite();
        ((PanelConfig) instance).setTmdbApiKey(value);
        return this;
    }

    public final PanelConfigBuilder setUniBackgroundAutoUrl(String value) {
        copyOnWrite();
        ((PanelConfig) instance).setUniBackgroundAutoUrl(value);
        return this;
    }

    public final PanelConfigBuilder setUniBackgroundImageUrl(String value) {
        copyOnWrite();
        ((PanelConfig) instance).setUniBackgroundImageUrl(value);
        return this;
    }

    /**
     * Mode, auto URL and image URL are three separate fields; setting the mode neither clears nor
     * requires either URL.
     */
    public final PanelConfigBuilder setUniBackgroundMode(String value) {
        copyOnWrite();
        ((PanelConfig) instance).setUniBackgroundMode(value);
        return this;
    }

    public final PanelConfigBuilder setUniDestaqueBannerUrl(String value) {
        copyOnWrite();
        ((PanelConfig) instance).setUniDestaqueBannerUrl(value);
        return this;
    }

    /**
     * Like the essence interval, stored without a range check.
     */
    public final PanelConfigBuilder setUniDestaqueGalleryInterval(int value) {
        copyOnWrite();
        ((PanelConfig) instance).setUniDestaqueGalleryInterval(value);
        return this;
    }

    public final PanelConfigBuilder setUniDestaqueMode(String value) {
        copyOnWrite();
        ((PanelConfig) instance).setUniDestaqueMode(value);
        return this;
    }

    public final PanelConfigBuilder setUniDestaqueUrl(String value) {
        copyOnWrite();
        ((PanelConfig) instance).setUniDestaqueUrl(value);
        return this;
    }

    /**
     * A string, so the timestamp is kept in whatever format it arrives, without conversion.
     */
    public final PanelConfigBuilder setUpdatedAt(String value) {
        copyOnWrite();
        ((PanelConfig) instance).setUpdatedAt(value);
        return this;
    }

    public final PanelConfigBuilder setWelcomeText(String value) {
        copyOnWrite();
        ((PanelConfig) instance).setWelcomeText(value);
        return this;
    }

    // The snapshot refresher calls these under other spellings.
    public final PanelConfigBuilder setSportsWebViewUrl(String value) {
        // Forwards to setSportsWebviewUrl, so it does the same copyOnWrite and writes the same
        // field.
        return setSportsWebviewUrl(value);
    }

    /**
     * Same field as setSportsWebviewEnabled.
     */
    public final PanelConfigBuilder setSportsWebViewEnabled(boolean value) {
        return setSportsWebviewEnabled(value);
    }

    /**
     * Same field as setRecommendationsWebviewUrl.
     */
    public final PanelConfigBuilder setRecommendationsWebViewUrl(String value) {
        return setRecommendationsWebviewUrl(value);
    }

    /**
     * Same field as setRecommendationsWebviewEnabled.
     */
    public final PanelConfigBuilder setRecommendationsWebViewEnabled(boolean value) {
        return setRecommendationsWebviewEnabled(value);
    }

    /**
     * Writes the app accent colour only; the kids accent has its own setter and is left unchanged.
     */
    public final PanelConfigBuilder setAccentColor(String value) {
        return setAppAccentColor(value);
    }

    /**
     * Writes the app primary colour only; the dark and light variants keep their values.
     */
    public final PanelConfigBuilder setPrimaryColor(String value) {
        return setAppPrimaryColor(value);
    }
}
