/*
 * A three-argument suspend block that calls the owner's scrollAnimation. invoke ignores the float
 * value, builds a fresh instance for the same owner, and runs it at once. The block never suspends
 * and always returns Unit.
 */
package app.core;

import app.core.mq2;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

public final class SuspendBlockLambda extends SuspendLambda2 implements ComposableFunction {

	@Override
	public final Object invokeSuspend(Object result) {
		ResultChecks.throwOnFailure(result);
		this.owner.scrollAnimation.invoke();
		return Unit.INSTANCE;
	}

	@Override
	public final Object invoke(Object scope, Object value, Object continuation) {
		((Number)value).floatValue();
		SuspendBlockLambda lambda = new SuspendBlockLambda(this.owner, ((Continuation)continuation));
		Unit unit = Unit.INSTANCE;
		lambda.invokeSuspend(unit);
		return unit;
	}

	public SuspendBlockLambda(mq2 state, Continuation continuation) {
		// The 3 is the arity: a scope, the float value and a continuation.
		super(3, continuation);
		this.owner = state;
	}

	public final mq2 owner;
}
