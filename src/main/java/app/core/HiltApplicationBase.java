/*
 * Base application class that builds the dependency-injection component and copies the objects it
 * provides into fields of the concrete application subclass. onCreate runs hiltInternalInject
 * before the platform onCreate, so those fields are filled before Application.onCreate continues.
 * The injected flag turns repeat calls into no-ops. generatedComponent always reads from the
 * single ApplicationComponentManager held in a final field.
 */
package app.core;

import okhttp3.OkHttpClient;

import android.app.Application;

import com.torbevio.cbplayer.CBPlayerApplication;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltApplicationBase extends Application implements GeneratedComponentManagerHolder {
    private final ApplicationComponentManager componentManager =
            new ApplicationComponentManager(new DefaultOffsetSpec(this, 10));
    /**
     * Guards injection so each provider is read only once, even if hiltInternalInject runs again
     * after onCreate.
     */
    private boolean injected = false;

    @Override
    public final ApplicationComponentManager componentManager() {
        return componentManager;
    }

    public void hiltInternalInject() {
        if (!injected) {
            injected = true;
            // The generated component must implement both HiltEntryPoint and AppComponent, or one
            // of these casts throws ClassCastException.
            HiltEntryPoint entryPoint = (HiltEntryPoint) generatedComponent();

            // The checked cast throws ClassCastException unless this object is an instance of the
            // concrete application class named here.
            CBPlayerApplication application = (CBPlayerApplication) UnsafeCasts.unsafeCast(this);
            AppComponent component = (AppComponent) entryPoint;

            // Each field takes one get() from its provider, cast to the field's type; whether
            // repeated gets share an instance is up to the provider.
            application.xtreamCatalogSyncManager = (XtreamCatalogSync) component.xtreamCatalogSyncManagerProvider.get();
            application.tmdbRepository = (TmdbRepository) component.tmdbRepositoryProvider.get();
            application.accountsStore = (AccountsStore) component.accountsStoreProvider.get();
            application.deviceProvisionService = (DeviceProvisionService) component.deviceProvisionServiceProvider.get();
            application.macAddressUtil = (MacAddressResolver) component.macAddressUtilProvider.get();
            application.globalExceptionHandler = (GlobalExceptionHandler) component.globalExceptionHandlerProvider.get();
            application.abnormalExitDetector = (AbnormalExitDetector) component.abnormalExitDetectorProvider.get();
            application.presenceHeartbeatManager = (FeedbackSender) component.presenceHeartbeatManagerProvider.get();
            application.playbackReportManager = (PlaybackReportManager) component.playbackReportManagerProvider.get();
            application.deviceCapabilityDetector = (DeviceCapabilityDetector) component.deviceCapabilityDetectorProvider.get();
            application.securityChecker = (DeviceIntegrityChecker) component.securityCheckerProvider.get();
            application.playerSettingsStore = (PlayerSettingsStore) component.playerSettingsStoreProvider.get();
            application.domainFallbackStore = (DomainSelector) component.domainFallbackStoreProvider.get();
            application.wireGuardManager = (VpnConnectionManager) component.wireGuardManagerProvider.get();
            application.okHttpClient = (OkHttpClient) component.okHttpClientProvider.get();
        }
    }

    @Override
    public void onCreate() {
        // Injection comes before super.onCreate so the fields are already set when the platform
        // callback proceeds.
        hiltInternalInject();
        super.onCreate();
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }
}
