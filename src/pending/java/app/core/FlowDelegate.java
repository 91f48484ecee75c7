/*
 * Wraps an upstream ContentFlow. Collecting it collects the upstream through a FlowEmitter that
 * receives this delegate, the downstream collector and a fresh holder set to SeriesLoader.UNSET.
 */
package app.core;

import kotlin.coroutines.Continuation;
import kotlin.Unit;

public final class FlowDelegate implements ContentFlow {
    public final ContentFlow upstream;

    public FlowDelegate(ContentFlow contentFlow) {
        this.upstream = contentFlow;
    }

    @Override
    public final Object collect(FlowCollector2 flowCollector2, Continuation continuation) {
        AppHolder ref = new AppHolder();
        ref.value = SeriesLoader.UNSET;
        Object result = this.upstream.collect(new FlowEmitter(this, ref, flowCollector2), continuation);
        // The suspension marker is passed back so the coroutine can resume later; otherwise the
        // upstream's result is replaced by Unit.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }
}
