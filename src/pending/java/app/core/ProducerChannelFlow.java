/*
 * A channel flow whose values come from a subclass's produce method, run either directly or inside
 * a changed coroutine context. collect picks the path: for capacity -3 it merges the caller's
 * context with the flow's own and produces straight into the collector when nothing changes, runs
 * produce in the merged context when the interceptor is the same, and otherwise defers to
 * ChannelFlow. collectTo adapts a send scope into a collector.
 */
package app.core;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;

public abstract class ProducerChannelFlow extends ChannelFlow {
    public final ContentFlow policy;

    public ProducerChannelFlow(ContentFlow contentFlow, CoroutineContext coroutineContext, int i, int i2) {
        super(coroutineContext, i, i2);
        policy = contentFlow;
    }

    @Override // app.core.ChannelFlow
    public final Object collectTo(SendScope sendScope, Continuation continuation) {
        Object objProduce = produce(new SendingCollector(sendScope), continuation);
        // A finished result is reported as Unit, while the suspension marker is passed through so
        // the caller suspends.
        return objProduce == CoroutineSingletons.COROUTINE_SUSPENDED ? objProduce : Unit.INSTANCE;
    }

    @Override // app.core.ChannelFlow
    public final Object collect(FlowCollector2 flowCollector2, Continuation continuation) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        Unit unit = Unit.INSTANCE;
        if (capacity == -3) {
            CoroutineContext context = continuation.getContext();
            CoroutineContext flowContext = this.context;
            Boolean boolValueOf = Boolean.FALSE;
            // If folding the flow context with BooleanPassLambda from false gives false, plain
            // plus merges the contexts; otherwise combineContexts merges them.
            CoroutineContext coroutineContextFold = !((Boolean) flowContext.fold(boolValueOf, ComposeSingletonLambda.BooleanPassLambda)) ? context.plus(flowContext) : ObjectsUtil.combineContexts(context, flowContext, false);
            if (ObjectsUtil.areEqual(coroutineContextFold, context)) {
                Object objProduce = produce(flowCollector2, continuation);
                if (objProduce == suspended) {
                    return objProduce;
                }
                return unit;
            }
            SharedDefaults interceptorKey = SharedDefaults.interceptorKey;
            // With the same interceptor in both, the merged context differs from the caller's only
            // in other elements.
            if (ObjectsUtil.areEqual(coroutineContextFold.get(interceptorKey), context.get(interceptorKey))) {
                CoroutineContext context2 = continuation.getContext();
                FlowCollector2 targetCollector = flowCollector2;
                // Collectors that already send or discard values are used as they are; any other
                // is wrapped in SafeFlow2 with the caller's context.
                if (!(flowCollector2 instanceof SendingCollector) && !(flowCollector2 instanceof NoOpFlowCollector)) {
                    targetCollector = new SafeFlow2(flowCollector2, context2);
                }
                CollectLambda collectLambda = new CollectLambda(this, null, 8);
                Object result = AppConfig.runInContext(coroutineContextFold, targetCollector, coroutineContextFold.fold(0, ContextFolds.countFold), collectLambda, continuation);
                if (result != suspended) {
                    result = unit;
                }
                if (result == suspended) {
                    return result;
                }
                return unit;
            }
        }
        Object result = super.collect(flowCollector2, continuation);
        if (result == suspended) {
            return result;
        }
        return unit;
    }

    public abstract Object produce(FlowCollector2 flowCollector2, Continuation continuation);

    @Override // app.core.ChannelFlow
    public final String toString() {
        return policy + " -> " + super.toString();
    }
}
