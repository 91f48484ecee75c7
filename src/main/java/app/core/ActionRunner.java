/*
 * Wraps a one-argument action and its account argument as a zero-argument function, so the call
 * action(argument) can be run later without passing anything in.
 */
package app.core;

import kotlin.Unit;

public final class ActionRunner extends LambdaBase implements ZeroArgFunction {
    public final int kind;
    public final Function1 action;
    public final AccountInfo argument;

    public ActionRunner(Function1 action, AccountInfo argument, int i) {
        super(0);
        kind = i;
        this.action = action;
        this.argument = argument;
    }

    @Override
    public final Object invoke() {
        // Every kind value, 0 or otherwise, invokes the action once with the stored argument and
        // returns Unit.INSTANCE; whatever the action returns is dropped.
        switch (this.kind) {
            case 0:
                {
                    action.invoke(argument);
                    return Unit.INSTANCE;
                }
            default:
                {
                    action.invoke(argument);
                    return Unit.INSTANCE;
                }
        }
    }
}
