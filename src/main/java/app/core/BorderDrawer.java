/*
 * Calls Material3's circular progress indicator through a MethodHandle found once, by name and
 * signature. This lets Java code pass the composer, the changed flags and the defaults mask
 * directly.
 */
package app.core;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

import androidx.compose.material3.ProgressIndicatorKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

/**
 * Material3's indeterminate CircularProgressIndicator (modifier, colour, stroke width, track
 * colour, stroke cap) as the decompiled screens call it, with the changed flags and the defaults
 * mask of the compiled call (bit 4 stroke width, 8 track colour, 16 stroke cap).
 */
public final class BorderDrawer {
    private static final MethodHandle CIRCULAR;

    static {
        try {
            // publicLookup finds only public members. If the function is missing or its signature
            // differs, class initialisation fails, and every later use of this class throws
            // NoClassDefFoundError.
            CIRCULAR = MethodHandles.publicLookup().findStatic(ProgressIndicatorKt.class,
                    "CircularProgressIndicator-LxG7B9w",
                    MethodType.methodType(void.class, Modifier.class, long.class, float.class, long.class,
                            int.class, Composer.class, int.class, int.class));
        } catch (ReflectiveOperationException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    private BorderDrawer() {}

    /**
     * color and trackColor are packed colour longs. A defaults bit that is set, e.g. 4, makes the
     * callee use its own default for that parameter and ignore the value passed.
     */
    public static void draw(Modifier modifier, long color, float strokeWidth, long trackColor, int strokeCap,
            Composer composer, int changed, int defaults) {
        try {
            // invoke adapts the argument types at the call. Runtime exceptions and errors pass
            // through unchanged, and other throwables are wrapped in IllegalStateException.
            CIRCULAR.invoke(modifier, color, strokeWidth, trackColor, strokeCap, composer, changed, defaults);
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Throwable e) {
            throw new IllegalStateException(e);
        }
    }
}
