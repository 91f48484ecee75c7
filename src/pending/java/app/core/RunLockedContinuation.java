/*
 * Continuation frame for DomainSelector.runLocked: invokeSuspend records the resume result and
 * calls runLocked again with this frame as its last argument.
 */
package app.core;

public final class RunLockedContinuation extends ContinuationImpl2 {
    public final DomainSelector owner;
    public LambdaBase resultCallback;
    public ContinuationState pending;
    public Object savedValue;
    public int stateIndex;
    public boolean isResumed;
    public Object result;
    public int label;

    public RunLockedContinuation(DomainSelector owner, ContinuationImpl2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public Object invokeSuspend(Object $result) {
        this.result = $result;
        // ORs in the sign bit of label and keeps its lower 31 bits.
        this.label = label | 0x80000000;

        return this.owner.runLocked(0, false, null, this);
    }
}
