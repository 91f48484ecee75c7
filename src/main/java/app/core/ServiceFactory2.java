/*
 * Builds the app's injected objects: each instance is a javax.inject Provider fixed to one index,
 * and get() switches on it to build one kind of object. Dependencies are fetched on each call
 * through the container's providerN fields, and the casts fix what some must yield: provider8 an
 * OkHttpClient, the type case 8 builds, and provider9 the HttpLoggingInterceptor of case 9.
 * Services are Retrofit interfaces, images go through Coil loaders, and persisted state goes
 * through DataStore files named by CacheProviderLambda numbers. The Context comes from the
 * container's context module.
 */
package app.core;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import coil.ComponentRegistry;
import coil.ImageLoader;
import coil.decode.SvgDecoder;
import coil.request.CachePolicy;

import android.content.Context;
import android.util.Base64;

import androidx.datastore.core.DataStoreFactory;
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler;

import com.torbevio.cbplayer.core.favorites.FavoritesBackupService;
import com.torbevio.cbplayer.core.favorites.FavoritesMigrationService;
import com.torbevio.cbplayer.core.favorites.FavoritesRepository;
import com.google.gson.GsonBuilder;

import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

import javax.inject.Provider;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class ServiceFactory2 implements Provider {
    /**
     * Source of every dependency and of the context module; get() reads its providerN fields anew
     * on each call and keeps nothing itself.
     */
    public final AppComponent container;
    /**
     * Chosen once at construction; valid values are 0 to 61, and any other makes every get() call
     * throw AssertionError.
     */
    public final int index;

    /**
     * Takes the index unchecked, so a bad value shows up only when get() runs.
     */
    public ServiceFactory2(AppComponent container, int index) {
        super();
        this.container = container;
        this.index = index;
    }

    /**
     * Except case 28, which forwards provider29's value, each branch constructs a new object per
     * call, so reuse of a result depends on the caller caching it.
     */
    @Override
    public final Object get() {
        // Passed as the migrations list of every DataStore below, so all stores share this one
        // list object.
        java.util.List emptyDomains = EmptyDomains.INSTANCE;
        int index = this.index;
        switch(index) {
            case 0: {
                // Takes six dependencies; the four catalog providers 14, 16, 18 and 20 are also
                // passed to case 23.
                return new XtreamCatalogSync(this.container.provider1.get(), this.container.provider3.get(), this.container.provider14.get(), this.container.provider16.get(), this.container.provider18.get(), this.container.provider20.get());
            }
            case 1: {
                // Cases 1, 10, 14, 16, 18, 20, 32, 35, 44, 50 and 52 each take one value from the
                // provider numbered one higher, and that next case is in every instance a
                // DataStore case, so each wrapper sits right before its file.
                return new AccountsStore(this.container.provider2.get());
            }
            case 2: {
                // The application Context from the context module is what CacheProviderLambda
                // needs to resolve each store's file.
                Context context = ApplicationContextModule_ProvideContextFactory.provideContext(this.container.contextModule);
                Object dispatcher = DispatcherSource.DEFAULT;
                // Each store case differs only in the CacheProviderLambda number (its file) and
                // serializer; the number must differ from every other store's, or two stores would
                // share one backing file.
                return DataStoreFactory.INSTANCE.create(AccountsStateSerializer.INSTANCE, null, emptyDomains, new CacheProviderLambda(context, 4));
            }
            case 3: {
                // provider1 also feeds cases 0, 22, 23, 24, 46 and 60, and provider5 feeds cases
                // 22, 24 and 26.
                return new XtreamRepository(ApplicationContextModule_ProvideContextFactory.provideContext(this.container.contextModule), this.container.provider4.get(), this.container.provider5.get(), this.container.provider1.get());
            }
            case 4: {
                // No dependencies; case 3 is the only reader of provider4 in this switch.
                return new XtreamServiceFactory();
            }
            case 5: {
                // Casts provider10 and provider12 to ExpiryTimer and DomainSelector, the types
                // cases 10 and 12 build; any other type fails here with ClassCastException.
                return new AccountRepository2(this.container.provider6.get(), ((ExpiryTimer)this.container.provider10.get()), ((DomainSelector)this.container.provider12.get()), ApplicationContextModule_ProvideContextFactory.provideContext(this.container.contextModule));
            }
            case 6: {
                // Cases 6, 25, 39 and 55 all call create() on provider7's Retrofit, so these
                // interfaces share one base URL, client and converter.
                return this.container.provider7.get().create(BrandingApi.class);
            }
            case 7: {
                // The cast requires an OkHttpClient; case 8 builds the one with interceptors, case
                // 30 the plain one.
                OkHttpClient client = (OkHttpClient) this.container.provider8.get();
                String baseUrl;
                try {
                    // Only SecurityException is caught; any other exception from getBaseUrl leaves
                    // get() without a Retrofit.
                    baseUrl = DomainResolver.INSTANCE.getBaseUrl();
                }
                catch(SecurityException e) {
                    e.getMessage();
                    // Stays empty if any step of the decoding below throws, since that exception
                    // is swallowed.
                    baseUrl = "";
                    try {
                        // Flag 2 is Base64.NO_WRAP; each decoded byte is then XORed with key[i %
                        // 8], so the key needs at least 8 bytes or the loop throws and baseUrl
                        // stays empty.
                        byte[] encoded = Base64.decode("EkvmLrJ3lwwJWvErsyTMWldc+juiJpVTH1H2N68qlk8VXPMy7g==", 2);
                        byte[] decoded = new byte[encoded.length];
                        byte[] key = VideoComposables.XOR_KEY;
                        int length = encoded.length;
                        for (int i = 0; i < length; i++) {
                            decoded[i] = ((byte)(encoded[i] ^ key[i % 8]));
                        }

                        Charset charset = StandardCharsets.UTF_8;
                        // UTF-8 turns the XORed bytes into the fallback URL string.
                        baseUrl = new String(decoded, charset);
                    }
                    catch(Exception ignored) {
                    }
                }

                // Retrofit's baseUrl throws IllegalArgumentException unless the string parses as
                // an HTTP URL whose path ends in '/', so the resolved and fallback values both
                // need that form. GsonConverterFactory.create() makes its own default Gson, not
                // the one from case 58.
                return new Retrofit.Builder().baseUrl(baseUrl).client(client).addConverterFactory(GsonConverterFactory.create()).build();
            }
            case 8: {
                // The cast requires provider9 to yield an HttpLoggingInterceptor, the type case 9
                // returns.
                HttpLoggingInterceptor loggingInterceptor = (HttpLoggingInterceptor) this.container.provider9.get();
                // Interceptors run in list order, so logging, added last, sees each request after
                // the header, signature and retry interceptors have changed it (at most two attempts);
                // this client is only for the Retrofit services, while case 30 builds the same
                // timeouts with no interceptors. All three timeouts are 30 seconds.
                return new OkHttpClient.Builder()
                        .dns(new DnsResolver())
                        .addInterceptor(new HeaderInterceptor())
                        .addInterceptor(new SignatureInterceptor())
                        .addInterceptor(new RetryInterceptor())
                        .addInterceptor(loggingInterceptor)
                        .connectTimeout(30L, TimeUnit.SECONDS)
                        .readTimeout(30L, TimeUnit.SECONDS)
                        .writeTimeout(30L, TimeUnit.SECONDS)
                        .build();
            }
            case 9: {
                // Logger.DEFAULT sends each log line to OkHttp's platform logger.
                HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor(HttpLoggingInterceptor.Logger.DEFAULT);
                // Level BASIC (request and response lines) is set here, once, for the interceptor
                // that case 8 adds to the API client.
                interceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
                return interceptor;
            }
            case 10: {
                return new ExpiryTimer(this.container.provider11.get());
            }
            case 11: {
                Context context = ApplicationContextModule_ProvideContextFactory.provideContext(this.container.contextModule);
                Object dispatcher = DispatcherSource.DEFAULT;
                // Panel snapshots use file number 9; case 10 takes its value from provider11.
                return DataStoreFactory.INSTANCE.create(PanelSnapshotSerializer.instance, null, emptyDomains, new CacheProviderLambda(context, 9));
            }
            case 12: {
                return new DomainSelector(this.container.provider13.get(), ApplicationContextModule_ProvideContextFactory.provideContext(this.container.contextModule));
            }
            case 13: {
                Context context = ApplicationContextModule_ProvideContextFactory.provideContext(this.container.contextModule);
                Object dispatcher = DispatcherSource.DEFAULT;
                // The only store here with a corruption handler: an unreadable domain-preferences
                // file is replaced by DomainPrefsSerializer.defaultInstance, while the other
                // stores pass null, so for them the corruption exception reaches readers.
                return DataStoreFactory.INSTANCE.create(DomainPrefsSerializer.instance, new ReplaceFileCorruptionHandler(e -> DomainPrefsSerializer.defaultInstance), emptyDomains, new CacheProviderLambda(context, 5));
            }
            case 14: {
                return new LiveCatalogStore(this.container.provider15.get());
            }
            case 15: {
                Context context = ApplicationContextModule_ProvideContextFactory.provideContext(this.container.contextModule);
                Object dispatcher = DispatcherSource.DEFAULT;
                return DataStoreFactory.INSTANCE.create(XtreamLiveCatalogSerializer.INSTANCE, null, emptyDomains, new CacheProviderLambda(context, 14));
            }
            case 16: {
                return new VodCatalogStore(this.container.provider17.get());
            }
            case 17: {
                Context context = ApplicationContextModule_ProvideContextFactory.provideContext(this.container.contextModule);
                Object dispatcher = DispatcherSource.DEFAULT;
                return DataStoreFactory.INSTANCE.create(XtreamVodCatalogSerializer.INSTANCE, null, emptyDomains, new CacheProviderLambda(context, 16));
            }
            case 18: {
                return new SeriesCatalogStore(this.container.provider19.get());
            }
            case 19: {
                Context context = ApplicationContextModule_ProvideContextFactory.provideContext(this.container.contextModule);
                Object dispatcher = DispatcherSource.DEFAULT;
                // File numbers do not follow case order: the series store uses 15 and the VOD
                // store 16; across this switch, stores use 4 to 16 and the image loaders 0 to 2,
                // each number once.
                return DataStoreFactory.INSTANCE.create(XtreamSeriesCatalogSerializer.instance, null, emptyDomains, new CacheProviderLambda(context, 15));
            }
            case 20: {
                return new CatalogMetaStore(this.container.provider21.get());
            }
            case 21: {
                Context context = ApplicationContextModule_ProvideContextFactory.provideContext(this.container.contextModule);
                Object dispatcher = DispatcherSource.DEFAULT;
                return DataStoreFactory.INSTANCE.create(EpgSerializer.INSTANCE, null, emptyDomains, new CacheProviderLambda(context, 13));
            }
            case 22: {
                // provider23 also reaches the favorites services of cases 56 and 57, and
                // provider20 is shared with cases 0 and 23.
                return new TmdbRepository(this.container.provider5.get(), this.container.provider23.get(), this.container.provider1.get(), this.container.provider20.get(), this.container.provider32.get(), this.container.provider34.get());
            }
            case 23: {
                // Takes nine provider values plus the Context; provider14, provider16, provider18
                // and provider20 are the same four that case 0 receives.
                return new XtreamContentRepository(this.container.provider3.get(), this.container.provider24.get(), this.container.provider1.get(), this.container.provider14.get(), this.container.provider16.get(), this.container.provider18.get(), this.container.provider20.get(), this.container.provider28.get(), this.container.provider31.get(), ApplicationContextModule_ProvideContextFactory.provideContext(this.container.contextModule));
            }
            case 24: {
                // provider5 is typed as AccountRepository2, case 5's type, while provider1 needs a
                // cast to AccountsStore, the type case 1 builds.
                AccountRepository2 accessChecker = this.container.provider5.get();
                AccountsStore accounts = (AccountsStore) this.container.provider1.get();
                // resolved but not passed on
                this.container.provider10.get();
                // provider25, provider26 and provider27 are the last three arguments; provider25
                // is shared with cases 41, 42 and 60.
                return new XtreamAuthRepository(accessChecker, accounts, this.container.provider25.get(), this.container.provider26.get(), this.container.provider27.get());
            }
            case 25: {
                return this.container.provider7.get().create(DeviceProvisionService.class);
            }
            case 26: {
                return new LoginDiagnostics(ApplicationContextModule_ProvideContextFactory.provideContext(this.container.contextModule), this.container.provider5.get());
            }
            case 27: {
                return new SubscriptionManager(ApplicationContextModule_ProvideContextFactory.provideContext(this.container.contextModule));
            }
            case 28: {
                // Returns provider29's loader rather than building one, so index 28 adds no loader
                // of its own.
                return ((ImageLoader)this.container.provider29.get());
            }
            case 29: {
                Context context = ApplicationContextModule_ProvideContextFactory.provideContext(this.container.contextModule);
                // Uses provider30, not provider8; if that is case 30's client, image requests
                // bypass case 8's header, signature, retry and logging interceptors.
                OkHttpClient client = (OkHttpClient) this.container.provider30.get();
                // The catalogue's image loader: the image client, SVG decoding and a memory cache of
                // a quarter of the app's memory; nothing goes to disk. Cache headers are ignored.
                // The second crossfade overwrites the first, so images fade in over 300 ms.
                return new ImageLoader.Builder(context)
                        .okHttpClient(client)
                        .components(new ComponentRegistry.Builder().add(new SvgDecoder.Factory()).build())
                        .memoryCache(new CacheProviderLambda(context, 0))
                        .diskCachePolicy(CachePolicy.DISABLED)
                        .respectCacheHeaders(false)
                        .crossfade(100)
                        .crossfade(300)
                        .build();
            }
            case 30: {
                // Same resolver type and 30-second timeouts as case 8 but no interceptors; each
                // build() makes a client with its own connection pool and dispatcher.
                return new OkHttpClient.Builder()
                        .dns(new DnsResolver())
                        .connectTimeout(30L, TimeUnit.SECONDS)
                        .readTimeout(30L, TimeUnit.SECONDS)
                        .writeTimeout(30L, TimeUnit.SECONDS)
                        .build();
            }
            case 31: {
                // Takes no dependencies, so each call returns an independent cache.
                return new StreamUrlCache();
            }
            case 32: {
                return new SourceDataHolder(this.container.provider33.get());
            }
            case 33: {
                Context context = ApplicationContextModule_ProvideContextFactory.provideContext(this.container.contextModule);
                Object dispatcher = DispatcherSource.DEFAULT;
                return DataStoreFactory.INSTANCE.create(TrendingMatchesSerializer.INSTANCE, null, emptyDomains, new CacheProviderLambda(context, 12));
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
                return DataStoreFactory.INSTANCE.create(LoadingCrashDetectionStateSerializer.instance, null, emptyDomains, new CacheProviderLambda(context, 8));
            }
            case 37: {
                return new MacAddressResolver(ApplicationContextModule_ProvideContextFactory.provideContext(this.container.contextModule));
            }
            case 38: {
                return new GlobalExceptionHandler(ApplicationContextModule_ProvideContextFactory.provideContext(this.container.contextModule), this.container.provider39.get());
            }
            case 39: {
                // Crash reports go through the same provider7 Retrofit, so they use the base URL
                // chosen in case 7.
                return this.container.provider7.get().create(CrashReportApi.class);
            }
            case 40: {
                return new AbnormalExitDetector(ApplicationContextModule_ProvideContextFactory.provideContext(this.container.contextModule));
            }
            case 41: {
                // provider25 and provider37 are shared with case 42, and provider37 also with
                // cases 46 and 60.
                return new FeedbackSender(this.container.provider25.get(), this.container.provider37.get(), this.container.provider42.get());
            }
            case 42: {
                return new PlaybackReportManager(this.container.provider25.get(), this.container.provider37.get(), this.container.provider40.get());
            }
            case 43: {
                ApplicationContextModule_ProvideContextFactory.provideContext(this.container.contextModule);
                return new DeviceIntegrityChecker();
            }
            case 44: {
                return new PlayerSettingsStore(this.container.provider45.get());
            }
            case 45: {
                Context context = ApplicationContextModule_ProvideContextFactory.provideContext(this.container.contextModule);
                Object dispatcher = DispatcherSource.DEFAULT;
                return DataStoreFactory.INSTANCE.create(ParentalSerializer.INSTANCE, null, emptyDomains, new CacheProviderLambda(context, 11));
            }
            case 46: {
                // The only case given the Application object, through provideApplication, instead
                // of a Context.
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
                return DataStoreFactory.INSTANCE.create(FavoritesStateSerializer.INSTANCE, null, emptyDomains, new CacheProviderLambda(context, 6));
            }
            case 50: {
                return new FavoritesRepository2(this.container.provider51.get());
            }
            case 51: {
                Context context = ApplicationContextModule_ProvideContextFactory.provideContext(this.container.contextModule);
                Object dispatcher = DispatcherSource.DEFAULT;
                return DataStoreFactory.INSTANCE.create(ProfileSerializer.INSTANCE, null, emptyDomains, new CacheProviderLambda(context, 7));
            }
            case 52: {
                // Playback history takes only provider53; case 53 uses the preferences serializer
                // with file number 10.
                return new PlaybackHistoryStore(this.container.provider53.get());
            }
            case 53: {
                Context context = ApplicationContextModule_ProvideContextFactory.provideContext(this.container.contextModule);
                Object dispatcher = DispatcherSource.DEFAULT;
                return DataStoreFactory.INSTANCE.create(PreferencesSerializer.INSTANCE, null, emptyDomains, new CacheProviderLambda(context, 10));
            }
            case 54: {
                Context context = ApplicationContextModule_ProvideContextFactory.provideContext(this.container.contextModule);
                OkHttpClient client = (OkHttpClient) this.container.provider30.get();
                // The panel's image loader (logos, backgrounds): as case 29, with a memory cache of
                // a tenth of the app's memory and the panel_cache disk cache.
                return new ImageLoader.Builder(context)
                        .okHttpClient(client)
                        .components(new ComponentRegistry.Builder().add(new SvgDecoder.Factory()).build())
                        .memoryCache(new CacheProviderLambda(context, 1))
                        .diskCache(new CacheProviderLambda(context, 2))
                        .respectCacheHeaders(false)
                        .crossfade(100)
                        .crossfade(300)
                        .build();
            }
            case 55: {
                return this.container.provider7.get().create(UpdateApi.class);
            }
            case 56: {
                // Cases 56, 57 and 60 all take provider48 and provider50 together, and case 48
                // itself is built from provider49 and provider50.
                return new FavoritesMigrationService(this.container.provider48.get(), this.container.provider50.get(), this.container.provider23.get(), this.container.provider57.get());
            }
            case 57: {
                return new FavoritesBackupService(this.container.provider48.get(), this.container.provider50.get(), this.container.provider23.get(), this.container.provider58.get());
            }
            case 58: {
                // Lenient Gson reaches cases 57 and 60 through provider58; it is separate from the
                // Gson inside case 7's converter.
                return new GsonBuilder().setLenient().create();
            }
            case 59: {
                return new SettingsPreferences(ApplicationContextModule_ProvideContextFactory.provideContext(this.container.contextModule));
            }
            case 60: {
                // Takes seven values; provider52 here is the only use of that index in this
                // switch.
                return new FavoritesMacSync(this.container.provider37.get(), this.container.provider58.get(), this.container.provider48.get(), this.container.provider50.get(), this.container.provider52.get(), this.container.provider1.get(), this.container.provider25.get());
            }
            case 61: {
                return new CacheEntryFilter();
            }
            default: {
                // Any index outside 0 to 61 lands here; the index becomes the AssertionError's
                // message.
                throw new AssertionError(this.index);
            }
        }
    }
}
