/*
 * Base for a flow that carries a coroutine context, a channel capacity and an overflow setting.
 * Subclasses emit into a send channel through collectTo(). combine() merges a new context,
 * capacity and overflow into these settings. It returns this object when nothing changes and
 * otherwise a copy from withContext(). produceImpl() starts a coroutine that fills a new channel
 * built from the same settings, and collect() runs a suspend task tied to the collector.
 * toString() lists only the settings that differ from the values it treats as unset.
 */
package app.core;

import java.util.ArrayList;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.CoroutineContext;

public abstract class ChannelFlow implements IndexedSource {
    public final CoroutineContext context;
    public final int capacity;
    public final int onBufferOverflow;

    public abstract Object collectTo(SendChannel sendChannel, Continuation continuation);

    public abstract ChannelFlow withContext(CoroutineContext context, int capacity, int overflow);

    public ChannelFlow(CoroutineContext coroutineContext, int capacity, int onBufferOverflow) {
        this.context = coroutineContext;
        this.capacity = capacity;
        this.onBufferOverflow = onBufferOverflow;
    }

    public ContentFlow additionalToStringProps() {
        return null;
    }

    public String describeExtra() {
        return null;
    }

    @Override // app.core.IndexedSource
    public Object collect(FlowCollector2 flowCollector2, Continuation $completion) {
        Object result = ChipScreen.runCoroutine(new SuspendTask(flowCollector2, this, null, 4), $completion);
        // Passes the suspension marker up unchanged so the caller suspends; any completed result
        // is reported as Unit.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    @Override // app.core.IndexedSource
    public final ContentFlow combine(CoroutineContext other, int capacity, int onBufferOverflow) {
        // In CoroutineContext.plus the right side wins on key clashes, so this flow's own elements
        // override those in the incoming context.
        CoroutineContext combined = other.plus(this.context);
        int i = this.capacity;
        int i2 = this.onBufferOverflow;
        // Only overflow value 1 merges the capacities; with any other value the incoming capacity
        // and overflow stand as given.
        if (onBufferOverflow == 1) {
            // Capacity -3 on either side yields to the other side's value, then -2 does the same.
            // Two ordinary capacities are added, for example 4 and 6 give 10. A negative sum, as
            // on int overflow, becomes Integer.MAX_VALUE.
            if (i != -3) {
                if (capacity != -3) {
                    if (i != -2) {
                        if (capacity != -2) {
                            int i3 = i + capacity;
                            if (i3 >= 0) {
                                capacity = i3;
                            } else {
                                capacity = Integer.MAX_VALUE;
                            }
                        } else {
                            capacity = i;
                        }
                    }
                } else {
                    capacity = i;
                }
            }
            onBufferOverflow = i2;
        }
        // Returning the same object when nothing changed spares creating an identical copy.
        if (Checks.sameContext(combined, this.context) && capacity == i && onBufferOverflow == i2) {
            return this;
        }
        return withContext(combined, capacity, onBufferOverflow);
    }

    public SourceRef produceImpl(CoroutineScope coroutineScope) {
        int i = this.capacity;
        // The channel is never built with -3; that value is replaced by -2 first.
        if (i == -3) {
            i = -2;
        }
        ChannelFlow channelFlow = this;
        SuspendTaskRunner block = new SuspendTaskRunner(channelFlow, null, 7);
        FlowSource channel = Checks.channel(i, this.onBufferOverflow, 4);
        // The producer runs in the scope's context combined with this flow's context.
        CoroutineContext newContext = Checks.newContext(coroutineScope, this.context);
        ChannelCoroutine productionCoroutine = new ChannelCoroutine(newContext, channel);
        productionCoroutine.start(3, productionCoroutine, block);
        return productionCoroutine;
    }

    @Override
    public String toString() {
        StringBuilder result = new StringBuilder();
        result.append(getClass().getSimpleName()).append('[');
        ArrayList arrayList = new ArrayList(4);
        String extra = describeExtra();
        if (extra != null) {
            arrayList.add(extra);
        }
        CoroutineContext empty = EmptyCoroutineContext.INSTANCE;
        if (this.context != empty) {
            arrayList.add("context=" + this.context);
        }
        int capacity = this.capacity;
        // Capacity -3 and overflow 1 are left out of the text, so a flow with those values and an
        // empty context prints only its class name and any extra.
        if (capacity != -3) {
            arrayList.add("capacity=" + capacity);
        }
        int onBufferOverflow = this.onBufferOverflow;
        if (onBufferOverflow != 1) {
            arrayList.add("onBufferOverflow=".concat(StringBuilders.toName(onBufferOverflow)));
        }
        return HashCombiner.combine(result, CollectionUtils.joinToString$default(arrayList, ", ", null, null, null, 62), ']');
    }
}
