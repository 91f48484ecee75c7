/*
 * Narrows the coroutines FlowCollector to Object values and redeclares emit with an untyped
 * continuation.
 */
package app.core;

import kotlin.coroutines.Continuation;

public interface FlowCollector2 extends kotlinx.coroutines.flow.FlowCollector<Object> {
    public Object emit(Object value, Continuation continuation);
}
