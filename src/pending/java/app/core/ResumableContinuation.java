package app.core;

// Continuation of the owner's suspend function: holds the spilled values, the last result and the state label.
public final class ResumableContinuation extends ContinuationImpl2 {

    public final ResumableOwner owner;

    public Object result;
    public int stateBits;
    public CoroutineFrame callerFrame;
    public Object spilledValue;

    public ResumableContinuation(ResumableOwner owner, ContinuationImpl2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        // Stored so that the owner's process can read the resumed value when it re-enters at the
        // saved label.
        this.result = result;
        // The sign bit marks the state as resumed before re-entering the owner.
        stateBits |= 0x80000000;
        return owner.process(this);
    }
}
