/*
 * Builds the Compose effect bodies for the dashboard screen from one DashboardViewModel. The kind
 * field picks one of four branches, and the argument passed to invoke is never read. Every branch
 * runs a security check on the view model and returns a new disposable object for the caller to
 * keep.
 */
package app.core;

import androidx.compose.runtime.DisposableEffectScope;

import com.torbevio.cbplayer.feature.dashboard.DashboardViewModel;

public final class DashboardEffectFactory extends LambdaBase implements SingleArgFunction {
    /**
     * Kinds 0 and 2 only check security and differ in the tag given to SimpleDisposable (2 or 3).
     * Kind 1 and any other value also resume the dashboard web view, then pass tag 0 or 1 to
     * DashboardDisposable.
     */
    public final int kind;
    public final DashboardViewModel viewModel;

    public DashboardEffectFactory(DashboardViewModel dashboardViewModel, int i) {
        super(1);
        this.kind = i;
        this.viewModel = dashboardViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                this.viewModel.checkSecurityNow();
                return new SimpleDisposable(2);
            case 1:
                // The web view is resumed before the security check, so the check runs against a
                // web view that is already resumed.
                DashboardViewModel dashboardViewModel = this.viewModel;
                dashboardViewModel.resumeDashboardWebView();
                dashboardViewModel.checkSecurityNow();
                return new DashboardDisposable(dashboardViewModel, 0);
            case 2:
                this.viewModel.checkSecurityNow();
                return new SimpleDisposable(3);
            default:
                DashboardViewModel dashboardViewModel2 = this.viewModel;
                dashboardViewModel2.resumeDashboardWebView();
                dashboardViewModel2.checkSecurityNow();
                return new DashboardDisposable(dashboardViewModel2, 1);
        }
    }
}
