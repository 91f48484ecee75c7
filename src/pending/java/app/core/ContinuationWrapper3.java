/*
 * Continuation frame for the owner's getTrialFlag suspend call. Resuming stores the result, sets
 * the sign bit of continuationFlags and calls getTrialFlag again with this frame.
 */
package app.core;

public final class ContinuationWrapper3 extends ContinuationImpl2 {
    public Object result;
    public int continuationFlags;
    public final NotificationRepository owner;

    public ContinuationWrapper3(NotificationRepository notificationRepository, ContinuationImpl2 continuationImpl2) {
        super(continuationImpl2);
        this.owner = notificationRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.continuationFlags |= Integer.MIN_VALUE;
        return owner.getTrialFlag(this);
    }
}
