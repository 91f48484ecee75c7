package com.torbevio.cbplayer.core.cache;

import app.core.PlayerSettingsStateBuilder;

import com.google.protobuf.AbstractMessageLite;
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
import java.util.Objects;

public final class PlayerSettingsState extends
        GeneratedMessageLite<PlayerSettingsState, PlayerSettingsStateBuilder> implements
        MessageLiteOrBuilder {
    public static final int ALLOWED_KIDS_LIVE_CATEGORY_IDS_FIELD_NUMBER = 26;

    public static final int ALLOWED_KIDS_SERIES_CATEGORY_IDS_FIELD_NUMBER = 28;

    public static final int ALLOWED_KIDS_VOD_CATEGORY_IDS_FIELD_NUMBER = 27;

    public static final int APP_UPDATE_DOWNLOADED_APK_PATH_FIELD_NUMBER = 18;

    public static final int APP_UPDATE_DOWNLOADED_APK_VERSION_FIELD_NUMBER = 19;

    public static final int AUTOPLAY_NEXT_EPISODE_FIELD_NUMBER = 1;

    public static final int AUTO_BLOCK_ADULT_CATEGORIES_FIELD_NUMBER = 10;

    public static final int BACKGROUND_PLAYBACK_ENABLED_FIELD_NUMBER = 22;

    public static final int BLOCKED_LIVE_CATEGORY_IDS_FIELD_NUMBER = 12;

    public static final int BLOCKED_SERIES_CATEGORY_IDS_FIELD_NUMBER = 14;

    public static final int BLOCKED_VOD_CATEGORY_IDS_FIELD_NUMBER = 13;

    public static final int DASHBOARD_LAYOUT_OVERRIDE_FIELD_NUMBER = 35;

    public static final int DNS_PRIMARY_FIELD_NUMBER = 16;

    public static final int DNS_PROVIDER_FIELD_NUMBER = 15;

    public static final int DNS_SECONDARY_FIELD_NUMBER = 17;

    public static final int EXTERNAL_PLAYER_LABEL_FIELD_NUMBER = 37;

    public static final int EXTERNAL_PLAYER_PACKAGE_FIELD_NUMBER = 36;

    public static final int HAS_SELECTED_TEXT_TRACK_FIELD_NUMBER = 5;

    public static final int HIDE_LOCKED_CATEGORIES_FIELD_NUMBER = 11;

    public static final int KIDS_ACCENT_COLOR_FIELD_NUMBER = 30;

    public static final int KIDS_BACKGROUND_URL_FIELD_NUMBER = 29;

    public static final int KIDS_EXIT_PIN_DISABLED_FIELD_NUMBER = 32;

    public static final int KIDS_MODE_ENABLED_FIELD_NUMBER = 24;

    public static final int KIDS_PIN_FIELD_NUMBER = 25;

    public static final int KIDS_TITLE_FIELD_NUMBER = 31;

    public static final int LITE_MODE_ENABLED_FIELD_NUMBER = 20;

    public static final int LIVE_PRELOADING_DISABLED_FIELD_NUMBER = 21;

    public static final int MINI_PLAYER_DISABLED_FIELD_NUMBER = 23;

    public static final int MINI_PLAYER_SUSPENDED_BY_EXTERNAL_FIELD_NUMBER = 34;

    public static final int PARENTAL_CONTROLS_ENABLED_FIELD_NUMBER = 8;

    public static final int PARENTAL_PIN_FIELD_NUMBER = 9;

    public static final int PREFERRED_AUDIO_LANGUAGE_FIELD_NUMBER = 3;

    public static final int PREFERRED_TEXT_LANGUAGE_FIELD_NUMBER = 4;

    public static final int SELECTED_TEXT_GROUP_ORDINAL_FIELD_NUMBER = 6;

    public static final int SELECTED_TEXT_TRACK_INDEX_FIELD_NUMBER = 7;

    public static final int SUBTITLES_ENABLED_BY_DEFAULT_FIELD_NUMBER = 2;

    public static final int USE_EXTERNAL_PLAYER_BY_DEFAULT_FIELD_NUMBER = 33;

    private static final PlayerSettingsState DEFAULT_INSTANCE
            = new PlayerSettingsState();

    private static volatile Parser<PlayerSettingsState> PARSER;

    private long appUpdateDownloadedApkVersion_;

    private boolean autoBlockAdultCategories_;

    private boolean autoplayNextEpisode_;

    private boolean backgroundPlaybackEnabled_;

    private boolean hasSelectedTextTrack_;

    private boolean hideLockedCategories_;

    private boolean kidsExitPinDisabled_;

    private boolean kidsModeEnabled_;

    private boolean liteModeEnabled_;

    private boolean livePreloadingDisabled_;

    private boolean miniPlayerDisabled_;

    private boolean miniPlayerSuspendedByExternal_;

    private boolean parentalControlsEnabled_;

    private int selectedTextGroupOrdinal_;

    private int selectedTextTrackIndex_;

    private boolean subtitlesEnabledByDefault_;

    private boolean useExternalPlayerByDefault_;

    private String preferredAudioLanguage_ = "";

    private String preferredTextLanguage_ = "";

    private String parentalPin_ = "";

    private Internal.ProtobufList<String> blockedLiveCategoryIds_ = emptyProtobufList();

    private Internal.ProtobufList<String> blockedVodCategoryIds_ = emptyProtobufList();

    private Internal.ProtobufList<String> blockedSeriesCategoryIds_ = emptyProtobufList();

    private String dnsProvider_ = "";

    private String dnsPrimary_ = "";

    private String dnsSecondary_ = "";

    private String appUpdateDownloadedApkPath_ = "";

    private String kidsPin_ = "";

    private Internal.ProtobufList<String> allowedKidsLiveCategoryIds_ = emptyProtobufList();

    private Internal.ProtobufList<String> allowedKidsVodCategoryIds_ = emptyProtobufList();

    private Internal.ProtobufList<String> allowedKidsSeriesCategoryIds_ = emptyProtobufList();

    private String kidsBackgroundUrl_ = "";

    private String kidsAccentColor_ = "";

    private String kidsTitle_ = "";

    private String dashboardLayoutOverride_ = "";

    private String externalPlayerPackage_ = "";

    private String externalPlayerLabel_ = "";

    static {
        GeneratedMessageLite.registerDefaultInstance(PlayerSettingsState.class, DEFAULT_INSTANCE);
    }

    private PlayerSettingsState() {
    }

    public static PlayerSettingsState getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static PlayerSettingsStateBuilder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static PlayerSettingsState parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static PlayerSettingsState parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Parser<PlayerSettingsState> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public final void addAllAllowedKidsLiveCategoryIds(Iterable<String> values) {
        ensureAllowedKidsLiveCategoryIdsIsMutable();
        addAll(values, (List<? super String>) this.allowedKidsLiveCategoryIds_);
    }

    public final void addAllAllowedKidsSeriesCategoryIds(Iterable<String> values) {
        ensureAllowedKidsSeriesCategoryIdsIsMutable();
        addAll(values, (List<? super String>) this.allowedKidsSeriesCategoryIds_);
    }

    public final void addAllAllowedKidsVodCategoryIds(Iterable<String> values) {
        ensureAllowedKidsVodCategoryIdsIsMutable();
        addAll(values, (List<? super String>) this.allowedKidsVodCategoryIds_);
    }

    public final void addAllBlockedLiveCategoryIds(Iterable<String> values) {
        ensureBlockedLiveCategoryIdsIsMutable();
        addAll(values, (List<? super String>) this.blockedLiveCategoryIds_);
    }

    public final void addAllBlockedSeriesCategoryIds(Iterable<String> values) {
        ensureBlockedSeriesCategoryIdsIsMutable();
        addAll(values, (List<? super String>) this.blockedSeriesCategoryIds_);
    }

    public final void addAllBlockedVodCategoryIds(Iterable<String> values) {
        ensureBlockedVodCategoryIdsIsMutable();
        addAll(values, (List<? super String>) this.blockedVodCategoryIds_);
    }

    private void addAllowedKidsLiveCategoryIds(String value) {
        Objects.requireNonNull(value);
        ensureAllowedKidsLiveCategoryIdsIsMutable();
        this.allowedKidsLiveCategoryIds_.add(value);
    }

    private void addAllowedKidsLiveCategoryIdsBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        ensureAllowedKidsLiveCategoryIdsIsMutable();
        this.allowedKidsLiveCategoryIds_.add(value.toStringUtf8());
    }

    private void addAllowedKidsSeriesCategoryIds(String value) {
        Objects.requireNonNull(value);
        ensureAllowedKidsSeriesCategoryIdsIsMutable();
        this.allowedKidsSeriesCategoryIds_.add(value);
    }

    private void addAllowedKidsSeriesCategoryIdsBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        ensureAllowedKidsSeriesCategoryIdsIsMutable();
        this.allowedKidsSeriesCategoryIds_.add(value.toStringUtf8());
    }

    private void addAllowedKidsVodCategoryIds(String value) {
        Objects.requireNonNull(value);
        ensureAllowedKidsVodCategoryIdsIsMutable();
        this.allowedKidsVodCategoryIds_.add(value);
    }

    private void addAllowedKidsVodCategoryIdsBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        ensureAllowedKidsVodCategoryIdsIsMutable();
        this.allowedKidsVodCategoryIds_.add(value.toStringUtf8());
    }

    private void addBlockedLiveCategoryIds(String value) {
        Objects.requireNonNull(value);
        ensureBlockedLiveCategoryIdsIsMutable();
        this.blockedLiveCategoryIds_.add(value);
    }

    private void addBlockedLiveCategoryIdsBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        ensureBlockedLiveCategoryIdsIsMutable();
        this.blockedLiveCategoryIds_.add(value.toStringUtf8());
    }

    private void addBlockedSeriesCategoryIds(String value) {
        Objects.requireNonNull(value);
        ensureBlockedSeriesCategoryIdsIsMutable();
        this.blockedSeriesCategoryIds_.add(value);
    }

    private void addBlockedSeriesCategoryIdsBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        ensureBlockedSeriesCategoryIdsIsMutable();
        this.blockedSeriesCategoryIds_.add(value.toStringUtf8());
    }

    private void addBlockedVodCategoryIds(String value) {
        Objects.requireNonNull(value);
        ensureBlockedVodCategoryIdsIsMutable();
        this.blockedVodCategoryIds_.add(value);
    }

    private void addBlockedVodCategoryIdsBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        ensureBlockedVodCategoryIdsIsMutable();
        this.blockedVodCategoryIds_.add(value.toStringUtf8());
    }

    public final void clearAllowedKidsLiveCategoryIds() {
        this.allowedKidsLiveCategoryIds_ = emptyProtobufList();
    }

    public final void clearAllowedKidsSeriesCategoryIds() {
        this.allowedKidsSeriesCategoryIds_ = emptyProtobufList();
    }

    public final void clearAllowedKidsVodCategoryIds() {
        this.allowedKidsVodCategoryIds_ = emptyProtobufList();
    }

    private void clearAppUpdateDownloadedApkPath() {
        this.appUpdateDownloadedApkPath_ = getDefaultInstance().getAppUpdateDownloadedApkPath();
    }

    private void clearAppUpdateDownloadedApkVersion() {
        this.appUpdateDownloadedApkVersion_ = 0L;
    }

    private void clearAutoBlockAdultCategories() {
        this.autoBlockAdultCategories_ = false;
    }

    private void clearAutoplayNextEpisode() {
        this.autoplayNextEpisode_ = false;
    }

    private void clearBackgroundPlaybackEnabled() {
        this.backgroundPlaybackEnabled_ = false;
    }

    public final void clearBlockedLiveCategoryIds() {
        this.blockedLiveCategoryIds_ = emptyProtobufList();
    }

    public final void clearBlockedSeriesCategoryIds() {
        this.blockedSeriesCategoryIds_ = emptyProtobufList();
    }

    public final void clearBlockedVodCategoryIds() {
        this.blockedVodCategoryIds_ = emptyProtobufList();
    }

    private void clearDashboardLayoutOverride() {
        this.dashboardLayoutOverride_ = getDefaultInstance().getDashboardLayoutOverride();
    }

    private void clearDnsPrimary() {
        this.dnsPrimary_ = getDefaultInstance().getDnsPrimary();
    }

    private void clearDnsProvider() {
        this.dnsProvider_ = getDefaultInstance().getDnsProvider();
    }

    private void clearDnsSecondary() {
        this.dnsSecondary_ = getDefaultInstance().getDnsSecondary();
    }

    private void clearExternalPlayerLabel() {
        this.externalPlayerLabel_ = getDefaultInstance().getExternalPlayerLabel();
    }

    private void clearExternalPlayerPackage() {
        this.externalPlayerPackage_ = getDefaultInstance().getExternalPlayerPackage();
    }

    private void clearHasSelectedTextTrack() {
        this.hasSelectedTextTrack_ = false;
    }

    private void clearHideLockedCategories() {
        this.hideLockedCategories_ = false;
    }

    private void clearKidsAccentColor() {
        this.kidsAccentColor_ = getDefaultInstance().getKidsAccentColor();
    }

    private void clearKidsBackgroundUrl() {
        this.kidsBackgroundUrl_ = getDefaultInstance().getKidsBackgroundUrl();
    }

    private void clearKidsExitPinDisabled() {
        this.kidsExitPinDisabled_ = false;
    }

    private void clearKidsModeEnabled() {
        this.kidsModeEnabled_ = false;
    }

    private void clearKidsPin() {
        this.kidsPin_ = getDefaultInstance().getKidsPin();
    }

    private void clearKidsTitle() {
        this.kidsTitle_ = getDefaultInstance().getKidsTitle();
    }

    private void clearLiteModeEnabled() {
        this.liteModeEnabled_ = false;
    }

    private void clearLivePreloadingDisabled() {
        this.livePreloadingDisabled_ = false;
    }

    private void clearMiniPlayerDisabled() {
        this.miniPlayerDisabled_ = false;
    }

    private void clearMiniPlayerSuspendedByExternal() {
        this.miniPlayerSuspendedByExternal_ = false;
    }

    private void clearParentalControlsEnabled() {
        this.parentalControlsEnabled_ = false;
    }

    private void clearParentalPin() {
        this.parentalPin_ = getDefaultInstance().getParentalPin();
    }

    private void clearPreferredAudioLanguage() {
        this.preferredAudioLanguage_ = getDefaultInstance().getPreferredAudioLanguage();
    }

    private void clearPreferredTextLanguage() {
        this.preferredTextLanguage_ = getDefaultInstance().getPreferredTextLanguage();
    }

    private void clearSelectedTextGroupOrdinal() {
        this.selectedTextGroupOrdinal_ = 0;
    }

    private void clearSelectedTextTrackIndex() {
        this.selectedTextTrackIndex_ = 0;
    }

    private void clearSubtitlesEnabledByDefault() {
        this.subtitlesEnabledByDefault_ = false;
    }

    private void clearUseExternalPlayerByDefault() {
        this.useExternalPlayerByDefault_ = false;
    }

    private void ensureAllowedKidsLiveCategoryIdsIsMutable() {
        Internal.ProtobufList<String> tmp = this.allowedKidsLiveCategoryIds_;
        if (!tmp.isModifiable())
            this.allowedKidsLiveCategoryIds_ = GeneratedMessageLite.mutableCopy(tmp);
    }

    private void ensureAllowedKidsSeriesCategoryIdsIsMutable() {
        Internal.ProtobufList<String> tmp = this.allowedKidsSeriesCategoryIds_;
        if (!tmp.isModifiable())
            this.allowedKidsSeriesCategoryIds_ = GeneratedMessageLite.mutableCopy(tmp);
    }

    private void ensureAllowedKidsVodCategoryIdsIsMutable() {
        Internal.ProtobufList<String> tmp = this.allowedKidsVodCategoryIds_;
        if (!tmp.isModifiable())
            this.allowedKidsVodCategoryIds_ = GeneratedMessageLite.mutableCopy(tmp);
    }

    private void ensureBlockedLiveCategoryIdsIsMutable() {
        Internal.ProtobufList<String> tmp = this.blockedLiveCategoryIds_;
        if (!tmp.isModifiable())
            this.blockedLiveCategoryIds_ = GeneratedMessageLite.mutableCopy(tmp);
    }

    private void ensureBlockedSeriesCategoryIdsIsMutable() {
        Internal.ProtobufList<String> tmp = this.blockedSeriesCategoryIds_;
        if (!tmp.isModifiable())
            this.blockedSeriesCategoryIds_ = GeneratedMessageLite.mutableCopy(tmp);
    }

    private void ensureBlockedVodCategoryIdsIsMutable() {
        Internal.ProtobufList<String> tmp = this.blockedVodCategoryIds_;
        if (!tmp.isModifiable())
            this.blockedVodCategoryIds_ = GeneratedMessageLite.mutableCopy(tmp);
    }

    public static PlayerSettingsStateBuilder newBuilder(PlayerSettingsState prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static PlayerSettingsState parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static PlayerSettingsState parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static PlayerSettingsState parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static PlayerSettingsState parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static PlayerSettingsState parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static PlayerSettingsState parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static PlayerSettingsState parseFrom(InputStream input) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }

    public static PlayerSettingsState parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static PlayerSettingsState parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }

    public static PlayerSettingsState parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    private void setAllowedKidsLiveCategoryIds(int index, String value) {
        Objects.requireNonNull(value);
        ensureAllowedKidsLiveCategoryIdsIsMutable();
        this.allowedKidsLiveCategoryIds_.set(index, value);
    }

    private void setAllowedKidsSeriesCategoryIds(int index, String value) {
        Objects.requireNonNull(value);
        ensureAllowedKidsSeriesCategoryIdsIsMutable();
        this.allowedKidsSeriesCategoryIds_.set(index, value);
    }

    private void setAllowedKidsVodCategoryIds(int index, String value) {
        Objects.requireNonNull(value);
        ensureAllowedKidsVodCategoryIdsIsMutable();
        this.allowedKidsVodCategoryIds_.set(index, value);
    }

    public final void setAppUpdateDownloadedApkPath(String value) {
        Objects.requireNonNull(value);
        this.appUpdateDownloadedApkPath_ = value;
    }

    private void setAppUpdateDownloadedApkPathBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        this.appUpdateDownloadedApkPath_ = value.toStringUtf8();
    }

    public final void setAppUpdateDownloadedApkVersion(long value) {
        this.appUpdateDownloadedApkVersion_ = value;
    }

    public final void setAutoBlockAdultCategories(boolean value) {
        this.autoBlockAdultCategories_ = value;
    }

    public final void setAutoplayNextEpisode(boolean value) {
        this.autoplayNextEpisode_ = value;
    }

    public final void setBackgroundPlaybackEnabled(boolean value) {
        this.backgroundPlaybackEnabled_ = value;
    }

    private void setBlockedLiveCategoryIds(int index, String value) {
        Objects.requireNonNull(value);
        ensureBlockedLiveCategoryIdsIsMutable();
        this.blockedLiveCategoryIds_.set(index, value);
    }

    private void setBlockedSeriesCategoryIds(int index, String value) {
        Objects.requireNonNull(value);
        ensureBlockedSeriesCategoryIdsIsMutable();
        this.blockedSeriesCategoryIds_.set(index, value);
    }

    private void setBlockedVodCategoryIds(int index, String value) {
        Objects.requireNonNull(value);
        ensureBlockedVodCategoryIdsIsMutable();
        this.blockedVodCategoryIds_.set(index, value);
    }

    public final void setDashboardLayoutOverride(String value) {
        Objects.requireNonNull(value);
        this.dashboardLayoutOverride_ = value;
    }

    private void setDashboardLayoutOverrideBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        this.dashboardLayoutOverride_ = value.toStringUtf8();
    }

    public final void setDnsPrimary(String value) {
        Objects.requireNonNull(value);
        this.dnsPrimary_ = value;
    }

    private void setDnsPrimaryBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        this.dnsPrimary_ = value.toStringUtf8();
    }

    public final void setDnsProvider(String value) {
        Objects.requireNonNull(value);
        this.dnsProvider_ = value;
    }

    private void setDnsProviderBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        this.dnsProvider_ = value.toStringUtf8();
    }

    public final void setDnsSecondary(String value) {
        Objects.requireNonNull(value);
        this.dnsSecondary_ = value;
    }

    private void setDnsSecondaryBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        this.dnsSecondary_ = value.toStringUtf8();
    }

    public final void setExternalPlayerLabel(String value) {
        Objects.requireNonNull(value);
        this.externalPlayerLabel_ = value;
    }

    private void setExternalPlayerLabelBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        this.externalPlayerLabel_ = value.toStringUtf8();
    }

    public final void setExternalPlayerPackage(String value) {
        Objects.requireNonNull(value);
        this.externalPlayerPackage_ = value;
    }

    private void setExternalPlayerPackageBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        this.externalPlayerPackage_ = value.toStringUtf8();
    }

    public final void setHasSelectedTextTrack(boolean value) {
        this.hasSelectedTextTrack_ = value;
    }

    public final void setHideLockedCategories(boolean value) {
        this.hideLockedCategories_ = value;
    }

    private void setKidsAccentColor(String value) {
        Objects.requireNonNull(value);
        this.kidsAccentColor_ = value;
    }

    private void setKidsAccentColorBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        this.kidsAccentColor_ = value.toStringUtf8();
    }

    private void setKidsBackgroundUrl(String value) {
        Objects.requireNonNull(value);
        this.kidsBackgroundUrl_ = value;
    }

    private void setKidsBackgroundUrlBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        this.kidsBackgroundUrl_ = value.toStringUtf8();
    }

    public final void setKidsExitPinDisabled(boolean value) {
        this.kidsExitPinDisabled_ = value;
    }

    public final void setKidsModeEnabled(boolean value) {
        this.kidsModeEnabled_ = value;
    }

    public final void setKidsPin(String value) {
        Objects.requireNonNull(value);
        this.kidsPin_ = value;
    }

    private void setKidsPinBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        this.kidsPin_ = value.toStringUtf8();
    }

    private void setKidsTitle(String value) {
        Objects.requireNonNull(value);
        this.kidsTitle_ = value;
    }

    private void setKidsTitleBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        this.kidsTitle_ = value.toStringUtf8();
    }

    public final void setLiteModeEnabled(boolean value) {
        this.liteModeEnabled_ = value;
    }

    public final void setLivePreloadingDisabled(boolean value) {
        this.livePreloadingDisabled_ = value;
    }

    public final void setMiniPlayerDisabled(boolean value) {
        this.miniPlayerDisabled_ = value;
    }

    public final void setMiniPlayerSuspendedByExternal(boolean value) {
        this.miniPlayerSuspendedByExternal_ = value;
    }

    public final void setParentalControlsEnabled(boolean value) {
        this.parentalControlsEnabled_ = value;
    }

    public final void setParentalPin(String value) {
        Objects.requireNonNull(value);
        this.parentalPin_ = value;
    }

    private void setParentalPinBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        this.parentalPin_ = value.toStringUtf8();
    }

    public final void setPreferredAudioLanguage(String value) {
        Objects.requireNonNull(value);
        this.preferredAudioLanguage_ = value;
    }

    private void setPreferredAudioLanguageBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        this.preferredAudioLanguage_ = value.toStringUtf8();
    }

    public final void setPreferredTextLanguage(String value) {
        Objects.requireNonNull(value);
        this.preferredTextLanguage_ = value;
    }

    private void setPreferredTextLanguageBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        this.preferredTextLanguage_ = value.toStringUtf8();
    }

    public final void setSelectedTextGroupOrdinal(int value) {
        this.selectedTextGroupOrdinal_ = value;
    }

    public final void setSelectedTextTrackIndex(int value) {
        this.selectedTextTrackIndex_ = value;
    }

    public final void setSubtitlesEnabledByDefault(boolean value) {
        this.subtitlesEnabledByDefault_ = value;
    }

    public final void setUseExternalPlayerByDefault(boolean value) {
        this.useExternalPlayerByDefault_ = value;
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new PlayerSettingsState();
            case NEW_BUILDER:
                return new PlayerSettingsStateBuilder(DEFAULT_INSTANCE);
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0%\0\0\u0001%%\0\u0006\0\u0001\u0007\u0002\u0007\u0003\u0208\u0004\u0208\u0005\u0007\u0006\u0004\u0007\u0004\b\u0007\t\u0208\n\u0007\u000b\u0007\f\u021a\r\u021a\u000e\u021a\u000f\u0208\u0010\u0208\u0011\u0208\u0012\u0208\u0013\u0002\u0014\u0007\u0015\u0007\u0016\u0007\u0017\u0007\u0018\u0007\u0019\u0208\u001a\u021a\u001b\u021a\u001c\u021a\u001d\u0208\u001e\u0208\u001f\u0208 \u0007!\u0007\"\u0007#\u0208$\u0208%\u0208", new Object[] {
                            "autoplayNextEpisode_", "subtitlesEnabledByDefault_", "preferredAudioLanguage_", "preferredTextLanguage_", "hasSelectedTextTrack_", "selectedTextGroupOrdinal_", "selectedTextTrackIndex_", "parentalControlsEnabled_", "parentalPin_", "autoBlockAdultCategories_", "hideLockedCategories_", "blockedLiveCategoryIds_", "blockedVodCategoryIds_", "blockedSeriesCategoryIds_", "dnsProvider_", "dnsPrimary_", "dnsSecondary_", "appUpdateDownloadedApkPath_", "appUpdateDownloadedApkVersion_", "liteModeEnabled_", "livePreloadingDisabled_", "backgroundPlaybackEnabled_", "miniPlayerDisabled_", "kidsModeEnabled_", "kidsPin_", "allowedKidsLiveCategoryIds_", "allowedKidsVodCategoryIds_", "allowedKidsSeriesCategoryIds_", "kidsBackgroundUrl_", "kidsAccentColor_", "kidsTitle_", "kidsExitPinDisabled_", "useExternalPlayerByDefault_", "miniPlayerSuspendedByExternal_", "dashboardLayoutOverride_", "externalPlayerPackage_", "externalPlayerLabel_"
                });
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<PlayerSettingsState> parser = PARSER;
                if (parser == null)
                    synchronized (PlayerSettingsState.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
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

    public String getAllowedKidsLiveCategoryIds(int index) {
        return this.allowedKidsLiveCategoryIds_.get(index);
    }

    public ByteString getAllowedKidsLiveCategoryIdsBytes(int index) {
        return ByteString.copyFromUtf8(this.allowedKidsLiveCategoryIds_.get(index));
    }

    public int getAllowedKidsLiveCategoryIdsCount() {
        return this.allowedKidsLiveCategoryIds_.size();
    }

    public List<String> getAllowedKidsLiveCategoryIdsList() {
        return this.allowedKidsLiveCategoryIds_;
    }

    public String getAllowedKidsSeriesCategoryIds(int index) {
        return this.allowedKidsSeriesCategoryIds_.get(index);
    }

    public ByteString getAllowedKidsSeriesCategoryIdsBytes(int index) {
        return ByteString.copyFromUtf8(this.allowedKidsSeriesCategoryIds_.get(index));
    }

    public int getAllowedKidsSeriesCategoryIdsCount() {
        return this.allowedKidsSeriesCategoryIds_.size();
    }

    public List<String> getAllowedKidsSeriesCategoryIdsList() {
        return this.allowedKidsSeriesCategoryIds_;
    }

    public String getAllowedKidsVodCategoryIds(int index) {
        return this.allowedKidsVodCategoryIds_.get(index);
    }

    public ByteString getAllowedKidsVodCategoryIdsBytes(int index) {
        return ByteString.copyFromUtf8(this.allowedKidsVodCategoryIds_.get(index));
    }

    public int getAllowedKidsVodCategoryIdsCount() {
        return this.allowedKidsVodCategoryIds_.size();
    }

    public List<String> getAllowedKidsVodCategoryIdsList() {
        return this.allowedKidsVodCategoryIds_;
    }

    public String getAppUpdateDownloadedApkPath() {
        return this.appUpdateDownloadedApkPath_;
    }

    public ByteString getAppUpdateDownloadedApkPathBytes() {
        return ByteString.copyFromUtf8(this.appUpdateDownloadedApkPath_);
    }

    public long getAppUpdateDownloadedApkVersion() {
        return this.appUpdateDownloadedApkVersion_;
    }

    public boolean getAutoBlockAdultCategories() {
        return this.autoBlockAdultCategories_;
    }

    public boolean getAutoplayNextEpisode() {
        return this.autoplayNextEpisode_;
    }

    public boolean getBackgroundPlaybackEnabled() {
        return this.backgroundPlaybackEnabled_;
    }

    public String getBlockedLiveCategoryIds(int index) {
        return this.blockedLiveCategoryIds_.get(index);
    }

    public ByteString getBlockedLiveCategoryIdsBytes(int index) {
        return ByteString.copyFromUtf8(this.blockedLiveCategoryIds_.get(index));
    }

    public int getBlockedLiveCategoryIdsCount() {
        return this.blockedLiveCategoryIds_.size();
    }

    public List<String> getBlockedLiveCategoryIdsList() {
        return this.blockedLiveCategoryIds_;
    }

    public String getBlockedSeriesCategoryIds(int index) {
        return this.blockedSeriesCategoryIds_.get(index);
    }

    public ByteString getBlockedSeriesCategoryIdsBytes(int index) {
        return ByteString.copyFromUtf8(this.blockedSeriesCategoryIds_.get(index));
    }

    public int getBlockedSeriesCategoryIdsCount() {
        return this.blockedSeriesCategoryIds_.size();
    }

    public List<String> getBlockedSeriesCategoryIdsList() {
        return this.blockedSeriesCategoryIds_;
    }

    public String getBlockedVodCategoryIds(int index) {
        return this.blockedVodCategoryIds_.get(index);
    }

    public ByteString getBlockedVodCategoryIdsBytes(int index) {
        return ByteString.copyFromUtf8(this.blockedVodCategoryIds_.get(index));
    }

    public int getBlockedVodCategoryIdsCount() {
        return this.blockedVodCategoryIds_.size();
    }

    public List<String> getBlockedVodCategoryIdsList() {
        return this.blockedVodCategoryIds_;
    }

    public String getDashboardLayoutOverride() {
        return this.dashboardLayoutOverride_;
    }

    public ByteString getDashboardLayoutOverrideBytes() {
        return ByteString.copyFromUtf8(this.dashboardLayoutOverride_);
    }

    public String getDnsPrimary() {
        return this.dnsPrimary_;
    }

    public ByteString getDnsPrimaryBytes() {
        return ByteString.copyFromUtf8(this.dnsPrimary_);
    }

    public String getDnsProvider() {
        return this.dnsProvider_;
    }

    public ByteString getDnsProviderBytes() {
        return ByteString.copyFromUtf8(this.dnsProvider_);
    }

    public String getDnsSecondary() {
        return this.dnsSecondary_;
    }

    public ByteString getDnsSecondaryBytes() {
        return ByteString.copyFromUtf8(this.dnsSecondary_);
    }

    public String getExternalPlayerLabel() {
        return this.externalPlayerLabel_;
    }

    public ByteString getExternalPlayerLabelBytes() {
        return ByteString.copyFromUtf8(this.externalPlayerLabel_);
    }

    public String getExternalPlayerPackage() {
        return this.externalPlayerPackage_;
    }

    public ByteString getExternalPlayerPackageBytes() {
        return ByteString.copyFromUtf8(this.externalPlayerPackage_);
    }

    public boolean getHasSelectedTextTrack() {
        return this.hasSelectedTextTrack_;
    }

    public boolean getHideLockedCategories() {
        return this.hideLockedCategories_;
    }

    public String getKidsAccentColor() {
        return this.kidsAccentColor_;
    }

    public ByteString getKidsAccentColorBytes() {
        return ByteString.copyFromUtf8(this.kidsAccentColor_);
    }

    public String getKidsBackgroundUrl() {
        return this.kidsBackgroundUrl_;
    }

    public ByteString getKidsBackgroundUrlBytes() {
        return ByteString.copyFromUtf8(this.kidsBackgroundUrl_);
    }

    public boolean getKidsExitPinDisabled() {
        return this.kidsExitPinDisabled_;
    }

    public boolean getKidsModeEnabled() {
        return this.kidsModeEnabled_;
    }

    public String getKidsPin() {
        return this.kidsPin_;
    }

    public ByteString getKidsPinBytes() {
        return ByteString.copyFromUtf8(this.kidsPin_);
    }

    public String getKidsTitle() {
        return this.kidsTitle_;
    }

    public ByteString getKidsTitleBytes() {
        return ByteString.copyFromUtf8(this.kidsTitle_);
    }

    public boolean getLiteModeEnabled() {
        return this.liteModeEnabled_;
    }

    public boolean getLivePreloadingDisabled() {
        return this.livePreloadingDisabled_;
    }

    public boolean getMiniPlayerDisabled() {
        return this.miniPlayerDisabled_;
    }

    public boolean getMiniPlayerSuspendedByExternal() {
        return this.miniPlayerSuspendedByExternal_;
    }

    public boolean getParentalControlsEnabled() {
        return this.parentalControlsEnabled_;
    }

    public String getParentalPin() {
        return this.parentalPin_;
    }

    public ByteString getParentalPinBytes() {
        return ByteString.copyFromUtf8(this.parentalPin_);
    }

    public String getPreferredAudioLanguage() {
        return this.preferredAudioLanguage_;
    }

    public ByteString getPreferredAudioLanguageBytes() {
        return ByteString.copyFromUtf8(this.preferredAudioLanguage_);
    }

    public String getPreferredTextLanguage() {
        return this.preferredTextLanguage_;
    }

    public ByteString getPreferredTextLanguageBytes() {
        return ByteString.copyFromUtf8(this.preferredTextLanguage_);
    }

    public int getSelectedTextGroupOrdinal() {
        return this.selectedTextGroupOrdinal_;
    }

    public int getSelectedTextTrackIndex() {
        return this.selectedTextTrackIndex_;
    }

    public boolean getSubtitlesEnabledByDefault() {
        return this.subtitlesEnabledByDefault_;
    }

    public boolean getUseExternalPlayerByDefault() {
        return this.useExternalPlayerByDefault_;
    }
}
