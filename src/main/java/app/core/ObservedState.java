package app.core;

import kotlinx.coroutines.flow.Flow;

/**
 * A flow whose current values are observed: the shared-flow side of the state flows the compiled
 * code reads (kotlinx.coroutines.flow.SharedFlow's role), as a Flow.
 */
public interface ObservedState extends Flow<Object> {
}
