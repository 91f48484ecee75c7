/*
 * Static helpers that build or evaluate androidx Predicate instances: they combine two predicates,
 * negate one, or test for equality or null.
 */
package app.core;

import androidx.core.util.Predicate;

import java.util.Objects;

public abstract class PredicateUtils {
    public static boolean testBoth(Predicate predicate, Predicate predicate2, Object obj) {
        // Short-circuits: predicate2 is not evaluated when the first test fails.
        return predicate.test(obj) && predicate2.test(obj);
    }

    public static Predicate wrapPredicate(final Predicate p0) {
        return new PredicateLambda(p0, 3);
    }

    public static boolean testNegated(Predicate predicate, Object obj) {
        return !predicate.test(obj);
    }

    public static boolean testEither(Predicate predicate, Predicate predicate2, Object obj) {
        // Short-circuits: predicate2 runs only if the first test fails.
        return predicate.test(obj) || predicate2.test(obj);
    }

    public static Predicate isEqual(Object obj) {
        // A null target gets a separate predicate, so this method never builds one around a null
        // object.
        if (obj == null) {
            return new SelectorLambda(11);
        }
        return new PredicateLambda(obj, 2);
    }

    public static boolean isNull(Object obj) {
        return Objects.isNull(obj);
    }

    public static boolean objectEquals(Object obj, Object obj2) {
        // Throws NullPointerException when obj is null; obj2 may be null.
        return obj.equals(obj2);
    }

    public static Predicate negate(Predicate predicate) {
        Objects.requireNonNull(predicate);
        return predicate.negate();
    }

    public static Predicate and(Predicate predicate, Predicate predicate2) {
        // Only the second predicate is null-checked here. The mode passed is 0 for and and 1 for
        // or.
        Objects.requireNonNull(predicate2);
        return new CombinedPredicate(predicate, predicate2, 0);
    }

    public static Predicate or(Predicate predicate, Predicate predicate2) {
        Objects.requireNonNull(predicate2);
        return new CombinedPredicate(predicate, predicate2, 1);
    }
}
