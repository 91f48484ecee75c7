/*
 * Zero-argument callable that, when invoked, wraps its stored callback in a GuardedInvoker and
 * hands that wrapper to the stored one-argument action, returning Unit.
 */
package app.core;

import kotlin.Unit;

public final class DelegatingLambda extends LambdaBase implements ZeroArgFunction {
    public final Function1 action;
    public final LambdaBase callback;
    public final int kind;

    public DelegatingLambda(Function1 function1, ZeroArgFunction zeroArgFunction, int i) {
        super(0);
        this.kind = i;
        // Both branches assign the same two fields, so kind has no effect on construction and is
        // read only in invoke.
        switch (i) {
            case 1:
                this.action = function1;
                this.callback = (LambdaBase) zeroArgFunction;
                break;
            default:
                this.action = function1;
                this.callback = (LambdaBase) zeroArgFunction;
                break;
        }
    }

    @Override // app.core.ZeroArgFunction
    public final Object invoke() {
        // Kind 0 builds the wrapper with the mode value 2, and any other kind uses 3; the action
        // always gets a new wrapper on each call.
        switch (this.kind) {
            case 0: {
                GuardedInvoker guardedInvoker = new GuardedInvoker((ZeroArgFunction) this.callback, 2);
                this.action.invoke(guardedInvoker);
                return Unit.INSTANCE;
            }
            default: {
                GuardedInvoker guardedInvoker = new GuardedInvoker((ZeroArgFunction) this.callback, 3);
                this.action.invoke(guardedInvoker);
                return Unit.INSTANCE;
            }
        }
    }
}
