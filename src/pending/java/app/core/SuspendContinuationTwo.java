/*
 * Keeps the state of a suspended FlowOwner.resume call; on resume it records the result, sets
 * label's top bit, and calls resume again with this frame so that it continues from the saved
 * label.
 */
package app.core;

public final class SuspendContinuationTwo extends ContinuationImpl2 {
    public Object result;
    public int label;
    public FlowOwner state;
    public final FlowOwner owner;

    public SuspendContinuationTwo(FlowOwner flowOwner, ContinuationImpl2 continuation)
    {
        super(continuation);
        owner = flowOwner;
    }

    @Override
    public final Object invokeSuspend(Object obj)
    {
        result = obj;
        label |= 0x80000000;
        return owner.resume(this);
    }
}
