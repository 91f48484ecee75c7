/*
 * Wraps one value, possibly null, so that two holders of equal values compare and hash alike.
 */
package app.core;

public final class ValueHolder {
    public static final EmptyMarker NULL_MARKER = new EmptyMarker();
    public final Object value;

    public ValueHolder(Object value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object other) {
        return (other instanceof ValueHolder) && Checks.areEqual(this.value, ((ValueHolder) other).value);
    }

    @Override
    public final int hashCode() {
        Object obj = this.value;
        // A null value hashes to 0.
        if (obj == null) {
            return 0;
        }
        return obj.hashCode();
    }

    @Override
    public final String toString() {
        Object obj = this.value;
        // A ClosedCause value prints as its own string; any other value prints wrapped, so 5
        // prints as Value(5).
        return obj instanceof ClosedCause ? ((ClosedCause) obj).toString() : "Value(" + obj + ")";
    }
}
