/*
 * Continuation frame for a suspended PlayerPool.acquirePlayer call. When resumed, it stores the
 * delivered result, flags its label and re-enters acquirePlayer with itself as the continuation.
 */
package app.core;

public final class SuspendStateMachine2 extends ContinuationImpl2 {
    public int label;
    public Object result;
    public PlayerPool source;
    public final PlayerPool target;

    public SuspendStateMachine2(PlayerPool playerPool, ContinuationImpl2 continuationImpl2) {
        super(continuationImpl2);
        this.target = playerPool;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit lets the re-entered call recognise this frame as one being resumed
        // rather than a fresh start.
        this.label |= Integer.MIN_VALUE;
        return this.target.acquirePlayer(false, this);
    }
}
