package app.core;

/**
 * An entry of a lazy item list (ItemVector's elements, a cached value of the lazy item
 * visibility check); the callers read no member of it.
 */
public final class LazyItemData {
}
