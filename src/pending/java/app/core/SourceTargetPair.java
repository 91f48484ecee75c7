/*
 * Holds a ys0 source and a ka2 target, both fixed at construction.
 */
package app.core;

public final class SourceTargetPair {

    public final ys0 source;

    public final ka2 target;

    public SourceTargetPair(ys0 source, ka2 target) {
        this.source = source;
        this.target = target;
    }
}
