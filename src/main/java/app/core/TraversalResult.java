/*
 * Enumerates three traversal outcomes; declaration order fixes their ordinals from 0 to 2.
 */
package app.core;

public enum TraversalResult {
    ContinueTraversal,
    SkipSubtreeAndContinueTraversal,
    CancelTraversal;

    private TraversalResult() {
    }
}
