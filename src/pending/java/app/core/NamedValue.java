/*
 * Character predicate base whose string form is simply the name given at construction.
 */
package app.core;

public abstract class NamedValue extends CharPredicate {
    public final String name;

    public NamedValue(String str) {
        this.name = str;
    }

    @Override
    public final String toString() {
        return this.name;
    }
}
