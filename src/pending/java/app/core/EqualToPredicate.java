/*
 * Serializable predicate that matches any input equal to a fixed target by calling
 * target.equals(input); two such predicates are equal when their targets are equal.
 */
package app.core;

import java.io.Serializable;

public final class EqualToPredicate
    implements ObjectPredicate, Serializable {
    public final Object target;
    
    public EqualToPredicate(Object target) {
        this.target = target;
    }
    
    @Override
    public final boolean apply(Object input) {
        // A null target throws NullPointerException here and in equals and hashCode; a null input
        // just yields whatever target.equals(null) returns.
        return target.equals(input);
    }
    
    @Override
    public final boolean equals(Object o) {
        if (o instanceof EqualToPredicate) {
            EqualToPredicate that = (EqualToPredicate) o;
            return target.equals(that.target);
        }
        return false;
    }
    
    @Override
    public final int hashCode() {
        return target.hashCode();
    }

    @Override
    public final String toString() {
        return "Predicates.equalTo(" + target + ")";
    }
}
