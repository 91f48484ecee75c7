/*
 * Flow collector that ignores every emitted value and returns Unit at once; one shared instance is
 * exposed for reuse.
 */
package app.core;

import kotlin.coroutines.Continuation;
import kotlin.Unit;

public final class NoOpFlowCollector implements FlowCollector2 {
    public static final NoOpFlowCollector INSTANCE = new NoOpFlowCollector();

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        return Unit.INSTANCE;
    }
}
