/*
 * Wraps a callback as a no-argument function whose kind picks the action. Kind 0 passes the
 * negated flag to a one-argument callback. Every other kind calls a no-argument callback, and only
 * when flag is false.
 */
package app.core;

import kotlin.jvm.functions.Function1;

public final class ToggleInvokeLambda extends LambdaBase implements ZeroArgFunction {
    public final int kind;
    public final boolean flag;
    public final kotlin.Function callback;

    /**
     * The callback must fit the cast its kind uses: Function1 for 0, ZeroArgFunction for 1,
     * ExternalPlayerPickerAction otherwise. Anything else throws ClassCastException on invoke.
     */
    public ToggleInvokeLambda(boolean flag, ZeroArgFunction callback, int kind) {
        super(0);
        this.kind = kind;
        this.flag = flag;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        // Example: with flag true, kind 0 calls callback with false, while kind 1 and any other
        // kind do nothing; every path returns UnitValue.INSTANCE.
        switch (kind) {
            case 0:
                ((Function1) callback).invoke(Boolean.valueOf(!flag));
                return UnitValue.INSTANCE;
            case 1:
                if (!flag) {
                    ((ZeroArgFunction) callback).invoke();
                }
                return UnitValue.INSTANCE;
            default:
                if (!flag) {
                    ((kotlin.jvm.functions.Function0) callback).invoke();
                }
                return UnitValue.INSTANCE;
        }
    }

    /**
     * Fixes kind to 0, so invoke always passes the opposite of flag to callback.
     */
    public ToggleInvokeLambda(boolean flag, Function1 callback) {
        super(0);
        this.kind = 0;
        this.callback = callback;
        this.flag = flag;
    }
}
