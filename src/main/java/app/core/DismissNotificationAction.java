/*
 * Zero-argument action that dismisses a notification by passing the pending item's id to the
 * dashboard view model's dismissNotification, then returns Unit. With case index 0, any failure
 * reaches the caller. Every other index makes the same dismissal but swallows any Throwable.
 */
package app.core;

import com.torbevio.cbplayer.feature.dashboard.DashboardViewModel;
import kotlin.Unit;

public final class DismissNotificationAction extends LambdaBase implements ZeroArgFunction {
    public final DashboardViewModel $model;
    public final NotificationItem $pending;
    public final int caseIndex;

    public DismissNotificationAction(final DashboardViewModel dashboardViewModel, final NotificationItem notificationItem, final int case_index) {
        super(0);
        this.caseIndex = case_index;
        this.$model = dashboardViewModel;
        this.$pending = notificationItem;
    }

    @Override
    public final Object invoke() {
        switch (caseIndex) {
            case 0: {
                NotificationItem notificationItem = $pending;
                String id = notificationItem.getId();
                $model.dismissNotification(id);
                return Unit.INSTANCE;
            }
            default:
                DashboardViewModel dashboardViewModel = $model;
                NotificationItem notificationItem2 = $pending;
                // Errors from reading the id or from the dismissal are dropped here, so this
                // branch returns Unit even when the dismissal fails.
                try {
                    String query = notificationItem2.getId();
                    dashboardViewModel.dismissNotification(query);
                } catch (Throwable ignored) {
                }
                return Unit.INSTANCE;
        }
    }
}
