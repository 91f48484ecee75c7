/*
 * Wraps a zero-argument Kotlin function so it can be called as a ZeroArgFunction. invoke runs the
 * action, discards its result and returns Unit.
 */
package app.core;

public final class RunnableAction extends LambdaBase implements ZeroArgFunction {
    public final int kind;
    public final kotlin.jvm.functions.Function0 action;

    public RunnableAction(kotlin.jvm.functions.Function0 action, int kind) {
        super(0);
        this.kind = kind;
        this.action = action;
    }

    @Override // app.core.ZeroArgFunction
    public final Object invoke() {
        // Both branches do the same thing, so kind does not change what invoke does.
        switch (this.kind) {
            case 0:
                this.action.invoke();
                return UnitValue.INSTANCE;
            default:
                this.action.invoke();
                return UnitValue.INSTANCE;
        }
    }
}
