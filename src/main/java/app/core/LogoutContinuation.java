/*
 * Suspension frame for XtreamAuthRepository.clearSession: on resume it stores the incoming result,
 * sets the sign bit of labelBits and calls clearSession again, passing itself.
 */
package app.core;

public final class LogoutContinuation extends ContinuationImpl2 {
    public XtreamAuthRepository pending;
    public Object result;
    public final XtreamAuthRepository owner;
    public int labelBits;

    public LogoutContinuation(XtreamAuthRepository owner, ContinuationImpl2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.labelBits |= Integer.MIN_VALUE;
        return owner.clearSession(this);
    }
}
