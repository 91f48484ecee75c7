package app.core;

public interface IndexedSource extends ContentFlow {
    /**
     * Returns a flow for part of the given source, selected by length and size.
     */
    public ContentFlow slice(ContentSource variant, int length, int size);
}
