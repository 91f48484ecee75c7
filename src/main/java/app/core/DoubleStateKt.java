/*
 * Static adapters read and write a Compose double state, either as a primitive or boxed through
 * Object. The Object setter accepts any Number and narrows it with doubleValue, so a value that is
 * not a Number raises ClassCastException.
 */
package app.core;

import androidx.compose.runtime.MutableDoubleState;

public abstract class DoubleStateKt {
    public static void setBoxedValue(MutableDoubleState mutableDoubleState, Object value) {
        mutableDoubleState.setValue(((Number) value).doubleValue());
    }

    public static Object getBoxedValue(MutableDoubleState mutableDoubleState) {
        return mutableDoubleState.getValue();
    }

    /**
     * This goes through getDoubleBoxed, so the primitive reaches the caller after a box and unbox
     * round trip.
     */
    public static double getValue(MutableDoubleState mutableDoubleState) {
        return getDoubleBoxed(mutableDoubleState);
    }

    public static void setValue(MutableDoubleState mutableDoubleState, double d) {
        setDoubleValue(mutableDoubleState, d);
    }

    public static void setDoubleValue(MutableDoubleState mutableDoubleState, double d) {
        mutableDoubleState.setDoubleValue(d);
    }

    public static Double getDoubleBoxed(MutableDoubleState mutableDoubleState) {
        return mutableDoubleState.getDoubleValue();
    }
}
