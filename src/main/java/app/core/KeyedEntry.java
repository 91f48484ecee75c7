/*
 * Pairs a String key with an EntryValue; both are fixed at construction.
 */
package app.core;

public final class KeyedEntry {
    public final String key;
    public final EntryValue value;

    public KeyedEntry(String str, EntryValue entryValue) {
        this.key = str;
        this.value = entryValue;
    }
}
