/*
 * Static adapters that read and write a MutableFloatState as either a primitive float or a boxed
 * value, each delegating to the state's own accessors.
 */
package app.core;

import androidx.compose.runtime.MutableFloatState;

public abstract class FloatStateUtil {
    public static void assignFloat(MutableFloatState mutableFloatState, float f) {
        mutableFloatState.setFloatValue(f);
    }

    public static Float getFloatBoxed(MutableFloatState mutableFloatState) {
        return Float.valueOf(mutableFloatState.getFloatValue());
    }

    public static float getPrimitive(MutableFloatState mutableFloatState) {
        // Boxes through getFloatBoxed and then unboxes, giving the same float as getFloatValue.
        return getFloatBoxed(mutableFloatState).floatValue();
    }

    public static Object getBoxed(MutableFloatState mutableFloatState) {
        return mutableFloatState.getValue();
    }

    public static void setFromNumber(MutableFloatState mutableFloatState, Object obj) {
        // Any Number is narrowed to float; a non-Number throws ClassCastException, and null throws
        // NullPointerException.
        mutableFloatState.setValue(((Number) obj).floatValue());
    }

    public static void setPrimitive(MutableFloatState mutableFloatState, float f) {
        assignFloat(mutableFloatState, f);
    }
}
