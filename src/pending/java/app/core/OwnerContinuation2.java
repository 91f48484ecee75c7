/*
 * Continuation holding a suspended call's label and result. Resuming it stores the result, sets
 * the top bit of label and re-enters FeedbackSender.sendFeedback with its owner and itself.
 */
package app.core;

/* Continuation for the suspending FeedbackSender.sendFeedback call. */
public final class OwnerContinuation2 extends ContinuationImpl2 {
	public final FeedbackSender owner;
	public int label;
	public Object result;

	public OwnerContinuation2(FeedbackSender feedbackSender, ContinuationImpl2 continuationImpl) {
		super(continuationImpl);
		this.owner = feedbackSender;
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		this.result = obj;
		this.label |= Integer.MIN_VALUE;
		return FeedbackSender.sendFeedback(this.owner, this);
	}
}
