/*
 * A no-argument callback that reports a fixed index to one function and then runs a completion
 * action. The order is fixed, so onComplete always sees the effect of the index callback.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class IntCallbackLambda extends LambdaBase implements ZeroArgFunction {
    public final Function1 callback;
    public final int index;
    public final Function0 onComplete;

    @Override
    public final Object invoke() {
        // The index is boxed because the callback takes an Object argument.
        Integer boxedIndex = this.index;
        this.callback.invoke(boxedIndex);
        // If the first callback throws, onComplete does not run.
        this.onComplete.invoke();
        return Unit.INSTANCE;
    }

    public IntCallbackLambda(Function1 callback, int index, Function0 onComplete) {
        super(0);
        this.callback = callback;
        this.index = index;
        this.onComplete = onComplete;
    }
}
