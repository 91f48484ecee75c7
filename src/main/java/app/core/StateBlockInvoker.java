/*
 * A no-argument function that, when invoked, hands block a RunnableAction over state and always
 * returns Unit.
 */
package app.core;

import kotlin.Unit;

public final class StateBlockInvoker extends LambdaBase implements ZeroArgFunction {
    public final Function1 block;
    public final kotlin.jvm.functions.Function0 state;
    public final int kind;

    public StateBlockInvoker(Function1 block, kotlin.jvm.functions.Function0 scopeState, int kind) {
        super(0);
        this.kind = kind;
        this.block = block;
        this.state = scopeState;
    }

    @Override
    public final Object invoke() {
        // kind 0 builds the action with 0; every other kind, including negative values, builds it
        // with 1.
        switch (this.kind) {
            case 0:
                this.block.invoke(new RunnableAction(this.state, 0));
                return Unit.INSTANCE;
            default:
                this.block.invoke(new RunnableAction(this.state, 1));
                return Unit.INSTANCE;
        }
    }
}
