package app.core;

/**
 * Subclasses supply getTitle. The data and owner fields are public and mutable.
 */
public abstract class ItemHolder {
    public DeferredRunner data;
    public ItemProvider owner;

    public abstract String getTitle();
}
