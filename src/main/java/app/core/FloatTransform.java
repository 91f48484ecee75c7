/*
 * Single-method interface mapping one float value to another.
 */
package app.core;

public interface FloatTransform {
    float apply(float f);
}
