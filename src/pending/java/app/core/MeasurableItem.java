package app.core;

import androidx.compose.ui.layout.IntrinsicMeasurable;

/**
 * Measures with a packed long argument and returns the placeable result.
 */
public interface MeasurableItem extends IntrinsicMeasurable {
    PlaceableItem measure(long j2);
}
