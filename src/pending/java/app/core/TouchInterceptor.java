/*
 * Handles a touch dispatch for a view, given a time and a density, and reports whether it is
 * enabled.
 */
package app.core;

import android.view.View;
import androidx.compose.ui.unit.Density;

public interface TouchInterceptor {
    TouchResult dispatchTouch(View view, long time, Density density);

    boolean isEnabled();
}
