/*
 * A no-argument callable that builds an ActionInvoker over the stored scopeState, passes it to the
 * stored one-argument callback, and returns the unit value. The variant fixed at construction
 * picks the mode given to ActionInvoker: 0 gives 0, and any other value gives 1.
 */
package app.core;

import kotlin.jvm.functions.Function0;

public final class ActionInvoker2 extends LambdaBase implements ZeroArgFunction {
    public final int                variant;
    public final SingleArgFunction  callback;
    public final Function0         scopeState;

    public ActionInvoker2(SingleArgFunction function1, Function0 scopeState, int i) {
        super(0);
        this.variant = i;
        this.callback = function1;
        this.scopeState = scopeState;
    }

    @Override
    public final Object invoke() {
        int i = this.variant;
        SingleArgFunction function1 = this.callback;
        Function0 scopeState = this.scopeState;
        // For example, variant 5 falls to default and builds ActionInvoker(scopeState, 1). The
        // callback's own return value is discarded.
        switch (i) {
            case 0:
                ActionInvoker actionInvoker0 = new ActionInvoker(scopeState, 0);
                function1.invoke(actionInvoker0);
                return UnitValue.INSTANCE;
            default:
                ActionInvoker actionInvoker = new ActionInvoker(scopeState, 1);
                function1.invoke(actionInvoker);
                return UnitValue.INSTANCE;
        }
    }
}
