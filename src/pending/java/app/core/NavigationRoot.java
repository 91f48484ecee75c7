/*
 * A StepContainer with two steps, added in a fixed order: a CallbackStep for the first stage and a
 * HostStep for the second. The second step is reported as the root.
 */
package app.core;

public final class NavigationRoot extends StepContainer {
	public final HostStep secondStep;
	public NavigationRoot(ZeroArgFunction onFirst, ZeroArgFunction onSecond, Callback2 listener) {
		super(listener, true, onFirst);
		// callback must be set before it is read below, because the second step copies it.
		this.callback = onSecond;
		// The first step receives both actions, with onFirst before onSecond.
		CallbackStep first = new CallbackStep(true, null, onFirst, onSecond);
		this.addStep(first);
		this.firstStep = first;
		StepHost host = this.host;
		ZeroArgFunction currentCallback = this.callback;
		// Built with the host field inherited from StepContainer, so that field is expected to be
		// set by the super constructor.
		HostStep second = new HostStep(true, listener, onFirst, host);
		second.callback = currentCallback;
		this.addStep(second);
		this.secondStep = second;
	}

	public final CallbackStep firstStep;
	public ZeroArgFunction callback;
	@Override
	public final Step getRoot() {
		return this.secondStep;
	}
}
