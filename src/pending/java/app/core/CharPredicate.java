/*
 * Adapts a char matcher to object input: apply unboxes a Character and calls matches, while negate
 * wraps this matcher in ShareCoroutineHolder.
 */
package app.core;

public abstract class CharPredicate extends CharMatcherBase {
    @Override
    public final boolean apply(Object obj) {
        return matches(((Character) obj).charValue());
    }

    @Override
    public CharMatcherBase negate() {
        return new ShareCoroutineHolder(this);
    }
}
