package app.core;

/**
 * A zero-argument navigation action; caseIndex selects the route and the options applied to it.
 */
public final class NavigationAction2 extends LambdaBase implements ZeroArgFunction {
    public final int caseIndex;
    public final AppNavigator navigator;

    public NavigationAction2(AppNavigator navigator, int caseIndex) {
        super(0);
        this.caseIndex = caseIndex;
        this.navigator = navigator;
    }

    /**
     * Cases 1, 3, 6, 8, 17 and 23 all share the same update-to-content navigation.
     */
    @Override
    public final Object invoke() {
        switch (caseIndex) {
            case 0: {
                ActionLambda2 options = ActionLambda2.SPLASH;
                navigator.navigate("splash", options);
                return UnitValue.INSTANCE;
            }
            case 1: {
                SessionConfig.navigateToContentFromUpdate(navigator);
                return UnitValue.INSTANCE;
            }
            case 2: {
                ActionLambda2 options = ActionLambda2.SECURITY_BLOCKED_FIRST;
                navigator.navigate("security_blocked", options);
                return UnitValue.INSTANCE;
            }
            case 3: {
                SessionConfig.navigateToContentFromUpdate(navigator);
                return UnitValue.INSTANCE;
            }
            case 4: {
                ActionLambda2 options = ActionLambda2.SECURITY_BLOCKED_SECOND;
                navigator.navigate("security_blocked", options);
                return UnitValue.INSTANCE;
            }
            case 5: {
                ActionLambda2 options = ActionLambda2.SECURITY_BLOCKED_THIRD;
                navigator.navigate("security_blocked", options);
                return UnitValue.INSTANCE;
            }
            case 6: {
                SessionConfig.navigateToContentFromUpdate(navigator);
                return UnitValue.INSTANCE;
            }
            case 7: {
                ActionLambda2 options = ActionLambda2.SECURITY_BLOCKED_FOURTH;
                navigator.navigate("security_blocked", options);
                return UnitValue.INSTANCE;
            }
            case 8: {
                SessionConfig.navigateToContentFromUpdate(navigator);
                return UnitValue.INSTANCE;
            }
            case 9: {
                // The trailing 6 is passed as the mask, and the options argument is null.
                AppNavigator.navigateDefault(navigator, "sports", null, 6);
                return UnitValue.INSTANCE;
            }
            case 10: {
                RouteOptions option = RouteOptions.POST_LOGIN_FORCE_REFRESH;
                // The route string itself carries the query flag, and it must match the options
                // constant used with it.
                navigator.navigate("post_login_loading?forceRefresh=true", option);
                return UnitValue.INSTANCE;
            }
            case 11: {
                AppNavigator.navigateDefault(navigator, "update", null, 6);
                return UnitValue.INSTANCE;
            }
            case 12: {
                RouteOptions option = RouteOptions.KIDS_DASHBOARD;
                navigator.navigate("kids_dashboard", option);
                return UnitValue.INSTANCE;
            }
            case 13: {
                RouteOptions option = RouteOptions.LOGIN;
                navigator.navigate("login", option);
                return UnitValue.INSTANCE;
            }
            case 14: {
                RouteOptions option = RouteOptions.DASHBOARD;
                navigator.navigate("dashboard", option);
                return UnitValue.INSTANCE;
            }
            case 15: {
                RouteOptions option = RouteOptions.POST_LOGIN_NO_REFRESH;
                navigator.navigate("post_login_loading?forceRefresh=false", option);
                return UnitValue.INSTANCE;
            }
            case 16: {
                RouteOptions option = RouteOptions.UPDATE;
                navigator.navigate("update", option);
                return UnitValue.INSTANCE;
            }
            case 17: {
                SessionConfig.navigateToContentFromUpdate(navigator);
                return UnitValue.INSTANCE;
            }
            case 18: {
                RouteOptions option = RouteOptions.SECURITY_BLOCKED;
                navigator.navigate("security_blocked", option);
                return UnitValue.INSTANCE;
            }
            case 19: {
                AppNavigator.navigateDefault(navigator, "live", null, 6);
                return UnitValue.INSTANCE;
            }
            case 20: {
                AppNavigator.navigateDefault(navigator, "movies", null, 6);
                return UnitValue.INSTANCE;
            }
            case 21: {
                AppNavigator.navigateDefault(navigator, "series", null, 6);
                return UnitValue.INSTANCE;
            }
            case 22: {
                RouteOptions option = RouteOptions.DASHBOARD_POPUP;
                navigator.navigate("dashboard", option);
                return UnitValue.INSTANCE;
            }
            case 23: {
                SessionConfig.navigateToContentFromUpdate(navigator);
                return UnitValue.INSTANCE;
            }
            case 24: {
                RouteOptions option = RouteOptions.DASHBOARD_CLEAR;
                navigator.navigate("dashboard", option);
                return UnitValue.INSTANCE;
            }
            case 25: {
                RouteOptions option = RouteOptions.LOGIN_NEW_ACCOUNT_FALSE;
                navigator.navigate("login?newAccount=false", option);
                return UnitValue.INSTANCE;
            }
            case 26: {
                RouteOptions option = RouteOptions.SECURITY_BLOCKED_CLEAR;
                navigator.navigate("security_blocked", option);
                return UnitValue.INSTANCE;
            }
            case 27: {
                RouteOptions option = RouteOptions.SPLASH_CLEAR;
                navigator.navigate("splash", option);
                return UnitValue.INSTANCE;
            }
            case 28: {
                AppNavigator.navigateDefault(navigator, "settings", null, 6);
                return UnitValue.INSTANCE;
            }
            // Any unmatched index, including negatives, goes to movies the same way case 20 does.
            default: {
                AppNavigator.navigateDefault(navigator, "movies", null, 6);
                return UnitValue.INSTANCE;
            }
        }
    }
}
