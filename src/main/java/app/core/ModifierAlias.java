/*
 * Marker interface that adds no members to ContextCombiner.
 */
package app.core;

public interface ModifierAlias extends ContextCombiner {
}
