/*
 * Abstract layout measure policy whose subclasses supply measurement but which refuses all four
 * intrinsic size queries. Each query throws an IllegalStateException carrying the stored message.
 */
package app.core;

import java.util.List;
import androidx.compose.ui.layout.IntrinsicMeasureScope;
import androidx.compose.ui.layout.MeasurePolicy;

/**
 * Measure policy whose intrinsic measurements are unsupported and throw with the given message.
 */
public abstract class FailingSampleProcessor implements MeasurePolicy {
    /**
     * Used as the exception text. It must be non-null, since toString() on a null message throws
     * NullPointerException.
     */
    public final String message;

    public FailingSampleProcessor(String message) {
        this.message = message;
    }

    @Override
    public int maxIntrinsicHeight(IntrinsicMeasureScope scope, List measurables, int size) {
        // The scope, measurables and size arguments are ignored.
        throw new IllegalStateException(this.message.toString());
    }

    @Override
    public int maxIntrinsicWidth(IntrinsicMeasureScope scope, List measurables, int size) {
        throw new IllegalStateException(this.message.toString());
    }

    @Override
    public int minIntrinsicHeight(IntrinsicMeasureScope scope, List measurables, int size) {
        throw new IllegalStateException(this.message.toString());
    }

    @Override
    public int minIntrinsicWidth(IntrinsicMeasureScope scope, List measurables, int size) {
        throw new IllegalStateException(this.message.toString());
    }
}
