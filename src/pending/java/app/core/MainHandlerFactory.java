/*
 * Builds a Handler on a given looper, preferring an asynchronous one. At class load, it wraps a
 * main-looper handler in an IoDispatcher and turns any failure into a FailureResult instead of an
 * initialization error.
 */
package app.core;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.Choreographer;

import java.lang.reflect.Constructor;

public abstract class MainHandlerFactory {
    private static volatile Choreographer choreographer;
    public static final int DEFAULT_FLAGS = 0;

    static {
        Object obj;
        try {
            obj = new IoDispatcher(createHandler(Looper.getMainLooper()));
        } catch (Throwable th) {
            obj = new FailureResult(th);
        }
        IoDispatcher dispatcher = (IoDispatcher) (obj instanceof FailureResult ? null : obj);
    }

    public static final Handler createHandler(Looper looper) {
        Constructor<Handler> constructor;
        try {
            // From API 28, createAsync is called through reflection. Below that, the
            // three-argument constructor is tried with async set to true, and a plain Handler on
            // the looper is the fallback when that constructor is absent.
            if (Build.VERSION.SDK_INT >= 28) {
                Object invoke = Handler.class.getDeclaredMethod("createAsync", Looper.class).invoke(null, looper);
                return (Handler) invoke;
            }
            try {
                constructor = Handler.class.getDeclaredConstructor(Looper.class, Handler.Callback.class, Boolean.TYPE);
            } catch (NoSuchMethodException unused) {
                return new Handler(looper);
            }
            return constructor.newInstance(looper, null, Boolean.TRUE);
        } catch (Throwable undeclaredException) {
            // Any other reflection failure passes unchecked through rethrow.
            throw rethrow(undeclaredException);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is erased, so the original throwable is thrown unwrapped; the return type only lets
        // callers write throw rethrow(...).
        throw (T) thrown;
    }
}
