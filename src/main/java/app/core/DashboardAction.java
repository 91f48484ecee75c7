/*
 * Runs one of several dashboard view-model operations as a zero-argument function, choosing the
 * operation by the integer code fixed at construction. Most codes start kids mode, migrate from
 * the old account or dismiss the migration dialog, and then return Unit. Codes 5 and 6 instead
 * block the calling thread on a DashboardTask built with the same code and return that task's
 * result.
 */
package app.core;

import com.torbevio.cbplayer.feature.dashboard.DashboardViewModel;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;

public final class DashboardAction extends LambdaBase implements ZeroArgFunction {
    /**
     * Selects the branch in invoke. Any value outside 0 to 15 falls to the default branch, which
     * dismisses the migration dialog.
     */
    public final int action;
    public final DashboardViewModel viewModel;

    public DashboardAction(DashboardViewModel dashboardViewModel, int i) {
        super(0);
        this.action = i;
        this.viewModel = dashboardViewModel;
    }

    @Override
    public final Object invoke() {
        // Several codes share the same behaviour: 0, 1 and 13 start kids mode; 2, 7, 10 and 14
        // migrate; 3, 4, 8, 9, 11, 12 and 15 dismiss the dialog, as does any other value.
        switch (this.action) {
            case 0:
                DashboardViewModel dashboardViewModel = this.viewModel;
                try {
                    // Any Throwable from starting kids mode is dropped, so the caller gets Unit
                    // even when the refresh fails.
                    dashboardViewModel.activateKidsModeWithRefresh();
                } catch (Throwable unused) {
                }
                return Unit.INSTANCE;
            case 1:
                DashboardViewModel dashboardViewModel2 = this.viewModel;
                try {
                    dashboardViewModel2.activateKidsModeWithRefresh();
                } catch (Throwable unused2) {
                }
                return Unit.INSTANCE;
            case 2:
                this.viewModel.migrateFromOldAccount();
                return Unit.INSTANCE;
            case 3:
                this.viewModel.dismissMigrationDialog();
                return Unit.INSTANCE;
            case 4:
                this.viewModel.dismissMigrationDialog();
                return Unit.INSTANCE;
            case 5:
                try {
                    DashboardTask task = new DashboardTask(this.viewModel, null, 5);
                    // runBlocking holds the calling thread until the task completes. A
                    // ClassCastException from the cast to BrandingResponse is an Exception, so the
                    // handler below also catches it.
                    return (BrandingResponse) CoroutineBuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, task);
                } catch (Exception e) {
                    e.getMessage();
                    // Any Exception yields null, so callers must handle a missing branding
                    // response. An Error is not caught here and propagates.
                    return null;
                }
            case 6:
                String str = "cinematic";
                DashboardViewModel dashboardViewModel3 = this.viewModel;
                try {
                    DashboardTask task2 = new DashboardTask(dashboardViewModel3, null, 6);
                    // This is the same blocking call as code 5, but the task's result is treated
                    // as the layout name string.
                    return (String) CoroutineBuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, task2);
                } catch (Exception e2) {
                    e2.getMessage();
                    // Fall back to the layout of the initial branding snapshot, if it names one
                    BrandingResponse snapshot = dashboardViewModel3.getInitialBrandingSnapshot();
                    if (snapshot != null) {
                        String layout = snapshot.getDashboardLayoutCopy();
                        // A layout that is null, or that holds only whitespace, counts as absent.
                        if (layout != null && !StringUtils.isBlank(layout)) {
                            return layout;
                        }
                    }
                    // Without a usable snapshot layout the fixed default "cinematic" is returned,
                    // so the failure path never yields null.
                    return str;
                }
            case 7:
                this.viewModel.migrateFromOldAccount();
                return Unit.INSTANCE;
            case 8:
                this.viewModel.dismissMigrationDialog();
                return Unit.INSTANCE;
            case 9:
                this.viewModel.dismissMigrationDialog();
                return Unit.INSTANCE;
            case 10:
                this.viewModel.migrateFromOldAccount();
                return Unit.INSTANCE;
            case 11:
                this.viewModel.dismissMigrationDialog();
                return Unit.INSTANCE;
            case 12:
                this.viewModel.dismissMigrationDialog();
                return Unit.INSTANCE;
            case 13:
                DashboardViewModel dashboardViewModel4 = this.viewModel;
                try {
                    dashboardViewModel4.activateKidsModeWithRefresh();
                } catch (Throwable unused3) {
                }
                return Unit.INSTANCE;
            case 14:
                this.viewModel.migrateFromOldAccount();
                return Unit.INSTANCE;
            case 15:
                this.viewModel.dismissMigrationDialog();
                return Unit.INSTANCE;
            default:
                this.viewModel.dismissMigrationDialog();
                return Unit.INSTANCE;
        }
    }
}
