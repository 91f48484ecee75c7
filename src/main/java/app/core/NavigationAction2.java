/*
 * Wraps a NavController in a no-argument action whose caseIndex, fixed at construction, picks one
 * navigation step: a route push with or without RouteOptions, or a back-stack pop. Each call
 * performs that step and returns UnitValue.INSTANCE, and a given instance always repeats the same
 * step.
 */
package app.core;

import androidx.navigation.NavController;

public final class NavigationAction2 extends LambdaBase implements ZeroArgFunction {
    public final int caseIndex;
    public final NavController navigator;

    /**
     * Passes 0 to LambdaBase, matching invoke's lack of arguments; caseIndex 0–28 selects a
     * specific case.
     */
    public NavigationAction2(NavController navigator, int caseIndex) {
        super(0);
        this.caseIndex = caseIndex;
        this.navigator = navigator;
    }

    /**
     * Cases 1, 3, 6, 8, 17 and 23 all go back one destination.
     */
    @Override
    public final Object invoke() {
        // Several routes repeat with different RouteOptions: "security_blocked" appears in cases
        // 2, 4, 5, 7, 18 and 26, "dashboard" in 14, 22 and 24, and "splash" in 0 and 27. In these
        // cases only the options object tells the steps apart.
        switch (caseIndex) {
            case 0: {
                RouteOptions options = RouteOptions.SPLASH;
                navigator.navigate("splash", options);
                return UnitValue.INSTANCE;
            }
            case 1: {
                navigator.popBackStack();
                return UnitValue.INSTANCE;
            }
            case 2: {
                RouteOptions options = RouteOptions.SECURITY_BLOCKED_FIRST;
                navigator.navigate("security_blocked", options);
                return UnitValue.INSTANCE;
            }
            case 3: {
                navigator.popBackStack();
                return UnitValue.INSTANCE;
            }
            case 4: {
                RouteOptions options = RouteOptions.SECURITY_BLOCKED_SECOND;
                navigator.navigate("security_blocked", options);
                return UnitValue.INSTANCE;
            }
            case 5: {
                RouteOptions options = RouteOptions.SECURITY_BLOCKED_THIRD;
                navigator.navigate("security_blocked", options);
                return UnitValue.INSTANCE;
            }
            case 6: {
                navigator.popBackStack();
                return UnitValue.INSTANCE;
            }
            case 7: {
                RouteOptions options = RouteOptions.SECURITY_BLOCKED_FOURTH;
                navigator.navigate("security_blocked", options);
                return UnitValue.INSTANCE;
            }
            case 8: {
                navigator.popBackStack();
                return UnitValue.INSTANCE;
            }
            case 9: {
                // Cases 9, 11, 19, 20, 21 and 28 pass no RouteOptions, so NavController's default
                // navigation behavior applies.
                navigator.navigate("sports");
                return UnitValue.INSTANCE;
            }
            case 10: {
                RouteOptions option = RouteOptions.POST_LOGIN_FORCE_REFRESH;
                // The query argument is written into the route string itself; case 15 reaches the
                // same destination with forceRefresh=false and different options.
                navigator.navigate("post_login_loading?forceRefresh=true", option);
                return UnitValue.INSTANCE;
            }
            case 11: {
                // Case 16 goes to the same "update" route but adds RouteOptions.UPDATE.
                navigator.navigate("update");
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
                navigator.popBackStack();
                return UnitValue.INSTANCE;
            }
            case 18: {
                RouteOptions option = RouteOptions.SECURITY_BLOCKED;
                navigator.navigate("security_blocked", option);
                return UnitValue.INSTANCE;
            }
            case 19: {
                navigator.navigate("live");
                return UnitValue.INSTANCE;
            }
            case 20: {
                navigator.navigate("movies");
                return UnitValue.INSTANCE;
            }
            case 21: {
                navigator.navigate("series");
                return UnitValue.INSTANCE;
            }
            case 22: {
                RouteOptions option = RouteOptions.DASHBOARD_POPUP;
                navigator.navigate("dashboard", option);
                return UnitValue.INSTANCE;
            }
            case 23: {
                navigator.popBackStack();
                return UnitValue.INSTANCE;
            }
            case 24: {
                RouteOptions option = RouteOptions.DASHBOARD_CLEAR;
                navigator.navigate("dashboard", option);
                return UnitValue.INSTANCE;
            }
            case 25: {
                RouteOptions option = RouteOptions.LOGIN_NEW_ACCOUNT_FALSE;
                // The newAccount=false argument is fixed in the string; case 13 goes to plain
                // "login" with its own options.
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
                navigator.navigate("settings");
                return UnitValue.INSTANCE;
            }
            default: {
                // Any caseIndex outside 0–28, negative values included, ends up here and behaves
                // exactly like case 20.
                navigator.navigate("movies");
                return UnitValue.INSTANCE;
            }
        }
    }
}
