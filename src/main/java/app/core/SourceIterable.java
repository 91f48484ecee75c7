/*
 * Pairs an IterableSource with an enabled flag and a lambda, and hands all three to a new
 * FilteredIterator on every iterator() call.
 */
package app.core;

import java.util.Iterator;

public final class SourceIterable implements IterableSource {
    public final boolean enabled;
    public final FunctionLambda scope;
    public final IterableSource source;

    @Override
    public final Iterator iterator() {
        return new FilteredIterator(this);
    }

    public SourceIterable(IterableSource iterableSource, boolean z, Function1 function1) {
        this.source = iterableSource;
        this.enabled = z;
        // function1 is cast here, so any Function1 that is not a FunctionLambda fails with
        // ClassCastException at construction.
        this.scope = (FunctionLambda) function1;
    }
}
