/*
 * Runs as a two-argument coroutine block that switches an Activity to edge-to-edge drawing with
 * the system bars hidden. invoke gets a fresh instance through create and runs invokeSuspend on it
 * at once. create carries the same Context into each copy.
 */
package app.core;

import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;

import android.app.Activity;
import android.content.Context;
import android.view.Window;

import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import kotlin.coroutines.Continuation;

public final class EdgeToEdgeSetup extends SuspendLambda2 implements TwoArgFunction {
    public final Context context;

    public EdgeToEdgeSetup(Context context, Continuation continuation) {
        super(2, continuation);
        this.context = context;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new EdgeToEdgeSetup(this.context, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // Each call works on a new copy, so no state from an earlier run is reused. create ignores
        // the scope argument; it is only cast here.
        EdgeToEdgeSetup setup = (EdgeToEdgeSetup) create((CoroutineScope) obj, (Continuation) continuation);
        Unit done = Unit.INSTANCE;
        // The body has no suspension point, so it finishes here. Its return value is dropped and
        // Unit is returned instead.
        setup.invokeSuspend(done);
        return done;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the resumed result carries a failure, before any window is touched.
        ResultChecks.throwOnFailure(result);
        Context context = this.context;
        // Any other Context, such as an application context, leaves every window untouched and
        // still returns Unit.
        Activity activity = context instanceof Activity ? (Activity) context : null;
        if (activity != null) {
            Window window = activity.getWindow();
            // Lets the window's content lay out behind the system bar areas instead of being inset
            // by them.
            WindowCompat.setDecorFitsSystemWindows(window, false);
            WindowInsetsControllerCompat controller = new WindowInsetsControllerCompat(window, window.getDecorView());
            controller.hide(WindowInsetsCompat.Type.systemBars());
            controller.setSystemBarsBehavior(2);
        }
        return Unit.INSTANCE;
    }
}
