/*
 * Provides view models for dependency injection. get() switches on the fixed viewModelId, fetches
 * each constructor argument from the AppComponent's providers or from its application context
 * module, and builds a new view model with them on every call. Ids 0 through 15 each map to one
 * view model class, and any other id fails with an AssertionError. The component is shared by all
 * cases, while the module is read only by case 11. The cast on each argument fixes the type its
 * provider must yield; a mismatch fails with ClassCastException only when that case runs.
 */
package app.core;

import okhttp3.OkHttpClient;

import coil.ImageLoader;

import com.torbevio.cbplayer.core.favorites.FavoritesBackupService;
import com.torbevio.cbplayer.core.favorites.FavoritesMigrationService;
import com.torbevio.cbplayer.core.favorites.FavoritesRepository;
import com.torbevio.cbplayer.feature.dashboard.DashboardViewModel;
import com.torbevio.cbplayer.feature.details.ContentDetailsViewModel;
import com.torbevio.cbplayer.feature.episodes.EpisodeSelectionViewModel;
import com.torbevio.cbplayer.feature.kids.KidsDashboardViewModel;
import com.torbevio.cbplayer.feature.livetv.LiveFavoritesViewModel;
import com.torbevio.cbplayer.feature.livetv.LiveTVViewModel;
import com.torbevio.cbplayer.feature.login.LoginViewModel;
import com.torbevio.cbplayer.feature.movies.MoviesViewModel;
import com.torbevio.cbplayer.feature.player.PlayerViewModel;
import com.torbevio.cbplayer.feature.player.live.LivePlayerViewModel;
import com.torbevio.cbplayer.feature.player.osd.OsdViewModel;
import com.torbevio.cbplayer.feature.postloginloading.PostLoginLoadingViewModel;
import com.torbevio.cbplayer.feature.series.SeriesViewModel;
import com.torbevio.cbplayer.feature.settings.SettingsViewModel;
import com.torbevio.cbplayer.feature.splash.SplashViewModel;
import com.torbevio.cbplayer.feature.sports.SportsViewModel;

import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;

import javax.inject.Provider;

public final class ViewModelFactory implements Provider {
    /**
     * Source of every shared dependency and of the context module; no case keeps what its
     * providers return.
     */
    public final AppComponent component;
    /**
     * Read only when viewModelId is 11, for its holder field.
     */
    public final ViewModelMapModule module;
    /**
     * Set once at construction, so a given factory instance always builds the same view model
     * type.
     */
    public final int viewModelId;

    public ViewModelFactory(AppComponent component, ViewModelMapModule module, int viewModelId) {
        this.component = component;
        this.module = module;
        this.viewModelId = viewModelId;
    }
    /**
     * Each call builds a fresh object with new; whether its dependencies are shared between view
     * models depends on the providers, not on this method.
     */
    @Override
    public final Object get() {
        AppComponent c = component;
        int id = viewModelId;
        // Arguments are evaluated left to right, so within a case the providers are queried in the
        // order listed, and that order must match each constructor's parameter order exactly.
        switch (id) {
            // Content details, 10 arguments: the context first, then the content, Tmdb and
            // favorites repositories, auth, the account and playback-history stores, player
            // settings, the access checker, and last the image loader taken from
            // epgRepositoryProvider.
            case 0: {
                AppComponent ac = c;
                return new ContentDetailsViewModel(
                        ApplicationContextModule_ProvideContextFactory.provideContext(ac.contextModule),
                        (XtreamContentRepository) ac.xtreamContentRepositoryProvider.get(),
                        (TmdbRepository) ac.tmdbRepositoryProvider.get(),
                        (FavoritesRepository) ac.favoritesRepositoryProvider.get(),
                        (AuthRepository) ac.xtreamApiProvider.get(),
                        (AccountsStore) ac.accountsStoreProvider.get(),
                        (PlaybackHistoryStore) ac.playbackHistoryStoreProvider.get(),
                        (PlayerSettingsStore) ac.playerSettingsStoreProvider.get(),
                        (AccountRepository2) ac.panelAccessCheckerProvider.get(),
                        (ImageLoader) ac.epgRepositoryProvider.get()
                );
            }
            // Dashboard, 17 arguments, including the update API, expiry timer, subscription
            // manager, device provisioning and both the favorites migration and backup services;
            // the context comes sixteenth, just before the image loader, rather than first.
            case 1: {
                AppComponent ac = c;
                return new DashboardViewModel(
                        (AccountRepository2) ac.panelAccessCheckerProvider.get(),
                        (XtreamContentRepository) ac.xtreamContentRepositoryProvider.get(),
                        (TmdbRepository) ac.tmdbRepositoryProvider.get(),
                        (UpdateApi) ac.updateRepositoryProvider.get(),
                        (DeviceCapabilityDetector) ac.deviceCapabilityDetectorProvider.get(),
                        (PlayerSettingsStore) ac.playerSettingsStoreProvider.get(),
                        (ExpiryTimer) ac.expiryTimerProvider.get(),
                        (FavoritesRepository) ac.favoritesRepositoryProvider.get(),
                        (FavoritesMigrationService) ac.favoritesMigrationServiceProvider.get(),
                        (FavoritesBackupService) ac.favoritesBackupServiceProvider.get(),
                        (AccountsStore) ac.accountsStoreProvider.get(),
                        (SubscriptionManager) ac.subscriptionManagerProvider.get(),
                        (MacAddressResolver) ac.macAddressResolverProvider.get(),
                        (DeviceProvisionService) ac.deviceProvisionServiceProvider.get(),
                        (AuthRepository) ac.xtreamApiProvider.get(),
                        ApplicationContextModule_ProvideContextFactory.provideContext(ac.contextModule),
                        (ImageLoader) ac.epgRepositoryProvider.get()
                );
            }
            // Episode selection, 5 arguments: the context, content repository, account and
            // playback-history stores, and player settings; it takes no image loader and no access
            // checker.
            case 2: {
                AppComponent ac = c;
                return new EpisodeSelectionViewModel(
                        ApplicationContextModule_ProvideContextFactory.provideContext(ac.contextModule),
                        (XtreamContentRepository) ac.xtreamContentRepositoryProvider.get(),
                        (AccountsStore) ac.accountsStoreProvider.get(),
                        (PlaybackHistoryStore) ac.playbackHistoryStoreProvider.get(),
                        (PlayerSettingsStore) ac.playerSettingsStoreProvider.get()
                );
            }
            // Kids dashboard, 4 arguments and no application context: player settings, the access
            // checker, the account store and the image loader.
            case 3: {
                AppComponent ac = c;
                return new KidsDashboardViewModel(
                        (PlayerSettingsStore) ac.playerSettingsStoreProvider.get(),
                        (AccountRepository2) ac.panelAccessCheckerProvider.get(),
                        (AccountsStore) ac.accountsStoreProvider.get(),
                        (ImageLoader) ac.epgRepositoryProvider.get()
                );
            }
            // Live favorites use FavoritesRepository2 from favoritesRepositoryProvider2, not the
            // FavoritesRepository that the details, movies and series cases use; 6 arguments and
            // no context.
            case 4: {
                AppComponent ac = c;
                return new LiveFavoritesViewModel(
                        (XtreamContentRepository) ac.xtreamContentRepositoryProvider.get(),
                        (AccountRepository2) ac.panelAccessCheckerProvider.get(),
                        (FavoritesRepository2) ac.favoritesRepositoryProvider2.get(),
                        (AccountsStore) ac.accountsStoreProvider.get(),
                        (PlayerSettingsStore) ac.playerSettingsStoreProvider.get(),
                        (ImageLoader) ac.epgRepositoryProvider.get()
                );
            }
            // Live player, 10 arguments: it adds the catalog sync, PlayerPool, the live catalog
            // store, the device capability detector and the playback report manager, and takes no
            // image loader.
            case 5: {
                AppComponent ac = c;
                return new LivePlayerViewModel(
                        ApplicationContextModule_ProvideContextFactory.provideContext(ac.contextModule),
                        (XtreamContentRepository) ac.xtreamContentRepositoryProvider.get(),
                        (XtreamCatalogSync) ac.xtreamCatalogServiceProvider.get(),
                        (PlayerSettingsStore) ac.playerSettingsStoreProvider.get(),
                        (PlayerPool) ac.playerPoolProvider.get(),
                        (LiveCatalogStore) ac.liveCatalogStoreProvider.get(),
                        (FavoritesRepository2) ac.favoritesRepositoryProvider2.get(),
                        (AccountsStore) ac.accountsStoreProvider.get(),
                        (DeviceCapabilityDetector) ac.deviceCapabilityDetectorProvider.get(),
                        (PlaybackReportManager) ac.playbackReportProvider.get()
                );
            }
            // Live TV, 7 arguments: exactly the live favorites set, plus the application context
            // in first position.
            case 6: {
                AppComponent ac = c;
                return new LiveTVViewModel(
                        ApplicationContextModule_ProvideContextFactory.provideContext(ac.contextModule),
                        (XtreamContentRepository) ac.xtreamContentRepositoryProvider.get(),
                        (AccountRepository2) ac.panelAccessCheckerProvider.get(),
                        (FavoritesRepository2) ac.favoritesRepositoryProvider2.get(),
                        (AccountsStore) ac.accountsStoreProvider.get(),
                        (PlayerSettingsStore) ac.playerSettingsStoreProvider.get(),
                        (ImageLoader) ac.epgRepositoryProvider.get()
                );
            }
            // Login, 13 arguments: auth and the access checker, the MAC resolver, Tmdb, the
            // content repository and catalog sync, device capability and provisioning, the account
            // store and the image loader, then the VPN manager and login diagnostics, which also
            // appear in the settings and splash cases respectively.
            case 7: {
                AppComponent ac = c;
                return new LoginViewModel(
                        ApplicationContextModule_ProvideContextFactory.provideContext(ac.contextModule),
                        (AuthRepository) ac.xtreamApiProvider.get(),
                        (AccountRepository2) ac.panelAccessCheckerProvider.get(),
                        (MacAddressResolver) ac.macAddressResolverProvider.get(),
                        (TmdbRepository) ac.tmdbRepositoryProvider.get(),
                        (XtreamContentRepository) ac.xtreamContentRepositoryProvider.get(),
                        (XtreamCatalogSync) ac.xtreamCatalogServiceProvider.get(),
                        (DeviceCapabilityDetector) ac.deviceCapabilityDetectorProvider.get(),
                        (DeviceProvisionService) ac.deviceProvisionServiceProvider.get(),
                        (AccountsStore) ac.accountsStoreProvider.get(),
                        (ImageLoader) ac.epgRepositoryProvider.get(),
                        (VpnConnectionManager) ac.vpnConnectionManagerProvider.get(),
                        (LoginDiagnostics) ac.loginDiagnosticsProvider.get()
                );
            }
            // Movies, 9 arguments; case 12 passes the same dependency types in the same order.
            case 8: {
                AppComponent ac = c;
                return new MoviesViewModel(
                        ApplicationContextModule_ProvideContextFactory.provideContext(ac.contextModule),
                        (XtreamContentRepository) ac.xtreamContentRepositoryProvider.get(),
                        (TmdbRepository) ac.tmdbRepositoryProvider.get(),
                        (AccountRepository2) ac.panelAccessCheckerProvider.get(),
                        (FavoritesRepository) ac.favoritesRepositoryProvider.get(),
                        (AccountsStore) ac.accountsStoreProvider.get(),
                        (PlayerSettingsStore) ac.playerSettingsStoreProvider.get(),
                        (PlaybackHistoryStore) ac.playbackHistoryStoreProvider.get(),
                        (ImageLoader) ac.epgRepositoryProvider.get()
                );
            }
            // OSD view model, 4 arguments with no context: the content repository,
            // FavoritesRepository2, the account store and player settings.
            case 9: {
                AppComponent ac = c;
                return new OsdViewModel(
                        (XtreamContentRepository) ac.xtreamContentRepositoryProvider.get(),
                        (FavoritesRepository2) ac.favoritesRepositoryProvider2.get(),
                        (AccountsStore) ac.accountsStoreProvider.get(),
                        (PlayerSettingsStore) ac.playerSettingsStoreProvider.get()
                );
            }
            // Player, 7 arguments; it shares PlayerPool and the playback report manager with the
            // live player, and the context is passed last.
            case 10: {
                AppComponent ac = c;
                return new PlayerViewModel(
                        (XtreamContentRepository) ac.xtreamContentRepositoryProvider.get(),
                        (AccountsStore) ac.accountsStoreProvider.get(),
                        (PlaybackHistoryStore) ac.playbackHistoryStoreProvider.get(),
                        (PlayerSettingsStore) ac.playerSettingsStoreProvider.get(),
                        (PlayerPool) ac.playerPoolProvider.get(),
                        (PlaybackReportManager) ac.playbackReportProvider.get(),
                        ApplicationContextModule_ProvideContextFactory.provideContext(ac.contextModule)
                );
            }
            // 19 arguments, and the only case that reads module; the other 18 come from the
            // component, including all four catalog stores and the loading crash checker.
            case 11: {
                AppComponent ac = c;
                // Unlike the other cases, this passes the view model's own SavedStateHandle, held by
                // the view-model component.
                return new PostLoginLoadingViewModel(
                        ApplicationContextModule_ProvideContextFactory.provideContext(ac.contextModule),
                        module.holder,
                        (XtreamCatalogSync) ac.xtreamCatalogServiceProvider.get(),
                        (TmdbRepository) ac.tmdbRepositoryProvider.get(),
                        (AccountRepository2) ac.panelAccessCheckerProvider.get(),
                        (XtreamRepository) ac.xtreamRepositoryProvider.get(),
                        (LiveCatalogStore) ac.liveCatalogStoreProvider.get(),
                        (VodCatalogStore) ac.vodCatalogStoreProvider.get(),
                        (SeriesCatalogStore) ac.seriesCatalogStoreProvider.get(),
                        (CatalogMetaStore) ac.catalogMetaStoreProvider.get(),
                        (LoadingCrashChecker) ac.loadingCrashCheckerProvider.get(),
                        (DeviceCapabilityDetector) ac.deviceCapabilityDetectorProvider.get(),
                        (PlayerSettingsStore) ac.playerSettingsStoreProvider.get(),
                        (AccountsStore) ac.accountsStoreProvider.get(),
                        (SubscriptionManager) ac.subscriptionManagerProvider.get(),
                        (MacAddressResolver) ac.macAddressResolverProvider.get(),
                        (DeviceProvisionService) ac.deviceProvisionServiceProvider.get(),
                        (AuthRepository) ac.xtreamApiProvider.get(),
                        (ImageLoader) ac.epgRepositoryProvider.get()
                );
            }
            // Series takes the context, content and Tmdb repositories, the access checker,
            // FavoritesRepository, the account, settings and history stores, and the image loader,
            // in the movies order.
            case 12: {
                AppComponent ac = c;
                return new SeriesViewModel(
                        ApplicationContextModule_ProvideContextFactory.provideContext(ac.contextModule),
                        (XtreamContentRepository) ac.xtreamContentRepositoryProvider.get(),
                        (TmdbRepository) ac.tmdbRepositoryProvider.get(),
                        (AccountRepository2) ac.panelAccessCheckerProvider.get(),
                        (FavoritesRepository) ac.favoritesRepositoryProvider.get(),
                        (AccountsStore) ac.accountsStoreProvider.get(),
                        (PlayerSettingsStore) ac.playerSettingsStoreProvider.get(),
                        (PlaybackHistoryStore) ac.playbackHistoryStoreProvider.get(),
                        (ImageLoader) ac.epgRepositoryProvider.get()
                );
            }
            // Settings, 19 arguments, and the only case given the OkHttpClient; it also takes
            // settings preferences, the VPN manager and all four catalog stores.
            case 13: {
                AppComponent ac = c;
                return new SettingsViewModel(
                        (AuthRepository) ac.xtreamApiProvider.get(),
                        (AccountRepository2) ac.panelAccessCheckerProvider.get(),
                        (UpdateApi) ac.updateRepositoryProvider.get(),
                        (OkHttpClient) ac.okHttpClientHolderProvider.get(),
                        (PlayerSettingsStore) ac.playerSettingsStoreProvider.get(),
                        (XtreamContentRepository) ac.xtreamContentRepositoryProvider.get(),
                        (XtreamCatalogSync) ac.xtreamCatalogServiceProvider.get(),
                        (CatalogMetaStore) ac.catalogMetaStoreProvider.get(),
                        (VodCatalogStore) ac.vodCatalogStoreProvider.get(),
                        (SeriesCatalogStore) ac.seriesCatalogStoreProvider.get(),
                        (LiveCatalogStore) ac.liveCatalogStoreProvider.get(),
                        (TmdbRepository) ac.tmdbRepositoryProvider.get(),
                        (AccountsStore) ac.accountsStoreProvider.get(),
                        (DeviceProvisionService) ac.deviceProvisionServiceProvider.get(),
                        (MacAddressResolver) ac.macAddressResolverProvider.get(),
                        ApplicationContextModule_ProvideContextFactory.provideContext(ac.contextModule),
                        (ImageLoader) ac.epgRepositoryProvider.get(),
                        (VpnConnectionManager) ac.vpnConnectionManagerProvider.get(),
                        (SettingsPreferences) ac.settingsPreferencesProvider.get()
                );
            }
            // Splash, 16 arguments, and the only case that uses FavoritesMacSync; it also pulls
            // update, favorites backup and repository, login diagnostics and settings preferences.
            case 14: {
                AppComponent ac = c;
                return new SplashViewModel(
                        (AccountRepository2) ac.panelAccessCheckerProvider.get(),
                        (AuthRepository) ac.xtreamApiProvider.get(),
                        (DeviceProvisionService) ac.deviceProvisionServiceProvider.get(),
                        (AccountsStore) ac.accountsStoreProvider.get(),
                        (MacAddressResolver) ac.macAddressResolverProvider.get(),
                        (FavoritesMacSync) ac.favoritesMacSyncProvider.get(),
                        (TmdbRepository) ac.tmdbRepositoryProvider.get(),
                        (XtreamCatalogSync) ac.xtreamCatalogServiceProvider.get(),
                        (UpdateApi) ac.updateRepositoryProvider.get(),
                        (FavoritesBackupService) ac.favoritesBackupServiceProvider.get(),
                        (FavoritesRepository) ac.favoritesRepositoryProvider.get(),
                        ApplicationContextModule_ProvideContextFactory.provideContext(ac.contextModule),
                        (ImageLoader) ac.epgRepositoryProvider.get(),
                        (LoginDiagnostics) ac.loginDiagnosticsProvider.get(),
                        (SubscriptionManager) ac.subscriptionManagerProvider.get(),
                        (SettingsPreferences) ac.settingsPreferencesProvider.get()
                );
            }
            // Sports, 6 arguments, and the only case that reads sportsCacheProvider and
            // sportsRepositoryProvider; its image loader comes from the latter.
            case 15: {
                AppComponent ac = c;
                return new SportsViewModel(
                        ApplicationContextModule_ProvideContextFactory.provideContext(ac.contextModule),
                        (CacheEntryFilter) ac.sportsCacheProvider.get(),
                        (XtreamContentRepository) ac.xtreamContentRepositoryProvider.get(),
                        (XtreamContentRepository) ac.xtreamContentRepositoryProvider.get(),
                        (AccountRepository2) ac.panelAccessCheckerProvider.get(),
                        (ImageLoader) ac.sportsRepositoryProvider.get()
                );
            }
            // Ids outside 0 to 15 throw an AssertionError with the id as its message, so each new
            // view model needs its own case here.
            default:
                throw new AssertionError(id);
        }
    }
}
