/*
 * Continuation frame for a suspend call in Checks.process. It stores the resumed result and
 * re-enters process with itself.
 */
package app.core;

import kotlin.coroutines.Continuation;

public final class ContinuationState extends ContinuationImpl2 {
    public StateCollector owner;
    public Object result;
    public int label;
    public AppHolder lock;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the top bit of label while keeping its other bits.
        this.label |= Integer.MIN_VALUE;
        return Checks.process(null, this);
    }

    public ContinuationState(Continuation continuation) {
        super(continuation);
    }
}
