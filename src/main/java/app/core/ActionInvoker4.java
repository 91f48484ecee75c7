/*
 * Wraps a one-argument function and a fixed argument as a zero-argument function: invoke passes
 * the stored argument to the stored function and returns Unit.
 */
package app.core;

import kotlin.Unit;

public final class ActionInvoker4 extends LambdaBase implements ZeroArgFunction {
    public final Function1 action;
    public final ActionArgument argument;
    public final int kind;

    public ActionInvoker4(Function1 function1, ActionArgument actionArgument, int i) {
        super(0);
        this.kind = i;
        this.action = function1;
        this.argument = actionArgument;
    }

    @Override
    public final Object invoke() {
        // Both branches make the same call, so kind never changes the behavior; whatever the
        // action returns is dropped in favor of Unit.
        switch (this.kind) {
            case 0:
                this.action.invoke(this.argument);
                return Unit.INSTANCE;
            default:
                this.action.invoke(this.argument);
                return Unit.INSTANCE;
        }
    }
}
