/*
 * Base activity that lazily owns an activity component manager and injects four app-wide objects
 * into MainActivity fields. The constructor registers an InjectionContextListener for this
 * activity. inject takes the authentication repository, stream URL cache, player pool and VPN
 * connection manager from the application component's providers and assigns them to the activity.
 * The injected flag lets the body of inject run once per instance. The component manager is built
 * on first use under a lock.
 */
package app.core;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.torbevio.cbplayer.MainActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class InjectableActivity extends ComponentActivity implements GeneratedComponentManagerHolder {
    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock;
    private boolean injected;

    public InjectableActivity() {
        this.componentManagerLock = new Object();
        this.injected = false;
        // Because of this cast, only a MainActivity can extend this class; any other subclass
        // fails with ClassCastException during construction.
        addOnContextAvailableListener(new InjectionContextListener((MainActivity) this, 0));
    }

    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        if (!this.injected) {
            this.injected = true;
            ActivityInjector component = (ActivityInjector) generatedComponent();
            MainActivity activity = (MainActivity) UnsafeCasts.unsafeCast(this);
            AppComponent singletonComponent = ((HiltActivityComponent) component).appComponent;
            activity.authRepository = (AuthRepository) singletonComponent.authRepositoryProvider.get();
            activity.streamUrlCache = (StreamUrlCache) singletonComponent.streamUrlCacheProvider.get();
            activity.exoPlayerPool = (PlayerPool) singletonComponent.exoPlayerPoolProvider.get();
            activity.wireGuardManager = (VpnConnectionManager) singletonComponent.wireGuardManagerProvider.get();
        }
    }

    @Override
    public final ActivityComponentManager componentManager() {
        // Double-checked locking. The volatile field lets the unlocked read see a fully built
        // manager, and the second check inside the lock stops two threads from each creating one.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }
}
