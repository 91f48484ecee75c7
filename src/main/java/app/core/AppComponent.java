/*
 * Builds the application-level dependency graph. The constructor creates one Provider for each
 * binding number from 0 to 61 through ComposeHelpers.createProvider, passing this component and
 * the number, and then copies many of them into named fields. A named field holds the very same
 * Provider object as its numbered source, and seven providers sit behind two names each. Child
 * graphs start from here: the retained builder is handed this component, the service builder gets
 * nothing, and the set of fragments exempted from the getContext fix is empty.
 */
package app.core;

import androidx.datastore.core.DataStore;

import coil.ImageLoader;

import com.google.gson.Gson;
import com.torbevio.cbplayer.core.favorites.FavoritesBackupService;
import com.torbevio.cbplayer.core.favorites.FavoritesMigrationService;
import com.torbevio.cbplayer.core.favorites.FavoritesRepository;
import com.google.common.collect.ImmutableSet;

import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;

import java.util.Set;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;

public final class AppComponent extends ApplicationComponentBase {
    /**
     * Self reference that retainedComponentBuilder passes on, so a child builder reaches this same
     * graph and its providers rather than a new one.
     */
    public final AppComponent component = this;
    /**
     * Context module given by whoever creates this component; it is the only constructor argument
     * and is stored before any provider is built.
     */
    public final ApplicationContextModule contextModule;
    /**
     * The suffix of each numbered provider is the binding number given to createProvider. Some
     * types repeat under several numbers, so the number, not the type, picks the binding.
     */
    public final Provider<XtreamCatalogSync> provider0;
    public final Provider<AccountsStore> provider1;
    /**
     * DataStore alone has thirteen bindings here (2, 11, 13, 15, 17, 19, 21, 33, 36, 45, 49, 51,
     * 53), so the raw DataStore type does not tell which store a field holds.
     */
    public final Provider<DataStore> provider2;
    public final Provider<XtreamRepository> provider3;
    public final Provider<XtreamServiceFactory> provider4;
    public final Provider<AccountRepository2> provider5;
    public final Provider<BrandingApi> provider6;
    public final Provider<Retrofit> provider7;
    public final Provider<OkHttpClient> provider8;
    public final Provider<HttpLoggingInterceptor> provider9;
    public final Provider<ExpiryTimer> provider10;
    public final Provider<DataStore> provider11;
    public final Provider<DomainSelector> provider12;
    public final Provider<DataStore> provider13;
    public final Provider<LiveCatalogStore> provider14;
    public final Provider<DataStore> provider15;
    public final Provider<VodCatalogStore> provider16;
    public final Provider<DataStore> provider17;
    public final Provider<SeriesCatalogStore> provider18;
    public final Provider<DataStore> provider19;
    public final Provider<CatalogMetaStore> provider20;
    public final Provider<DataStore> provider21;
    public final Provider<TmdbRepository> provider22;
    public final Provider<XtreamContentRepository> provider23;
    public final Provider<XtreamAuthRepository> provider24;
    public final Provider<DeviceProvisionService> provider25;
    public final Provider<LoginDiagnostics> provider26;
    public final Provider<SubscriptionManager> provider27;
    /**
     * ImageLoader is bound three times, as 28, 29 and 54; only 28 and 54 get named aliases below.
     */
    public final Provider<ImageLoader> provider28;
    public final Provider<ImageLoader> provider29;
    /**
     * Second OkHttpClient binding beside provider8; provider30 is the one exposed by name, under
     * two names.
     */
    public final Provider<OkHttpClient> provider30;
    public final Provider<StreamUrlCache> provider31;
    public final Provider<SourceDataHolder> provider32;
    public final Provider<DataStore> provider33;
    public final Provider<DeviceCapabilityDetector> provider34;
    public final Provider<LoadingCrashChecker> provider35;
    public final Provider<DataStore> provider36;
    public final Provider<MacAddressResolver> provider37;
    public final Provider<GlobalExceptionHandler> provider38;
    public final Provider<CrashReportApi> provider39;
    public final Provider<AbnormalExitDetector> provider40;
    public final Provider<FeedbackSender> provider41;
    public final Provider<PlaybackReportManager> provider42;
    public final Provider<DeviceIntegrityChecker> provider43;
    public final Provider<PlayerSettingsStore> provider44;
    public final Provider<DataStore> provider45;
    public final Provider<VpnConnectionManager> provider46;
    public final Provider<PlayerPool> provider47;
    public final Provider<FavoritesRepository> provider48;
    public final Provider<DataStore> provider49;
    public final Provider<FavoritesRepository2> provider50;
    public final Provider<DataStore> provider51;
    public final Provider<PlaybackHistoryStore> provider52;
    public final Provider<DataStore> provider53;
    public final Provider<ImageLoader> provider54;
    public final Provider<UpdateApi> provider55;
    public final Provider<FavoritesMigrationService> provider56;
    public final Provider<FavoritesBackupService> provider57;
    /**
     * Like the HTTP stack (7, 8, 9), the branding API (6), the DataStores and providers 4, 29, 32
     * and 39, Gson (58) has no named alias here, so it is read by its number.
     */
    public final Provider<Gson> provider58;
    public final Provider<SettingsPreferences> provider59;
    public final Provider<FavoritesMacSync> provider60;
    public final Provider<CacheEntryFilter> provider61;
    // The same providers under the names the application, activities and view models read them by.
    public final Provider<XtreamCatalogSync> xtreamCatalogSyncManagerProvider;
    /**
     * Both catalog sync names hold provider0. Likewise providers 24, 30, 37, 42, 46 and 47 each
     * sit behind two names, so each pair reads from one Provider object.
     */
    public final Provider<XtreamCatalogSync> xtreamCatalogServiceProvider;
    public final Provider<AccountsStore> accountsStoreProvider;
    public final Provider<XtreamRepository> xtreamRepositoryProvider;
    /**
     * Serves provider5, typed AccountRepository2, under this name; callers receive that type.
     */
    public final Provider<AccountRepository2> panelAccessCheckerProvider;
    public final Provider<ExpiryTimer> expiryTimerProvider;
    /**
     * Serves provider12, a DomainSelector, under this name.
     */
    public final Provider<DomainSelector> domainFallbackStoreProvider;
    public final Provider<LiveCatalogStore> liveCatalogStoreProvider;
    public final Provider<VodCatalogStore> vodCatalogStoreProvider;
    public final Provider<SeriesCatalogStore> seriesCatalogStoreProvider;
    public final Provider<CatalogMetaStore> catalogMetaStoreProvider;
    public final Provider<TmdbRepository> tmdbRepositoryProvider;
    public final Provider<XtreamContentRepository> xtreamContentRepositoryProvider;
    public final Provider<XtreamAuthRepository> authRepositoryProvider;
    public final Provider<XtreamAuthRepository> xtreamApiProvider;
    public final Provider<DeviceProvisionService> deviceProvisionServiceProvider;
    public final Provider<LoginDiagnostics> loginDiagnosticsProvider;
    public final Provider<SubscriptionManager> subscriptionManagerProvider;
    /**
     * Serves provider28's ImageLoader under this name.
     */
    public final Provider<ImageLoader> epgRepositoryProvider;
    public final Provider<OkHttpClient> okHttpClientProvider;
    public final Provider<OkHttpClient> okHttpClientHolderProvider;
    public final Provider<StreamUrlCache> streamUrlCacheProvider;
    public final Provider<DeviceCapabilityDetector> deviceCapabilityDetectorProvider;
    public final Provider<LoadingCrashChecker> loadingCrashCheckerProvider;
    public final Provider<MacAddressResolver> macAddressResolverProvider;
    public final Provider<MacAddressResolver> macAddressUtilProvider;
    public final Provider<GlobalExceptionHandler> globalExceptionHandlerProvider;
    public final Provider<AbnormalExitDetector> abnormalExitDetectorProvider;
    /**
     * Serves provider41, a FeedbackSender, under this name.
     */
    public final Provider<FeedbackSender> presenceHeartbeatManagerProvider;
    public final Provider<PlaybackReportManager> playbackReportManagerProvider;
    public final Provider<PlaybackReportManager> playbackReportProvider;
    /**
     * Serves provider43, a DeviceIntegrityChecker, under this name.
     */
    public final Provider<DeviceIntegrityChecker> securityCheckerProvider;
    public final Provider<PlayerSettingsStore> playerSettingsStoreProvider;
    public final Provider<VpnConnectionManager> vpnConnectionManagerProvider;
    public final Provider<VpnConnectionManager> wireGuardManagerProvider;
    public final Provider<PlayerPool> playerPoolProvider;
    public final Provider<PlayerPool> exoPlayerPoolProvider;
    public final Provider<FavoritesRepository> favoritesRepositoryProvider;
    public final Provider<FavoritesRepository2> favoritesRepositoryProvider2;
    public final Provider<PlaybackHistoryStore> playbackHistoryStoreProvider;
    /**
     * Serves provider54, the third ImageLoader binding, under this name.
     */
    public final Provider<ImageLoader> sportsRepositoryProvider;
    public final Provider<UpdateApi> updateRepositoryProvider;
    public final Provider<FavoritesMigrationService> favoritesMigrationServiceProvider;
    public final Provider<FavoritesBackupService> favoritesBackupServiceProvider;
    public final Provider<SettingsPreferences> settingsPreferencesProvider;
    public final Provider<FavoritesMacSync> favoritesMacSyncProvider;
    /**
     * Serves provider61, a CacheEntryFilter, under this name.
     */
    public final Provider<CacheEntryFilter> sportsCacheProvider;

    /**
     * Every provider field is final, so each must be assigned exactly once here. All 62 numbered
     * providers are created before the first alias is copied; an alias copied earlier would
     * capture null. Adding a binding needs a new field, a createProvider call whose number matches
     * that field's suffix, and an alias line if the binding needs a name.
     */
    public AppComponent(ApplicationContextModule contextModule) {
        this.contextModule = contextModule;
        // Each field providerN holds binding id N, the number ServiceFactory2 reads it by.
        this.provider2 = ComposeHelpers.createProvider(this, 2);
        this.provider1 = ComposeHelpers.createProvider(this, 1);
        this.provider4 = ComposeHelpers.createProvider(this, 4);
        this.provider9 = ComposeHelpers.createProvider(this, 9);
        this.provider8 = ComposeHelpers.createProvider(this, 8);
        this.provider7 = ComposeHelpers.createProvider(this, 7);
        this.provider6 = ComposeHelpers.createProvider(this, 6);
        this.provider11 = ComposeHelpers.createProvider(this, 11);
        this.provider10 = ComposeHelpers.createProvider(this, 10);
        this.provider13 = ComposeHelpers.createProvider(this, 13);
        this.provider12 = ComposeHelpers.createProvider(this, 12);
        this.provider5 = ComposeHelpers.createProvider(this, 5);
        this.provider3 = ComposeHelpers.createProvider(this, 3);
        this.provider15 = ComposeHelpers.createProvider(this, 15);
        this.provider14 = ComposeHelpers.createProvider(this, 14);
        this.provider17 = ComposeHelpers.createProvider(this, 17);
        this.provider16 = ComposeHelpers.createProvider(this, 16);
        this.provider19 = ComposeHelpers.createProvider(this, 19);
        this.provider18 = ComposeHelpers.createProvider(this, 18);
        this.provider21 = ComposeHelpers.createProvider(this, 21);
        this.provider20 = ComposeHelpers.createProvider(this, 20);
        // Calls run out of numeric order: provider0, which backs both catalog sync names, is
        // created only after providers 1 through 21.
        this.provider0 = ComposeHelpers.createProvider(this, 0);
        this.provider25 = ComposeHelpers.createProvider(this, 25);
        this.provider26 = ComposeHelpers.createProvider(this, 26);
        this.provider27 = ComposeHelpers.createProvider(this, 27);
        this.provider24 = ComposeHelpers.createProvider(this, 24);
        this.provider30 = ComposeHelpers.createProvider(this, 30);
        this.provider29 = ComposeHelpers.createProvider(this, 29);
        this.provider28 = ComposeHelpers.createProvider(this, 28);
        this.provider31 = ComposeHelpers.createProvider(this, 31);
        this.provider23 = ComposeHelpers.createProvider(this, 23);
        this.provider33 = ComposeHelpers.createProvider(this, 33);
        this.provider32 = ComposeHelpers.createProvider(this, 32);
        this.provider36 = ComposeHelpers.createProvider(this, 36);
        this.provider35 = ComposeHelpers.createProvider(this, 35);
        this.provider34 = ComposeHelpers.createProvider(this, 34);
        this.provider22 = ComposeHelpers.createProvider(this, 22);
        this.provider37 = ComposeHelpers.createProvider(this, 37);
        this.provider39 = ComposeHelpers.createProvider(this, 39);
        this.provider38 = ComposeHelpers.createProvider(this, 38);
        this.provider40 = ComposeHelpers.createProvider(this, 40);
        this.provider42 = ComposeHelpers.createProvider(this, 42);
        this.provider41 = ComposeHelpers.createProvider(this, 41);
        this.provider43 = ComposeHelpers.createProvider(this, 43);
        this.provider45 = ComposeHelpers.createProvider(this, 45);
        this.provider44 = ComposeHelpers.createProvider(this, 44);
        this.provider46 = ComposeHelpers.createProvider(this, 46);
        this.provider47 = ComposeHelpers.createProvider(this, 47);
        this.provider49 = ComposeHelpers.createProvider(this, 49);
        this.provider51 = ComposeHelpers.createProvider(this, 51);
        this.provider50 = ComposeHelpers.createProvider(this, 50);
        this.provider48 = ComposeHelpers.createProvider(this, 48);
        this.provider53 = ComposeHelpers.createProvider(this, 53);
        this.provider52 = ComposeHelpers.createProvider(this, 52);
        this.provider54 = ComposeHelpers.createProvider(this, 54);
        this.provider55 = ComposeHelpers.createProvider(this, 55);
        this.provider58 = ComposeHelpers.createProvider(this, 58);
        this.provider57 = ComposeHelpers.createProvider(this, 57);
        this.provider56 = ComposeHelpers.createProvider(this, 56);
        this.provider59 = ComposeHelpers.createProvider(this, 59);
        this.provider60 = ComposeHelpers.createProvider(this, 60);
        this.provider61 = ComposeHelpers.createProvider(this, 61);
        // From here on only aliases are set. Each named field gets the existing numbered Provider
        // object, never a new one, so a name and its number cannot point at different providers.
        this.xtreamCatalogSyncManagerProvider = this.provider0;
        this.xtreamCatalogServiceProvider = this.provider0;
        this.accountsStoreProvider = this.provider1;
        this.xtreamRepositoryProvider = this.provider3;
        this.panelAccessCheckerProvider = this.provider5;
        this.expiryTimerProvider = this.provider10;
        this.domainFallbackStoreProvider = this.provider12;
        this.liveCatalogStoreProvider = this.provider14;
        this.vodCatalogStoreProvider = this.provider16;
        this.seriesCatalogStoreProvider = this.provider18;
        this.catalogMetaStoreProvider = this.provider20;
        this.tmdbRepositoryProvider = this.provider22;
        this.xtreamContentRepositoryProvider = this.provider23;
        this.authRepositoryProvider = this.provider24;
        this.xtreamApiProvider = this.provider24;
        this.deviceProvisionServiceProvider = this.provider25;
        this.loginDiagnosticsProvider = this.provider26;
        this.subscriptionManagerProvider = this.provider27;
        this.epgRepositoryProvider = this.provider28;
        // Both OkHttp names take provider30, not provider8.
        this.okHttpClientProvider = this.provider30;
        this.okHttpClientHolderProvider = this.provider30;
        this.streamUrlCacheProvider = this.provider31;
        this.deviceCapabilityDetectorProvider = this.provider34;
        this.loadingCrashCheckerProvider = this.provider35;
        this.macAddressResolverProvider = this.provider37;
        this.macAddressUtilProvider = this.provider37;
        this.globalExceptionHandlerProvider = this.provider38;
        this.abnormalExitDetectorProvider = this.provider40;
        this.presenceHeartbeatManagerProvider = this.provider41;
        this.playbackReportManagerProvider = this.provider42;
        this.playbackReportProvider = this.provider42;
        this.securityCheckerProvider = this.provider43;
        this.playerSettingsStoreProvider = this.provider44;
        this.vpnConnectionManagerProvider = this.provider46;
        this.wireGuardManagerProvider = this.provider46;
        this.playerPoolProvider = this.provider47;
        this.exoPlayerPoolProvider = this.provider47;
        this.favoritesRepositoryProvider = this.provider48;
        // FavoritesRepository2 (provider50) and FavoritesRepository (provider48) are different
        // types; the trailing 2 in this name follows the type.
        this.favoritesRepositoryProvider2 = this.provider50;
        this.playbackHistoryStoreProvider = this.provider52;
        this.sportsRepositoryProvider = this.provider54;
        this.updateRepositoryProvider = this.provider55;
        this.favoritesMigrationServiceProvider = this.provider56;
        this.favoritesBackupServiceProvider = this.provider57;
        this.settingsPreferencesProvider = this.provider59;
        this.favoritesMacSyncProvider = this.provider60;
        this.sportsCacheProvider = this.provider61;
    }

    /**
     * No fragments are listed, so the set is empty. ImmutableSet.of() with no arguments is Guava's
     * shared empty set, so each call returns the same object.
     */
    @Override
    public Set getDisableFragmentGetContextFix() {
        return ImmutableSet.of();
    }

    /**
     * Each call creates a new builder holding this component and the fixed value 4, so every
     * retained component starts from its own builder.
     */
    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
        return new ComponentBuilder(this.component, 4);
    }

    /**
     * Also returns a new builder on every call.
     */
    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
        // Unlike the retained builder, this one gets no parent reference.
        return new ComponentBuilder.ServiceBuilder();
    }
}
