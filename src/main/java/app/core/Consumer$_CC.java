/*
 * Supplies Consumer.andThen as a static function for Consumer classes that override the
 * interface's default. The returned lambda keeps both consumers and calls them in order for each
 * value.
 */
package app.core;

import java.util.Objects;
import java.util.function.Consumer;

/**
 * The desugaring library's companion of java.util.function.Consumer (j$.util.function.Consumer$-CC):
 * the interface's default andThen for classes that override it.
 */
public final class Consumer$_CC {
    private Consumer$_CC() {}

    /** Same as Consumer.andThen: a consumer that passes each value to first, then to after. */
    public static Consumer $default$andThen(Consumer first, Consumer after) {
        // A null after fails here, when the pair is made, rather than later on the first value.
        Objects.requireNonNull(after);
        return value -> {
            // If first throws, after never sees that value and the exception reaches the caller.
            first.accept(value);
            after.accept(value);
        };
    }
}
