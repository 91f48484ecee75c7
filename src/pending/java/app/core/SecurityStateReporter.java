/*
 * A two-argument suspend lambda whose body checks a Compose state once and navigates if it
 * matches. Variants 0 to 2 go to the security-blocked route, each with its own navigation options,
 * when the state holds true. Any other variant goes to post-login loading when the login state's
 * status is a trial success. invoke builds a fresh copy through create and runs its body at once.
 */
package app.core;

import androidx.compose.runtime.State;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import androidx.navigation.NavController;

public final class SecurityStateReporter extends SuspendLambda2 implements SuspendFunction2 {
    /**
     * Values 0 to 2 pick a security-blocked branch; create turns any other value into 3, which
     * takes the default branch.
     */
    public final int variant;
    /**
     * Used only for the navigation calls in invokeSuspend.
     */
    public final NavController analytics;
    /**
     * Read once per run, as a Boolean by variants 0 to 2 and as a LoginUiState by the default
     * branch, so the type of its value must match the variant.
     */
    public final State blockedState;

    public SecurityStateReporter(NavController releaseAction, State state, Continuation continuation, int variant) {
        // Arity 2 matches invoke's two arguments, the scope and the continuation.
        super(2, continuation);
        this.variant = variant;
        analytics = releaseAction;
        blockedState = state;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each case rebuilds the reporter with the same fields and the new continuation; the obj
        // argument is not used, and the default case fixes the variant at 3.
        return switch (variant) {
            case 0 -> {
                Continuation continuation2 = continuation;
                yield new SecurityStateReporter(analytics, blockedState, continuation2, 0);
            }
            case 1 -> {
                Continuation continuation2 = continuation;
                yield new SecurityStateReporter(analytics, blockedState, continuation2, 1);
            }
            case 2 -> {
                Continuation continuation2 = continuation;
                yield new SecurityStateReporter(analytics, blockedState, continuation2, 2);
            }
            default -> {
                Continuation continuation2 = continuation;
                yield new SecurityStateReporter(analytics, blockedState, continuation2, 3);
            }
        };
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return (switch (variant) {
            case 0 -> {
                CoroutineScope coroutineScope2 = (CoroutineScope) obj;
                Continuation continuation = (Continuation) obj2;
                // Runs the body on a fresh instance from create; the body's return value is
                // dropped and Unit is returned, which is also what every branch of invokeSuspend
                // returns.
                SecurityStateReporter securityStateReporter = (SecurityStateReporter) create(coroutineScope2, continuation);
                Object object = Unit.INSTANCE;
                securityStateReporter.invokeSuspend(object);
                yield object;
            }
            case 1 -> {
                CoroutineScope coroutineScope2 = (CoroutineScope) obj;
                Continuation continuation = (Continuation) obj2;
                SecurityStateReporter securityStateReporter = (SecurityStateReporter) create(coroutineScope2, continuation);
                Object object = Unit.INSTANCE;
                securityStateReporter.invokeSuspend(object);
                yield object;
            }
            case 2 -> {
                CoroutineScope coroutineScope2 = (CoroutineScope) obj;
                Continuation continuation = (Continuation) obj2;
                SecurityStateReporter securityStateReporter = (SecurityStateReporter) create(coroutineScope2, continuation);
                Object object = Unit.INSTANCE;
                securityStateReporter.invokeSuspend(object);
                yield object;
            }
            default -> {
                CoroutineScope coroutineScope2 = (CoroutineScope) obj;
                Continuation continuation = (Continuation) obj2;
                SecurityStateReporter securityStateReporter = (SecurityStateReporter) create(coroutineScope2, continuation);
                Object object = Unit.INSTANCE;
                securityStateReporter.invokeSuspend(object);
                yield object;
            }
        });
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        return (switch (variant) {
            case 0 -> {
                // Rethrows if the value passed in is a failed result; otherwise the value is
                // ignored.
                ResultKt.throwOnFailure(obj);
                // The unboxing cast throws if the state holds null or a non-Boolean value, and
                // nothing navigates when the value is false.
                if ((Boolean) blockedState.getValue()) {
                    // Variants 1 and 2 differ from this one only in the options passed with the
                    // same route.
                    NavigationOptions options = NavigationOptions.SECURITY_BLOCKED_FIRST;
                    analytics.navigate("security_blocked", options);
                }
                yield Unit.INSTANCE;
            }
            case 1 -> {
                ResultKt.throwOnFailure(obj);
                if ((Boolean) blockedState.getValue()) {
                    NavigationOptions options = NavigationOptions.SECURITY_BLOCKED_SECOND;
                    analytics.navigate("security_blocked", options);
                }
                yield Unit.INSTANCE;
            }
            case 2 -> {
                ResultKt.throwOnFailure(obj);
                if ((Boolean) blockedState.getValue()) {
                    NavigationOptions options = NavigationOptions.SECURITY_BLOCKED_THIRD;
                    analytics.navigate("security_blocked", options);
                }
                yield Unit.INSTANCE;
            }
            default -> {
                ResultKt.throwOnFailure(obj);
                // Only a status of type TrialSuccess leads on; the route's query sets forceRefresh
                // to false.
                if (((LoginUiState) blockedState.getValue()).status instanceof TrialSuccess) {
                    NavigationOptions options = NavigationOptions.POST_LOGIN_LOADING;
                    analytics.navigate("post_login_loading?forceRefresh=false", options);
                }
                yield Unit.INSTANCE;
            }
        });
    }
}
