/*
 * Serializable base for taking a value out of a FluentIterable; of wraps a non-null object in
 * Present and throws NullPointerException when given null.
 */
package app.core;

import com.google.common.collect.FluentIterable;

import java.io.Serializable;
import java.util.Objects;

public abstract class IterableExtractor implements Serializable {
    public abstract Object extract(FluentIterable fluentIterable);

    public static Present of(Object obj) {
        return new Present(Objects.requireNonNull(obj));
    }
}
