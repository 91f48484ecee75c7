/*
 * Zero-argument callback that wraps target in a new ActionFunction and passes it to block,
 * returning Unit; variant picks the ActionFunction's second argument.
 */
package app.core;

import kotlin.Unit;

public final class ScopeLauncher
extends LambdaBase
implements ZeroArgFunction {
    public final int variant;
    public final Function1 block;
    public final kotlin.jvm.functions.Function0 target;

    public ScopeLauncher(Function1 function1, kotlin.jvm.functions.Function0 scopeState,int variant) {
        super(0);
        this.variant = variant;
        this.block = function1;
        this.target = scopeState;

    }

    @Override
    public final Object invoke() {
        // Only variant 0 passes 0; every other variant, negatives included, passes 1. A fresh
        // ActionFunction is built on each call.
        switch(variant) {
            case 0: {
                ActionFunction actionFunction = new ActionFunction(this.target,0);
                this.block.invoke(actionFunction);
                return Unit.INSTANCE;
            }
            default: {
                ActionFunction actionFunction = new ActionFunction(this.target,1);
                this.block.invoke(actionFunction);
                return Unit.INSTANCE;
            }
        }
    }
}
