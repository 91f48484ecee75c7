/*
 * Turns a channel source into a flow that may be limited to one collection. With capacity -3,
 * collect emits straight from the channel; other capacities defer to the ChannelFlow base. In
 * consume-once mode both produceImpl and the direct path flip the consumed flag from 0 to 1
 * atomically, so a second pass through either throws. withContext and getInitialLink build new
 * instances whose flag starts at 0.
 */
package app.core;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.CoroutineContext;

public final class ConsumeOnceChannelFlow extends ChannelFlow {
   /**
    * Updater for the volatile consumed field; getAndSet through it lets exactly one caller see 0,
    * even when collections race.
    */
   public static final AtomicIntegerFieldUpdater consumedUpdater = AtomicIntegerFieldUpdater.newUpdater(ConsumeOnceChannelFlow.class, "consumed");
   public final SourceRef channel;
   public final boolean consumeOnce;
   private volatile int consumed;

   public ConsumeOnceChannelFlow(SourceRef channel, boolean consumeOnce) {
      // Defaults to an empty context, capacity -3 and overflow mode 1, so collect takes the direct
      // channel path.
      this(channel, consumeOnce, EmptyCoroutineContext.INSTANCE, -3, 1);
   }

   @Override
   public final Object collectTo(ProducerScope scope, Continuation continuation) {
      Object result = FlowChannels.emitAllImpl(new SendingCollector(scope), this.channel, this.consumeOnce, continuation);
      // Any result other than the suspension marker is reported as Unit.
      return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
   }

   @Override
   public final ChannelFlow withContext(CoroutineContext context, int capacity, int onBufferOverflow) {
      return new ConsumeOnceChannelFlow(this.channel, this.consumeOnce, context, capacity, onBufferOverflow);
   }

   @Override
   public final ContentFlow getInitialLink() {
      return new ConsumeOnceChannelFlow(this.channel, this.consumeOnce);
   }

   @Override
   public final SourceRef produceImpl(CoroutineScope scope) {
      // getAndSet returns the prior value: the first caller sees 0 and goes on, and any later
      // caller sees 1 and throws.
      if (this.consumeOnce && consumedUpdater.getAndSet(this, 1) != 0) {
         throw new IllegalStateException("ReceiveChannel.consumeAsFlow can be collected just once");
      } else {
         // With capacity -3 the source channel is handed back as is; otherwise the base class
         // builds its own producer.
         return this.capacity == -3 ? this.channel : super.produceImpl(scope);
      }
   }

   @Override
   public final String describeExtra() {
      return "channel=" + this.channel;
   }

   @Override
   public final Object collect(FlowCollector2 collector, Continuation continuation) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      if (this.capacity == -3) {
         boolean consumeOnce = this.consumeOnce;
         if (consumeOnce && consumedUpdater.getAndSet(this, 1) != 0) {
            throw new IllegalStateException("ReceiveChannel.consumeAsFlow can be collected just once");
         }

         Object result = FlowChannels.emitAllImpl(collector, this.channel, consumeOnce, continuation);
         if (result == suspended) {
            return result;
         }
      } else {
         Object result = super.collect(collector, continuation);
         if (result == suspended) {
            return result;
         }
      }

      return Unit.INSTANCE;
   }

   public ConsumeOnceChannelFlow(SourceRef channel, boolean consumeOnce, CoroutineContext context, int capacity, int onBufferOverflow) {
      super(context, capacity, onBufferOverflow);
      this.channel = channel;
      this.consumeOnce = consumeOnce;
      this.consumed = 0;
   }
}
