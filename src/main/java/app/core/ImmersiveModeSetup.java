/*
 * A coroutine block that puts the window holding a given view into full-screen mode. It keeps the
 * view it was built with, and each call to invoke runs a fresh copy built by create, so one
 * instance can be started many times. The work runs at once and never suspends. It finds the
 * Activity behind the view's context, lets the window draw under the system bars, and hides those
 * bars. If the context is not an Activity, nothing happens.
 */
package app.core;

import kotlin.Unit;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.Window;

import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

public final class ImmersiveModeSetup extends SuspendLambda2 implements SuspendFunction2 {
    public final View view;

    /**
     * The 2 passed to the superclass is the arity: a scope and a continuation.
     */
    public ImmersiveModeSetup(View view, Continuation continuation) {
        super(2, continuation);
        this.view = view;
    }

    @Override
    public final Continuation create(Object scope, Continuation continuation) {
        return new ImmersiveModeSetup(this.view, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // A new instance is built for each call, so the stored view is shared while the coroutine
        // state is not.
        ImmersiveModeSetup lambda = (ImmersiveModeSetup) this.create(((CoroutineScope) scope), ((Continuation) continuation));
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // The incoming result is checked before any window change is made.
        ResultChecks.throwOnFailure(result);

        final View rootView = this.view;
        final Context context = rootView.getContext();
        // Only a direct Activity is used, and a ContextWrapper around one is not unwrapped. Any
        // other context leaves window as null and skips the whole block.
        final Activity activity = context instanceof Activity ? ((Activity) context) : null;
        final Window window = activity == null ? null : activity.getWindow();
        if (window != null) {
            // Turning off decor fitting lets content extend under the status and navigation bars
            // once they are hidden.
            WindowCompat.setDecorFitsSystemWindows(window, false);
            final WindowInsetsControllerCompat windowInsetsController = new WindowInsetsControllerCompat(window, rootView);
            windowInsetsController.hide(WindowInsetsCompat.Type.systemBars());
            // 2 is the compat controller's show-transient-bars-by-swipe behavior: a swipe from the
            // edge shows the bars for a short time without ending full-screen mode.
            windowInsetsController.setSystemBarsBehavior(2);
        }

        return Unit.INSTANCE;
    }
}
