/*
 * Turns a packed Compose color long into a SolidColor brush through a constructor handle found
 * once when the class loads.
 */
package app.core;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.SolidColor;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Makes Compose's SolidColor brush from a packed color. SolidColor's constructor takes the color as
 * a value class, which Java source cannot call, so it is looked up once.
 */
public final class SolidBrush {
    private static final MethodHandle NEW_SOLID_COLOR;

    static {
        try {
            // The public JVM constructor takes the long color plus a marker argument; of passes
            // null for the marker.
            NEW_SOLID_COLOR = MethodHandles.publicLookup().findConstructor(SolidColor.class,
                    MethodType.methodType(void.class, long.class, DefaultConstructorMarker.class));
        } catch (ReflectiveOperationException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    private SolidBrush() {}

    public static Brush of(long color) {
        try {
            // invokeExact needs these exact types; unchecked throwables pass through and checked
            // ones become IllegalStateException.
            return (SolidColor) NEW_SOLID_COLOR.invokeExact(color, (DefaultConstructorMarker) null);
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Throwable e) {
            throw new IllegalStateException(e);
        }
    }
}
