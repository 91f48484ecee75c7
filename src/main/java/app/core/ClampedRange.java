/*
 * Declares read access to a float minimum, a float maximum and a boolean clamped flag.
 */
package app.core;

public interface ClampedRange {
    float getMaxValue();
    float getMinValue();
    boolean isClamped();
}
