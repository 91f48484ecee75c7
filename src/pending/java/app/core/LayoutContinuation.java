/*
 * Resuming this continuation stores the result, marks the label and calls LoadStateMachine.process
 * again with null for the four middle arguments, so the fields carry the state between
 * suspensions.
 */
package app.core;

/**
 * The fields keep process's locals across suspension. The high bit of the label marks a resumed
 * call.
 */
public final class LayoutContinuation extends ContinuationImpl2 {
    public Stepper stepper;
    public Object result;
    public AppHolder firstState;
    public AppHolder secondState;
    public AppHolder thirdState;
    public Object firstValue;
    public Object secondValue;
    public AppHolder fourthState;
    public int label;
    public LoadStateMachine manager;
    /**
     * Passed as the first argument of process on every resume.
     */
    public final LoadStateMachine owner;

    public LayoutContinuation(LoadStateMachine loadStateMachine, ContinuationImpl2 continuationImpl2) {
        super(continuationImpl2);
        this.owner = loadStateMachine;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // ORing in bit 31 keeps the lower bits of the stored label unchanged.
        this.label |= Integer.MIN_VALUE;
        return LoadStateMachine.process(this.owner, null, null, null, null, this);
    }
}
