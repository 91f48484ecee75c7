package app.core;

/**
 * Measures with a packed long argument and returns the placeable result.
 */
public interface MeasurableItem extends IntrinsicMeasurableItem {
    PlaceableItem measure(long j2);
}
