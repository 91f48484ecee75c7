/*
 * Gives a shared circle shape and builds rounded corner shapes through a method handle found once
 * when the class loads.
 */
package app.core;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;

/**
 * Compose's circle and rounded corner shapes under the name the decompiled code calls. The
 * rounded shape takes its radius as a value class (Dp), whose function Java source cannot name,
 * so it is looked up once.
 */
public final class Shapes {
    public static final RoundedCornerShape circle = RoundedCornerShapeKt.getCircleShape();

    private static final MethodHandle ROUNDED;

    static {
        try {
            // The lookup needs the exact JVM name and a float-to-RoundedCornerShape type; if
            // either is missing, class loading fails and later uses throw NoClassDefFoundError.
            ROUNDED = MethodHandles.publicLookup().findStatic(RoundedCornerShapeKt.class, "RoundedCornerShape-0680j_4",
                    MethodType.methodType(RoundedCornerShape.class, float.class));
        } catch (ReflectiveOperationException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    private Shapes() {}

    /** All four corners rounded by the given radius in dp. */
    public static RoundedCornerShape rounded(float radiusDp) {
        try {
            // invokeExact needs the call's types to match the handle exactly, hence the cast and
            // the float argument.
            return (RoundedCornerShape) ROUNDED.invokeExact(radiusDp);
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Throwable e) {
            // Unchecked throwables pass through; checked ones are wrapped, since rounded declares
            // none.
            throw new IllegalStateException(e);
        }
    }
}
