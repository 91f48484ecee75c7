/*
 * Merges a collection of flows into one. When collected, it launches one coroutine per flow in the
 * producer scope, each forwarding into a shared send wrapper, and returns without waiting for
 * them. withContext rebuilds it over the same flows with a new context and integer settings.
 * produceImpl starts a producer coroutine over a freshly created channel.
 */
package app.core;

import java.util.Iterator;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.CoroutineContext;

public final class IterableEmitter extends ChannelFlow {
    public final Object items;

    public IterableEmitter(Iterable items, CoroutineContext coroutineContext, int i, int i2) {
        super(coroutineContext, i, i2);
        this.items = items;
    }

    @Override
    public final Object collectTo(ProducerScope producerScope, Continuation continuation) {
        SendChannelWrapper sendChannel = new SendChannelWrapper(producerScope);
        // Each element must be a ContentFlow. Any other element raises ClassCastException when
        // reached, after the earlier flows are already launched.
        for (Iterator iterator = ((Iterable) this.items).iterator(); iterator.hasNext();) {
            ContentFlow flow = (ContentFlow) iterator.next();
            CoroutineBuildersKt.launch(producerScope, null, new SuspendTaskRunner(flow, sendChannel, null, 9), 3);
        }
        return Unit.INSTANCE;
    }

    @Override
    public final ChannelFlow withContext(CoroutineContext coroutineContext, int i, int i2) {
        return new IterableEmitter((Iterable) this.items, coroutineContext, i, i2);
    }

    @Override
    public final SourceRef produceImpl(CoroutineScope coroutineScope) {
        // The producer is started before it is returned, so the caller receives a handle whose
        // collection has already been launched.
        SuspendTaskRunner block = new SuspendTaskRunner(this, null, 7);
        FlowSource channel = ObjectsUtil.createChannel(this.capacity, 1, 4);
        CoroutineContext context = ObjectsUtil.newCoroutineContext(coroutineScope, this.context);
        ProducerCoroutine producer = new ProducerCoroutine(context, channel);
        producer.start(1, producer, block);
        return producer;
    }
}
