package app.core;

import android.content.Context;
import android.util.Base64;

import com.torbevio.cbplayer.core.favorites.FavoritesBackupService;
import com.torbevio.cbplayer.core.favorites.FavoritesMigrationService;
import com.torbevio.cbplayer.core.favorites.FavoritesRepository;
import com.google.gson.GsonBuilder;

import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

import javax.inject.Provider;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Hilt-style switching provider: one class builds every binding, picking which by the index fixed
 * at construction. Each case resolves its dependencies through the container's other providers, so
 * the index-to-binding mapping must stay in step with how the container assigns indices.
 */
public final class ServiceFactory2 implements Provider {
    public final AppComponent container;
    public final int index;

    public ServiceFactory2(AppComponent container, int index) {
        super();
        this.container = container;
        this.index = index;
    }

    @Override
    public final Object get() {
        EmptyDomains emptyDomains = EmptyDomains.INSTANCE;
        int index = this.index;
        // An index with no case reaches the default branch and throws AssertionError carrying that
        // index, so adding a binding needs both a new case and a matching index in the container.
        switch(index) {
            case 0: {
                return new XtreamCatalogSync(this.container.provider1.get(), this.container.provider3.get(), this.container.provider14.get(), this.container.provider16.get(), this.container.provider18.get(), this.container.provider20.get());
            }
            case 1: {
                return new AccountsStore(this.container.provider2.get());
            }
            case 2: {
                Context context = ApplicationContextModule_ProvideContextFactory.provideContext(this.container.contextModule);
                Object dispatcher = DispatcherSource.DEFAULT;
                // Each store case differs only in the StoreFactory number, serializer and
                // defaults; the StoreFactory number must differ from every other store's, or two
                // stores would share one backing file.
                return new SessionViewModel(new StoreFactory(context, 4), Codec.INSTANCE, Collections.singletonList(new SuspendTaskRunner(emptyDomains, null, 15)), new Defaults(11), DispatcherSource.DEFAULT);
            }
            case 3: {
                return new XtreamRepository(ApplicationContextModule_ProvideContextFactory.provideContext(this.container.contextModule), this.container.provider4.get(), ((PanelAccessChecker)this.container.provider5.get()), this.container.provider1.get());
            }
            case 4: {
                return new XtreamServiceFactory();
            }
            case 5: {
                return new PanelAccessChecker(this.container.provider6.get(), ((ExpiryTimer)this.container.provider10.get()), ((DomainSelector)this.container.provider12.get()), ApplicationContextModule_ProvideContextFactory.provideContext(this.container.contextModule));
            }
            case 6: {
                return ((BrandingApi)this.container.provider7.get().create(BrandingApi.class));
            }
            case 7: {
                // The Retrofit instance shares the client from provider8, so every service created
                // from provider7 gets that client's interceptors and timeouts.
                OkHttpClientHolder client = (OkHttpClientHolder) this.container.provider8.get();
                String baseUrl;
                try {
                    baseUrl = DomainResolver.INSTANCE.getBaseUrl();
                }
                catch(SecurityException e) {
                    e.getMessage();
                    // Stays empty if the fallback decoding throws; Retrofit's baseUrl then rejects
                    // the empty string when the builder runs.
                    baseUrl = "";
                    try {
                        byte[] encoded = Base64.decode("EkvmLrJ3lwwJWvErsyTMWldc+juiJpVTH1H2N68qlk8VXPMy7g==", 2);
                        byte[] decoded = new byte[encoded.length];
                        byte[] key = VideoComposables.XOR_KEY;
                        int length = encoded.length;
                        for (int i = 0; i < length; i++) {
                            decoded[i] = ((byte)(encoded[i] ^ key[i % 8]));
                        }

                        Charset charset = Encodings.DEFAULT_CHARSET;
                        baseUrl = new String(decoded, charset);
                    }
                    catch(Exception ignored) {
                    }
                }

                // This is the shared Retrofit behind cases 6, 25, 39 and 55, which each call
                // create() on provider7 for a service interface.
                return new Retrofit.Builder().baseUrl(baseUrl).client(client).addConverterFactory(GsonConverterFactory.create()).build();
            }
            case 8: {
                LoggingInterceptor loggingInterceptor = (LoggingInterceptor) this.container.provider9.get();
                HttpClientConfig config = new HttpClientConfig();
                config.cookieJar = new DnsResolver();
                ArrayList interceptors = config.interceptors;
                // Interceptors run in list order, so logging, added last, sees each request after
                // the header, signature and retry interceptors have changed it.
                interceptors.add(new HeaderInterceptor());
                interceptors.add(new SignatureInterceptor());
                // Retry count is 3; this client is only for the Retrofit services, while case 30
                // builds the same timeouts with no interceptors.
                interceptors.add(new RetryInterceptor(3));
                interceptors.add(loggingInterceptor);
                // All three timeouts are 30 seconds.
                TimeUnit unit = TimeUnit.SECONDS;
                config.setConnectTimeout(30L);
                config.setReadTimeout(30L);
                config.writeTimeout = SourceUtil.timeoutValue(30L);
                return new OkHttpClientHolder(config);
            }
            case 9: {
                LoggingInterceptor interceptor = new LoggingInterceptor(LogSink.DEFAULT);
                // Level 1 is set here, once, for the interceptor that case 8 adds to the API
                // client.
                interceptor.level = 1;
                return interceptor;
            }
            case 10: {
                return new ExpiryTimer(this.container.provider11.get());
            }
            case 11: {
                Context context = ApplicationContextModule_ProvideContextFactory.provideContext(this.container.contextModule);
                Object dispatcher = DispatcherSource.DEFAULT;
                return new SessionViewModel(new StoreFactory(context, 9), DescriptorCodec.INSTANCE, Collections.singletonList(new SuspendTaskRunner(emptyDomains, null, 15)), new Defaults(11), DispatcherSource.DEFAULT);
            }
            case 12: {
                return new DomainSelector(this.container.provider13.get(), ApplicationContextModule_ProvideContextFactory.provideContext(this.container.contextModule));
            }
            case 13: {
                Context context = ApplicationContextModule_ProvideContextFactory.provideContext(this.container.contextModule);
                Object dispatcher = DispatcherSource.DEFAULT;
                return new SessionViewModel(new StoreFactory(context, 5), ItemCodec.INSTANCE, Collections.singletonList(new SuspendTaskRunner(emptyDomains, null, 15)), new DefaultOffsetSpec(new OffsetSource(context, 3), 23), DispatcherSource.DEFAULT);
            }
            case 14: {
                return new LiveCatalogStore(this.container.provider15.get());
            }
            case 15: {
                Context context = ApplicationContextModule_ProvideContextFactory.provideContext(this.container.contextModule);
                Object dispatcher = DispatcherSource.DEFAULT;
                return new SessionViewModel(new StoreFactory(context, 14), XtreamLiveCatalogSerializer.INSTANCE, Collections.singletonList(new SuspendTaskRunner(emptyDomains, null, 15)), new Defaults(11), DispatcherSource.DEFAULT);
            }
            case 16: {
                return new VodCatalogStore(this.container.provider17.get());
            }
            case 17: {
                Context context = ApplicationContextModule_ProvideContextFactory.provideContext(this.container.contextModule);
                Object dispatcher = DispatcherSource.DEFAULT;
                return new SessionViewModel(new StoreFactory(context, 16), XtreamVodCatalogSerializer.INSTANCE, Collections.singletonList(new SuspendTaskRunner(emptyDomains, null, 15)), new Defaults(11), DispatcherSource.DEFAULT);
            }
            case 18: {
                return new SeriesCatalogStore(this.container.provider19.get());
            }
            case 19: {
                Context context = ApplicationContextModule_ProvideContextFactory.provideContext(this.container.contextModule);
                Object dispatcher = DispatcherSource.DEFAULT;
                return new SessionViewModel(new StoreFactory(context, 15), XtreamSeriesCatalogSerializer.instance, Collections.singletonList(new SuspendTaskRunner(emptyDomains, null, 15)), new Defaults(11), DispatcherSource.DEFAULT);
            }
            case 20: {
                return new CatalogMetaStore(this.container.provider21.get());
            }
            case 21: {
                Context context = ApplicationContextModule_ProvideContextFactory.provideContext(this.container.contextModule);
                Object dispatcher = DispatcherSource.DEFAULT;
                return new SessionViewModel(new StoreFactory(context, 13), EpgSerializer.INSTANCE, Collections.singletonList(new SuspendTaskRunner(emptyDomains, null, 15)), new Defaults(11), DispatcherSource.DEFAULT);
            }
            case 22: {
                return new CacheClearer(this.container.provider5.get(), this.container.provider23.get(), this.container.provider1.get(), this.container.provider20.get(), this.container.provider32.get(), this.container.provider34.get());
            }
            case 23: {
                return new XtreamContentRepository(this.container.provider3.get(), this.container.provider24.get(), this.container.provider1.get(), this.container.provider14.get(), this.container.provider16.get(), this.container.provider18.get(), this.container.provider20.get(), this.container.provider28.get(), this.container.provider31.get(), ApplicationContextModule_ProvideContextFactory.provideContext(this.container.contextModule));
            }
            case 24: {
                PanelAccessChecker accessChecker = (PanelAccessChecker) this.container.provider5.get();
                AccountsStore accounts = (AccountsStore) this.container.provider1.get();
                // resolved but not passed on
                this.container.provider10.get();
                return new XtreamAuthRepository(accessChecker, accounts, this.container.provider25.get(), this.container.provider26.get(), this.container.provider27.get());
            }
            case 25: {
                return ((DeviceProvisionService)this.container.provider7.get().create(DeviceProvisionService.class));
            }
            case 26: {
                return new LoginDiagnostics(ApplicationContextModule_ProvideContextFactory.provideContext(this.container.contextModule), this.container.provider5.get());
            }
            case 27: {
                return new SubscriptionManager(ApplicationContextModule_ProvideContextFactory.provideContext(this.container.contextModule));
            }
            case 28: {
                return ((EmptyTag)this.container.provider29.get());
            }
            case 29: {
                Context context = ApplicationContextModule_ProvideContextFactory.provideContext(this.container.contextModule);
                OkHttpClientHolder client = (OkHttpClientHolder) this.container.provider30.get();
                ChangeListBuilder builder = new ChangeListBuilder(context);
                builder.pendingItemsLoader = new InsertSource(client);
                ArrayList lastGroup = new ArrayList<>();
                lastGroup.add(new EmptyItem());
                builder.contentList = new GroupedLists(VideoComposables.toList(new ArrayList()), VideoComposables.toList(new ArrayList()), VideoComposables.toList(new ArrayList()), VideoComposables.toList(new ArrayList()), VideoComposables.toList(lastGroup));
                builder.viewHolderFactory = new SynchronizedLazy(new StoreFactory(context, 0));
                // Mask 24575 and argument 4 are passed through as given; only case 29 copies the
                // config, and case 54 sets pendingRemovalsLoader instead.
                builder.config = ConfigCopier.copy(((ConfigCopier)builder.config), null, 4, 24575);
                ListSettings settings = (ListSettings) builder.settings;
                // Copies the current settings and changes only the third field, which becomes
                // false.
                builder.settings = new ListSettings(settings.primaryFlag, settings.secondaryFlag, false, settings.primaryValue, settings.secondaryValue);
                // The second setCount overwrites the first, so the final count is 300.
                builder.setCount(100);
                builder.setCount(300);
                return builder.build();
            }
            case 30: {
                HttpClientConfig config = new HttpClientConfig();
                config.cookieJar = new DnsResolver();
                TimeUnit unit = TimeUnit.SECONDS;
                config.setConnectTimeout(30L);
                config.setReadTimeout(30L);
                config.writeTimeout = SourceUtil.timeoutValue(30L);
                return new OkHttpClientHolder(config);
            }
            case 31: {
                return new StreamUrlCache();
            }
            case 32: {
                return new SourceDataHolder(this.container.provider33.get());
            }
            case 33: {
                Context context = ApplicationContextModule_ProvideContextFactory.provideContext(this.container.contextModule);
                Object dispatcher = DispatcherSource.DEFAULT;
                return new SessionViewModel(new StoreFactory(context, 12), TrendingMatchesSerializer.INSTANCE, Collections.singletonList(new SuspendTaskRunner(emptyDomains, null, 15)), new Defaults(11), DispatcherSource.DEFAULT);
            }
            case 34: {
                Context context = ApplicationContextModule_ProvideContextFactory.provideContext(this.container.contextModule);
                // resolved but not passed on
                this.container.provider35.get();
                return new DeviceCapabilityDetector(context);
            }
            case 35: {
                return new LoadingCrashChecker(this.container.provider36.get());
            }
            case 36: {
                Context context = ApplicationContextModule_ProvideContextFactory.provideContext(this.container.contextModule);
                Object dispatcher = DispatcherSource.DEFAULT;
                return new SessionViewModel(new StoreFactory(context, 8), LoadingCrashDetectionStateSerializer.instance, Collections.singletonList(new SuspendTaskRunner(emptyDomains, null, 15)), new Defaults(11), DispatcherSource.DEFAULT);
            }
            case 37: {
                return new MacAddressResolver(ApplicationContextModule_ProvideContextFactory.provideContext(this.container.contextModule));
            }
            case 38: {
                return new GlobalExceptionHandler(ApplicationContextModule_ProvideContextFactory.provideContext(this.container.contextModule), this.container.provider39.get());
            }
            case 39: {
                return ((CrashReportApi)this.container.provider7.get().create(CrashReportApi.class));
            }
            case 40: {
                return new AbnormalExitDetector(ApplicationContextModule_ProvideContextFactory.provideContext(this.container.contextModule));
            }
            case 41: {
                return new FeedbackSender(this.container.provider25.get(), this.container.provider37.get(), this.container.provider42.get());
            }
            case 42: {
                return new PlaybackReportManager(this.container.provider25.get(), this.container.provider37.get(), this.container.provider40.get());
            }
            case 43: {
                // The context is fetched but not passed; DeviceIntegrityChecker takes no
                // arguments.
                ApplicationContextModule_ProvideContextFactory.provideContext(this.container.contextModule);
                return new DeviceIntegrityChecker();
            }
            case 44: {
                return new PlayerSettingsStore(this.container.provider45.get());
            }
            case 45: {
                Context context = ApplicationContextModule_ProvideContextFactory.provideContext(this.container.contextModule);
                Object dispatcher = DispatcherSource.DEFAULT;
                return new SessionViewModel(new StoreFactory(context, 11), ParentalSerializer.INSTANCE, Collections.singletonList(new SuspendTaskRunner(emptyDomains, null, 15)), new Defaults(11), DispatcherSource.DEFAULT);
            }
            case 46: {
                return new VpnConnectionManager(ApplicationContextModule_ProvideApplicationFactory.provideApplication(this.container.contextModule), this.container.provider37.get(), this.container.provider1.get());
            }
            case 47: {
                return new PlayerPool(ApplicationContextModule_ProvideContextFactory.provideContext(this.container.contextModule));
            }
            case 48: {
                return new FavoritesRepository(this.container.provider49.get(), this.container.provider50.get());
            }
            case 49: {
                Context context = ApplicationContextModule_ProvideContextFactory.provideContext(this.container.contextModule);
                Object dispatcher = DispatcherSource.DEFAULT;
                return new SessionViewModel(new StoreFactory(context, 6), FavoritesStateSerializer.INSTANCE, Collections.singletonList(new SuspendTaskRunner(emptyDomains, null, 15)), new Defaults(11), DispatcherSource.DEFAULT);
            }
            case 50: {
                return new FavoritesRepository2(this.container.provider51.get());
            }
            case 51: {
                Context context = ApplicationContextModule_ProvideContextFactory.provideContext(this.container.contextModule);
                Object dispatcher = DispatcherSource.DEFAULT;
                return new SessionViewModel(new StoreFactory(context, 7), ProfileSerializer.INSTANCE, Collections.singletonList(new SuspendTaskRunner(emptyDomains, null, 15)), new Defaults(11), DispatcherSource.DEFAULT);
            }
            case 52: {
                return new BringStore(this.container.provider53.get());
            }
            case 53: {
                Context context = ApplicationContextModule_ProvideContextFactory.provideContext(this.container.contextModule);
                Object dispatcher = DispatcherSource.DEFAULT;
                return new SessionViewModel(new StoreFactory(context, 10), PreferencesSerializer.INSTANCE, Collections.singletonList(new SuspendTaskRunner(emptyDomains, null, 15)), new Defaults(11), DispatcherSource.DEFAULT);
            }
            case 54: {
                Context context = ApplicationContextModule_ProvideContextFactory.provideContext(this.container.contextModule);
                OkHttpClientHolder client = (OkHttpClientHolder) this.container.provider30.get();
                ChangeListBuilder builder = new ChangeListBuilder(context);
                builder.pendingItemsLoader = new InsertSource(client);
                ArrayList lastGroup = new ArrayList<>();
                lastGroup.add(new EmptyItem());
                builder.contentList = new GroupedLists(VideoComposables.toList(new ArrayList()), VideoComposables.toList(new ArrayList()), VideoComposables.toList(new ArrayList()), VideoComposables.toList(new ArrayList()), VideoComposables.toList(lastGroup));
                builder.viewHolderFactory = new SynchronizedLazy(new StoreFactory(context, 1));
                builder.pendingRemovalsLoader = new SynchronizedLazy(new StoreFactory(context, 2));
                ListSettings settings = (ListSettings) builder.settings;
                builder.settings = new ListSettings(settings.primaryFlag, settings.secondaryFlag, false, settings.primaryValue, settings.secondaryValue);
                builder.setCount(100);
                builder.setCount(300);
                return builder.build();
            }
            case 55: {
                return ((UpdateApi)this.container.provider7.get().create(UpdateApi.class));
            }
            case 56: {
                return new FavoritesMigrationService(this.container.provider48.get(), this.container.provider50.get(), this.container.provider23.get(), this.container.provider57.get());
            }
            case 57: {
                return new FavoritesBackupService(this.container.provider48.get(), this.container.provider50.get(), this.container.provider23.get(), this.container.provider58.get());
            }
            case 58: {
                // Lenient Gson, shared by the favorites backup service and the MAC sync.
                return new GsonBuilder().setLenient().create();
            }
            case 59: {
                return new SettingsPreferences(ApplicationContextModule_ProvideContextFactory.provideContext(this.container.contextModule));
            }
            case 60: {
                return new FavoritesMacSync(this.container.provider37.get(), this.container.provider58.get(), this.container.provider48.get(), this.container.provider50.get(), this.container.provider52.get(), this.container.provider1.get(), this.container.provider25.get());
            }
            case 61: {
                return new CacheEntryFilter();
            }
            default: {
                throw new AssertionError(this.index);
            }
        }
    }
}
