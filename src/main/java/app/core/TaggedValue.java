/*
 * Pairs any value with an integer kind tag as a StateValue.
 */
package app.core;

public final class TaggedValue extends StateValue {
    public final Object value;
    public final int kind;

    public TaggedValue(Object value, int kind) {
        this.value = value;
        this.kind = kind;
    }
}
