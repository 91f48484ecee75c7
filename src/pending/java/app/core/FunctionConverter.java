/*
 * Adapts a pair of mapping functions into a two-way converter: forward values pass through one
 * function and backward values through the other. Equality, hash code and text form all come from
 * the two functions, so two converters built from equal functions compare equal.
 */
package app.core;

import java.io.Serializable;

public final class FunctionConverter extends BaseConverter implements Serializable {
    public final MappingFunction forward;
    public final MappingFunction backward;

    public FunctionConverter(MappingFunction forward, MappingFunction backward) {
        // Calling getClass() on a null function throws NullPointerException, so construction fails
        // before any field is set.
        forward.getClass();
        this.forward = forward;
        backward.getClass();
        this.backward = backward;
    }

    @Override
    public final Object doForward(Object a) {
        return this.forward.apply(a);
    }

    @Override
    public final Object doBackward(Object b) {
        return this.backward.apply(b);
    }

    @Override
    public final boolean equals(Object object) {
        if (object instanceof FunctionConverter) {
            FunctionConverter functionConverter = (FunctionConverter) object;
            if (this.forward.equals(functionConverter.forward) && this.backward.equals(functionConverter.backward)) {
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Combines the two hashes with multiplier 31; for example, hashes 2 and 5 give 2*31+5 =
        // 67.
        return (this.forward.hashCode() * 31) + this.backward.hashCode();
    }

    @Override
    public final String toString() {
        return "Converter.from(" + this.forward + ", " + this.backward + ")";
    }
}
