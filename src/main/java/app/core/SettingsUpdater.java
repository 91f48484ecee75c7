/*
 * Collects values from one of several settings flows into the SettingsViewModel's settings state,
 * and caseIndex picks how each emitted value is read. Every branch reads the current
 * SettingsUiState from the view model's MutableStateFlow, builds a copy carrying the branch's new
 * values, and sets that copy back. The catalog metadata branch and the player settings branch may
 * then call openPlayer on the view model. emit never suspends and returns Unit for every value.
 */
package app.core;

import kotlinx.coroutines.flow.MutableStateFlow;

import android.content.SharedPreferences;

import com.torbevio.cbplayer.core.cache.Account;
import com.torbevio.cbplayer.core.cache.PlayerSettingsState;
import com.torbevio.cbplayer.core.cache.XtreamCatalogMetaState;
import com.torbevio.cbplayer.feature.settings.SettingsViewModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import kotlin.coroutines.Continuation;
import kotlin.Unit;

public final class SettingsUpdater implements FlowCollector2 {
    // Selects which settings flow this collector handles.
    public final int caseIndex;
    /**
     * View model whose settings state every branch reads and replaces, and whose openPlayer
     * branches 2 and 3 may call.
     */
    public final SettingsViewModel viewModel;

    /**
     * caseIndex 0 to 5 each pick a dedicated branch of emit. Any other value, including a negative
     * one, falls through to the VpnConfig branch.
     */
    public SettingsUpdater(SettingsViewModel settingsViewModel, int i) {
        this.caseIndex = i;
        this.viewModel = settingsViewModel;
    }

    /**
     * Casts obj to the type its branch expects, so a collector built with the wrong caseIndex for
     * its flow fails with ClassCastException. Each branch passes its values in specific argument
     * positions of copy, and placeholder nulls, falses and zeros fill the rest. The trailing int
     * arguments change from case to case along with those positions. The read and the write are
     * separate calls on the MutableStateFlow, not one atomic update.
     */
    @Override
    public final Object emit(Object obj, Continuation continuation) {
        Unit unit = Unit.INSTANCE;
        SettingsViewModel settingsViewModel = this.viewModel;
        switch (this.caseIndex) {
            case 0:
                List list = (List) obj;
                // Accounts are ordered by AccountRecencyComparator before mapping, so the stored
                // list keeps that order. The capacity hint comes from collectionSizeOrDefault,
                // with 10 as the fallback.
                Iterable sorted = CollectionUtils.sortedWith(list, new AccountRecencyComparator());
                ArrayList arrayList = new ArrayList(CollectionUtils2.collectionSizeOrDefault(sorted, 10));
                Iterator it = sorted.iterator();
                while (it.hasNext()) {
                    Account account = (Account) it.next();
                    // Each Account becomes an AccountInfo, and getUsername fills both the second
                    // and the seventh argument.
                    arrayList.add(new AccountInfo(account.getId(), account.getUsername(), account.getPassword(), account.getMacAddress(), account.getServerUrl(), account.getServerName(), account.getUsername(), account.getLastUsedMs(), account.getCreatedAtMs()));
                }
                MutableStateFlow settingsState = SettingsViewModel.getSettingsState(settingsViewModel);
                SettingsUiState settingsUiState = (SettingsUiState) ((MutableStateFlow) SettingsViewModel.getSettingsState(settingsViewModel)).getValue();
                // The list is stored with a flag that is true only for two or more accounts. One
                // account gives false, three give true, and an empty list gives an empty list and
                // false.
                int size = arrayList.size();
                ((MutableStateFlow) settingsState).setValue(SettingsUiState.copy(settingsUiState, null, null, null, null, null, null, null, false, null, false, null, null, false, false, null, null, false, null, false, false, null, null, null, null, null, null, false, null, null, null, arrayList, size > 1, null, false, false, false, false, false, null, false, null, 0, 0, 0, 0, 0, 0, false, false, false, 0L, null, false, null, null, 0, 0L, 0L, null, null, null, null, null, false, null, false, false, false, null, null, false, false, null, null, false, false, false, false, false, false, null, null, false, null, false, false, false, false, false, null, false, null, null, null, null, null, null, false, false, -1, -4, -1, 63));
                return unit;
            case 1:
                Account account2 = (Account) obj;
                MutableStateFlow settingsState2 = SettingsViewModel.getSettingsState(settingsViewModel);
                SettingsUiState settingsUiState2 = (SettingsUiState) ((MutableStateFlow) SettingsViewModel.getSettingsState(settingsViewModel)).getValue();
                // The id defaults to an empty string when the emitted account is null or has a
                // null id, so this position never receives null.
                String str = "";
                if (account2 != null) {
                    String id = account2.getId();
                    if (id != null) {
                        str = id;
                    }
                }
                ((MutableStateFlow) settingsState2).setValue(SettingsUiState.copy(settingsUiState2, null, null, null, null, null, null, null, false, null, false, null, null, false, false, null, null, false, null, false, false, null, null, null, null, null, null, false, null, null, null, null, false, str, false, false, false, false, false, null, false, null, 0, 0, 0, 0, 0, 0, false, false, false, 0L, null, false, null, null, 0, 0L, 0L, null, null, null, null, null, false, null, false, false, false, null, null, false, false, null, null, false, false, false, false, false, false, null, null, false, null, false, false, false, false, false, null, false, null, null, null, null, null, null, false, false, -1, -5, -1, 63));
                return unit;
            case 2:
                XtreamCatalogMetaState xtreamCatalogMetaState = (XtreamCatalogMetaState) obj;
                MutableStateFlow settingsState3 = SettingsViewModel.getSettingsState(settingsViewModel);
                SettingsUiState settingsUiState3 = (SettingsUiState) ((MutableStateFlow) SettingsViewModel.getSettingsState(settingsViewModel)).getValue();
                ((MutableStateFlow) settingsState3).setValue(SettingsUiState.copy(settingsUiState3, null, null, null, null, null, null, null, false, null, false, null, null, false, false, null, null, false, null, false, false, null, null, null, null, null, null, false, null, null, null, null, false, null, false, false, false, false, false, xtreamCatalogMetaState, false, null, 0, 0, 0, 0, 0, 0, false, false, false, 0L, null, false, null, null, 0, 0L, 0L, null, null, null, null, null, false, null, false, false, false, null, null, false, false, null, null, false, false, false, false, false, false, null, null, false, null, false, false, false, false, false, null, false, null, null, null, null, null, null, false, false, -1, -513, -1, 63));
                // The state is read again after the write, so the kids category sets are checked
                // on the updated value.
                SettingsUiState settingsUiState4 = (SettingsUiState) ((MutableStateFlow) SettingsViewModel.getSettingsState(settingsViewModel)).getValue();
                // True only when the metadata reports no live channels, no movies and no series.
                boolean catalogEmpty = (xtreamCatalogMetaState.getHasLiveChannels() || xtreamCatalogMetaState.getHasMovies() || xtreamCatalogMetaState.getHasSeries()) ? false : true;
                boolean kidsCategoriesEmpty = settingsUiState4.allowedKidsLiveCategoryIds.isEmpty() && settingsUiState4.allowedKidsVodCategoryIds.isEmpty() && settingsUiState4.allowedKidsSeriesCategoryIds.isEmpty();
                // openPlayer runs only when the catalog has some content and all three allowed
                // kids category sets are empty. For example, hasMovies true with all sets empty
                // opens the player, while one allowed live category suppresses it.
                if (!catalogEmpty && kidsCategoriesEmpty) {
                    settingsViewModel.openPlayer();
                }
                return unit;
            case 3:
                PlayerSettingsState playerSettingsState = (PlayerSettingsState) obj;
                MutableStateFlow settingsState4 = SettingsViewModel.getSettingsState(settingsViewModel);
                SettingsUiState settingsUiState5 = (SettingsUiState) ((MutableStateFlow) SettingsViewModel.getSettingsState(settingsViewModel)).getValue();
                boolean autoplayNextEpisode = playerSettingsState.getAutoplayNextEpisode();
                boolean subtitlesEnabledByDefault = playerSettingsState.getSubtitlesEnabledByDefault();
                String preferredAudioLanguage = playerSettingsState.getPreferredAudioLanguage();
                String preferredTextLanguage = playerSettingsState.getPreferredTextLanguage();
                boolean parentalControlsEnabled = playerSettingsState.getParentalControlsEnabled();
                String parentalPin = playerSettingsState.getParentalPin();
                boolean autoBlockAdultCategories = playerSettingsState.getAutoBlockAdultCategories();
                boolean hideLockedCategories = playerSettingsState.getHideLockedCategories();
                // Blocked category id lists become sets before they go into the state.
                Set blockedLive = CollectionUtils.toSet(playerSettingsState.getBlockedLiveCategoryIdsList());
                Set blockedVod = CollectionUtils.toSet(playerSettingsState.getBlockedVodCategoryIdsList());
                Set blockedSeries = CollectionUtils.toSet(playerSettingsState.getBlockedSeriesCategoryIdsList());
                String dnsProvider = playerSettingsState.getDnsProvider();
                String dnsPrimary = playerSettingsState.getDnsPrimary();
                String dnsSecondary = playerSettingsState.getDnsSecondary();
                boolean liteModeEnabled = playerSettingsState.getLiteModeEnabled();
                String dashboardLayoutOverride = playerSettingsState.getDashboardLayoutOverride();
                // In the copy below, the disabled flags for live preloading, mini player and kids
                // exit PIN are negated into enabled flags. A blank kids PIN is replaced by "1111",
                // so "  " stores "1111" while "4321" stores "4321".
                SharedPreferences sharedPreferences = SettingsViewModel.getSettingsPreferences(settingsViewModel).getPrefs();
                // The locale override comes from SharedPreferences, not from PlayerSettingsState;
                // a missing key gives the default empty string, and a null result is also turned
                // into an empty string.
                String string = sharedPreferences.getString("app_locale_override", "");
                if (string == null) {
                    string = "";
                }
                ((MutableStateFlow) settingsState4).setValue(SettingsUiState.copy(settingsUiState5, null, null, null, null, null, null, null, false, null, false, null, null, autoplayNextEpisode, subtitlesEnabledByDefault, preferredAudioLanguage, preferredTextLanguage, parentalControlsEnabled, parentalPin, autoBlockAdultCategories, hideLockedCategories, blockedLive, blockedVod, blockedSeries, null, null, null, false, null, null, null, null, false, null, false, false, false, false, false, null, false, null, 0, 0, 0, 0, 0, 0, false, false, false, 0L, null, false, null, null, 0, 0L, 0L, null, null, dnsProvider, dnsPrimary, dnsSecondary, false, null, false, false, false, null, null, false, liteModeEnabled, dashboardLayoutOverride, string, false, false, !playerSettingsState.getLivePreloadingDisabled(), playerSettingsState.getBackgroundPlaybackEnabled(), !playerSettingsState.getMiniPlayerDisabled(), playerSettingsState.getUseExternalPlayerByDefault(), playerSettingsState.getExternalPlayerPackage(), playerSettingsState.getExternalPlayerLabel(), false, null, false, false, false, false, playerSettingsState.getKidsModeEnabled(), (!StringUtils.isBlank(playerSettingsState.getKidsPin()) ? playerSettingsState.getKidsPin() : null) == null ? "1111" : playerSettingsState.getKidsPin(), !playerSettingsState.getKidsExitPinDisabled(), CollectionUtils.toSet(playerSettingsState.getAllowedKidsLiveCategoryIdsList()), CollectionUtils.toSet(playerSettingsState.getAllowedKidsVodCategoryIdsList()), CollectionUtils.toSet(playerSettingsState.getAllowedKidsSeriesCategoryIdsList()), null, null, null, false, false, -16769025, Integer.MAX_VALUE, 132146172, 62));
                // The catalog metadata comes from the state just written, which branch 2 fills,
                // while the kids category lists come from the emitted settings. The same
                // openPlayer rule as branch 2 then applies.
                XtreamCatalogMetaState xtreamCatalogMeta = ((SettingsUiState) ((MutableStateFlow) SettingsViewModel.getSettingsState(settingsViewModel)).getValue()).xtreamCatalogMeta;
                boolean catalogEmpty2 = (xtreamCatalogMeta.getHasLiveChannels() || xtreamCatalogMeta.getHasMovies() || xtreamCatalogMeta.getHasSeries()) ? false : true;
                boolean kidsCategoriesEmpty2 = playerSettingsState.getAllowedKidsLiveCategoryIdsList().isEmpty() && playerSettingsState.getAllowedKidsVodCategoryIdsList().isEmpty() && playerSettingsState.getAllowedKidsSeriesCategoryIdsList().isEmpty();
                if (!catalogEmpty2 && kidsCategoriesEmpty2) {
                    settingsViewModel.openPlayer();
                }
                return unit;
            case 4:
                // Three booleans are set by the runtime type of the tunnel state:
                // VpnConnectedState, StaticSingleton and PermissionRequired. The error is copied
                // only from a VpnError and is null for any other state.
                TunnelState tunnelState = (TunnelState) obj;
                MutableStateFlow settingsState5 = SettingsViewModel.getSettingsState(settingsViewModel);
                SettingsUiState settingsUiState6 = (SettingsUiState) ((MutableStateFlow) SettingsViewModel.getSettingsState(settingsViewModel)).getValue();
                ((MutableStateFlow) settingsState5).setValue(SettingsUiState.copy(settingsUiState6, null, null, null, null, null, null, null, false, null, false, null, null, false, false, null, null, false, null, false, false, null, null, null, null, null, null, false, null, null, null, null, false, null, false, false, false, false, false, null, false, null, 0, 0, 0, 0, 0, 0, false, false, false, 0L, null, false, null, null, 0, 0L, 0L, null, null, null, null, null, false, null, tunnelState instanceof VpnConnectedState, tunnelState instanceof StaticSingleton, tunnelState instanceof PermissionRequired, null, tunnelState instanceof VpnError ? ((VpnError) tunnelState).error : null, false, false, null, null, false, false, false, false, false, false, null, null, false, null, false, false, false, false, false, null, false, null, null, null, null, null, null, false, false, -1, -1, -369, 63));
                return unit;
            case 5:
                // The emitted list is stored as it is, without sorting.
                List list2 = (List) obj;
                MutableStateFlow settingsState6 = SettingsViewModel.getSettingsState(settingsViewModel);
                SettingsUiState settingsUiState7 = (SettingsUiState) ((MutableStateFlow) SettingsViewModel.getSettingsState(settingsViewModel)).getValue();
                ((MutableStateFlow) settingsState6).setValue(SettingsUiState.copy(settingsUiState7, null, null, null, null, null, null, null, false, null, false, null, null, false, false, null, null, false, null, false, false, null, null, null, null, null, null, false, null, null, null, null, false, null, false, false, false, false, false, null, false, null, 0, 0, 0, 0, 0, 0, false, false, false, 0L, null, false, null, null, 0, 0L, 0L, null, null, null, null, null, false, list2, false, false, false, null, null, false, false, null, null, false, false, false, false, false, false, null, null, false, null, false, false, false, false, false, null, false, null, null, null, null, null, null, false, false, -1, -1, -9, 63));
                return unit;
            default:
                // Reached by any caseIndex outside 0 to 5.
                VpnConfig vpnConfig = (VpnConfig) obj;
                MutableStateFlow settingsState7 = SettingsViewModel.getSettingsState(settingsViewModel);
                SettingsUiState settingsUiState8 = (SettingsUiState) ((MutableStateFlow) SettingsViewModel.getSettingsState(settingsViewModel)).getValue();
                // A null config or a null name both end up as an empty string in the state.
                String str2 = vpnConfig == null ? null : vpnConfig.name;
                ((MutableStateFlow) settingsState7).setValue(SettingsUiState.copy(settingsUiState8, null, null, null, null, null, null, null, false, null, false, null, null, false, false, null, null, false, null, false, false, null, null, null, null, null, null, false, null, null, null, null, false, null, false, false, false, false, false, null, false, null, 0, 0, 0, 0, 0, 0, false, false, false, 0L, null, false, null, null, 0, 0L, 0L, null, null, null, null, null, false, null, false, false, false, str2 == null ? "" : str2, null, false, false, null, null, false, false, false, false, false, false, null, null, false, null, false, false, false, false, false, null, false, null, null, null, null, null, null, false, false, -1, -1, -129, 63));
                return unit;
        }
    }
}
