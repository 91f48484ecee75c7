/*
 * Single-method lookup returning a FloatInterpolator for an integer index.
 */
package app.core;

public interface ItemProvider2 {
    FloatInterpolator get(int index);
}
