/*
 * Declares a context that can be tested, folded over, and chained with another.
 */
package app.core;

public interface ContextCombiner {

    boolean all(Function1 predicate);

    Object foldIn(Object initial, SuspendFunction2 operation);

    ContextCombiner then(ContextCombiner context);
}
