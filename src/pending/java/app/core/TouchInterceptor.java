package app.core;

import android.view.View;

/**
 * Intercepts touches for a view; isEnabled tells whether it is active.
 */
public interface TouchInterceptor {
    TouchResult dispatchTouch(View view, long time, DensityProvider density);

    boolean isEnabled();
}
