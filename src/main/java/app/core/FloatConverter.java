/*
 * Declares a single-method contract mapping one float value to another.
 */
package app.core;

public interface FloatConverter {
   float convert(float value);
}
