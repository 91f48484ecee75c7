/*
 * Predicate that returns the opposite of a wrapped predicate; it equals another negation of an
 * equal predicate.
 */
package app.core;

import java.io.Serializable;

/**
 * Predicate that negates the wrapped predicate.
 */
public final class NotPredicate implements ObjectPredicate, Serializable {
    public final TargetPredicate o;

    public NotPredicate(TargetPredicate predicate) {
        this.o = predicate;
    }

    @Override
    public boolean apply(Object value) {
        return !this.o.apply(value);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof NotPredicate ? this.o.equals(((NotPredicate) other).o) : false;
    }

    @Override
    public int hashCode() {
        // Bitwise complement of the wrapped predicate's target hash, so a target hash of 5 gives
        // -6.
        return ~this.o.target.hashCode();
    }

    @Override
    public String toString() {
        return "Predicates.not(" + this.o + ")";
    }
}
