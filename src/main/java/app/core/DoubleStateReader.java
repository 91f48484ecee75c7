/*
 * Reads a Compose DoubleState as a boxed Object, a boxed Double or a primitive double; the
 * primitive path unboxes the boxed one.
 */
package app.core;

import androidx.compose.runtime.DoubleState;

public abstract class DoubleStateReader {
    public static Object readValue(DoubleState state) {
        return state.getValue();
    }

    public static final double readDouble(DoubleState state) {
        return readBoxedDouble(state).doubleValue();
    }

    public static final Double readBoxedDouble(DoubleState state) {
        return state.getDoubleValue();
    }
}
