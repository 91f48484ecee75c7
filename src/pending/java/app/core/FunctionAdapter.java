/*
 * Wraps a value as a two-argument, non-vararg function. Equality and hashing depend only on that
 * value, because the other parts are fixed.
 */
package app.core;

import app.core.ir0;

import java.io.Serializable;
import kotlin.Function;

public final class FunctionAdapter implements ir0, Serializable {
    public final int arity;
    public final boolean vararg;
    public final Object value;

    public FunctionAdapter(Object value) {
        this.value = value;
        this.vararg = false;
        // Every instance uses these same two values, and getArity returns the same 2.
        this.arity = 2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FunctionAdapter)) {
            return false;
        }
        FunctionAdapter functionAdapter = (FunctionAdapter) obj;
        return vararg == functionAdapter.vararg
                && arity == functionAdapter.arity
                && value.equals(functionAdapter.value)
                && Function.class.equals(Function.class);
    }

    @Override
    public final int getArity() {
        return 2;
    }

    @Override
    public final int hashCode() {
        int i = value.hashCode() * 31;
        // Mixes the value's hash with fixed terms, where 1237 is Java's hash for false, so only
        // the value varies the result.
        return (((((Function.class.hashCode() + i) * 31 - 584535736) * 31 + 1554688608) * 31
                + (this.vararg ? 1231 : 1237)) * 31 + 2) * 31 + this.arity;
    }

    @Override
    public final String toString() {
        // The discarded getClass call throws a NullPointerException when factory is null, before
        // any rendering.
        ReflectionHolder.factory.getClass();
        return LambdaRenderer.renderLambdaToString(this);
    }
}
