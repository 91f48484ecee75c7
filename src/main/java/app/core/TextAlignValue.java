package app.core;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

import androidx.compose.ui.text.style.TextAlign;

/**
 * A boxed TextAlign value (1 Left, 2 Right, 3 Center, 4 Justify, 5 Start, 6 End), and its
 * conversion to Compose's own box, whose factory Java source cannot name.
 */
public class TextAlignValue {
    private static final MethodHandle BOX;

    static {
        try {
            BOX = MethodHandles.publicLookup().findStatic(TextAlign.class, "box-impl",
                    MethodType.methodType(TextAlign.class, int.class));
        } catch (ReflectiveOperationException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    public final int packedValue;

    public TextAlignValue(int packedValue) {
        this.packedValue = packedValue;
    }

    /** Compose's TextAlign for a boxed value of either kind; null stays null. */
    public static TextAlign toTextAlign(Object align) {
        if (align == null || align instanceof TextAlign) {
            return (TextAlign) align;
        }
        try {
            return (TextAlign) BOX.invokeExact(((TextAlignValue) align).packedValue);
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Throwable e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof TextAlignValue && ((TextAlignValue) other).packedValue == this.packedValue;
    }

    @Override
    public int hashCode() {
        return this.packedValue;
    }
}
