/*
 * Base activity for SplashActivity that connects it to Hilt. The constructor registers an
 * InjectionContextListener. The component manager is created lazily on first use, and both
 * generatedComponent and the default ViewModel factory go through it.
 */
package app.core;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.torbevio.cbplayer.feature.splash.SplashActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class InjectableSplashActivity extends ComponentActivity implements GeneratedComponentManagerHolder {

    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    public InjectableSplashActivity() {
        // The cast to SplashActivity runs during construction, so any subclass that is not a
        // SplashActivity fails here with ClassCastException.
        addOnContextAvailableListener(new InjectionContextListener((SplashActivity) this, 1));
    }

    /**
     * Factory hook that componentManager() calls at most once per instance, under the lock.
     */
    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's activity factory is given the ComponentActivity factory as its delegate.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Runs once per instance: the flag is set first, so later calls return at once. The cast
     * throws ClassCastException if the generated component does not implement SplashEntryPoint.
     */
    public void inject() {
        if (!this.injected) {
            this.injected = true;
            ((SplashEntryPoint) generatedComponent()).getClass();
            SplashActivity splashActivity = (SplashActivity) UnsafeCasts.unsafeCast(this);
        }
    }

    @Override
    public final ActivityComponentManager componentManager() {
        // Double-checked locking: the volatile field lets the unlocked check see a fully built
        // manager. The second check under the lock stops two threads from each creating one.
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
