/*
 * Coroutine body that switches the window hosting a view to edge-to-edge drawing and hides its
 * system bars. invoke builds a fresh instance bound to the same view through create and runs
 * invokeSuspend straight away, which finishes in one step and returns Unit. When the view's
 * context is not itself an Activity, no window is found and nothing changes.
 */
package app.core;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.Window;

import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

public final class SystemBarsHider2
extends SuspendLambda2
implements SuspendFunction2 {
    public final View view;

    public SystemBarsHider2(View view, Continuation continuation) {
        super(2, continuation);
        this.view = view;
    }

    public final Continuation create(Object object, Continuation continuation) {
        return new SystemBarsHider2(this.view, continuation);
    }

    public final Object invoke(Object object, Object continuation) {
        SystemBarsHider2 hider = (SystemBarsHider2)this.create((CoroutineScope)object, (Continuation)continuation);
        hider.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    public final Object invokeSuspend(Object object) {
        ResultChecks.throwOnFailure(object);
        View view = this.view;
        Context context = view.getContext();
        // Only a context that is directly an Activity is used; a wrapped context yields no window.
        Activity ctActivity = context instanceof Activity ? (Activity)context : null;
        Window window = ctActivity != null ? ctActivity.getWindow() : null;
        if (window != null) {
            // With decor fitting turned off, content is laid out under the bar area, so hiding the
            // bars leaves no reserved empty insets.
            WindowCompat.setDecorFitsSystemWindows(window, false);
            WindowInsetsControllerCompat controller = new WindowInsetsControllerCompat(window, view);
            controller.hide(WindowInsetsCompat.Type.systemBars());
            controller.setSystemBarsBehavior(2);
        }
        return Unit.INSTANCE;
    }
}
