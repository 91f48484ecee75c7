/*
 * Abstract equality strategy: subclasses define equality and hashing, and matches treats identical
 * references as equal and a single null as unequal.
 */
package app.core;

public abstract class Equivalence {
    public Equivalence() {}

    public Equivalence(int i) {}

    public abstract boolean areEqual(Object obj, Object obj2);

    public abstract int hashValue(Object obj);

    public final boolean matches(Object obj, Object obj2) {
        if (obj == obj2) {
            return true;
        }
        return obj != null && obj2 != null && areEqual(obj, obj2);
    }
}
