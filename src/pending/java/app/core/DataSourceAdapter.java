/*
 * Exposes the data of a SessionViewModel and sends fetch requests to its update method, wrapping
 * the caller's transform in a DataUpdateLambda. The adapter keeps no state other than the wrapped
 * view model.
 */
package app.core;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * Adapts a SessionViewModel into a SuspendingDataSource.
 */
public final class DataSourceAdapter implements SuspendingDataSource {
    public final SessionViewModel $task;

    public DataSourceAdapter(SessionViewModel taskFactory) {
        $task = taskFactory;
    }

    @Override
    public final Task getData() {
        return this.$task.data;
    }

    @Override
    public final Object fetch(Function2 function2, Continuation continuation) {
        SessionViewModel iSessionViewModel = this.$task;
        DataUpdateLambda transform = new DataUpdateLambda(function2, null, 0);
        return iSessionViewModel.update(transform, continuation);
    }
}
