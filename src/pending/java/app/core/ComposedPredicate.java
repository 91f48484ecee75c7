/*
 * Predicate built from a predicate and a function. Testing an input first maps it through the
 * function and then tests that result. Equality, hashing and the text form depend on both parts.
 */
package app.core;

import java.io.Serializable;

/**
 * Predicate that applies a function to its input and tests the result.
 */
public final class ComposedPredicate
		implements ValuePredicate, Serializable {
	public final ValueFunction function;
	public final ValuePredicate predicate;

	public ComposedPredicate(ValuePredicate valuePredicate, ValueFunction valueFunction) {
		// Calling getClass on a null argument throws NullPointerException, so construction fails
		// at once if either part is null.
		valuePredicate.getClass();
		this.predicate = valuePredicate;
		valueFunction.getClass();
		this.function = valueFunction;
	}

	@Override
	public final boolean apply(Object obj) {
		return this.predicate.apply(this.function.apply(obj));
	}

	@Override
	public final boolean equals(Object obj) {
		if (!(obj instanceof ComposedPredicate)) {
			return false;
		}
		ComposedPredicate composedPredicate = (ComposedPredicate) obj;
		return this.function.equals(composedPredicate.function)
				&& this.predicate.equals(composedPredicate.predicate);
	}

	@Override
	public final int hashCode() {
		// XOR of both hashes stays consistent with equals, which requires both parts to match.
		return this.function.hashCode() ^ this.predicate.hashCode();
	}

	@Override
	public final String toString() {
		// Reads as predicate(function), with each part in its own toString form.
		return this.predicate + "(" + this.function + ")";
	}
}
