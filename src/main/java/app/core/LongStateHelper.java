/*
 * Static accessors for a Compose LongState: its object value, its long value boxed, and that same
 * long unboxed.
 */
package app.core;

import androidx.compose.runtime.LongState;

public abstract class LongStateHelper {
    public static Object getValue(LongState longState) {
        return longState.getValue();
    }

    public static long getLongValueUnboxed(LongState longState) {
        // Unboxes the result of the boxed getter.
        return ((Long) getLongValueBoxed(longState)).longValue();
    }

    public static Long getLongValueBoxed(LongState longState) {
        return longState.getLongValue();
    }
}
