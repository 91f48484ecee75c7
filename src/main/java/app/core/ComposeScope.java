/*
 * Stateless singleton marker, shared through the static INSTANCE field.
 */
package app.core;

public final class ComposeScope {
    public static final ComposeScope INSTANCE = new ComposeScope();
}
