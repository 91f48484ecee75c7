/*
 * Zero-argument callback that sends one navigation action to a ViewModelCallback, chosen by the
 * variant fixed at construction, and returns Unit.
 */
package app.core;

public final class ActionDispatchLambda extends LambdaBase implements ZeroArgFunction {

    public final int variant;
    public final ViewModelCallback handler;

    public ActionDispatchLambda(ViewModelCallback fn, int variant) {
        super(0);
        this.variant = variant;
        this.handler = fn;
    }

    @Override
    public final Object invoke() {
        // Variants 0, 1 and 2 send the shared Back, Next and Previous singletons; any other value
        // sends a fresh ReloadAction on each call.
        switch (this.variant) {
            case 0:
                handler.invoke(BackAction.INSTANCE);
                break;
            case 1:
                handler.invoke(NextAction.INSTANCE);
                break;
            case 2:
                handler.invoke(PreviousAction.INSTANCE);
                break;
            default:
                handler.invoke(new ReloadAction());
                break;
        }
        return UnitValue.INSTANCE;
    }
}
