/*
 * Runs injection on an activity once its context becomes available, and a kind flag picks which
 * activity type to cast to.
 */
package app.core;

import android.content.Context;

import androidx.activity.ComponentActivity;
import androidx.activity.contextaware.OnContextAvailableListener;

import com.torbevio.cbplayer.MainActivity;
import com.torbevio.cbplayer.feature.splash.SplashActivity;

public final class InjectionContextListener implements OnContextAvailableListener {
    public final int kind;
    public final ComponentActivity activity;

    public InjectionContextListener(ComponentActivity componentActivity, int i) {
        this.kind = i;
        this.activity = componentActivity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        // Kind 0 must be paired with a MainActivity and any other kind with a SplashActivity.
        // Otherwise the cast throws when the callback fires.
        if (this.kind != 0) {
            ((SplashActivity) this.activity).inject();
        } else {
            ((MainActivity) this.activity).inject();
        }
    }
}
