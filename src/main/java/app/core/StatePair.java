/*
 * Immutable pairing of a PrimaryState with a SecondaryState; both references are fixed at
 * construction.
 */
package app.core;

public final class StatePair {
    public final PrimaryState first;
    public final SecondaryState second;

    public StatePair(PrimaryState first, SecondaryState second) {
        this.first = first;
        this.second = second;
    }
}
