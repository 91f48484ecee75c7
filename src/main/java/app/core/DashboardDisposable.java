/*
 * Compose disposable-effect result that pauses the dashboard view model's web view when the effect
 * is disposed.
 */
package app.core;

import androidx.compose.runtime.DisposableEffectResult;

import com.torbevio.cbplayer.feature.dashboard.DashboardViewModel;

public final class DashboardDisposable implements DisposableEffectResult {
    public final int kind;
    public final DashboardViewModel viewModel;

    public DashboardDisposable(DashboardViewModel model, int i) {
        kind = i;
        viewModel = model;
    }

    @Override
    public final void dispose() {
        // Any kind value takes the same path, so disposal calls pauseDashboardWebView exactly
        // once.
        switch (kind) {
            case 0:
                viewModel.pauseDashboardWebView();
                return;
            default:
                viewModel.pauseDashboardWebView();
                return;
        }
    }
}
