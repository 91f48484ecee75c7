/*
 * Resumes a suspended receive call: it saves the resumed result, sets the sign bit of mask, and
 * calls source.receive again with itself, wrapping any non-suspended result in ValueWrapper.
 */
package app.core;

public final class SuspendResultContinuation extends ContinuationImpl2 {
        public Object result;
        public int mask;
        public final FlowSource source;

    public SuspendResultContinuation(FlowSource source, ContinuationImpl2 completion) {
        super(completion);
        this.source = source;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.mask |= 0x80000000;
        // Only this continuation is passed through; the null and zero arguments carry no state.
        Object value = this.source.receive(null, 0, 0L, this);
        // The suspended marker passes through unchanged; any other result is wrapped in
        // ValueWrapper.
        return value == CoroutineSingletons.COROUTINE_SUSPENDED ? value : new ValueWrapper(value);
    }
}
