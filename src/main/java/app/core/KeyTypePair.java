/*
 * Lazy-layout interval entry holding key and type functions plus two further functions. Only key
 * and type are exposed through the interface getters.
 */
package app.core;

import androidx.compose.foundation.lazy.layout.LazyLayoutIntervalContent;

public final class KeyTypePair implements LazyLayoutIntervalContent.Interval {
    public final Function1 key;
    public final SuspendFunction2 action;
    public final LambdaBase type;
    public final QuadFunction quadFunction;

    public KeyTypePair(Function1 key, SuspendFunction2 action, Function1 type, QuadFunction quadFunction) {
        this.key = key;
        this.action = action;
        // The argument must also be a LambdaBase, or this cast throws ClassCastException.
        this.type = (LambdaBase)type;
        this.quadFunction = quadFunction;
    }

    @Override
    public Function1 getKey() {
        return this.key;
    }

    @Override
    public Function1 getType() {
        return (Function1)this.type;
    }
}
