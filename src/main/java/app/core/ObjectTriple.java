/*
 * Immutable, serializable triple of three objects, any of which may be null, with field-by-field
 * equality, a matching hash and a tuple-style string.
 */
package app.core;

import java.io.Serializable;

public final class ObjectTriple implements Serializable {
    public final Object first;
    public final Object second;
    public final Object third;

    public ObjectTriple(Object first, Object second, Object third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Equal only to another ObjectTriple whose three fields each match through Checks.areEqual,
     * checked first to third.
     */
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ObjectTriple)) {
            return false;
        }
        ObjectTriple that = (ObjectTriple) other;
        if (!Checks.areEqual(this.first, that.first)) {
            return false;
        }
        if (!Checks.areEqual(this.second, that.second)) {
            return false;
        }
        if (Checks.areEqual(this.third, that.third)) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        Object obj = this.first;
        int i = 0;
        // A null field hashes as 0. For example, first null, second hashing to 5 and third hashing
        // to 7 give (0 * 31 + 5) * 31 + 7 = 162.
        int hashCode = (obj == null ? 0 : obj.hashCode()) * 31;
        Object obj2 = this.second;
        int hashCode2 = (hashCode + (obj2 == null ? 0 : obj2.hashCode())) * 31;
        Object obj3 = this.third;
        if (obj3 != null) {
            i = obj3.hashCode();
        }
        return hashCode2 + i;
    }

    public final String toString() {
        // Renders as (a, b, c). A null field appears as the text null, since
        // StringBuilder.append(Object) writes that.
        StringBuilder sb = new StringBuilder("(");
        sb.append(this.first);
        sb.append(", ");
        sb.append(this.second);
        sb.append(", ");
        sb.append(this.third);
        sb.append(')');
        return sb.toString();
    }
}
