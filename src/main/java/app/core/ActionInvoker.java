/*
 * Adapts a Kotlin Function0 to the zero-argument function interface: invoking it runs the wrapped
 * action once and returns Unit.
 */
package app.core;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class ActionInvoker extends LambdaBase implements ZeroArgFunction {
    public final Function0 $action;
    public final int caseIndex;

    public ActionInvoker(Function0 action, int case_index) {
        super(0);
        this.caseIndex = case_index;
        $action = action;
    }

    @Override
    public final Object invoke() {
        // Case 0, case 1 and any other index all make the same call, so caseIndex does not change
        // what happens.
        switch (this.caseIndex) {
            case 0:
            default:
                $action.invoke();
                return Unit.INSTANCE;
            case 1:
                $action.invoke();
                return Unit.INSTANCE;
        }
    }
}
