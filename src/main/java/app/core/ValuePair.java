/*
 * Holds two values of any type, either possibly null, with value equality shaped like Kotlin's
 * Pair.
 */
package app.core;

import java.io.Serializable;

/**
 * A pair of values, as Kotlin's Pair, with its two fields readable directly.
 */
public final class ValuePair implements Serializable {
    public final Object first;
    public final Object second;

    public ValuePair(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    public Object getFirst() {
        return this.first;
    }

    public Object getSecond() {
        return this.second;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Fields are compared with Objects.equals, so a null matches a null. Only another
        // ValuePair can be equal, never a kotlin.Pair with the same fields.
        if (!(other instanceof ValuePair)) {
            return false;
        }
        ValuePair pair = (ValuePair) other;
        return java.util.Objects.equals(this.first, pair.first) && java.util.Objects.equals(this.second, pair.second);
    }

    @Override
    public int hashCode() {
        // Null fields count as hash 0. For example, ValuePair(1, 2) hashes to 1 * 31 + 2 = 33.
        return java.util.Objects.hashCode(this.first) * 31 + java.util.Objects.hashCode(this.second);
    }

    @Override
    public String toString() {
        return "(" + this.first + ", " + this.second + ")";
    }
}
