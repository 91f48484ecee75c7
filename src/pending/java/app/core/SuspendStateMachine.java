/*
 * Continuation for a suspended ProducerFlow.emit call. On resume it stores the result and calls
 * emit again, passing itself.
 */
package app.core;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendStateMachine extends ContinuationImpl {

    public final ProducerFlow owner;
    public int state;
    public Object result;
    public Collector collector;


    public SuspendStateMachine(ProducerFlow producerFlow, Continuation continuation) {
        super(continuation);
        this.owner = producerFlow;

    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks this state as a resumption, a flag emit can test.
        this.state |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);

    }
}
