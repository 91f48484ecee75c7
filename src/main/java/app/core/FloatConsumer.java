/*
 * Callback that takes a primitive float and returns nothing, so the value is not boxed.
 */
package app.core;

public interface FloatConsumer {
    void accept(float f);
}
