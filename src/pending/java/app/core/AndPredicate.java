/*
 * Combines a list of predicates so a value passes only if every one accepts it, testing in list
 * order and stopping at the first rejection. An empty list accepts everything. Equality, hash and
 * text all follow the list.
 */
package app.core;

import java.io.Serializable;
import java.util.Iterator;
import java.util.List;

public final class AndPredicate implements Predicate, Serializable {
    public final List predicates;

    public AndPredicate(List list) {
        this.predicates = list;
    }

    @Override
    public final boolean apply(Object obj) {
        for (int i = 0; i < this.predicates.size(); i++) {
            if (!((Predicate) this.predicates.get(i)).apply(obj)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof AndPredicate) {
            return this.predicates.equals(((AndPredicate) obj).predicates);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Offsets the list hash by a constant, so equal lists still give equal hashes, as equals
        // requires.
        return this.predicates.hashCode() + 306654252;
    }

    @Override
    public final String toString() {
        // For members p and q this builds Predicates.and(p,q), with no space after the commas.
        StringBuilder builder = new StringBuilder("Predicates.and(");
        boolean first = true;
        Iterator it = this.predicates.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            if (!first) {
                builder.append(',');
            }
            builder.append(next);
            first = false;
        }
        builder.append(')');
        return builder.toString();
    }
}
