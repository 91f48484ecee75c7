/*
 * Coroutine body bound to one View. When run, it finds the Activity behind the view's context,
 * lets the window draw behind the system bars and hides them. invoke builds a fresh copy through
 * create and runs it immediately, so each call works on its own instance and returns Unit.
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
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/* Coroutine block that hides the system bars and lets them show again on swipe. */
public final class SystemBarsHider3 extends SuspendLambda2 implements Function2 {
	public final View view;

	public SystemBarsHider3(View view, Continuation continuation) {
		super(2, continuation);
		this.view = view;
	}

	@Override
	public final Continuation create(Object obj, Continuation continuation) {
		return new SystemBarsHider3(this.view, continuation);
	}

	@Override
	public final Object invoke(Object obj, Object obj2) {
		SystemBarsHider3 systemBarsHider = (SystemBarsHider3) create((CoroutineScope) obj, (Continuation) obj2);
		Unit unit = Unit.INSTANCE;
		systemBarsHider.invokeSuspend(unit);
		return unit;
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		// Rethrows if the coroutine resumed with a failure, so the window is not touched in that
		// case.
		ResultUtils.throwOnFailure(obj);
		View view = this.view;
		Context context = view.getContext();
		// Only a context that is itself an Activity is used; any other context, such as a wrapper,
		// leaves the window untouched.
		Activity activity = context instanceof Activity ? (Activity) context : null;
		Window window = activity != null ? activity.getWindow() : null;
		if (window != null) {
			WindowCompat.setDecorFitsSystemWindows(window, false);
			WindowInsetsControllerCompat windowInsetsControllerCompat = new WindowInsetsControllerCompat(
					window, view);
			windowInsetsControllerCompat.hide(WindowInsetsCompat.Type.systemBars());
			/* 2: transient bars shown by swipe */
			windowInsetsControllerCompat.setSystemBarsBehavior(2);
		}
		return Unit.INSTANCE;
	}
}
