package app.core;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

/**
 * Zero-argument wrapper that runs the held action and returns Unit; both variants behave the same.
 */
public final class ActionFunction extends Lambda implements ZeroArgFunction {
    public final int variant;
    public final ScopeState action;

    public ActionFunction(ScopeState action, int variant) {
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
