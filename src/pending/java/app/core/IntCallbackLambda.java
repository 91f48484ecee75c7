package app.core;

import kotlin.Unit;

/**
 * Passes the stored index to the callback, then always runs onComplete afterwards.
 */
public final class IntCallbackLambda extends LambdaBase implements ZeroArgFunction {
    public final ActionSource callback;
    public final int index;
    public final ActionCallback onComplete;

    @Override
    public final Object invoke() {
        // The int is boxed because the callback takes an object.
        Integer boxedIndex = this.index;
        this.callback.invoke(boxedIndex);
        this.onComplete.invoke();
        return Unit.INSTANCE;
    }

    public IntCallbackLambda(ActionSource callback, int index, ActionCallback onComplete) {
        super(0);
        this.callback = callback;
        this.index = index;
        this.onComplete = onComplete;
    }
}
