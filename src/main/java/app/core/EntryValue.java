package app.core;

/**
 * The value side of a KeyedEntry; the callers only hold it and read no member of it.
 */
public class EntryValue {
}
