/*
 * A no-argument callback that, when invoked, passes the stored TrendingContent to the stored
 * MultiLambda and returns Unit.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionInvoker3 extends FunctionLambda implements Function0 {
    /**
     * Set by which constructor is used, 1 for (action, argument) and 0 for (argument, action);
     * invoke calls action with argument either way.
     */
    public final int variant;
    public final TrendingContent argument;
    public final MultiLambda action;

    public ActionInvoker3(MultiLambda action, TrendingContent argument) {
        super(0);
        this.variant = 1;
        this.action = action;
        this.argument = argument;
    }

    public ActionInvoker3(TrendingContent argument, MultiLambda action) {
        super(0);
        this.variant = 0;
        this.argument = argument;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                this.action.invoke(this.argument);
                return Unit.INSTANCE;
            default:
                this.action.invoke(this.argument);
                return Unit.INSTANCE;
        }
    }
}
