/*
 * Zero-argument action whose index, fixed at construction, selects one navigation on the
 * NavController; every branch returns Unit. Indices 0 to 2 open series, live and sports. Index 3
 * opens the kids dashboard with a KIDS origin, and 5 and 7 open the security block screen with a
 * LOCKED or RESTRICTED origin. Indices 4, 6 and 8 go back through ChannelUtils, and any other
 * index navigates up.
 */
package app.core;

import kotlin.Unit;
import androidx.navigation.NavController;

public final class NavigationAction extends LambdaBase implements ZeroArgFunction {
    public final int index;
    public final NavController navigator;

    public NavigationAction(NavController releaseAction, int i) {
        super(0);
        this.index = i;
        this.navigator = releaseAction;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                this.navigator.navigate("series", null, null);
                return Unit.INSTANCE;
            case 1:
                this.navigator.navigate("live", null, null);
                return Unit.INSTANCE;
            case 2:
                this.navigator.navigate("sports", null, null);
                return Unit.INSTANCE;
            case 3: {
                NavOrigin origin = NavOrigin.KIDS;
                this.navigator.navigateWithOrigin("kids_dashboard", origin);
                return Unit.INSTANCE;
            }
            case 4:
                ChannelUtils.navigateBack(this.navigator);
                return Unit.INSTANCE;
            case 5: {
                NavOrigin origin = NavOrigin.LOCKED;
                this.navigator.navigateWithOrigin("security_blocked", origin);
                return Unit.INSTANCE;
            }
            case 6:
                ChannelUtils.navigateBack(this.navigator);
                return Unit.INSTANCE;
            case 7: {
                NavOrigin origin = NavOrigin.RESTRICTED;
                this.navigator.navigateWithOrigin("security_blocked", origin);
                return Unit.INSTANCE;
            }
            case 8:
                ChannelUtils.navigateBack(this.navigator);
                return Unit.INSTANCE;
            // Example: index 9 or -1 lands here and calls navigateUp instead of
            // ChannelUtils.navigateBack.
            default:
                this.navigator.navigateUp();
                return Unit.INSTANCE;
        }
    }
}
