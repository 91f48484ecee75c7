/*
 * Holds one immutable snapshot of everything a settings screen shows. That covers profile and
 * server details, playback and language preferences, parental and kids filters, account switching,
 * catalog counts, app update progress, DNS, VPN and player choices. Every field is public and
 * final and is set once by the constructor, so a change means building a new instance, for example
 * through the static copy method. copy takes each field either from an existing snapshot or from
 * its own argument, chosen by four bit masks. equals, hashCode and toString then walk the same
 * fields in declaration order, so a new field has to be added to all of them together with the
 * constructor and copy.
 */
package app.core;

import com.torbevio.cbplayer.core.cache.XtreamCatalogMetaState;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Final, with only final fields, so an instance never changes after construction. The Set and List
 * values are kept by reference, so their contents are whatever the caller's objects hold. All
 * collections are raw types, so nothing here checks their element types, and code reading them
 * must know what was put in.
 */
public final class SettingsUiState {
    /**
     * Bit 0 of mask0 in copy. When that bit is clear, copy resets the value to false instead of
     * reading an argument, because copy has no isLoading parameter.
     */
    public final boolean isLoading;
    public final String backgroundUrl;
    public final String username;
    public final String serverUrl;
    public final String serverName;
    public final String logoUrl;
    public final String supportText;
    /**
     * The URL and its enabled flag below are independent fields. Nothing here clears the URL when
     * the flag is false or checks that an enabled flag has a URL; the recommendations pair works
     * the same way.
     */
    public final String sportsWebViewUrl;
    public final boolean sportsWebViewEnabled;
    public final String recommendationsWebViewUrl;
    public final boolean recommendationsWebViewEnabled;
    public final String termsOfUseUrl;
    public final String privacyPolicyUrl;
    public final boolean autoplayNextEpisode;
    public final boolean subtitlesEnabledByDefault;
    public final String preferredAudioLanguage;
    public final String preferredTextLanguage;
    public final boolean parentalControlsEnabled;
    /**
     * Kept as a plain String; no length, digit or format rule is checked in this class.
     */
    public final String parentalPin;
    public final boolean autoBlockAdultCategories;
    public final boolean hideLockedCategories;
    /**
     * The three blocked-id sets sit at mask0 bits 21, 22 and 23 in copy. hashCode calls hashCode
     * on each set directly, so each must be non-null by the time a state is hashed.
     */
    public final Set blockedLiveCategoryIds;
    public final Set blockedVodCategoryIds;
    public final Set blockedSeriesCategoryIds;
    /**
     * These three lists are typed List here, but copy declares the matching parameters as
     * ArrayList. A caller of copy must therefore supply an ArrayList, or null, for each; hashCode
     * folds them in through HashCombiner.listHash.
     */
    public final List parentalLiveCategories;
    public final List parentalVodCategories;
    public final List parentalSeriesCategories;

    /**
     * isTestingSpeed, downloadSpeed and speedTestError sit at mask0 bits 27, 28 and 29. They are
     * separate fields, so a result and an error can both be set at once unless the code building
     * the state clears one.
     */
    public final boolean isTestingSpeed;
    /**
     * Nullable boxed value with no unit fixed here; hashCode folds a null in as 0 and toString
     * prints it as null.
     */
    public final Double downloadSpeed;
    public final String speedTestError;

    /**
     * Bit 30 of mask0. When that bit is clear, copy sets this to true because it takes no
     * isLoggedOut argument. So copy with mask0 = 0 yields isLoading false and isLoggedOut true,
     * whatever the other arguments are.
     */
    public final boolean isLoggedOut;
    /**
     * error is the last field in mask0, selected by Integer.MIN_VALUE, which is bit 31
     * (0x80000000). That mask is negative as an int, but the & test still works because it only
     * checks for a non-zero result.
     */
    public final String error;

    // Gestión de Cuentas
    public final List savedAccounts;
    /**
     * Stored separately from savedAccounts, which opens mask1 at bit 0. Nothing in this class
     * derives this flag from the list size or checks activeAccountId against the list, so whoever
     * builds a state has to keep them consistent.
     */
    public final boolean hasMultipleAccounts;
    public final String activeAccountId;

    // Estados de UI
    public final boolean showAccountsDialog;
    public final boolean showAddAccountDialog;
    public final boolean isSwitchingAccount;
    public final boolean accountSwitched; // Para saber si se cambió de cuenta
    public final boolean shouldRestartApp;
    /**
     * Bit 8 of mask1 keeps the old value, and a clear bit forces true, because copy has no
     * parameter for it. shouldRestartApp at bit 7 is taken from its argument like most fields.
     */
    public final boolean shouldRestartProcess;

    /**
     * Compared through Checks.areEqual in equals, but hashCode calls its hashCode directly, so
     * this reference must be non-null whenever a state is hashed.
     */
    public final XtreamCatalogMetaState xtreamCatalogMeta;
    public final boolean isRefreshingXtreamCatalog;
    public final String xtreamCatalogError;
    /**
     * The six catalog counts are plain ints with no range check; hashCode adds each raw value
     * before multiplying the running total by 31.
     */
    public final int xtreamVodCategoriesCount;
    public final int xtreamMoviesCount;
    public final int xtreamSeriesCategoriesCount;
    public final int xtreamSeriesCount;
    public final int xtreamLiveCategoriesCount;
    public final int xtreamLiveChannelsCount;
    public final boolean isCheckingAppUpdate;
    public final boolean isDownloadingAppUpdate;
    public final boolean showAppUpdateDialog;
    /**
     * Stored as a long; hashCode folds in both its high and low 32 bits, not just the low half.
     */
    public final long appUpdateLatestVersionCode;
    public final String appUpdateLatestVersionName;
    public final boolean appUpdateMandatory;
    public final String appUpdateChangelog;
    public final String appUpdateApkUrl;
    /**
     * Progress is an int and the two byte counts are longs. Nothing here bounds progress or ties
     * it to appUpdateDownloadedBytes and appUpdateTotalBytes, so any percentage derived from the
     * bytes needs a non-zero total.
     */
    public final int appUpdateDownloadProgress;
    public final long appUpdateDownloadedBytes;
    public final long appUpdateTotalBytes;
    public final String appUpdateError;
    public final String appUpdateInfoMessage;
    /**
     * dnsProvider is the last field in mask1, selected by Integer.MIN_VALUE, while dnsPrimary and
     * dnsSecondary open mask2 at bits 0 and 1. A copy that changes all three therefore has to
     * clear bits in two masks.
     */
    public final String dnsProvider;
    public final String dnsPrimary;
    public final String dnsSecondary;
    public final boolean showDnsDialog;
    /**
     * vpnConfigs is hashed through HashCombiner.listHash. vpnConnected, vpnConnecting and
     * vpnNeedsPermission are independent booleans, and no rule here stops more than one of them
     * being true at once.
     */
    public final List vpnConfigs;
    public final boolean vpnConnected;
    public final boolean vpnConnecting;
    public final boolean vpnNeedsPermission;
    public final String vpnActiveName;
    public final String vpnError;
    public final boolean showVpnDialog;
    /**
     * liteModeEnabled, showLiteModeConfirmDialog and isActivatingLiteMode are separate flags at
     * mask2 bits 10, 13 and 14; copy can set each one without touching the others.
     */
    public final boolean liteModeEnabled;
    /**
     * Both override strings pass through copy, equals, hashCode and toString like any other field;
     * no format is checked here.
     */
    public final String dashboardLayoutOverride;
    public final String appLocaleOverride;
    public final boolean showLiteModeConfirmDialog;
    public final boolean isActivatingLiteMode;
    public final boolean livePreloadingEnabled;
    public final boolean backgroundPlaybackEnabled;
    public final boolean miniPlayerEnabled;
    public final boolean useExternalPlayerByDefault;
    /**
     * Stored separately from useExternalPlayerByDefault, together with the label below; this class
     * does not require a package when that flag is true.
     */
    public final String externalPlayerPackage;
    public final String externalPlayerLabel;
    public final boolean showExternalPlayerPicker;
    /**
     * Raw List at mask2 bit 22, hashed through HashCombiner.listHash and returned as is by
     * getInstalledExternalPlayers.
     */
    public final List installedExternalPlayers;
    /**
     * kidsEnabledByPanel and the three per-type kids flags sit side by side at mask2 bits 23 to
     * 26; nothing here combines them into a single answer.
     */
    public final boolean kidsEnabledByPanel;
    public final boolean kidsLiveTvEnabled;
    public final boolean kidsMoviesEnabled;
    public final boolean kidsSeriesEnabled;
    public final boolean kidsModeEnabled;
    /**
     * Separate from parentalPin; this class never compares or links the two PINs.
     */
    public final String kidsPin;
    public final boolean kidsExitPinEnabled;
    /**
     * hashCode calls hashCode on each allowed-id set directly, so all three must be non-null
     * there. In copy they straddle two masks: live is mask2 bit 30, vod is mask2 bit 31
     * (Integer.MIN_VALUE) and series is mask3 bit 0.
     */
    public final Set allowedKidsLiveCategoryIds;
    public final Set allowedKidsVodCategoryIds;
    public final Set allowedKidsSeriesCategoryIds;
    /**
     * The three kids category lists use mask3 bits 1, 2 and 3. Unlike the parental lists, copy
     * declares these as plain List, so any List implementation is accepted.
     */
    public final List kidsLiveCategories;
    public final List kidsVodCategories;
    public final List kidsSeriesCategories;
    /**
     * The last two fields occupy mask3 bits 4 and 5. copy tests only bits 0 to 5 of mask3, so any
     * higher bit set in it has no effect.
     */
    public final boolean showKidsActivationPinDialog;
    public final boolean kidsActivationPinError;

    /**
     * Takes all 102 values in field declaration order and stores each one as given, with no null
     * check, copying or validation. Set and List arguments are kept by reference, so later changes
     * to those objects show through this instance.
     */
    public SettingsUiState(boolean isLoading, String backgroundUrl, String username, String serverUrl, String serverName, String logoUrl, String supportText, String sportsWebViewUrl, boolean sportsWebViewEnabled, String recommendationsWebViewUrl, boolean recommendationsWebViewEnabled, String termsOfUseUrl, String privacyPolicyUrl, boolean autoplayNextEpisode, boolean subtitlesEnabledByDefault, String preferredAudioLanguage, String preferredTextLanguage, boolean parentalControlsEnabled, String parentalPin, boolean autoBlockAdultCategories, boolean hideLockedCategories, Set blockedLiveCategoryIds, Set blockedVodCategoryIds, Set blockedSeriesCategoryIds, List parentalLiveCategories, List parentalVodCategories, List parentalSeriesCategories, boolean isTestingSpeed, Double downloadSpeed, String speedTestError, boolean isLoggedOut, String error, List savedAccounts, boolean hasMultipleAccounts, String activeAccountId, boolean showAccountsDialog, boolean showAddAccountDialog, boolean isSwitchingAccount, boolean accountSwitched, boolean shouldRestartApp, boolean shouldRestartProcess, XtreamCatalogMetaState xtreamCatalogMeta, boolean isRefreshingXtreamCatalog, String xtreamCatalogError, int xtreamVodCategoriesCount, int xtreamMoviesCount, int xtreamSeriesCategoriesCount, int xtreamSeriesCount, int xtreamLiveCategoriesCount, int xtreamLiveChannelsCount, boolean isCheckingAppUpdate, boolean isDownloadingAppUpdate, boolean showAppUpdateDialog, long appUpdateLatestVersionCode, String appUpdateLatestVersionName, boolean appUpdateMandatory, String appUpdateChangelog, String appUpdateApkUrl, int appUpdateDownloadProgress, long appUpdateDownloadedBytes, long appUpdateTotalBytes, String appUpdateError, String appUpdateInfoMessage, String dnsProvider, String dnsPrimary, String dnsSecondary, boolean showDnsDialog, List vpnConfigs, boolean vpnConnected, boolean vpnConnecting, boolean vpnNeedsPermission, String vpnActiveName, String vpnError, boolean showVpnDialog, boolean liteModeEnabled, String dashboardLayoutOverride, String appLocaleOverride, boolean showLiteModeConfirmDialog, boolean isActivatingLiteMode, boolean livePreloadingEnabled, boolean backgroundPlaybackEnabled, boolean miniPlayerEnabled, boolean useExternalPlayerByDefault, String externalPlayerPackage, String externalPlayerLabel, boolean showExternalPlayerPicker, List installedExternalPlayers, boolean kidsEnabledByPanel, boolean kidsLiveTvEnabled, boolean kidsMoviesEnabled, boolean kidsSeriesEnabled, boolean kidsModeEnabled, String kidsPin, boolean kidsExitPinEnabled, Set allowedKidsLiveCategoryIds, Set allowedKidsVodCategoryIds, Set allowedKidsSeriesCategoryIds, List kidsLiveCategories, List kidsVodCategories, List kidsSeriesCategories, boolean showKidsActivationPinDialog, boolean kidsActivationPinError) {
        this.isLoading = isLoading;
        this.backgroundUrl = backgroundUrl;
        this.username = username;
        this.serverUrl = serverUrl;
        this.serverName = serverName;
        this.logoUrl = logoUrl;
        this.supportText = supportText;
        this.sportsWebViewUrl = sportsWebViewUrl;
        this.sportsWebViewEnabled = sportsWebViewEnabled;
        this.recommendationsWebViewUrl = recommendationsWebViewUrl;
        this.recommendationsWebViewEnabled = recommendationsWebViewEnabled;
        this.termsOfUseUrl = termsOfUseUrl;
        this.privacyPolicyUrl = privacyPolicyUrl;
        this.autoplayNextEpisode = autoplayNextEpisode;
        this.subtitlesEnabledByDefault = subtitlesEnabledByDefault;
        this.preferredAudioLanguage = preferredAudioLanguage;
        this.preferredTextLanguage = preferredTextLanguage;
        this.parentalControlsEnabled = parentalControlsEnabled;
        this.parentalPin = parentalPin;
        this.autoBlockAdultCategories = autoBlockAdultCategories;
        this.hideLockedCategories = hideLockedCategories;
        this.blockedLiveCategoryIds = blockedLiveCategoryIds;
        this.blockedVodCategoryIds = blockedVodCategoryIds;
        this.blockedSeriesCategoryIds = blockedSeriesCategoryIds;
        this.parentalLiveCategories = parentalLiveCategories;
        this.parentalVodCategories = parentalVodCategories;
        this.parentalSeriesCategories = parentalSeriesCategories;
        this.isTestingSpeed = isTestingSpeed;
        this.downloadSpeed = downloadSpeed;
        this.speedTestError = speedTestError;
        this.isLoggedOut = isLoggedOut;
        this.error = error;
        this.savedAccounts = savedAccounts;
        this.hasMultipleAccounts = hasMultipleAccounts;
        this.activeAccountId = activeAccountId;
        this.showAccountsDialog = showAccountsDialog;
        this.showAddAccountDialog = showAddAccountDialog;
        this.isSwitchingAccount = isSwitchingAccount;
        this.accountSwitched = accountSwitched;
        this.shouldRestartApp = shouldRestartApp;
        this.shouldRestartProcess = shouldRestartProcess;
        this.xtreamCatalogMeta = xtreamCatalogMeta;
        this.isRefreshingXtreamCatalog = isRefreshingXtreamCatalog;
        this.xtreamCatalogError = xtreamCatalogError;
        this.xtreamVodCategoriesCount = xtreamVodCategoriesCount;
        this.xtreamMoviesCount = xtreamMoviesCount;
        this.xtreamSeriesCategoriesCount = xtreamSeriesCategoriesCount;
        this.xtreamSeriesCount = xtreamSeriesCount;
        this.xtreamLiveCategoriesCount = xtreamLiveCategoriesCount;
        this.xtreamLiveChannelsCount = xtreamLiveChannelsCount;
        this.isCheckingAppUpdate = isCheckingAppUpdate;
        this.isDownloadingAppUpdate = isDownloadingAppUpdate;
        this.showAppUpdateDialog = showAppUpdateDialog;
        this.appUpdateLatestVersionCode = appUpdateLatestVersionCode;
        this.appUpdateLatestVersionName = appUpdateLatestVersionName;
        this.appUpdateMandatory = appUpdateMandatory;
        this.appUpdateChangelog = appUpdateChangelog;
        this.appUpdateApkUrl = appUpdateApkUrl;
        this.appUpdateDownloadProgress = appUpdateDownloadProgress;
        this.appUpdateDownloadedBytes = appUpdateDownloadedBytes;
        this.appUpdateTotalBytes = appUpdateTotalBytes;
        this.appUpdateError = appUpdateError;
        this.appUpdateInfoMessage = appUpdateInfoMessage;
        this.dnsProvider = dnsProvider;
        this.dnsPrimary = dnsPrimary;
        this.dnsSecondary = dnsSecondary;
        this.showDnsDialog = showDnsDialog;
        this.vpnConfigs = vpnConfigs;
        this.vpnConnected = vpnConnected;
        this.vpnConnecting = vpnConnecting;
        this.vpnNeedsPermission = vpnNeedsPermission;
        this.vpnActiveName = vpnActiveName;
        this.vpnError = vpnError;
        this.showVpnDialog = showVpnDialog;
        this.liteModeEnabled = liteModeEnabled;
        this.dashboardLayoutOverride = dashboardLayoutOverride;
        this.appLocaleOverride = appLocaleOverride;
        this.showLiteModeConfirmDialog = showLiteModeConfirmDialog;
        this.isActivatingLiteMode = isActivatingLiteMode;
        this.livePreloadingEnabled = livePreloadingEnabled;
        this.backgroundPlaybackEnabled = backgroundPlaybackEnabled;
        this.miniPlayerEnabled = miniPlayerEnabled;
        this.useExternalPlayerByDefault = useExternalPlayerByDefault;
        this.externalPlayerPackage = externalPlayerPackage;
        this.externalPlayerLabel = externalPlayerLabel;
        this.showExternalPlayerPicker = showExternalPlayerPicker;
        this.installedExternalPlayers = installedExternalPlayers;
        this.kidsEnabledByPanel = kidsEnabledByPanel;
        this.kidsLiveTvEnabled = kidsLiveTvEnabled;
        this.kidsMoviesEnabled = kidsMoviesEnabled;
        this.kidsSeriesEnabled = kidsSeriesEnabled;
        this.kidsModeEnabled = kidsModeEnabled;
        this.kidsPin = kidsPin;
        this.kidsExitPinEnabled = kidsExitPinEnabled;
        this.allowedKidsLiveCategoryIds = allowedKidsLiveCategoryIds;
        this.allowedKidsVodCategoryIds = allowedKidsVodCategoryIds;
        this.allowedKidsSeriesCategoryIds = allowedKidsSeriesCategoryIds;
        this.kidsLiveCategories = kidsLiveCategories;
        this.kidsVodCategories = kidsVodCategories;
        this.kidsSeriesCategories = kidsSeriesCategories;
        this.showKidsActivationPinDialog = showKidsActivationPinDialog;
        this.kidsActivationPinError = kidsActivationPinError;
    }

    // A set bit in the masks keeps the value of the given state; a clear bit takes the argument.
    // isLoading, isLoggedOut and shouldRestartProcess have no argument and fall back to fixed values.
    public static SettingsUiState copy(SettingsUiState state, String backgroundUrl, String username, String serverUrl, String serverName, String logoUrl, String supportText, String sportsWebViewUrl, boolean sportsWebViewEnabled, String recommendationsWebViewUrl, boolean recommendationsWebViewEnabled, String termsOfUseUrl, String privacyPolicyUrl, boolean autoplayNextEpisode, boolean subtitlesEnabledByDefault, String preferredAudioLanguage, String preferredTextLanguage, boolean parentalControlsEnabled, String parentalPin, boolean autoBlockAdultCategories, boolean hideLockedCategories, Set blockedLiveCategoryIds, Set blockedVodCategoryIds, Set blockedSeriesCategoryIds, ArrayList parentalLiveCategories, ArrayList parentalVodCategories, ArrayList parentalSeriesCategories, boolean isTestingSpeed, Double downloadSpeed, String speedTestError, String error, ArrayList savedAccounts, boolean hasMultipleAccounts, String activeAccountId, boolean showAccountsDialog, boolean showAddAccountDialog, boolean isSwitchingAccount, boolean accountSwitched, boolean shouldRestartApp, XtreamCatalogMetaState xtreamCatalogMeta, boolean isRefreshingXtreamCatalog, String xtreamCatalogError, int xtreamVodCategoriesCount, int xtreamMoviesCount, int xtreamSeriesCategoriesCount, int xtreamSeriesCount, int xtreamLiveCategoriesCount, int xtreamLiveChannelsCount, boolean isCheckingAppUpdate, boolean isDownloadingAppUpdate, boolean showAppUpdateDialog, long appUpdateLatestVersionCode, String appUpdateLatestVersionName, boolean appUpdateMandatory, String appUpdateChangelog, String appUpdateApkUrl, int appUpdateDownloadProgress, long appUpdateDownloadedBytes, long appUpdateTotalBytes, String appUpdateError, String appUpdateInfoMessage, String dnsProvider, String dnsPrimary, String dnsSecondary, boolean showDnsDialog, List vpnConfigs, boolean vpnConnected, boolean vpnConnecting, boolean vpnNeedsPermission, String vpnActiveName, String vpnError, boolean showVpnDialog, boolean liteModeEnabled, String dashboardLayoutOverride, String appLocaleOverride, boolean showLiteModeConfirmDialog, boolean isActivatingLiteMode, boolean livePreloadingEnabled, boolean backgroundPlaybackEnabled, boolean miniPlayerEnabled, boolean useExternalPlayerByDefault, String externalPlayerPackage, String externalPlayerLabel, boolean showExternalPlayerPicker, List installedExternalPlayers, boolean kidsEnabledByPanel, boolean kidsLiveTvEnabled, boolean kidsMoviesEnabled, boolean kidsSeriesEnabled, boolean kidsModeEnabled, String kidsPin, boolean kidsExitPinEnabled, Set allowedKidsLiveCategoryIds, Set allowedKidsVodCategoryIds, Set allowedKidsSeriesCategoryIds, List kidsLiveCategories, List kidsVodCategories, List kidsSeriesCategories, boolean showKidsActivationPinDialog, boolean kidsActivationPinError, int mask0, int mask1, int mask2, int mask3) {
        // Field index i in declaration order maps to mask i / 32, bit i % 32. isLoading is index 0
        // (mask0 bit 0), error is index 31, savedAccounts is index 32 (mask1 bit 0), and
        // kidsActivationPinError is index 101 (mask3 bit 5). To change only username, pass mask0 =
        // ~4 (that is -5), mask1 = mask2 = -1 and mask3 = 63, and every other field comes from
        // state.
        boolean newIsLoading = (mask0 & 1) != 0 ? state.isLoading : false;
        // Each ternary reads state only when its bit is set. With all four masks zero, state is
        // never dereferenced and may be null, but any set bit needs a non-null state.
        String newBackgroundUrl = (mask0 & 2) != 0 ? state.backgroundUrl : backgroundUrl;
        String newUsername = (mask0 & 4) != 0 ? state.username : username;
        String newServerUrl = (mask0 & 8) != 0 ? state.serverUrl : serverUrl;
        String newServerName = (mask0 & 16) != 0 ? state.serverName : serverName;
        String newLogoUrl = (mask0 & 32) != 0 ? state.logoUrl : logoUrl;
        String newSupportText = (mask0 & 64) != 0 ? state.supportText : supportText;
        String newSportsWebViewUrl = (mask0 & 128) != 0 ? state.sportsWebViewUrl : sportsWebViewUrl;
        boolean newSportsWebViewEnabled = (mask0 & 256) != 0 ? state.sportsWebViewEnabled : sportsWebViewEnabled;
        String newRecommendationsWebViewUrl = (mask0 & 512) != 0 ? state.recommendationsWebViewUrl : recommendationsWebViewUrl;
        boolean newRecommendationsWebViewEnabled = (mask0 & 1024) != 0 ? state.recommendationsWebViewEnabled : recommendationsWebViewEnabled;
        String newTermsOfUseUrl = (mask0 & 2048) != 0 ? state.termsOfUseUrl : termsOfUseUrl;
        String newPrivacyPolicyUrl = (mask0 & 4096) != 0 ? state.privacyPolicyUrl : privacyPolicyUrl;
        boolean newAutoplayNextEpisode = (mask0 & 8192) != 0 ? state.autoplayNextEpisode : autoplayNextEpisode;
        boolean newSubtitlesEnabledByDefault = (mask0 & 16384) != 0 ? state.subtitlesEnabledByDefault : subtitlesEnabledByDefault;
        String newPreferredAudioLanguage = (mask0 & 32768) != 0 ? state.preferredAudioLanguage : preferredAudioLanguage;
        String newPreferredTextLanguage = (mask0 & 65536) != 0 ? state.preferredTextLanguage : preferredTextLanguage;
        boolean newParentalControlsEnabled = (mask0 & 131072) != 0 ? state.parentalControlsEnabled : parentalControlsEnabled;
        String newParentalPin = (mask0 & 262144) != 0 ? state.parentalPin : parentalPin;
        boolean newAutoBlockAdultCategories = (mask0 & 524288) != 0 ? state.autoBlockAdultCategories : autoBlockAdultCategories;
        boolean newHideLockedCategories = (mask0 & 1048576) != 0 ? state.hideLockedCategories : hideLockedCategories;
        // Neither branch duplicates a collection, so whenever a bit is set the new state shares
        // the very same Set or List object with the old one.
        Set newBlockedLiveCategoryIds = (mask0 & 2097152) != 0 ? state.blockedLiveCategoryIds : blockedLiveCategoryIds;
        Set newBlockedVodCategoryIds = (mask0 & 4194304) != 0 ? state.blockedVodCategoryIds : blockedVodCategoryIds;
        Set newBlockedSeriesCategoryIds = (mask0 & 8388608) != 0 ? state.blockedSeriesCategoryIds : blockedSeriesCategoryIds;
        List newParentalLiveCategories = (mask0 & 16777216) != 0 ? state.parentalLiveCategories : parentalLiveCategories;
        List newParentalVodCategories = (mask0 & 33554432) != 0 ? state.parentalVodCategories : parentalVodCategories;
        List newParentalSeriesCategories = (mask0 & 67108864) != 0 ? state.parentalSeriesCategories : parentalSeriesCategories;
        boolean newIsTestingSpeed = (mask0 & 134217728) != 0 ? state.isTestingSpeed : isTestingSpeed;
        Double newDownloadSpeed = (mask0 & 268435456) != 0 ? state.downloadSpeed : downloadSpeed;
        String newSpeedTestError = (mask0 & 536870912) != 0 ? state.speedTestError : speedTestError;
        // Example: mask0 = 0x3FFFFFFF keeps isLoading through speedTestError from state and takes
        // error from its argument, yet isLoggedOut still becomes true because bit 30 is clear.
        boolean newIsLoggedOut = (mask0 & 1073741824) != 0 ? state.isLoggedOut : true;
        String newError = (mask0 & Integer.MIN_VALUE) != 0 ? state.error : error;
        // The argument is declared ArrayList but lands in a List variable and field unchanged; the
        // counting restarts at bit 0 for mask1.
        List newSavedAccounts = (mask1 & 1) != 0 ? state.savedAccounts : savedAccounts;
        boolean newHasMultipleAccounts = (mask1 & 2) != 0 ? state.hasMultipleAccounts : hasMultipleAccounts;
        String newActiveAccountId = (mask1 & 4) != 0 ? state.activeAccountId : activeAccountId;
        boolean newShowAccountsDialog = (mask1 & 8) != 0 ? state.showAccountsDialog : showAccountsDialog;
        boolean newShowAddAccountDialog = (mask1 & 16) != 0 ? state.showAddAccountDialog : showAddAccountDialog;
        boolean newIsSwitchingAccount = (mask1 & 32) != 0 ? state.isSwitchingAccount : isSwitchingAccount;
        boolean newAccountSwitched = (mask1 & 64) != 0 ? state.accountSwitched : accountSwitched;
        boolean newShouldRestartApp = (mask1 & 128) != 0 ? state.shouldRestartApp : shouldRestartApp;
        // A clear bit 8 forces true rather than reading an argument.
        boolean newShouldRestartProcess = (mask1 & 256) != 0 ? state.shouldRestartProcess : true;
        XtreamCatalogMetaState newXtreamCatalogMeta = (mask1 & 512) != 0 ? state.xtreamCatalogMeta : xtreamCatalogMeta;
        boolean newIsRefreshingXtreamCatalog = (mask1 & 1024) != 0 ? state.isRefreshingXtreamCatalog : isRefreshingXtreamCatalog;
        String newXtreamCatalogError = (mask1 & 2048) != 0 ? state.xtreamCatalogError : xtreamCatalogError;
        int newXtreamVodCategoriesCount = (mask1 & 4096) != 0 ? state.xtreamVodCategoriesCount : xtreamVodCategoriesCount;
        int newXtreamMoviesCount = (mask1 & 8192) != 0 ? state.xtreamMoviesCount : xtreamMoviesCount;
        int newXtreamSeriesCategoriesCount = (mask1 & 16384) != 0 ? state.xtreamSeriesCategoriesCount : xtreamSeriesCategoriesCount;
        int newXtreamSeriesCount = (mask1 & 32768) != 0 ? state.xtreamSeriesCount : xtreamSeriesCount;
        int newXtreamLiveCategoriesCount = (mask1 & 65536) != 0 ? state.xtreamLiveCategoriesCount : xtreamLiveCategoriesCount;
        int newXtreamLiveChannelsCount = (mask1 & 131072) != 0 ? state.xtreamLiveChannelsCount : xtreamLiveChannelsCount;
        boolean newIsCheckingAppUpdate = (mask1 & 262144) != 0 ? state.isCheckingAppUpdate : isCheckingAppUpdate;
        boolean newIsDownloadingAppUpdate = (mask1 & 524288) != 0 ? state.isDownloadingAppUpdate : isDownloadingAppUpdate;
        boolean newShowAppUpdateDialog = (mask1 & 1048576) != 0 ? state.showAppUpdateDialog : showAppUpdateDialog;
        long newAppUpdateLatestVersionCode = (mask1 & 2097152) != 0 ? state.appUpdateLatestVersionCode : appUpdateLatestVersionCode;
        String newAppUpdateLatestVersionName = (mask1 & 4194304) != 0 ? state.appUpdateLatestVersionName : appUpdateLatestVersionName;
        boolean newAppUpdateMandatory = (mask1 & 8388608) != 0 ? state.appUpdateMandatory : appUpdateMandatory;
        String newAppUpdateChangelog = (mask1 & 16777216) != 0 ? state.appUpdateChangelog : appUpdateChangelog;
        String newAppUpdateApkUrl = (mask1 & 33554432) != 0 ? state.appUpdateApkUrl : appUpdateApkUrl;
        int newAppUpdateDownloadProgress = (mask1 & 67108864) != 0 ? state.appUpdateDownloadProgress : appUpdateDownloadProgress;
        long newAppUpdateDownloadedBytes = (mask1 & 134217728) != 0 ? state.appUpdateDownloadedBytes : appUpdateDownloadedBytes;
        long newAppUpdateTotalBytes = (mask1 & 268435456) != 0 ? state.appUpdateTotalBytes : appUpdateTotalBytes;
        String newAppUpdateError = (mask1 & 536870912) != 0 ? state.appUpdateError : appUpdateError;
        String newAppUpdateInfoMessage = (mask1 & 1073741824) != 0 ? state.appUpdateInfoMessage : appUpdateInfoMessage;
        String newDnsProvider = (mask1 & Integer.MIN_VALUE) != 0 ? state.dnsProvider : dnsProvider;
        // mask2 begins here at bit 0, continuing the field order right after dnsProvider closed
        // mask1.
        String newDnsPrimary = (mask2 & 1) != 0 ? state.dnsPrimary : dnsPrimary;
        String newDnsSecondary = (mask2 & 2) != 0 ? state.dnsSecondary : dnsSecondary;
        boolean newShowDnsDialog = (mask2 & 4) != 0 ? state.showDnsDialog : showDnsDialog;
        List newVpnConfigs = (mask2 & 8) != 0 ? state.vpnConfigs : vpnConfigs;
        boolean newVpnConnected = (mask2 & 16) != 0 ? state.vpnConnected : vpnConnected;
        boolean newVpnConnecting = (mask2 & 32) != 0 ? state.vpnConnecting : vpnConnecting;
        boolean newVpnNeedsPermission = (mask2 & 64) != 0 ? state.vpnNeedsPermission : vpnNeedsPermission;
        String newVpnActiveName = (mask2 & 128) != 0 ? state.vpnActiveName : vpnActiveName;
        String newVpnError = (mask2 & 256) != 0 ? state.vpnError : vpnError;
        boolean newShowVpnDialog = (mask2 & 512) != 0 ? state.showVpnDialog : showVpnDialog;
        boolean newLiteModeEnabled = (mask2 & 1024) != 0 ? state.liteModeEnabled : liteModeEnabled;
        String newDashboardLayoutOverride = (mask2 & 2048) != 0 ? state.dashboardLayoutOverride : dashboardLayoutOverride;
        String newAppLocaleOverride = (mask2 & 4096) != 0 ? state.appLocaleOverride : appLocaleOverride;
        boolean newShowLiteModeConfirmDialog = (mask2 & 8192) != 0 ? state.showLiteModeConfirmDialog : showLiteModeConfirmDialog;
        boolean newIsActivatingLiteMode = (mask2 & 16384) != 0 ? state.isActivatingLiteMode : isActivatingLiteMode;
        boolean newLivePreloadingEnabled = (mask2 & 32768) != 0 ? state.livePreloadingEnabled : livePreloadingEnabled;
        boolean newBackgroundPlaybackEnabled = (mask2 & 65536) != 0 ? state.backgroundPlaybackEnabled : backgroundPlaybackEnabled;
        boolean newMiniPlayerEnabled = (mask2 & 131072) != 0 ? state.miniPlayerEnabled : miniPlayerEnabled;
        boolean newUseExternalPlayerByDefault = (mask2 & 262144) != 0 ? state.useExternalPlayerByDefault : useExternalPlayerByDefault;
        String newExternalPlayerPackage = (mask2 & 524288) != 0 ? state.externalPlayerPackage : externalPlayerPackage;
        String newExternalPlayerLabel = (mask2 & 1048576) != 0 ? state.externalPlayerLabel : externalPlayerLabel;
        boolean newShowExternalPlayerPicker = (mask2 & 2097152) != 0 ? state.showExternalPlayerPicker : showExternalPlayerPicker;
        List newInstalledExternalPlayers = (mask2 & 4194304) != 0 ? state.installedExternalPlayers : installedExternalPlayers;
        boolean newKidsEnabledByPanel = (mask2 & 8388608) != 0 ? state.kidsEnabledByPanel : kidsEnabledByPanel;
        boolean newKidsLiveTvEnabled = (mask2 & 16777216) != 0 ? state.kidsLiveTvEnabled : kidsLiveTvEnabled;
        boolean newKidsMoviesEnabled = (mask2 & 33554432) != 0 ? state.kidsMoviesEnabled : kidsMoviesEnabled;
        boolean newKidsSeriesEnabled = (mask2 & 67108864) != 0 ? state.kidsSeriesEnabled : kidsSeriesEnabled;
        boolean newKidsModeEnabled = (mask2 & 134217728) != 0 ? state.kidsModeEnabled : kidsModeEnabled;
        String newKidsPin = (mask2 & 268435456) != 0 ? state.kidsPin : kidsPin;
        boolean newKidsExitPinEnabled = (mask2 & 536870912) != 0 ? state.kidsExitPinEnabled : kidsExitPinEnabled;
        Set newAllowedKidsLiveCategoryIds = (mask2 & 1073741824) != 0 ? state.allowedKidsLiveCategoryIds : allowedKidsLiveCategoryIds;
        Set newAllowedKidsVodCategoryIds = (mask2 & Integer.MIN_VALUE) != 0 ? state.allowedKidsVodCategoryIds : allowedKidsVodCategoryIds;
        // mask3 carries only the last six fields, from allowedKidsSeriesCategoryIds to
        // kidsActivationPinError.
        Set newAllowedKidsSeriesCategoryIds = (mask3 & 1) != 0 ? state.allowedKidsSeriesCategoryIds : allowedKidsSeriesCategoryIds;
        List newKidsLiveCategories = (mask3 & 2) != 0 ? state.kidsLiveCategories : kidsLiveCategories;
        List newKidsVodCategories = (mask3 & 4) != 0 ? state.kidsVodCategories : kidsVodCategories;
        List newKidsSeriesCategories = (mask3 & 8) != 0 ? state.kidsSeriesCategories : kidsSeriesCategories;
        boolean newShowKidsActivationPinDialog = (mask3 & 16) != 0 ? state.showKidsActivationPinDialog : showKidsActivationPinDialog;
        boolean newKidsActivationPinError = (mask3 & 32) != 0 ? state.kidsActivationPinError : kidsActivationPinError;
        // Passes the new values in exact constructor order. Many neighbours share a type, for
        // example adjacent booleans, so a swapped pair would still compile; the order has to match
        // the constructor position for position.
        return new SettingsUiState(newIsLoading, newBackgroundUrl, newUsername, newServerUrl, newServerName, newLogoUrl, newSupportText, newSportsWebViewUrl, newSportsWebViewEnabled, newRecommendationsWebViewUrl, newRecommendationsWebViewEnabled, newTermsOfUseUrl, newPrivacyPolicyUrl, newAutoplayNextEpisode, newSubtitlesEnabledByDefault, newPreferredAudioLanguage, newPreferredTextLanguage, newParentalControlsEnabled, newParentalPin, newAutoBlockAdultCategories, newHideLockedCategories, newBlockedLiveCategoryIds, newBlockedVodCategoryIds, newBlockedSeriesCategoryIds, newParentalLiveCategories, newParentalVodCategories, newParentalSeriesCategories, newIsTestingSpeed, newDownloadSpeed, newSpeedTestError, newIsLoggedOut, newError, newSavedAccounts, newHasMultipleAccounts, newActiveAccountId, newShowAccountsDialog, newShowAddAccountDialog, newIsSwitchingAccount, newAccountSwitched, newShouldRestartApp, newShouldRestartProcess, newXtreamCatalogMeta, newIsRefreshingXtreamCatalog, newXtreamCatalogError, newXtreamVodCategoriesCount, newXtreamMoviesCount, newXtreamSeriesCategoriesCount, newXtreamSeriesCount, newXtreamLiveCategoriesCount, newXtreamLiveChannelsCount, newIsCheckingAppUpdate, newIsDownloadingAppUpdate, newShowAppUpdateDialog, newAppUpdateLatestVersionCode, newAppUpdateLatestVersionName, newAppUpdateMandatory, newAppUpdateChangelog, newAppUpdateApkUrl, newAppUpdateDownloadProgress, newAppUpdateDownloadedBytes, newAppUpdateTotalBytes, newAppUpdateError, newAppUpdateInfoMessage, newDnsProvider, newDnsPrimary, newDnsSecondary, newShowDnsDialog, newVpnConfigs, newVpnConnected, newVpnConnecting, newVpnNeedsPermission, newVpnActiveName, newVpnError, newShowVpnDialog, newLiteModeEnabled, newDashboardLayoutOverride, newAppLocaleOverride, newShowLiteModeConfirmDialog, newIsActivatingLiteMode, newLivePreloadingEnabled, newBackgroundPlaybackEnabled, newMiniPlayerEnabled, newUseExternalPlayerByDefault, newExternalPlayerPackage, newExternalPlayerLabel, newShowExternalPlayerPicker, newInstalledExternalPlayers, newKidsEnabledByPanel, newKidsLiveTvEnabled, newKidsMoviesEnabled, newKidsSeriesEnabled, newKidsModeEnabled, newKidsPin, newKidsExitPinEnabled, newAllowedKidsLiveCategoryIds, newAllowedKidsVodCategoryIds, newAllowedKidsSeriesCategoryIds, newKidsLiveCategories, newKidsVodCategories, newKidsSeriesCategories, newShowKidsActivationPinDialog, newKidsActivationPinError);
    }

    /**
     * Returns the field as stored; the public final field reads the same value, so either path
     * gives identical results.
     */
    public final boolean getShowAppUpdateDialog() {
        return this.showAppUpdateDialog;
    }

    /**
     * Mirrors showDnsDialog at mask2 bit 2 in copy.
     */
    public final boolean getShowDnsDialog() {
        return this.showDnsDialog;
    }

    /**
     * Mirrors showExternalPlayerPicker at mask2 bit 21 in copy.
     */
    public final boolean getShowExternalPlayerPicker() {
        return this.showExternalPlayerPicker;
    }

    /**
     * Mirrors showKidsActivationPinDialog at mask3 bit 4 in copy.
     */
    public final boolean getShowKidsActivationPinDialog() {
        return this.showKidsActivationPinDialog;
    }

    public final boolean getShowLiteModeConfirmDialog() {
        return this.showLiteModeConfirmDialog;
    }

    /**
     * Mirrors showVpnDialog at mask2 bit 9 in copy.
     */
    public final boolean getShowVpnDialog() {
        return this.showVpnDialog;
    }

    public final boolean getSportsWebViewEnabled() {
        return this.sportsWebViewEnabled;
    }

    /**
     * Returns the same List object the field holds, not a copy, so the caller reads exactly what
     * the state was built with.
     */
    public final List getVpnConfigs() {
        return this.vpnConfigs;
    }

    /**
     * Returns the stored set itself, the same reference that hashCode requires to be non-null.
     */
    public final Set getAllowedKidsLiveCategoryIds() {
        return this.allowedKidsLiveCategoryIds;
    }

    public final boolean getVpnNeedsPermission() {
        return this.vpnNeedsPermission;
    }

    /**
     * Uses the is prefix, as do isLoggedOut and isSwitchingAccount, while the other accessors here
     * use get.
     */
    public final boolean isActivatingLiteMode() {
        return this.isActivatingLiteMode;
    }

    /**
     * Reads whatever copy chose: the old value when mask0 bit 30 is set, otherwise true.
     */
    public final boolean isLoggedOut() {
        return this.isLoggedOut;
    }

    public final boolean isSwitchingAccount() {
        return this.isSwitchingAccount;
    }

    /**
     * Mirrors accountSwitched at mask1 bit 6 in copy.
     */
    public final boolean getAccountSwitched() {
        return this.accountSwitched;
    }

    public final Set getAllowedKidsSeriesCategoryIds() {
        return this.allowedKidsSeriesCategoryIds;
    }

    public final Set getAllowedKidsVodCategoryIds() {
        return this.allowedKidsVodCategoryIds;
    }

    /**
     * Returns the override string as given; no locale parsing happens here.
     */
    public final String getAppLocaleOverride() {
        return this.appLocaleOverride;
    }

    public final Set getBlockedLiveCategoryIds() {
        return this.blockedLiveCategoryIds;
    }

    public final Set getBlockedSeriesCategoryIds() {
        return this.blockedSeriesCategoryIds;
    }

    /**
     * Compares all 102 fields. Booleans, ints and longs use ==, and every reference field,
     * including the strings, the Double, XtreamCatalogMetaState and the collections, goes through
     * Checks.areEqual. The && chain stops at the first mismatch.
     */
    @Override
    public final boolean equals(Object obj) {
        // Identity shortcut: the same instance is equal without reading any field.
        if (this == obj) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false here. The class is final, so
        // only another SettingsUiState can pass this test.
        if (!(obj instanceof SettingsUiState)) {
            return false;
        }
        SettingsUiState settingsUiState = (SettingsUiState) obj;
        // A field added to the class must also be added to this chain and to hashCode. Otherwise
        // two states that differ only in that field would compare equal.
        return this.isLoading == settingsUiState.isLoading && Checks.areEqual(this.backgroundUrl, settingsUiState.backgroundUrl) && Checks.areEqual(this.username, settingsUiState.username) && Checks.areEqual(this.serverUrl, settingsUiState.serverUrl) && Checks.areEqual(this.serverName, settingsUiState.serverName) && Checks.areEqual(this.logoUrl, settingsUiState.logoUrl) && Checks.areEqual(this.supportText, settingsUiState.supportText) && Checks.areEqual(this.sportsWebViewUrl, settingsUiState.sportsWebViewUrl) && this.sportsWebViewEnabled == settingsUiState.sportsWebViewEnabled && Checks.areEqual(this.recommendationsWebViewUrl, settingsUiState.recommendationsWebViewUrl) && this.recommendationsWebViewEnabled == settingsUiState.recommendationsWebViewEnabled && Checks.areEqual(this.termsOfUseUrl, settingsUiState.termsOfUseUrl) && Checks.areEqual(this.privacyPolicyUrl, settingsUiState.privacyPolicyUrl) && this.autoplayNextEpisode == settingsUiState.autoplayNextEpisode && this.subtitlesEnabledByDefault == settingsUiState.subtitlesEnabledByDefault && Checks.areEqual(this.preferredAudioLanguage, settingsUiState.preferredAudioLanguage) && Checks.areEqual(this.preferredTextLanguage, settingsUiState.preferredTextLanguage) && this.parentalControlsEnabled == settingsUiState.parentalControlsEnabled && Checks.areEqual(this.parentalPin, settingsUiState.parentalPin) && this.autoBlockAdultCategories == settingsUiState.autoBlockAdultCategories && this.hideLockedCategories == settingsUiState.hideLockedCategories && Checks.areEqual(this.blockedLiveCategoryIds, settingsUiState.blockedLiveCategoryIds) && Checks.areEqual(this.blockedVodCategoryIds, settingsUiState.blockedVodCategoryIds) && Checks.areEqual(this.blockedSeriesCategoryIds, settingsUiState.blockedSeriesCategoryIds) && Checks.areEqual(this.parentalLiveCategories, settingsUiState.parentalLiveCategories) && Checks.areEqual(this.parentalVodCategories, settingsUiState.parentalVodCategories) && Checks.areEqual(this.parentalSeriesCategories, settingsUiState.parentalSeriesCategories) && this.isTestingSpeed == settingsUiState.isTestingSpeed && Checks.areEqual(this.downloadSpeed, settingsUiState.downloadSpeed) && Checks.areEqual(this.speedTestError, settingsUiState.speedTestError) && this.isLoggedOut == settingsUiState.isLoggedOut && Checks.areEqual(this.error, settingsUiState.error) && Checks.areEqual(this.savedAccounts, settingsUiState.savedAccounts) && this.hasMultipleAccounts == settingsUiState.hasMultipleAccounts && Checks.areEqual(this.activeAccountId, settingsUiState.activeAccountId) && this.showAccountsDialog == settingsUiState.showAccountsDialog && this.showAddAccountDialog == settingsUiState.showAddAccountDialog && this.isSwitchingAccount == settingsUiState.isSwitchingAccount && this.accountSwitched == settingsUiState.accountSwitched && this.shouldRestartApp == settingsUiState.shouldRestartApp && this.shouldRestartProcess == settingsUiState.shouldRestartProcess && Checks.areEqual(this.xtreamCatalogMeta, settingsUiState.xtreamCatalogMeta) && this.isRefreshingXtreamCatalog == settingsUiState.isRefreshingXtreamCatalog && Checks.areEqual(this.xtreamCatalogError, settingsUiState.xtreamCatalogError) && this.xtreamVodCategoriesCount == settingsUiState.xtreamVodCategoriesCount && this.xtreamMoviesCount == settingsUiState.xtreamMoviesCount && this.xtreamSeriesCategoriesCount == settingsUiState.xtreamSeriesCategoriesCount && this.xtreamSeriesCount == settingsUiState.xtreamSeriesCount && this.xtreamLiveCategoriesCount == settingsUiState.xtreamLiveCategoriesCount && this.xtreamLiveChannelsCount == settingsUiState.xtreamLiveChannelsCount && this.isCheckingAppUpdate == settingsUiState.isCheckingAppUpdate && this.isDownloadingAppUpdate == settingsUiState.isDownloadingAppUpdate && this.showAppUpdateDialog == settingsUiState.showAppUpdateDialog && this.appUpdateLatestVersionCode == settingsUiState.appUpdateLatestVersionCode && Checks.areEqual(this.appUpdateLatestVersionName, settingsUiState.appUpdateLatestVersionName) && this.appUpdateMandatory == settingsUiState.appUpdateMandatory && Checks.areEqual(this.appUpdateChangelog, settingsUiState.appUpdateChangelog) && Checks.areEqual(this.appUpdateApkUrl, settingsUiState.appUpdateApkUrl) && this.appUpdateDownloadProgress == settingsUiState.appUpdateDownloadProgress && this.appUpdateDownloadedBytes == settingsUiState.appUpdateDownloadedBytes && this.appUpdateTotalBytes == settingsUiState.appUpdateTotalBytes && Checks.areEqual(this.appUpdateError, settingsUiState.appUpdateError) && Checks.areEqual(this.appUpdateInfoMessage, settingsUiState.appUpdateInfoMessage) && Checks.areEqual(this.dnsProvider, settingsUiState.dnsProvider) && Checks.areEqual(this.dnsPrimary, settingsUiState.dnsPrimary) && Checks.areEqual(this.dnsSecondary, settingsUiState.dnsSecondary) && this.showDnsDialog == settingsUiState.showDnsDialog && Checks.areEqual(this.vpnConfigs, settingsUiState.vpnConfigs) && this.vpnConnected == settingsUiState.vpnConnected && this.vpnConnecting == settingsUiState.vpnConnecting && this.vpnNeedsPermission == settingsUiState.vpnNeedsPermission && Checks.areEqual(this.vpnActiveName, settingsUiState.vpnActiveName) && Checks.areEqual(this.vpnError, settingsUiState.vpnError) && this.showVpnDialog == settingsUiState.showVpnDialog && this.liteModeEnabled == settingsUiState.liteModeEnabled && Checks.areEqual(this.dashboardLayoutOverride, settingsUiState.dashboardLayoutOverride) && Checks.areEqual(this.appLocaleOverride, settingsUiState.appLocaleOverride) && this.showLiteModeConfirmDialog == settingsUiState.showLiteModeConfirmDialog && this.isActivatingLiteMode == settingsUiState.isActivatingLiteMode && this.livePreloadingEnabled == settingsUiState.livePreloadingEnabled && this.backgroundPlaybackEnabled == settingsUiState.backgroundPlaybackEnabled && this.miniPlayerEnabled == settingsUiState.miniPlayerEnabled && this.useExternalPlayerByDefault == settingsUiState.useExternalPlayerByDefault && Checks.areEqual(this.externalPlayerPackage, settingsUiState.externalPlayerPackage) && Checks.areEqual(this.externalPlayerLabel, settingsUiState.externalPlayerLabel) && this.showExternalPlayerPicker == settingsUiState.showExternalPlayerPicker && Checks.areEqual(this.installedExternalPlayers, settingsUiState.installedExternalPlayers) && this.kidsEnabledByPanel == settingsUiState.kidsEnabledByPanel && this.kidsLiveTvEnabled == settingsUiState.kidsLiveTvEnabled && this.kidsMoviesEnabled == settingsUiState.kidsMoviesEnabled && this.kidsSeriesEnabled == settingsUiState.kidsSeriesEnabled && this.kidsModeEnabled == settingsUiState.kidsModeEnabled && Checks.areEqual(this.kidsPin, settingsUiState.kidsPin) && this.kidsExitPinEnabled == settingsUiState.kidsExitPinEnabled && Checks.areEqual(this.allowedKidsLiveCategoryIds, settingsUiState.allowedKidsLiveCategoryIds) && Checks.areEqual(this.allowedKidsVodCategoryIds, settingsUiState.allowedKidsVodCategoryIds) && Checks.areEqual(this.allowedKidsSeriesCategoryIds, settingsUiState.allowedKidsSeriesCategoryIds) && Checks.areEqual(this.kidsLiveCategories, settingsUiState.kidsLiveCategories) && Checks.areEqual(this.kidsVodCategories, settingsUiState.kidsVodCategories) && Checks.areEqual(this.kidsSeriesCategories, settingsUiState.kidsSeriesCategories) && this.showKidsActivationPinDialog == settingsUiState.showKidsActivationPinDialog && this.kidsActivationPinError == settingsUiState.kidsActivationPinError;
    }

    public final Set getBlockedVodCategoryIds() {
        return this.blockedVodCategoryIds;
    }

    public final String getDashboardLayoutOverride() {
        return this.dashboardLayoutOverride;
    }

    /**
     * Returns the error string as stored, possibly null; copy takes it from mask0 bit 31.
     */
    public final String getError() {
        return this.error;
    }

    /**
     * Folds the fields in declaration order with the multiply-by-31 scheme, result = (result +
     * h(field)) * 31, except that the last field is added without a final multiply. Booleans
     * contribute 1231 for true and 1237 for false, the values Boolean.hashCode uses. int
     * arithmetic wraps silently on overflow.
     */
    @Override
    public final int hashCode() {
        // The first field seeds the total directly: isLoading true gives 1231 * 31 = 38161, and
        // false gives 1237 * 31 = 38347.
        int result = (this.isLoading ? 1231 : 1237) * 31;
        String backgroundUrl = this.backgroundUrl;
        // backgroundUrl is mixed in with an explicit null check that counts null as 0. username,
        // serverUrl and serverName then go through HashCombiner.stringHash, which receives the
        // running result, the multiplier 31 and the string.
        result = HashCombiner.stringHash(HashCombiner.stringHash(HashCombiner.stringHash((result + (backgroundUrl == null ? 0 : backgroundUrl.hashCode())) * 31, 31, this.username), 31, this.serverUrl), 31, this.serverName);
        String logoUrl = this.logoUrl;
        // Same null-to-0 rule as backgroundUrl, written out inline for logoUrl.
        result = (result + (logoUrl == null ? 0 : logoUrl.hashCode())) * 31;
        result = HashCombiner.stringHash(HashCombiner.stringHash(result, 31, this.supportText), 31, this.sportsWebViewUrl);
        // Worked step: with result = 100 and sportsWebViewEnabled true, this line gives (100 +
        // 1231) * 31 = 41261.
        result = (result + (this.sportsWebViewEnabled ? 1231 : 1237)) * 31;
        result = HashCombiner.stringHash(result, 31, this.recommendationsWebViewUrl);
        result = (result + (this.recommendationsWebViewEnabled ? 1231 : 1237)) * 31;
        result = HashCombiner.stringHash(HashCombiner.stringHash(result, 31, this.termsOfUseUrl), 31, this.privacyPolicyUrl);
        // Two booleans in one step: each is added, then multiplied by 31, so autoplayNextEpisode
        // is weighted by one more factor of 31 than subtitlesEnabledByDefault.
        result = ((result + (this.autoplayNextEpisode ? 1231 : 1237)) * 31 + (this.subtitlesEnabledByDefault ? 1231 : 1237)) * 31;
        result = HashCombiner.stringHash(HashCombiner.stringHash(result, 31, this.preferredAudioLanguage), 31, this.preferredTextLanguage);
        result = (result + (this.parentalControlsEnabled ? 1231 : 1237)) * 31;
        result = HashCombiner.stringHash(result, 31, this.parentalPin);
        result = ((result + (this.autoBlockAdultCategories ? 1231 : 1237)) * 31 + (this.hideLockedCategories ? 1231 : 1237)) * 31;
        // Calls hashCode on the set directly, so a null blockedLiveCategoryIds throws
        // NullPointerException here; the next two sets follow the same rule.
        result = (this.blockedLiveCategoryIds.hashCode() + result) * 31;
        result = (this.blockedVodCategoryIds.hashCode() + result) * 31;
        result = (this.blockedSeriesCategoryIds.hashCode() + result) * 31;
        // The parental lists go through HashCombiner.listHash, which receives the list, the
        // running result and 31.
        result = HashCombiner.listHash(this.parentalLiveCategories, result, 31);
        result = HashCombiner.listHash(this.parentalVodCategories, result, 31);
        // The outer parentheses add isTestingSpeed right after parentalSeriesCategories, then
        // multiply by 31 once for both.
        result = (HashCombiner.listHash(this.parentalSeriesCategories, result, 31) + (this.isTestingSpeed ? 1231 : 1237)) * 31;
        Double downloadSpeed = this.downloadSpeed;
        // Non-null speeds contribute Double.hashCode, and a null speed contributes 0, the same as
        // a null string.
        result = (result + (downloadSpeed == null ? 0 : downloadSpeed.hashCode())) * 31;
        String speedTestError = this.speedTestError;
        result = ((result + (speedTestError == null ? 0 : speedTestError.hashCode())) * 31 + (this.isLoggedOut ? 1231 : 1237)) * 31;
        String error = this.error;
        result = (result + (error == null ? 0 : error.hashCode())) * 31;
        // Starts from savedAccounts via listHash, then adds hasMultipleAccounts, activeAccountId
        // through stringHash and the six account and restart booleans, each followed by * 31. The
        // innermost parenthesis holds the earliest field.
        result = ((((((HashCombiner.stringHash((HashCombiner.listHash(this.savedAccounts, result, 31) + (this.hasMultipleAccounts ? 1231 : 1237)) * 31, 31, this.activeAccountId)
                + (this.showAccountsDialog ? 1231 : 1237)) * 31 + (this.showAddAccountDialog ? 1231 : 1237)) * 31
                + (this.isSwitchingAccount ? 1231 : 1237)) * 31 + (this.accountSwitched ? 1231 : 1237)) * 31
                + (this.shouldRestartApp ? 1231 : 1237)) * 31 + (this.shouldRestartProcess ? 1231 : 1237)) * 31;
        // Like the sets, xtreamCatalogMeta has its hashCode called directly, so it must be
        // non-null here.
        result = ((this.xtreamCatalogMeta.hashCode() + result) * 31 + (this.isRefreshingXtreamCatalog ? 1231 : 1237)) * 31;
        String xtreamCatalogError = this.xtreamCatalogError;
        // The counts enter as raw ints, so order matters. Counts 2 then 3 give 31r + 65 from a
        // running value r, while 3 then 2 give 31r + 95, so swapping two counts changes the hash.
        result = ((((((((((result + (xtreamCatalogError == null ? 0 : xtreamCatalogError.hashCode())) * 31 + this.xtreamVodCategoriesCount) * 31
                + this.xtreamMoviesCount) * 31 + this.xtreamSeriesCategoriesCount) * 31 + this.xtreamSeriesCount) * 31
                + this.xtreamLiveCategoriesCount) * 31 + this.xtreamLiveChannelsCount) * 31 + (this.isCheckingAppUpdate ? 1231 : 1237)) * 31
                + (this.isDownloadingAppUpdate ? 1231 : 1237)) * 31 + (this.showAppUpdateDialog ? 1231 : 1237)) * 31;
        long versionCode = this.appUpdateLatestVersionCode;
        // The long is folded as (int)(v ^ (v >>> 32)), the mix Long.hashCode uses. A version code
        // of 42 contributes 42 because its high half is 0, while 4294967297 (2^32 + 1) contributes
        // 0 because its two halves of 1 cancel.
        result = (HashCombiner.stringHash(HashCombiner.stringHash((HashCombiner.stringHash((result + (int) (versionCode ^ versionCode >>> 32)) * 31, 31, this.appUpdateLatestVersionName)
                + (this.appUpdateMandatory ? 1231 : 1237)) * 31, 31, this.appUpdateChangelog), 31, this.appUpdateApkUrl) + this.appUpdateDownloadProgress) * 31;
        long downloadedBytes = this.appUpdateDownloadedBytes;
        long totalBytes = this.appUpdateTotalBytes;
        String appUpdateError = this.appUpdateError;
        // Both byte counts use the same long fold. A total of 1048576 has a zero high half and
        // contributes 1048576 as is.
        result = (((result + (int) (downloadedBytes ^ downloadedBytes >>> 32)) * 31 + (int) (totalBytes ^ totalBytes >>> 32)) * 31
                + (appUpdateError == null ? 0 : appUpdateError.hashCode())) * 31;
        String appUpdateInfoMessage = this.appUpdateInfoMessage;
        // appUpdateInfoMessage counts 0 when null, and the three DNS strings follow through
        // stringHash before showDnsDialog.
        result = (HashCombiner.stringHash(HashCombiner.stringHash(HashCombiner.stringHash((result + (appUpdateInfoMessage == null ? 0 : appUpdateInfoMessage.hashCode())) * 31, 31, this.dnsProvider), 31, this.dnsPrimary), 31, this.dnsSecondary)
                + (this.showDnsDialog ? 1231 : 1237)) * 31;
        // vpnConfigs through listHash, then the three VPN booleans, then vpnActiveName through
        // stringHash.
        result = HashCombiner.stringHash((((HashCombiner.listHash(this.vpnConfigs, result, 31) + (this.vpnConnected ? 1231 : 1237)) * 31
                + (this.vpnConnecting ? 1231 : 1237)) * 31 + (this.vpnNeedsPermission ? 1231 : 1237)) * 31, 31, this.vpnActiveName);
        String vpnError = this.vpnError;
        // The deepest nesting. It starts at vpnError and works outward through showVpnDialog,
        // liteModeEnabled, the two override strings, six lite-mode and player booleans, and the
        // external player package and label, ending with showExternalPlayerPicker. Read
        // inside-out, it follows declaration order.
        result = (HashCombiner.stringHash(HashCombiner.stringHash(((((((HashCombiner.stringHash(HashCombiner.stringHash((((result + (vpnError != null ? vpnError.hashCode() : 0)) * 31
                + (this.showVpnDialog ? 1231 : 1237)) * 31 + (this.liteModeEnabled ? 1231 : 1237)) * 31, 31, this.dashboardLayoutOverride), 31, this.appLocaleOverride)
                + (this.showLiteModeConfirmDialog ? 1231 : 1237)) * 31 + (this.isActivatingLiteMode ? 1231 : 1237)) * 31
                + (this.livePreloadingEnabled ? 1231 : 1237)) * 31 + (this.backgroundPlaybackEnabled ? 1231 : 1237)) * 31
                + (this.miniPlayerEnabled ? 1231 : 1237)) * 31 + (this.useExternalPlayerByDefault ? 1231 : 1237)) * 31, 31, this.externalPlayerPackage), 31, this.externalPlayerLabel)
                + (this.showExternalPlayerPicker ? 1231 : 1237)) * 31;
        // installedExternalPlayers through listHash, then the five kids booleans, then kidsPin
        // through stringHash, then kidsExitPinEnabled.
        result = (HashCombiner.stringHash((((((HashCombiner.listHash(this.installedExternalPlayers, result, 31) + (this.kidsEnabledByPanel ? 1231 : 1237)) * 31
                + (this.kidsLiveTvEnabled ? 1231 : 1237)) * 31 + (this.kidsMoviesEnabled ? 1231 : 1237)) * 31
                + (this.kidsSeriesEnabled ? 1231 : 1237)) * 31 + (this.kidsModeEnabled ? 1231 : 1237)) * 31, 31, this.kidsPin)
                + (this.kidsExitPinEnabled ? 1231 : 1237)) * 31;
        // The allowed-id sets have their hashCode called directly, so all three must be non-null
        // here.
        result = (this.allowedKidsLiveCategoryIds.hashCode() + result) * 31;
        result = (this.allowedKidsVodCategoryIds.hashCode() + result) * 31;
        result = (this.allowedKidsSeriesCategoryIds.hashCode() + result) * 31;
        result = HashCombiner.listHash(this.kidsLiveCategories, result, 31);
        result = HashCombiner.listHash(this.kidsVodCategories, result, 31);
        // The last field is added without a trailing * 31, so the final step is (h + dialogFlag) *
        // 31 + errorFlag. For h = 0 with both flags false, that is 1237 * 31 + 1237 = 39584.
        return (HashCombiner.listHash(this.kidsSeriesCategories, result, 31) + (this.showKidsActivationPinDialog ? 1231 : 1237)) * 31 + (this.kidsActivationPinError ? 1231 : 1237);
    }

    public final String getExternalPlayerPackage() {
        return this.externalPlayerPackage;
    }

    /**
     * Returns the stored List reference as is.
     */
    public final List getInstalledExternalPlayers() {
        return this.installedExternalPlayers;
    }

    public final boolean getKidsActivationPinError() {
        return this.kidsActivationPinError;
    }

    /**
     * Not checked against savedAccounts here; any string or null passed in comes back out.
     */
    public final String getActiveAccountId() {
        return this.activeAccountId;
    }

    public final boolean getKidsEnabledByPanel() {
        return this.kidsEnabledByPanel;
    }

    public final List getKidsLiveCategories() {
        return this.kidsLiveCategories;
    }

    public final List getKidsSeriesCategories() {
        return this.kidsSeriesCategories;
    }

    public final List getKidsVodCategories() {
        return this.kidsVodCategories;
    }

    /**
     * Mirrors liteModeEnabled at mask2 bit 10 in copy.
     */
    public final boolean getLiteModeEnabled() {
        return this.liteModeEnabled;
    }

    /**
     * Returns the list reference copy received as an ArrayList, or the one from the earlier state.
     */
    public final List getParentalLiveCategories() {
        return this.parentalLiveCategories;
    }

    public final List getParentalSeriesCategories() {
        return this.parentalSeriesCategories;
    }

    /**
     * Builds SettingsUiState(name=value, ...) with every field in declaration order. Null
     * references print as the text null through StringBuilder.append, and collections and
     * XtreamCatalogMetaState print through their own toString.
     */
    @Override
    public final String toString() {
        StringBuilder sb;
        // The class name and first label share one literal, so only the later labels start with ",
        // ".
        sb = new StringBuilder("SettingsUiState(isLoading=");
        sb.append(this.isLoading);
        sb.append(", backgroundUrl=");
        sb.append(this.backgroundUrl);
        sb.append(", username=");
        sb.append(this.username);
        sb.append(", serverUrl=");
        sb.append(this.serverUrl);
        sb.append(", serverName=");
        sb.append(this.serverName);
        sb.append(", logoUrl=");
        sb.append(this.logoUrl);
        sb.append(", supportText=");
        sb.append(this.supportText);
        sb.append(", sportsWebViewUrl=");
        sb.append(this.sportsWebViewUrl);
        sb.append(", sportsWebViewEnabled=");
        sb.append(this.sportsWebViewEnabled);
        sb.append(", recommendationsWebViewUrl=");
        sb.append(this.recommendationsWebViewUrl);
        sb.append(", recommendationsWebViewEnabled=");
        sb.append(this.recommendationsWebViewEnabled);
        sb.append(", termsOfUseUrl=");
        sb.append(this.termsOfUseUrl);
        sb.append(", privacyPolicyUrl=");
        sb.append(this.privacyPolicyUrl);
        sb.append(", autoplayNextEpisode=");
        sb.append(this.autoplayNextEpisode);
        sb.append(", subtitlesEnabledByDefault=");
        sb.append(this.subtitlesEnabledByDefault);
        sb.append(", preferredAudioLanguage=");
        sb.append(this.preferredAudioLanguage);
        sb.append(", preferredTextLanguage=");
        sb.append(this.preferredTextLanguage);
        sb.append(", parentalControlsEnabled=");
        sb.append(this.parentalControlsEnabled);
        sb.append(", parentalPin=");
        sb.append(this.parentalPin);
        sb.append(", autoBlockAdultCategories=");
        sb.append(this.autoBlockAdultCategories);
        sb.append(", hideLockedCategories=");
        sb.append(this.hideLockedCategories);
        sb.append(", blockedLiveCategoryIds=");
        // Sets and lists are appended as objects, so the text depends on each implementation's
        // toString and on its iteration order.
        sb.append(this.blockedLiveCategoryIds);
        sb.append(", blockedVodCategoryIds=");
        sb.append(this.blockedVodCategoryIds);
        sb.append(", blockedSeriesCategoryIds=");
        sb.append(this.blockedSeriesCategoryIds);
        sb.append(", parentalLiveCategories=");
        sb.append(this.parentalLiveCategories);
        sb.append(", parentalVodCategories=");
        sb.append(this.parentalVodCategories);
        sb.append(", parentalSeriesCategories=");
        sb.append(this.parentalSeriesCategories);
        sb.append(", isTestingSpeed=");
        sb.append(this.isTestingSpeed);
        sb.append(", downloadSpeed=");
        // A Double appends in Java's standard decimal form, or as null.
        sb.append(this.downloadSpeed);
        sb.append(", speedTestError=");
        sb.append(this.speedTestError);
        sb.append(", isLoggedOut=");
        sb.append(this.isLoggedOut);
        sb.append(", error=");
        sb.append(this.error);
        sb.append(", savedAccounts=");
        sb.append(this.savedAccounts);
        sb.append(", hasMultipleAccounts=");
        sb.append(this.hasMultipleAccounts);
        sb.append(", activeAccountId=");
        sb.append(this.activeAccountId);
        sb.append(", showAccountsDialog=");
        sb.append(this.showAccountsDialog);
        sb.append(", showAddAccountDialog=");
        sb.append(this.showAddAccountDialog);
        sb.append(", isSwitchingAccount=");
        sb.append(this.isSwitchingAccount);
        sb.append(", accountSwitched=");
        sb.append(this.accountSwitched);
        sb.append(", shouldRestartApp=");
        sb.append(this.shouldRestartApp);
        sb.append(", shouldRestartProcess=");
        sb.append(this.shouldRestartProcess);
        sb.append(", xtreamCatalogMeta=");
        sb.append(this.xtreamCatalogMeta);
        sb.append(", isRefreshingXtreamCatalog=");
        sb.append(this.isRefreshingXtreamCatalog);
        sb.append(", xtreamCatalogError=");
        sb.append(this.xtreamCatalogError);
        sb.append(", xtreamVodCategoriesCount=");
        sb.append(this.xtreamVodCategoriesCount);
        sb.append(", xtreamMoviesCount=");
        sb.append(this.xtreamMoviesCount);
        sb.append(", xtreamSeriesCategoriesCount=");
        sb.append(this.xtreamSeriesCategoriesCount);
        sb.append(", xtreamSeriesCount=");
        sb.append(this.xtreamSeriesCount);
        sb.append(", xtreamLiveCategoriesCount=");
        sb.append(this.xtreamLiveCategoriesCount);
        sb.append(", xtreamLiveChannelsCount=");
        sb.append(this.xtreamLiveChannelsCount);
        sb.append(", isCheckingAppUpdate=");
        sb.append(this.isCheckingAppUpdate);
        sb.append(", isDownloadingAppUpdate=");
        sb.append(this.isDownloadingAppUpdate);
        sb.append(", showAppUpdateDialog=");
        sb.append(this.showAppUpdateDialog);
        sb.append(", appUpdateLatestVersionCode=");
        // Longs and ints append as plain decimal digits, with no grouping or units.
        sb.append(this.appUpdateLatestVersionCode);
        sb.append(", appUpdateLatestVersionName=");
        sb.append(this.appUpdateLatestVersionName);
        sb.append(", appUpdateMandatory=");
        sb.append(this.appUpdateMandatory);
        sb.append(", appUpdateChangelog=");
        sb.append(this.appUpdateChangelog);
        sb.append(", appUpdateApkUrl=");
        sb.append(this.appUpdateApkUrl);
        sb.append(", appUpdateDownloadProgress=");
        sb.append(this.appUpdateDownloadProgress);
        sb.append(", appUpdateDownloadedBytes=");
        sb.append(this.appUpdateDownloadedBytes);
        sb.append(", appUpdateTotalBytes=");
        sb.append(this.appUpdateTotalBytes);
        sb.append(", appUpdateError=");
        sb.append(this.appUpdateError);
        sb.append(", appUpdateInfoMessage=");
        sb.append(this.appUpdateInfoMessage);
        sb.append(", dnsProvider=");
        sb.append(this.dnsProvider);
        sb.append(", dnsPrimary=");
        sb.append(this.dnsPrimary);
        sb.append(", dnsSecondary=");
        sb.append(this.dnsSecondary);
        sb.append(", showDnsDialog=");
        sb.append(this.showDnsDialog);
        sb.append(", vpnConfigs=");
        sb.append(this.vpnConfigs);
        sb.append(", vpnConnected=");
        sb.append(this.vpnConnected);
        sb.append(", vpnConnecting=");
        sb.append(this.vpnConnecting);
        sb.append(", vpnNeedsPermission=");
        sb.append(this.vpnNeedsPermission);
        sb.append(", vpnActiveName=");
        sb.append(this.vpnActiveName);
        sb.append(", vpnError=");
        sb.append(this.vpnError);
        sb.append(", showVpnDialog=");
        sb.append(this.showVpnDialog);
        sb.append(", liteModeEnabled=");
        sb.append(this.liteModeEnabled);
        sb.append(", dashboardLayoutOverride=");
        sb.append(this.dashboardLayoutOverride);
        sb.append(", appLocaleOverride=");
        sb.append(this.appLocaleOverride);
        sb.append(", showLiteModeConfirmDialog=");
        sb.append(this.showLiteModeConfirmDialog);
        sb.append(", isActivatingLiteMode=");
        sb.append(this.isActivatingLiteMode);
        sb.append(", livePreloadingEnabled=");
        sb.append(this.livePreloadingEnabled);
        sb.append(", backgroundPlaybackEnabled=");
        sb.append(this.backgroundPlaybackEnabled);
        sb.append(", miniPlayerEnabled=");
        sb.append(this.miniPlayerEnabled);
        sb.append(", useExternalPlayerByDefault=");
        sb.append(this.useExternalPlayerByDefault);
        sb.append(", externalPlayerPackage=");
        sb.append(this.externalPlayerPackage);
        sb.append(", externalPlayerLabel=");
        sb.append(this.externalPlayerLabel);
        sb.append(", showExternalPlayerPicker=");
        sb.append(this.showExternalPlayerPicker);
        sb.append(", installedExternalPlayers=");
        sb.append(this.installedExternalPlayers);
        sb.append(", kidsEnabledByPanel=");
        sb.append(this.kidsEnabledByPanel);
        sb.append(", kidsLiveTvEnabled=");
        sb.append(this.kidsLiveTvEnabled);
        sb.append(", kidsMoviesEnabled=");
        sb.append(this.kidsMoviesEnabled);
        sb.append(", kidsSeriesEnabled=");
        sb.append(this.kidsSeriesEnabled);
        sb.append(", kidsModeEnabled=");
        sb.append(this.kidsModeEnabled);
        sb.append(", kidsPin=");
        sb.append(this.kidsPin);
        sb.append(", kidsExitPinEnabled=");
        sb.append(this.kidsExitPinEnabled);
        sb.append(", allowedKidsLiveCategoryIds=");
        sb.append(this.allowedKidsLiveCategoryIds);
        sb.append(", allowedKidsVodCategoryIds=");
        sb.append(this.allowedKidsVodCategoryIds);
        sb.append(", allowedKidsSeriesCategoryIds=");
        sb.append(this.allowedKidsSeriesCategoryIds);
        sb.append(", kidsLiveCategories=");
        sb.append(this.kidsLiveCategories);
        sb.append(", kidsVodCategories=");
        sb.append(this.kidsVodCategories);
        sb.append(", kidsSeriesCategories=");
        sb.append(this.kidsSeriesCategories);
        sb.append(", showKidsActivationPinDialog=");
        sb.append(this.showKidsActivationPinDialog);
        sb.append(", kidsActivationPinError=");
        // The output ends with "kidsActivationPinError=<value>)".
        return sb.append(this.kidsActivationPinError).append(')').toString();
    }

    public final List getParentalVodCategories() {
        return this.parentalVodCategories;
    }

    public final boolean getRecommendationsWebViewEnabled() {
        return this.recommendationsWebViewEnabled;
    }

    /**
     * Returns the List reference copy received as an ArrayList, or the one from the earlier state
     * when mask1 bit 0 is set.
     */
    public final List getSavedAccounts() {
        return this.savedAccounts;
    }

    public final boolean getShouldRestartApp() {
        return this.shouldRestartApp;
    }

    /**
     * Reflects copy's fixed fallback: true unless mask1 bit 8 kept the previous value.
     */
    public final boolean getShouldRestartProcess() {
        return this.shouldRestartProcess;
    }

    /**
     * Mirrors showAccountsDialog at mask1 bit 3 in copy.
     */
    public final boolean getShowAccountsDialog() {
        return this.showAccountsDialog;
    }
}
