/*
 * Adapts a Kotlin Function0 into a zero-argument Lambda that runs the wrapped action and returns
 * Unit, whatever the stored variant.
 */
package app.core;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class ActionFunction extends Lambda implements ZeroArgFunction {
    public final int variant;
    public final Function0 action;

    public ActionFunction(Function0 action, int variant) {
        // Arity 0 tells the Kotlin Lambda base that invoke takes no arguments.
        super(0);
        this.variant = variant;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                this.action.invoke();
                return Unit.INSTANCE;
            default:
                this.action.invoke();
                return Unit.INSTANCE;
        }
    }
}
