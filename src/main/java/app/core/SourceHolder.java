/*
 * Holds a single SourceInfo reference in a final field, set once at construction.
 */
package app.core;

public final class SourceHolder {
    public final SourceInfo source;

    public SourceHolder(SourceInfo source) {
        this.source = source;
    }
}
