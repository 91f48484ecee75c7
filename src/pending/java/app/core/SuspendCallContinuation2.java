/*
 * Continuation for a suspended LoadStateMachine.load call. Its fields hold the values that must
 * outlive the suspension. invokeSuspend stores the resume result, sets the sign bit of label and
 * calls load again with null arguments and itself, so load goes on from these saved fields.
 */
package app.core;

public final class SuspendCallContinuation2 extends SuspendContinuation {
    public TaskScope taskScope;
    public LoadInput loadInput;
    public Object spilledValue;
    public LoadOutput loadOutput;
    public LoadHandler loadHandler;
    public int spilledInt;
    public Object result;
    public int label;
    public LoadStateMachine spilledMachine;
    public final LoadStateMachine this$0;

    public SuspendCallContinuation2(LoadStateMachine loadStateMachine, SuspendContinuation continuation) {
        super(continuation);
        this.this$0 = loadStateMachine;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.load(null, null, null, null, null, this);
    }
}
